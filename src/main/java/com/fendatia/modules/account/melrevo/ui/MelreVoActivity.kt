/*
 * Opens the MelreVo landing step with an email, a collector name and a collector number.
 * getStartIntent writes the three values into a bundle stored under "extra_bundle", and
 * getFragment reads them back by the same keys, so the key strings in both methods must stay
 * equal.
 */
package com.fendatia.modules.account.melrevo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import melrevo.MelreVoLandingFragment

class MelreVoActivity : BaseSimpleActivity() {
    override fun getFragment(args: Bundle?): Fragment {
        // A null args gives null for all three values.
        return MelreVoLandingFragment.newInstance(
            email = args?.getString("extra_email"),
            collectorName = args?.getString("extra_name"),
            collectorNumber = args?.getString("extra_collector_number")
        )
    }

    companion object {

        fun getStartIntent(
            context: Context, email: String, collectorName: String,
            collectorNumber: String?
        ): Intent {
            val bundle = Bundle(3)
            with(bundle) {
                putString("extra_email", email)
                putString("extra_name", collectorName)
                putString("extra_collector_number", collectorNumber)
            }

            return Intent(context, MelreVoActivity::class.java)
                .putExtra("extra_bundle", bundle)
        }
    }
}
