/*
 * Handles the two card actions on the order-cards screen, ordering new cards and reporting a
 * stolen card, by firing analytics tags and starting the matching activity for a result. Each
 * click handler tags the link first. It then starts the activity only when the view's context is
 * an Activity, and finally fires a click tag, so both tags are sent even when nothing is launched.
 * Both flows share one request code, and a screen-view tag is fired on every resume.
 */
package app.cards

import android.app.Activity
import android.view.View
import app.analytics.AnalyticsTracker
import analytics.AnalyticsDataFactory
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import analytics.AnalyticsProvider
import app.contactus.ContactUsViewModel.Companion.ORDER_CARDS_REQUEST_CODE
import app.ui.startSingleTopActivityForResult
import com.fendatia.modules.account.address.verification.VerifyYourAddressActivity
import com.fendatia.modules.account.order.contactus.ContactUsActivity

/**
 * Used to handle card actions ordering a new card/reporting a card stolen
 */
internal class CardActionsViewModel: PageViewTracker {

    /**
     * Fetched once per instance: the factory builds the tag data and the manager sends it.
     */
    private val analytics: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()
    /**
     * Page identity this tracker reports for the order-cards screen.
     */
    override val screen: PageInfo = OrderCardsScreen()

    fun onOrderCardsClick(view: View) {
        tagLinkClick(OrderNewCardsLink())
        val activity = view.context
        // A view's context need not be an Activity (for example a wrapped context). In that case
        // no screen is started, but the link tag and the click tag still fire.
        if (activity is Activity) {
            // The request code is handled by CardOrderFragment.onActivityResult
            startSingleTopActivityForResult(activity, VerifyYourAddressActivity.getIntent(activity),
                    ORDER_CARDS_REQUEST_CODE)
        }
        tagOrderCardsClick()
    }

    fun onStolenCardClick(view: View) {
        tagLinkClick(StolenCardLink())
        val activity = view.context
        if (activity is Activity) {
            // This uses the same request code as the order flow, so both results take one path.
            startSingleTopActivityForResult(activity, ContactUsActivity.getIntent(activity),
                    ORDER_CARDS_REQUEST_CODE)
        }
        tagStolenCardClick()
    }

    override fun onResume() {
        super.onResume()
        // Runs after the base resume work, so every return to this screen is tagged as a view.
        tagScreenView()
    }

    fun tagScreenView() {
        val data = analyticsFactory.orderCardsScreenViewData
        analytics.fireAnalyticsTag(data)
    }

    private fun tagOrderCardsClick() {
        val data = analyticsFactory.getOrderAdditionalCardsClickData("order-cards-screen")
        analytics.fireAnalyticsTag(data)
    }

    private fun tagStolenCardClick() {
        val data = analyticsFactory.orderLostCardsClickData
        analytics.fireAnalyticsTag(data)
    }

    /**
     * Both link tags share the location "screen" and differ only in their name.
     */
    class OrderNewCardsLink: HrefLocationTag() {
        override val location: String
            get() = "screen"
        override val name: String
            get() = "order-new-cards"
    }

    class StolenCardLink: HrefLocationTag() {
        override val location: String
            get() = "screen"
        override val name: String
            get() = "my-card-is-stolen"
    }

    /**
     * Page name and category reported through the screen property.
     */
    internal class OrderCardsScreen: PageInfo() {
        override val pageName: String
            get() = "am_app:account:order_cards"
        override val pageCategory: String
            get() = "account"
    }
}
