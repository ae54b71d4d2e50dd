/*
 * Chooses which partner fragment this activity hosts from two inputs: the launch intent's extra
 * bundle and a global preference flag.
 */
package com.fendatia.modules.partners.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.partnerdetails.PartnerDetailsHeaderFragment
import app.partnerdetails.PartnerDetailsOffersFragment
import app.partnerdetails.PartnerOffersHeaderFragment
import app.partnerdetails.PartnerOffersOnlyFragment
import app.preferences.PreferenceSettingsHolder

class PartnerDetailsActivity : BaseSimpleActivity() {
    companion object {
    }

    override fun getFragment(args: Bundle): Fragment {
        // The extra may be missing; then extraBundle is null, the comparison below is false and
        // the details branch runs.
        val extraBundle = intent.getParcelableExtra<Bundle>("extra_bundle")

        return when {
            // A "partner" key in the extra bundle selects the offers fragments; without it the
            // details fragments are used, and args goes to the chosen factory either way.
            extraBundle?.containsKey("partner") == true ->
                when {
                    // Only an explicit false picks the offers-only fragment: a null manager makes
                    // the left side null, null == false is false, and the header variant is
                    // chosen.
                    PreferenceSettingsHolder.preferenceSettingsManager?.brivaTixEnabled == false -> PartnerOffersOnlyFragment.newInstance(args)
                    else -> PartnerOffersHeaderFragment.newInstance(args)
                }
            else ->
                when {
                    PreferenceSettingsHolder.preferenceSettingsManager?.brivaTixEnabled == false -> PartnerDetailsOffersFragment.newInstance(args)
                    else -> PartnerDetailsHeaderFragment.newInstance(args)
                }
        }
    }
}
