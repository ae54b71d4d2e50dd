/*
 * Hosts the offer sorting screen. The factory nests the fragment's arguments, built from the
 * current sort and two optional labels, under "extra_bundle", and getFragment creates the fragment
 * from the bundle it receives.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.offers.data.dao.request.Sort
import com.fendatia.modules.partners.ui.fragment.OfferSortingFragment

class OfferSortingActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return OfferSortingFragment.newInstance(args)
    }

    companion object {

        fun createIntent(context: Context, sort: Sort, interactionContext: String?, partnerName: String?): Intent {
            val intent = Intent(context, OfferSortingActivity::class.java)
            // interactionContext and partnerName may be null and are passed through without
            // checks.
            intent.putExtra("extra_bundle", OfferSortingFragment.createArguments(sort, interactionContext, partnerName))
            return intent
        }
    }

}
