/*
 * Shows the digital loyalty card fragment. It logs an analytics event when it is started with the
 * BARCODE_WIDGET extra set to true. On each resume in landscape it starts FlipScreenCardActivity.
 * createIntent adds no extras, so getFragment receives whatever nullable Bundle the base class
 * supplies.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.R
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.modules.account.ui.fragment.DigitalLoyaltyCardFragments
import app.client.modules.analytics.tracking.AnalyticsTracker

class DigitalLoyaltyCardActivity : SimpleFragmentActivity() {
    override fun getFragment(args: Bundle?): Fragment {
        return DigitalLoyaltyCardFragments.newInstance(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opened from the card widget
        if (intent.getBooleanExtra("BARCODE_WIDGET", false)) {
            // A missing BARCODE_WIDGET extra defaults to false, so launches made through
            // createIntent never log this event. Only intents that carry the flag as true reach
            // it.
            AnalyticsTracker.instance().trackEvent(
                    this.getString(R.string.paramValue_type_screenInteraction),
                    this.getString(R.string.paramValue_category_widget),
                    this.getString(R.string.paramValue_cardWidgetClick),
                    this.getString(R.string.paramValue_interaction_cardScreen))
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs in onResume, not only in onCreate. Each resume in landscape, including
        // one after a rotation recreates the activity, starts another FlipScreenCardActivity.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startActivity(FlipScreenCardActivity.createIntent(this))
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DigitalLoyaltyCardActivity::class.java)
        }
    }

}
