/*
 * Opens one offer's details. getStartIntent stores the arguments from
 * OfferDetailsFragment.createArgs under extra_bundle, and getFragment passes its args unchanged,
 * null included, to OfferDetailsFragment.newInstance.
 */
package com.fendatia.modules.snap.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.snap.offers.OfferDetailsFragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.modules.snap.data.SnapOfferItem

/** Hosts the details of one snap offer. */
class SnapOfferDetailsActivity : BaseSimpleActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return OfferDetailsFragment.newInstance(args)
    }

    companion object {
        /**
         * The offer travels only inside that bundle, not as an extra of its own.
         */
        fun getStartIntent(context: Context, offer: SnapOfferItem): Intent =
            Intent(context, SnapOfferDetailsActivity::class.java)
                .putExtra("extra_bundle", OfferDetailsFragment.createArgs(offer))
    }
}
