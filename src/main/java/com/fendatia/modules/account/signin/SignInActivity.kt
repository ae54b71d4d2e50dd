/*
 * Shows the sign-in fragment under the sign-in header and records which widget, if any, led to
 * this screen. onCreate reads two boolean intent extras after the base setup. It fires at most one
 * analytics tag per call, always under the "login-screen" name.
 */
package com.fendatia.modules.account.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.signin.SignInFragment
import app.ui.base.BaseSimpleActivity
import com.fendatia.R
import analytics.AnalyticsProvider

/**
 * Sign In Screen
 */

class SignInActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.signIn_header)

        // Both extras default to false, so an intent without them, such as the one from
        // getStartIntent, fires no tag.
        val isBalanceWidgetClick = intent.getBooleanExtra("BALANCE_WIDGET", false)
        val isBarcodeWidgetClick = intent.getBooleanExtra("BARCODE_WIDGET", false)

        // Balance wins: if both flags are true, only the balance-widget tag is sent.
        if (isBalanceWidgetClick) {
            AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(getString(R.string.paramValue_type_screenInteraction), getString(R.string.paramValue_category_widget), getString(R.string.paramValue_balanceWidgetClick), "login-screen")
        } else if (isBarcodeWidgetClick) {
            AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(getString(R.string.paramValue_type_screenInteraction), getString(R.string.paramValue_category_widget), getString(R.string.paramValue_cardWidgetClick), "login-screen")
        }
    }

    override fun getFragment(args: Bundle?): androidx.fragment.app.Fragment {
        return SignInFragment.newInstance(args)
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SignInActivity::class.java)
        }
    }
}
