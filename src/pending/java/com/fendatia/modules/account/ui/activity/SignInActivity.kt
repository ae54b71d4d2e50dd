/*
 * Opens the sign-in screen, hosts its fragment, and records an analytics event when the screen was
 * reached with a widget flag set. createIntent adds no extras, so the flags read in onCreate come
 * only from intents built elsewhere.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendatia.R
import com.fendatia.core.ui.activity.SimpleFragmentActivity
import app.client.shared.modules.account.fragments.SignInFragments
import app.client.shared.core.analytics.AnalyticsTracker

class SignInActivity : SimpleFragmentActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SignInActivity::class.java)
        }
    }

    override fun getFragment(args: Bundle?): Fragment {
        return SignInFragments.newInstance(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base activity's onCreate runs first, before any tracking is done.
        super.onCreate(savedInstanceState)

        // Report when the sign-in screen was opened from a home screen widget
        val onBalanceWidget = intent.getBooleanExtra("BALANCE_WIDGET", false)
        // A missing extra reads as false, so an intent with neither flag tracks nothing.
        val onBarcodeWidget = intent.getBooleanExtra("BARCODE_WIDGET", false)
        // The balance flag is checked first, so if both flags are true only the balance widget
        // event is sent.
        if (onBalanceWidget) {
            AnalyticsTracker.getInstance().trackEvent(
                    getString(R.string.paramValue_type_screenInteraction),
                    getString(R.string.paramValue_category_widget),
                    getString(R.string.paramValue_balanceWidgetClick),
                    "login-screen"
            )
        } else if (onBarcodeWidget) {
            AnalyticsTracker.getInstance().trackEvent(
                    getString(R.string.paramValue_type_screenInteraction),
                    getString(R.string.paramValue_category_widget),
                    getString(R.string.paramValue_cardWidgetClick),
                    "login-screen"
            )
        }
    }
}
