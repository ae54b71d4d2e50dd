package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.Partner
import app.client.feature.partners.ui.fragment.PartnersTermsConditionFragment

/**
 * The Partner Terms Condition Activity Class.
 *
 *
 * This class implements the PartnerTermsConditions Activity.
 */
class PartnersTermsConditionActivity : SimpleFragmentActivity() {

    /**
     * args may be null and is handed to the fragment unchanged.
     */
    override fun getFragment(args: Bundle?): Fragment {
        return PartnersTermsConditionFragment.newInstance(args)
    }

    companion object {

        /**
         * Creates a new Intent for starting this activity.
         *
         * @param context The Context.
         * @param partner The Partner instance see [Partner] class.
         * @return An Intent.
         */
        fun createIntent(context: Context?, partner: Partner): Intent {
            val intent = Intent(context, PartnersTermsConditionActivity::class.java)
            // The fragment's own newInstance packs the partner, so this activity never has to know
            // the keys inside the bundle.
            intent.putExtra("extra_bundle", PartnersTermsConditionFragment.newInstance(partner))
            return intent
        }
    }
}
