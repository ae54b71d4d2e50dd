/*
 * Hosts the offer details screen by passing its launch arguments Bundle to
 * OfferDetailsFragment.newInstance and returning that fragment to BaseSimpleActivity.
 */
package com.fendatia.modules.offers.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseSimpleActivity
import app.binding.mechanism.OfferDetailsFragment

class OfferDetailsActivity : BaseSimpleActivity() {
    override fun getFragment(args: Bundle): Fragment {
        return OfferDetailsFragment.newInstance(args)
    }

    companion object
}
