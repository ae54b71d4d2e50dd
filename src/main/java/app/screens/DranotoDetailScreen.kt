/*
 * Reports analytics for the detail screen of one Dranoto. Each resume tags a screen view carrying
 * an item built from the Dranoto's first product, then fires a second, factory-built detail-view
 * tag through the shared tracker. The button handlers tag link clicks using small private
 * HrefLocationTag subclasses. The tracker and factory are fetched from AnalyticsProvider when the
 * object is built, and every tag goes through them or through the PageViewTracker defaults.
 */
package app.screens

import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.AnalyticsTag
import analytics.CashMilesItem
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.AnalyticsProvider
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import com.fendatia.modules.partners.data.dao.result.Dranoto

/**
 * An analytics screen tag wrapper for the DranoTo Detail Screen
 *
 * @param dranoto Dranoto that is being viewed
 */
class DranotoDetailScreen(
    private val dranoto: Dranoto
): PageViewTracker {
    /**
     * The id and partner name are read from the Dranoto once, at construction, and reused by every
     * tag below.
     */
    private val dranotoId: String = dranoto.id
    private val partnerName: String = dranoto.partnerName
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.analyticsManager
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.analyticsFactory
    /**
     * The page name is rebuilt from partnerName on every read. For a partner named Foo it gives
     * "am_app:cash_rewards:dranoto_partners:Foo".
     */
    override val screen: PageInfo = object : PageInfo() {
        override val pageName: String
            get() = "am_app:cash_rewards:dranoto_partners:$partnerName"
        override val pageCategory: String
            get() = "product"
    }

    override fun onResume() {
        // With an empty product list this is null, so tagScreenView receives null and the screen
        // view is still tagged, just without an item.
        val firstProduct = dranoto.products.firstOrNull()
        val product = firstProduct?.let {
            // All values are passed as text in this order: product name, product id, partner name,
            // Dranoto id, currency price, miles price.
            CashMilesItem(
                it.name,
                it.id.toString(),
                partnerName,
                dranotoId,
                it.priceInCurrency.toString(),
                it.priceInMiles.toString()
            )
        }
        tagScreenView(product)

        // Fired after the screen view, so each resume sends two separate tags.
        val analyticsData = analyticsFactory.getDranoToDetailScreenViewData(dranotoId, partnerName)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    override fun tagBackButtonInternalLink() {
        super.tagBackButtonInternalLink()
    }

    /**
     * A new link tag is built per click, named "close-icon" at location "header".
     */
    fun tagCloseButtonInternalLink() {
        this.tagLinkClick(CloseButtonLink())
    }

    /**
     * The negative and positive dialog tags share the location "exit-confirmation-modal" and
     * differ only by name.
     */
    fun tagDialogNegativeButtonClick() {
        this.tagLinkClick(NegativeButtonLink())
    }

    fun tagDialogPositiveButtonClick() {
        this.tagLinkClick(PositiveButtonLink())
    }

    override fun tagScreenView(item: AnalyticsItem?) {
        super.tagScreenView(item)
    }

    override fun tagLinkClick(linkTag: AnalyticsTag) {
        super.tagLinkClick(linkTag)
    }

    /**
     * An internal link wrapper for exit dialog negative button
     */
    private class NegativeButtonLink: HrefLocationTag() {
        private val linkName = "no-exit"
        private val linkLocation = "exit-confirmation-modal"

        override val name: String get() = linkName
        override val location: String get() = linkLocation
    }

    /**
     * An internal link wrapper for exit dialog positive button
     */
    private class PositiveButtonLink: HrefLocationTag() {
        private val linkName = "yes-exit"
        private val linkLocation = "exit-confirmation-modal"

        override val name: String get() = linkName
        override val location: String get() = linkLocation
    }

    /**
     * An internal link wrapper for the header close button
     */
    private class CloseButtonLink: HrefLocationTag() {
        private val linkName = "close-icon"
        private val linkLocation = "header"

        override val name: String get() = linkName
        override val location: String get() = linkLocation
    }
}
