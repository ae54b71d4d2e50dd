/*
 * Backs the completed-checkout screen: it formats the ordered item's price line, supplies a
 * title-cased button label and reports the page through CheckoutScreen. Each of the two button
 * handlers fires its analytics tag first and then emits on its own PublishSubject, which the view
 * subscribes to so it can react.
 */
package app.screens

import android.view.View
import androidx.databinding.BaseObservable
import com.fendatia.R
import app.resources.AppResources
import analytics.AnalyticsDataFactory
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import app.ui2.toTitleCase
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class DranoToCheckoutViewModel(

    val partnerName: String?,
    private val productId: String?,
    private val price: String?,
    private val quantity: String?,
    val partnerLogo: String?,
    private val email: String?

) : BaseObservable(), PageViewTracker {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()

    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    override val screen: PageInfo = CheckoutScreen()

    /**
     * Hot subject with no replay, so a click emitted before a subscriber attaches is dropped.
     */
    val onBackToBrivaTixClicked = PublishSubject.create<Unit>()

    private fun fireBackToBrivaTixAnalytics() {
        val analyticsData = analyticsFactory.getBackToBrivaTixClickData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun onBackToBrivaTixClick(@Suppress("UNUSED_PARAMETER") view: View) {
        fireBackToBrivaTixAnalytics()
        onBackToBrivaTixClicked.onNext(Unit)
    }

    val onViewMyDranoToClicked = PublishSubject.create<Unit>()

    private fun fireViewMyDranotoAnalytics() {
        val analyticsData = analyticsFactory.getViewMyDranotoClickData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun onViewMyDranotoClick(@Suppress("UNUSED_PARAMETER") view: View) {
        fireViewMyDranotoAnalytics()
        onViewMyDranoToClicked.onNext(Unit)
    }

    fun getProductPriceText(): String {

        // Quantity must parse as an integer, or parseInt throws NumberFormatException. For
        // example, quantity "3" with price "12.00" uses the quantity-times-price string, while "1"
        // or null uses the plain amount string.
        return if (quantity != null && Integer.parseInt(quantity) > 1)
            AppResources.getResourcesProvider().getString(
                R.string.dranoto_review_order_quantity_x,
                quantity,
                price
            ) else
            AppResources.getResourcesProvider().getString(R.string.dranoto_order_review_amount, price)

    }

    /**
     * Resolved and title-cased once at construction; the getter returns this cached value.
     */
    private val dranotoOrderButtonText = AppResources.getResourcesProvider().getString(R.string.dranoto_order_view_my_dranoto).toTitleCase()

    fun getDranotoOrderButtonText(): String {
        return dranotoOrderButtonText
    }

    class CheckoutScreen : PageInfo() {
        /**
         * Fixed page identifiers reported for the screen view.
         */
        override val pageName: String
            get() = "am_app:cash_rewards:dranoto_checkout:complete"
        override val pageCategory: String
            get() = "checkout"
    }
}
