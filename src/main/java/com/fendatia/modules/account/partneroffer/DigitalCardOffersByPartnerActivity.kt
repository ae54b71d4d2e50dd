/*
 * Hosts the list of a partner's digital card offers. The fragment builds its own argument bundle
 * from the partner and the offer count.
 */
package com.fendatia.modules.account.partneroffer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.ui2.toTitleCase
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import partner.offers.ui.DigitalCardOffersByPartnerFragment

class DigitalCardOffersByPartnerActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return DigitalCardOffersByPartnerFragment.newInstance(args)
    }

    /**
     * Title-cases the text before showing it. When there is no action bar, nothing happens.
     */
    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title.toTitleCase()
    }

    companion object {
        fun getIntent(context: Context, partner: Partner, totalOffers: Int): Intent {
            val intent = Intent(context, DigitalCardOffersByPartnerActivity::class.java)
            // The fragment writes the bundle, so the keys it reads back are defined in one place.
            val bundle = DigitalCardOffersByPartnerFragment.createFragmentParams(
                partner,
                totalOffers
            )
            intent.putExtra("extra_bundle", bundle)
            return intent
        }
    }
}
