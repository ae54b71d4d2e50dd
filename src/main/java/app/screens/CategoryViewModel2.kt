/*
 * Reports analytics for a rewards category screen: a page view named after the category, filter,
 * sort and load-more events, and product impressions that are sent in batches. Impressions go out
 * in two ways. They go out as soon as an added item brings the unsent count above nine, and from a
 * background timer every ten seconds. The timer thread and the caller share the impression set, so
 * every method that touches it is synchronized. onStop cancels the timer.
 */
package app.screens

import android.view.View
import androidx.databinding.Bindable
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.ProductItem
import analytics.tracking.PageViewTracker
import kotlin.concurrent.timer

internal class CategoryViewModel2(id: String, name: String) : RewardsCategoryViewModel(id, name), PageViewTracker {

    /**
     * Page info that embeds the category name, e.g. name "shoes" gives am_app:merch:shoes.
     */
    private class CategoryScreen(s: String) : PageInfo() {
        override val pageName = "am_app:merch:$s"
        override val pageCategory = "catalogue"
    }

    @Bindable
    var subCategoriesVisibility: Int = View.GONE
        private set

    /**
     * Being a HashSet, an item equal to one already held is not added again, and sent items stay
     * here with sentToAnalytics set until the set is cleared.
     */
    private var productImpressions: HashSet<ProductItem> = HashSet()

    override val screen: PageInfo = CategoryScreen(name)

    /**
     * Starts on creation and runs on a timer thread, sending unsent impressions every ten seconds
     * without clearing the set, until onStop cancels it.
     */
    private var batchTimer = timer(initialDelay = 1000 * 10L, period = 1000 * 10L) {
        tagProductImpressions(false)
    }

    override fun updateSubCategoriesVisibility(isVisible: Boolean) {
        subCategoriesVisibility = if (isVisible) View.GONE else View.VISIBLE
        // binding id of subCategoriesVisibility
        notifyPropertyChanged(181)
    }

    override fun onStop() {
        batchTimer.cancel()
        super.onStop()
    }

    @Synchronized
    fun addProductImpressions(productImpression: ProductItem) {
        productImpressions.add(productImpression)
        // With nine unsent, adding a new one makes the count 10, which exceeds 9, so all ten are
        // passed on as one batch.
        if (productImpressions.filter { !it.sentToAnalytics }.size > 9) {
            productImpressions.filter { !it.sentToAnalytics }.toHashSet().let {
                // The callback marks every item in the set as sent, including any added after this
                // batch was taken.
                tagItemBatching(it) { markImpressionsSent() }
            }
        }
    }

    @Synchronized
    private fun markImpressionsSent() {
        productImpressions.apply {
            forEach {
                it.sentToAnalytics = true
            }
        }
    }

    @Synchronized
    private fun markImpressionsSentAndClear(clearImpressions: Boolean) {
        productImpressions.apply {
            forEach {
                it.sentToAnalytics = true
            }
            // Once cleared, items equal to earlier ones are accepted again as new unsent
            // impressions.
            if (clearImpressions) clear()
        }
    }

    override fun onResume() {
        super<PageViewTracker>.onResume()
        tagScreenView()
    }

    @Synchronized
    fun tagProductImpressions(clearImpressions: Boolean) {
        if (productImpressions.any { !it.sentToAnalytics })
            productImpressions.filter { !it.sentToAnalytics }.toHashSet().let {
                tagItemBatching(it) { markImpressionsSentAndClear(clearImpressions) }
            }
    }

    fun tagScreenView() {
        val data = analyticsFactory.getCategoryDetailsViewData(name)
        analyticsManager.fireAnalyticsTag(data)
    }

    override fun tagLoadMoreProducts() {
        val data = analyticsFactory.getCategoryLoadMoreProductsData(name)
        analyticsManager.fireAnalyticsTag(data)
    }

    override fun tagErrorLoadMoreProducts() {
        val data = analyticsFactory.getErrorCategoryLoadingMoreData(name)
        analyticsManager.fireAnalyticsTag(data)
    }

    override fun tagErrorLoadingProductsFirstPage() {
        val data = analyticsFactory.getCategoryErrorLoadingFirstPageData(name)
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagFilterClick() {
        val data = analyticsFactory.getCategoryFiltersClickData(name)
        analyticsManager.fireAnalyticsTag(data)
        // Fires both the category tag and a generic header link tag; tagSortingClick does the same
        // for sorting.
        tagLinkClick(FilterClickLink())
    }

    fun tagSortingClick() {
        val data = analyticsFactory.getCategorySortByClickData(name)
        analyticsManager.fireAnalyticsTag(data)
        tagLinkClick(SortByClickLink())
    }

    private class SortByClickLink : HrefLocationTag() {
        override val name = "sort-by"
        override val location = "header"
    }

    private class FilterClickLink : HrefLocationTag() {
        override val name = "filter"
        override val location = "header"
    }
}
