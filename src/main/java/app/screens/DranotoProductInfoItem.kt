/*
 * Backs one collapsible row in a product's info section through data binding. The constructor
 * index picks a title, a content string and a click-tag name from three parallel lists, always in
 * the order overview, how to use, region, exclusions, terms. A row whose content is null or empty
 * is hidden. A click fires a factory-built tag, toggles the selection, and sends a link tag only
 * when the row opens. The content's visibility follows the selection state.
 */
package app.screens

import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.AnalyticsDataFactory
import analytics.AnalyticsTag
import analytics.LocationTag
import analytics.AnalyticsProvider
import analytics.tracking.LinkTracker
import app.analytics.AnalyticsTracker
import app.binding2.HtmlTextUtils
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.DranotoProduct

class DranotoProductInfoItem(
    infoItemIndex: Int,
    private val partnerName: String,
    private val dranotoProduct: DranotoProduct,
    private val dranoToID: String,
) : BaseObservable(), LinkTracker {

    /**
     * The three lists must stay the same length and order. Any index outside 0 to 4 makes the
     * lookups below throw IndexOutOfBoundsException during construction.
     */
    private val infoTitles = arrayListOf(
        overviewTitle,
        howToUseTitle,
        regionTitle,
        exclusionsTitle,
        termsTitle)

    private val infoContents = arrayListOf(
        dranotoProduct.overview,
        dranotoProduct.howToUse,
        dranotoProduct.region,
        dranotoProduct.exclusions,
        dranotoProduct.termsAndConditions
    )

    private val infoTags = arrayListOf(
        "dranoto-overview-click",
        "dranoto-how-to-use-click",
        "dranoto-region-click",
        "dranoto-exclusions-click",
        "dranoto-terms-and-conditions-click"
    )

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.analyticsManager
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.analyticsFactory

    /**
     * For example, index 2 yields the region title, the product's region text and
     * "dranoto-region-click".
     */
    val itemTitle = infoTitles[infoItemIndex]
    /**
     * Null content stays null. Otherwise the HTML string is turned into styled text.
     */
    val itemContent: SpannableStringBuilder? = infoContents[infoItemIndex]?.let { HtmlTextUtils.prepareString(it) }
    /**
     * Fixed at construction from the raw content: null or "" gives View.GONE.
     */
    val itemVisibility = visibilityFor(infoContents[infoItemIndex])
    private val itemTag = infoTags[infoItemIndex]

    /**
     * Notifies only on a real change. notifyChange refreshes every binding of this object, so
     * contentVisibility is re-read.
     */
    @set:Bindable
    var isProductInfoItemSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    fun onProductInfoItemClicked(view: View) {
        // Runs before the toggle, so this tag fires on both opening and closing clicks.
        trackItemClick(itemTag, partnerName, dranoToID, dranotoProduct)
        isProductInfoItemSelected = !isProductInfoItemSelected
        // True here only when the click just opened the row.
        if (isProductInfoItemSelected) {
            tagLinkClick(object : LocationTag() {
                override val name = itemTitle
                override val location = "dranoto-details"
            })
        }
    }

    private fun trackItemClick(tag: String, partnerName: String, id: String, product: DranotoProduct) {
        val analyticsData = analyticsFactory.getDranoToDetailProductInfoItemClickData(tag, partnerName, id, product.id, product.priceInCurrency)
        analyticsManager.fireAnalyticsTag(analyticsData)

    }

    private fun visibilityFor(itemContext: String?): Int {
        return if (!itemContext.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Derived on each call from the current selection, not stored.
     */
    fun contentVisibility(): Int {
        return if (isProductInfoItemSelected) View.VISIBLE else View.GONE
    }

    override fun tagLinkClick(linkTag: AnalyticsTag) {
        super.tagLinkClick(linkTag)
    }

    /**
     * Titles are resolved once, when the companion is first initialised, and shared by all items.
     */
    companion object {
        private val overviewTitle = AppResources.resourcesProvider
            .getString(R.string.dranoto_product_info_overview_title)

        private val howToUseTitle = AppResources.resourcesProvider
            .getString(R.string.dranoto_product_info_howtouse_title)

        private val regionTitle = AppResources.resourcesProvider
            .getString(R.string.dranoto_product_info_region_title)

        private val exclusionsTitle = AppResources.resourcesProvider
            .getString(R.string.dranoto_product_info_exclusions_title)

        private val termsTitle = AppResources.resourcesProvider
            .getString(R.string.dranoto_product_info_terms_conditions_title)
    }
}
