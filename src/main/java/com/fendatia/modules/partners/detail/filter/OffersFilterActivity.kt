/*
 * Hosts the offer filter fragment. getIntent stores the partner name, the filter items, the
 * selected filter count and the origin screen in the "extra_bundle" extra. It does so through the
 * fragment's own param builder, and getFragment hands the args it receives to the fragment's
 * factory.
 */
package com.fendatia.modules.partners.detail.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.filter.FilterItem
import app.offers.ui.OfferFilterFragment

class OffersFilterActivity : BaseSimpleActivity() {

    companion object {

        fun getIntent(
            context: Context,
            partnerName: String?,
            filtersList: ArrayList<FilterItem>,
            selectedFilterCount: Int,
            originScreenName: String
        ): Intent {
            val intent = Intent(context, OffersFilterActivity::class.java)
            // filtersList is an ArrayList, the concrete list type passed on to
            // createFragmentParams.
            intent.putExtra(
                "extra_bundle",
                OfferFilterFragment.createFragmentParams(
                    partnerName,
                    filtersList,
                    selectedFilterCount,
                    originScreenName
                )
            )
            return intent
        }
    }

    /**
     * The fragment is rebuilt from args each time the base class asks for it.
     */
    override fun getFragment(args: Bundle): Fragment {
        return OfferFilterFragment.newInstance(args)
    }
}
