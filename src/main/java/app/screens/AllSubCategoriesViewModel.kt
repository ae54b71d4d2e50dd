/*
 * Tracks a catalogue page that lists one category's subcategories. Each onResume fires a
 * screen-view tag. The see-all click opens the full subcategory activity with the category name
 * and item list, then fires a click tag and an href link tag.
 */
package app.screens

import android.view.View
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import com.fendatia.modules.partners.reward.category.RewardsAllSubCategoriesActivity
import analytics.AnalyticsProvider

class AllSubCategoriesViewModel(
    val categoryName: String,
    val subCategoriesVMList: ArrayList<SubCategoryItem>
): PageViewTracker {
    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * The page name is rebuilt from categoryName on every read; for example, category travel gives
     * am_app:merch:travel:all_subcategories.
     */
    override val screen = object : PageInfo() {
        override val pageName: String
            get() = "am_app:merch:$categoryName:all_subcategories"
        override val pageCategory: String
            get() = "catalogue"
    }

    override fun onResume(){
        super.onResume()
        tagAllSubCategoriesScreenView()
    }

    fun onSeeAllSubCategoriesClick(view: View) {
        val ctx = view.context
        ctx.startActivity(RewardsAllSubCategoriesActivity.getStartIntent(ctx, categoryName, subCategoriesVMList))
        tagSeeAllSubCategoriesClick()
    }

    fun tagAllSubCategoriesScreenView() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.getAllSubCategoryScreenViewData(categoryName))
    }

    fun tagSeeAllSubCategoriesClick() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.getSeeAllSubCategoriesClickData(
            categoryName)
        )
        // This is a second, separate link tag, named all-subcategories with location header, sent
        // after the factory-built click data.
        tagLinkClick(SeeAllSubCategoriesTagLink())
    }

    private class SeeAllSubCategoriesTagLink : HrefLocationTag() {
        override val name = "all-subcategories"
        override val location = "header"
    }
}
