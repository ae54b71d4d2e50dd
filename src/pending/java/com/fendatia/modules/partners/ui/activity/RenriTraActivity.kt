/*
 * Hosts a screen that needs no arguments, so its factory returns a bare intent for this activity.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.ui.fragment.RenriTraFragment

class RenriTraActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return RenriTraFragment.newInstance(args)
    }

    companion object {

        fun createIntent(context: Context?): Intent {
            // No extras are put on the intent, so nothing is stored under "extra_bundle".
            // getFragment accepts a null Bundle.
            return Intent(context, RenriTraActivity::class.java)
        }

    }

}
