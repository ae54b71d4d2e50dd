/*
 * Shows how the flow ended, either with a success fragment or an error fragment. getIntent stores
 * two booleans in a bundle under "extra_bundle", and getFragment uses them to pick the fragment.
 * onCreate turns off the up arrow in the action bar.
 */
package com.fendatia.modules.account.melrevo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import melrevo.MelreVoErrorFragment
import melrevo.MelreVoSuccessFragment

class MelreVoResultActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        // A null args or a missing "extra_result" reads as false and gives the error screen. For
        // example, getIntent(context, true, true) gives a success fragment built with isAutomated
        // true.
        return if (args != null && args.getBoolean("extra_result")) {
            MelreVoSuccessFragment.newInstance(
                MelreVoSuccessFragment.createArgs(
                    args.getBoolean(
                        "extra_is_automated"
                    )
                )
            )
        } else {
            MelreVoErrorFragment.newInstance()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    companion object {

        fun getIntent(
            context: Context,
            isSuccessful: Boolean,
            isAutomated: Boolean = false
        ): Intent {
            val bundle = Bundle(2)
            with(bundle) {
                putBoolean("extra_result", isSuccessful)
                putBoolean("extra_is_automated", isAutomated)
            }

            return Intent(context, MelreVoResultActivity::class.java)
                .putExtra("extra_bundle", bundle)
        }
    }
}
