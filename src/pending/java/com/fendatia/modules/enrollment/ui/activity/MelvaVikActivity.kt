/*
 * Hosts MelvaVikFragment in a screen the user cannot leave with the back button, and builds the
 * intent that launches it.
 */
package com.fendatia.modules.enrollment.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.enrollment.ui.fragment.MelvaVikFragment

class MelvaVikActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return MelvaVikFragment.create()
    }

    /**
     * Not calling super swallows the back press, so the activity stays open.
     */
    override fun onBackPressed() {
        // NO BACK
    }

    companion object {

        fun createIntent(context: Context?): Intent = Intent(context, MelvaVikActivity::class.java)

    }

}
