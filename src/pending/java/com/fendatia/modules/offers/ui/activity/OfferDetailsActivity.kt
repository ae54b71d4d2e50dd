/*
 * Hosts the offer details screen by handing the base activity a fragment built from an argument
 * bundle. The two companion factories build intents that carry that bundle under the
 * "extra_bundle" key. One factory starts from a loaded offer and its partner, and the other starts
 * from an offer id alone.
 */
package com.fendatia.modules.offers.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.offers.data.dao.result.Offer
import com.fendatia.modules.offers.ui.fragment.OfferDetailsFragment
import com.fendatia.modules.partners.data.dao.result.Partner

class OfferDetailsActivity : SimpleFragmentActivity() {

    /**
     * Unlike the other hosts here, this override takes a non-null Bundle. The bundle goes straight
     * to the fragment's factory.
     */
    override fun getFragment(args: Bundle): Fragment {
        return OfferDetailsFragment.newInstance(args)
    }

    companion object {

        /**
         * Returns intent for offer details activity, started in a context of partner
         */
        fun createIntent(context: Context, partner: Partner, offer: Offer, offerPosition: Int, interactionContext: String, showAll: Boolean): Intent {
            val intent = Intent(context, OfferDetailsActivity::class.java)
            // The fragment's argument order differs from this method's, with the offer placed
            // before the partner. The whole bundle is nested as one extra rather than spread into
            // separate intent extras.
            intent.putExtra("extra_bundle", OfferDetailsFragment.createArguments(offer, partner, offerPosition, interactionContext, showAll))
            return intent
        }

        /**
         * Returns intent of offer details activity
         */
        fun createIntentForOfferId(context: Context, offerId: String, interactionContext: String): Intent {
            val intent = Intent(context, OfferDetailsActivity::class.java)
            // The id-only path always passes true as the third argument, so callers of this
            // factory cannot change it.
            intent.putExtra("extra_bundle", OfferDetailsFragment.createArguments(offerId, interactionContext, true))
            return intent
        }
    }

}
