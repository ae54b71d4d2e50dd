package com.fendatia.modules.account.melrevo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import melrevo.MelreVoContainerFragment

class MelreVoEntryActivity : BaseSimpleActivity() {


    /**
     * The flow's steps read the keys written in getIntent. A null args makes all three fields null.
     */
    override fun getFragment(args: Bundle?): Fragment =
        MelreVoContainerFragment().apply { arguments = args }

    companion object {

        /**
         * Unlike MelreVoActivity.getStartIntent, every value here may be null. putString
         * stores the null and getString later returns null.
         */
        fun getIntent(
            context: Context,
            email: String?,
            collectorName: String?,
            collectorNumber: String?
        ): Intent {

            val bundle = Bundle(3)
            with(bundle) {
                putString("extra_email", email)
                putString("extra_name", collectorName)
                putString("extra_collector_number", collectorNumber)
            }

            return Intent(context, MelreVoEntryActivity::class.java)
                .putExtra("extra_bundle", bundle)
        }
    }
}
