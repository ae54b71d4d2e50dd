/*
 * Shows the digital loyalty card. onCreate logs an analytics event when the launch intent marks
 * the visit as coming from the barcode widget. onResume hands off to the flip-screen card activity
 * whenever the device is in landscape.
 */
package com.fendatia.modules.account.card

import analytics.AnalyticsProvider
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.account.card.LoyaltyCardFragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import com.fendatia.modules.account.flipscreen.FlipScreenCardActivity

class DigitalLoyaltyCardActivity : BaseSimpleActivity() {
    companion object {

        fun getStartIntent(context: Context): Intent {
            return Intent(context, DigitalLoyaltyCardActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.apply {
            // The extra defaults to false, so a launch without it logs nothing.
            if (getBooleanExtra("BARCODE_WIDGET", false))
                AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(getString(R.string.paramValue_type_screenInteraction), getString(R.string.paramValue_category_widget), getString(R.string.paramValue_cardWidgetClick), getString(R.string.paramValue_interaction_cardScreen))
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return LoyaltyCardFragment.newInstance(args)
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so coming back to this screen in landscape starts the
        // flip screen again.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startActivity(FlipScreenCardActivity.getStartIntent(this))
        }
    }
}
