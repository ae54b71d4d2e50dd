/*
 * Shows an offer's barcode full-screen. getStartIntent packs the barcode number, type, award and
 * qualifier texts, offer ID, description and analytics context into one fragment params bundle,
 * and getFragment builds BarcodeFragment from the arguments. The screen fades in on creation and
 * fades out on back, and shouldShowFlipScreenCard returns false.
 */
package com.fendatia.modules.offers.barcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import offer.barcode.BarcodeFragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.offers.data.dao.request.NewOffers.Mechanism

class OfferBarcodeFocusActivity : BaseSimpleActivity() {
    companion object
    {
        fun getStartIntent(context: Context,
                           barcodeNumber: String,
                           barcodeType: Mechanism.MechanismType,
                           awardShort: String?,
                           qualifierShort: String?,
                           offerId: String,
                           offerDescription: String,
                           analyticsContext: String): Intent {
            return Intent(context, OfferBarcodeFocusActivity::class.java).apply {
                // Only awardShort and qualifierShort may be null; every other value is non-null.
                putExtra("extra_bundle", BarcodeFragment.createFragmentParams(
                    barcodeNumber, barcodeType, awardShort, qualifierShort, offerId, offerDescription, analyticsContext
                ))
            }
        }
    }

    override fun onBackPressed() {
        // The fade is set after super so it applies to the finish that the back press triggers.
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after super.onCreate so the fade replaces the default opening animation.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun getFragment(args: Bundle?): Fragment = BarcodeFragment.newInstance(args)

    override fun shouldShowFlipScreenCard(): Boolean = false
}
