/*
 * Hosts the digital card offers fragment for one partner. createIntent turns the Partner into a
 * bundle under "extra_bundle". getFragment builds the fragment from the nullable Bundle it
 * receives.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.Partner
import app.client.modules.account.ui.fragment.DigitalCardOffersFragments

class DigitalCardOffersByPartnerActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment = DigitalCardOffersFragments.newInstance(args)

    /**
     * Changes the toolbar title from outside the activity. When supportActionBar is null, the safe
     * call does nothing.
     */
    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    companion object {
        fun createIntent(context: Context, partner: Partner): Intent {
            return Intent(context, DigitalCardOffersByPartnerActivity::class.java)
                    .apply {
                        putExtra("extra_bundle", DigitalCardOffersFragments.newInstance(partner))
                    }
        }
    }

}
