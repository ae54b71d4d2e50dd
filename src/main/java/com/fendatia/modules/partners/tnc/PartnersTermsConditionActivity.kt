/*
 * Opens the terms and conditions screen for one partner from the offers data. getIntent stores the
 * parameters built from the partner under "extra_bundle", and getFragment passes its nullable
 * Bundle to PartnerTermsFragment.newInstance.
 */
package com.fendatia.modules.partners.tnc

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.partners.PartnerTermsFragment
import app.ui2.toTitleCase
import com.fendatia.R

class PartnersTermsConditionActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // explicitly set title
        val title = getString(R.string.dranoto_product_info_terms_conditions_title)
        // The title comes from a string resource and is converted with toTitleCase after
        // super.onCreate.
        setTitle(title.toTitleCase())
    }

    override fun getFragment(args: Bundle?): Fragment {
        // args is nullable here and is handed on as is, without a null check.
        return PartnerTermsFragment.newInstance(args)
    }

    companion object {
        fun getIntent(context: android.content.Context?, partner: com.fendatia.modules.offers.data.dao.request.NewOffers.Partner): android.content.Intent {
            val intent = android.content.Intent(context, PartnersTermsConditionActivity::class.java)
            intent.putExtra("extra_bundle", PartnerTermsFragment.createFragmentParams(partner))
            return intent
        }
    }
}
