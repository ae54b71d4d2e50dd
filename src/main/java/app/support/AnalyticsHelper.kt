package app.support

import analytics.AnalyticsProvider
import app.resources.AppResources
import com.fendatia.R

/**
 * Analytics tags shared by several screens: the digital card button and the offer education tile.
 */
object AnalyticsHelper {

    /** A tap that opens the digital card, from the given screen. */
    @JvmStatic
    fun fireCardClickAnalytics(screenName: String?) {
        val resources = AppResources.getResourcesProvider()
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
            resources.getString(R.string.paramValue_type_screenInteraction),
            resources.getString(R.string.paramValue_category_global),
            resources.getString(R.string.paramValue_interaction_cardClick),
            screenName
        )
    }

    /** The offer education tile was shown on the given screen. */
    @JvmStatic
    fun fireOfferEducationShow(interaction: String, screenName: String) {
        val analyticsData = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData
        analyticsData.type = AppResources.getResourcesProvider().getString(R.string.paramValue_type_componentImpression)
        analyticsData.category = AppResources.getResourcesProvider().getString(R.string.paramValue_category_onboarding)
        analyticsData.interaction = interaction
        analyticsData.offerContext = screenName
        analyticsData.screenName = screenName
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData)
    }
}
