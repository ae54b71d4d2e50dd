package com.fendatia.modules.partners.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.partners.data.dao.result.Partner
import app.client.feature.partners.ui.fragment.PartnerDetailsFragment
import app.client.feature.partners.ui.fragment.PartnerDetailsWithOffersFragment
import app.client.feature.partners.ui.fragment.PartnerInfoDetailsFragment
import app.client.feature.partners.ui.fragment.PartnerInfoFragment
import app.client.feature.config.data.provider.AppConfigProvider

/**
 * The Partner Details activity class.
 *
 *
 * This class implements the Partner Details Activity.
 */
class PartnerDetailsActivity : SimpleFragmentActivity() {

    override fun getFragment(args: Bundle?): Fragment {
        // Which fragment is shown depends only on whether this extra has a "partner" key. A
        // missing extra counts as having no partner.
        val extras = intent.getParcelableExtra<Bundle>("extra_bundle")
        val config = AppConfigProvider.getConfig()
        // The plain pair of fragments is used only when a config is loaded and its e-receipt flag
        // is exactly false. A null config falls through to the offers variants below.
        if (config != null && config.isExperienceEReceiptEnabled == false) {
            return if (extras != null && extras.containsKey("partner")) {
                PartnerDetailsFragment.newInstance(args)
            } else {
                PartnerInfoFragment.newInstance(args)
            }
        }

        return if (extras != null && extras.containsKey("partner")) {
            PartnerDetailsWithOffersFragment.newInstance(args)
        } else {
            PartnerInfoDetailsFragment.newInstance(args)
        }

    }

    companion object {

        /**
         * Creates a new Intent for starting this activity.
         *
         * @param context The Context.
         * @param partner The Partner to show.
         * @return An Intent.
         */
        fun createIntent(context: Context, partner: Partner): Intent {
            val intent = Intent(context, PartnerDetailsActivity::class.java)
            // This bundle is what getFragment reads back as "extra_bundle", so its "partner" key
            // decides which fragment appears.
            intent.putExtra("extra_bundle", PartnerDetailsFragment.newInstance(partner))
            return intent
        }

        /**
         * Creates a new Intent for starting this activity.
         *
         * @param context The Context.
         * @param args The String argument for the fragment.
         * @return An Intent.
         */
        fun createIntent(context: Context, args: String?): Intent {
            val intent = Intent(context, PartnerDetailsActivity::class.java)
            // The fragment's own newInstance builds this bundle, and a null args is passed on
            // unchanged.
            intent.putExtra("extra_bundle", PartnerInfoFragment.newInstance(args))
            return intent
        }
    }

}
