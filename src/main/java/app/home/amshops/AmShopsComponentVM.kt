/*
 * Builds the home-screen section that links to an external shop site and reports analytics for it.
 * A layout binds to messageResId and categoryTitleVM. fireAMShopsImpression sends one
 * component-impression tag. onLinkClicked opens the shop URL, sends two analytics tags, and hands
 * an AmShopsLink to tagLinkClick. Every tag method fetches the resources provider and the
 * analytics manager at call time instead of keeping them in fields.
 */
package app.home.amshops

import android.content.Context
import android.view.View
import analytics.HrefTag
import analytics.tracking.LinkTracker
import app.region.AnalyticsTrackable
import app.region.CategoryTitleViewModel
import app.ui.UiHelper
import app.resources.AppResources
import analytics.AnalyticsProvider
import app.resources.ResourcesProvider
import com.fendatia.R
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData

class AmShopsComponentVM : AnalyticsTrackable, LinkTracker {
    val messageResId = R.string.amShops_label_textAmShops

    /**
     * The title string is resolved once, when this view model is constructed, and is not refreshed
     * afterwards.
     */
    val categoryTitleVM: CategoryTitleViewModel = CategoryTitleViewModel(
        AppResources.getResourcesProvider().getString(
            R.string.home_label_separatorAmShops
        )
    )


    /**
     * Starts from a new AnalyticsData rather than analyticsDefaultData, which the other two tag
     * methods use. Only type and category are set here.
     */
    private fun tagAmShopsClick() {
        val resourceProvider = AppResources.getResourcesProvider()
        val data = AnalyticsData()
        data.type = resourceProvider.getString(R.string.ab_interaction_amShopsClick)
        data.category = resourceProvider.getString(R.string.paramValue_category_home)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }

    fun fireAMShopsImpression() {
        val res = AppResources.getResourcesProvider()

        val contentData = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData
        contentData.type = res.getString(R.string.paramValue_type_componentImpression)
        contentData.contentContainerMessage = res.getString(messageResId)
        // The interaction value formats the content-container string, passing the AM Shops
        // data-type string as its argument.
        contentData.interaction = res.getString(
            R.string.paramValue_interaction_contentContainer,
            res.getString(R.string.paramValue_dataTypeAMShops)
        )
        contentData.offerContext = res.getString(R.string.paramValue_interaction_homeScreen)
        contentData.category = res.getString(R.string.paramValue_category_home)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(contentData)

    }

    /**
     * Opens the URL first and then sends the click tag, followed by the link tags, all on the same
     * click.
     */
    fun onLinkClicked(view: View) {
        val context = view.context
        // This reads the same resource that AmShopsLink uses for its href, so the tracked href
        // matches the URL that was opened.
        val link = context.getString(R.string.amShops_link)
        UiHelper.openURL(link, context)
        tagAmShopsClick()
        tagLinkClicked()
    }

    fun tagLinkClicked() {
        val resourceProvider = AppResources.getResourcesProvider()
        val data = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData
        data.type = resourceProvider.getString(R.string.paramValue_type_screenInteraction)
        data.category = resourceProvider.getString(R.string.paramValue_category_home)
        data.interaction = resourceProvider.getString(R.string.paramValue_interaction_homeAmShopsClick)
        data.contentContainerMessage = resourceProvider.getString(messageResId)
        data.screenName = resourceProvider.getString(R.string.paramValue_interaction_homeScreen)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
        tagLinkClick(AmShopsLink(resourceProvider))
    }

    /**
     * The href comes from the shop-link resource at construction. The name is a fixed literal.
     */
    class AmShopsLink(resourcesProvider: ResourcesProvider) : HrefTag() {
        private val linkHref: String
        private val linkName: String = "visit-exampleshop"

        init {
            linkHref = resourcesProvider.getString(R.string.amShops_link)
        }

        override val href: String
            get() = linkHref

        override val name: String
            get() = linkName
    }
}
