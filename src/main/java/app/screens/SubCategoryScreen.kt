/*
 * Narrows the rewards category screen to one sub-category. It loads product pages through the
 * parent screen's loader and sends analytics tags keyed by name for screen views, filter and sort
 * clicks, load-more and loading errors.
 */
package app.screens

import analytics.PageInfo
import analytics.tracking.PageViewTracker
import io.reactivex.Single

class SubCategoryScreen(id: String, name: String, val category: String?)
    : RewardsCategoryViewModel(id, name), PageViewTracker {

    // Page name is fixed when the screen is created
    override val screen: PageInfo = object : PageInfo() {
        // Category "travel" and name "hotels" give "am_app:merch:travel:hotels". A null category
        // appears as the text "null".
        override val pageName = "am_app:merch:" + category + ":" + name
        override val pageCategory = "catalogue"
    }

    override fun onResume() {
        // Runs the PageViewTracker resume behaviour first, then the sub-category screen-view tag,
        // so every resume sends both.
        super<PageViewTracker>.onResume()
        tagScreenView()
    }

    override fun tagErrorLoadMoreProducts() {
        analyticsFactory.getErrorSubCategoryLoadingMoreData(name).let { analyticsManager.fireAnalyticsTag(it) }
    }

    override fun tagErrorLoadingProductsFirstPage() {
        analyticsFactory.getSubCategoryErrorLoadingFirstPageData(name).let { analyticsManager.fireAnalyticsTag(it) }
    }

    fun tagFilterClick() {
        analyticsFactory.getSubCategoryFiltersClickData(name).let { analyticsManager.fireAnalyticsTag(it) }
    }

    override fun tagLoadMoreProducts() {
        analyticsFactory.getSubCategoryLoadMoreProductsData(name).let { analyticsManager.fireAnalyticsTag(it) }
    }

    fun tagSortingClick() {
        analyticsFactory.getSubCategorySortByClickData(name).let { analyticsManager.fireAnalyticsTag(it) }
    }

    fun tagScreenView() {
        analyticsFactory.getSubCategoryDetailsScreenViewData(name).let { analyticsManager.fireAnalyticsTag(it) }
    }

    fun loadSubCategoryProducts(): Single<List<ProductDetailsViewModel>> {
        // The shared page loader is given this screen's category, not its id.
        return super.loadCategoryDetailsPages(category)
    }
}
