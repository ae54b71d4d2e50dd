/*
 * Shows an offer's barcode on a focused screen, with fade transitions when it opens and when back
 * is pressed. createIntent packs the barcode number and type, an optional error message and
 * details, the offer id and description, and an analytics context into a bundle under
 * "extra_bundle". getFragment passes the Bundle it receives to OfferBarcodeFragments to rebuild
 * the fragment.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.R
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import com.fendatia.modules.offers.data.dao.result.Offer
import app.client.modules.account.ui.fragment.OfferBarcodeFragments

class OfferBarcodeFocusActivity : SimpleFragmentActivity() {
    override fun getFragment(args: Bundle?): Fragment {
        return OfferBarcodeFragments.newInstance(args)
    }

    override fun shouldShowFlipScreenCard(): Boolean {
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition is set after super.onBackPressed(), which by default finishes the
        // activity, so the fade covers its exit.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    companion object {
        /**
         * errorMessage and errorDetails are the only nullable inputs. Every other value must be
         * supplied and is passed on unchanged to OfferBarcodeFragments.newInstance.
         */
        fun createIntent(
                context: Context,
                barcodeNumber: String,
                barcodeType: Offer.BarcodeType,
                errorMessage: String?,
                errorDetails: String?,
                offerId: String,
                offerDescription: String,
                analyticsContext: String
        ): Intent =
                Intent(context, OfferBarcodeFocusActivity::class.java)
                        .apply {
                            putExtra("extra_bundle", OfferBarcodeFragments.newInstance(
                                    barcodeNumber,
                                    barcodeType,
                                    errorMessage,
                                    errorDetails,
                                    offerId,
                                    offerDescription,
                                    analyticsContext
                            ))
                        }
    }
}
