package app.landing.carousel.viewmodel

import analytics.AnalyticsProvider
import app.resources.AppResources
import com.fendatia.R

/**
 * Tags the screen view of a landing carousel page under its screen name.
 */
internal fun tagLandingCarouselScreen(screenName: String) {
    val resources = AppResources.getResourcesProvider()
    AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
        resources.getString(R.string.paramValue_type_screenView),
        resources.getString(R.string.paramValue_category_onboarding), screenName, screenName
    )
}

/** The first landing carousel page: the offers on the phone. */
class AnimatedLandingCarouselScreenOneViewModel {
    fun getScreenNameTag() = "landing-carousel-1"

    fun tagScreenLoad() = tagLandingCarouselScreen(getScreenNameTag())
}

/** The second landing carousel page: the partners. */
class AnimatedLandingCarouselScreenTwoViewModel {
    val screenNameTag = "landing-carousel-2"

    fun tagScreenLoad() = tagLandingCarouselScreen(screenNameTag)
}

/** The third landing carousel page: the card scanned at the till. */
class AnimatedLandingCarouselScreenThreeViewModel {
    fun getScreenNameTag() = "landing-carousel-3"

    fun tagScreenLoad() = tagLandingCarouselScreen(getScreenNameTag())
}
