/*
 * Hosts the license agreements fragment in a SimpleFragmentActivity, started by an intent that
 * carries no extras.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.account.ui.fragment.LicenseAgreementsFragments

class LicenseAgreementsActivity : SimpleFragmentActivity() {

    /**
     * Unlike the FAQ screen, this one forwards args to the fragment factory. This activity's own
     * intent adds none, so they may be null.
     */
    override fun getFragment(args: Bundle?): Fragment = LicenseAgreementsFragments.newInstance(args)

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LicenseAgreementsActivity::class.java)
        }
    }

}
