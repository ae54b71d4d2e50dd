/*
 * Hosts the offer filter screen. The factory nests the fragment's arguments under "extra_bundle":
 * an optional title, the filter list and the selected position. getFragment builds the fragment
 * from the bundle handed to it.
 */
package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.ui.adapter.filter.OfferFilter
import com.fendatia.modules.partners.ui.fragment.OffersFilterFragment

class OffersFilterActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        return OffersFilterFragment.newInstance(args)
    }

    companion object {

        fun createIntent(context: Context, filterTitle: String?, filtersList: ArrayList<OfferFilter>, selectedItemPosition: Int): Intent {
            val intent = Intent(context, OffersFilterActivity::class.java)
            // selectedItemPosition is forwarded unchecked, so the fragment receives whatever index
            // the caller gives.
            intent.putExtra("extra_bundle", OffersFilterFragment.createArguments(filterTitle, filtersList, selectedItemPosition))
            return intent
        }
    }

}
