package app.melrevo

import android.view.View
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import analytics.AnalyticsProvider
import reactive.Subject

/**
 * View model for the missing miles landing screen. The get started click is exposed as a subject.
 */
class MelreVoLandingViewModel : PageViewTracker {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    private val getStartedClickSubject = Subject.create<Unit>()

    private val screen: PageInfo = LandingPage()

    override fun getScreen(): PageInfo = screen

    /**
     * Fires the landing screen load tag on every resume, not just the first time the screen is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        tagPageOnResume()
    }

    private fun tagPageOnResume() {
        val landingScreenLoad = analyticsFactory.melreVoLandingScreenLoad
        analyticsManager.fireAnalyticsTag(landingScreenLoad)
    }

    /**
     * Tags are sent before the click is emitted, so they are recorded even if a subscriber
     * navigates away.
     */
    fun onGetStartedButtonClicked(view: View) {
        fireGetStartedTag()
        tagCTALinkClick(GetStartedCtaLink())
        getStartedClickSubject.onNext(Unit)
    }

    val onGetStartedButtonClick: Subject<Unit>
        get() = getStartedClickSubject

    private fun fireGetStartedTag() {
        val getStartedTag = analyticsFactory.melreVoLandingScreenGetStartedClicked
        analyticsManager.fireAnalyticsTag(getStartedTag)
    }

    private class LandingPage : PageInfo() {
        override fun getPageName(): String = "am_app:help:missing_miles"

        override fun getPageCategory(): String = "account"
    }

    private class GetStartedCtaLink : ItemLinkTag<AnalyticsItem>() {
        override fun getName(): String = "get-started-btn"

        override fun getLocation(): String = "screen"
    }
}
