/*
 * Backs the contact-us layout's click handlers and reports analytics. A lock-cash click closes the
 * hosting activity with RESULT_OK and a boolean highlight extra. An order-cards click starts the
 * address verification activity for a result under ORDER_CARDS_REQUEST_CODE, then fires a click
 * tag. The fragment calls onResume, which fires a screen-view tag, and ContactUsScreen supplies
 * the page name and category that PageViewTracker uses.
 */
package app.contactus

import android.app.Activity
import android.content.Intent
import android.view.View
import analytics.AnalyticsDataFactory
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import app.ui.startSingleTopActivityForResult
import com.fendatia.modules.account.address.verification.VerifyYourAddressActivity
import analytics.AnalyticsProvider

class ContactUsViewModel : PageViewTracker {
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()
    override val screen: PageInfo = ContactUsScreen()

    fun onLockCashAccountClick(view: View) {
        val context = view.context
        // The handler takes the clicked View only to reach its context; if that context is not an
        // Activity, nothing happens.
        if (context is Activity) {
            context.run {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("EXTRA_LOCK_CASH_ACCOUNT_HIGHLIGHT", true)
                )
                finish()
            }
        }
    }

    fun onOrderCardsClick(view: View) {
        val context = view.context

        if (context is Activity) {
            context.startSingleTopActivityForResult(
                VerifyYourAddressActivity.getIntent(context),
                ORDER_CARDS_REQUEST_CODE
            )
        }
        // The click is tracked even when the context was not an Activity and nothing was started.
        trackOrderCardsClick()
    }

    override fun onResume() {
        super.onResume()
        trackOrderCardsScreenView()
    }

    private fun trackOrderCardsClick() {
        val analyticsData = analyticsFactory.getOrderAdditionalCardsClickData("order-cards-contact-us-screen")
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    private fun trackOrderCardsScreenView() {
        val analyticsData = analyticsFactory.getOrderCardsContactUsScreenViewData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    class ContactUsScreen : PageInfo() {
        override val pageName: String
            get() = "am_app:account:order_cards:lost_or_stolen_cards"
        override val pageCategory: String
            get() = "account"
    }

    companion object {
        /**
         * ContactUsFragment compares incoming results against this constant, so both sides stay
         * matched only while they share it.
         */
        const val ORDER_CARDS_REQUEST_CODE = 55
    }
}
