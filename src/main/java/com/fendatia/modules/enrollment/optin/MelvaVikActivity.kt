/*
 * Shows the MelvaVik fragment on a screen the back button cannot leave; getStartIntent launches it
 * without extras.
 */
package com.fendatia.modules.enrollment.optin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseSimpleActivity
import enrollment.melvavik.MelvaVikFragment

class MelvaVikActivity : BaseSimpleActivity() {
    override fun getFragment(args: Bundle?): androidx.fragment.app.Fragment {
        return MelvaVikFragment.newInstance()
    }

    /**
     * Since super is not called, back neither finishes the activity nor pops a fragment.
     */
    override fun onBackPressed() {
        //Intentionally empty to avoid back press.
    }

    companion object {
        fun getStartIntent(context: Context?): Intent {
            return Intent(context, MelvaVikActivity::class.java)
        }
    }
}
