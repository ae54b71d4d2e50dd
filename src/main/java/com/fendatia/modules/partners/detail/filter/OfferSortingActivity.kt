/*
 * Hosts the offer sorting fragment. The companion builds the launch intent, packing the sort, any
 * selected options, the partner name and the origin screen into the "extra_bundle" extra. The
 * fragment itself builds that bundle, so its format lives in one place, and getFragment passes the
 * args it receives to the fragment's factory.
 */
package com.fendatia.modules.partners.detail.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.modules.offers.data.dao.request.Sort
import app.offers.ui.OfferSortingFragment

class OfferSortingActivity : BaseSimpleActivity() {

    companion object {

        fun getStartIntent(
            context: Context,
            sort: Sort,
            selectedSortOptions: String?,
            partnerName: String?,
            originScreenName: String
        ): Intent {
            val intent = Intent(context, OfferSortingActivity::class.java)
            // "extra_bundle" is the same key the other activities here use for their fragment
            // params.
            intent.putExtra(
                "extra_bundle",
                OfferSortingFragment.createFragmentParams(
                    sort,
                    selectedSortOptions,
                    partnerName,
                    originScreenName
                )
            )

            return intent
        }
    }

    /**
     * No setup beyond creating the fragment; any title or state comes from the base class or the
     * fragment.
     */
    override fun getFragment(args: Bundle): Fragment {
        return OfferSortingFragment.newInstance(args)
    }
}
