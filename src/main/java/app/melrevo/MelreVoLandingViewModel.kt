/*
 * Backs the landing screen: onResume tags the page load, and the get-started handler fires two
 * tags and then emits Unit on a subject the caller subscribes to. Unlike the other screens it is
 * not a BaseObservable, so it gives no data-binding change notifications.
 */
package app.melrevo

import android.view.View
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class MelreVoLandingViewModel : PageViewTracker {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    private val getStartedClickSubject = PublishSubject.create<Unit>()

    override val screen: PageInfo = LandingPage()

    override fun onResume() {
        super.onResume()
        tagPageOnResume()
    }

    private fun tagPageOnResume() {
        val landingScreenLoad = analyticsFactory.melreVoLandingScreenLoad
        analyticsManager.fireAnalyticsTag(landingScreenLoad)
    }

    /**
     * Both tags fire before the emit, so tracking is done before a subscriber acts on the click.
     */
    fun onGetStartedButtonClicked(view: View) {
        fireGetStartedTag()
        tagCTALinkClick(GetStartedCtaLink())
        getStartedClickSubject.onNext(Unit)
    }

    val onGetStartedButtonClick: PublishSubject<Unit>
        get() = getStartedClickSubject

    private fun fireGetStartedTag() {
        val getStartedTag = analyticsFactory.melreVoLandingScreenGetStartedClicked
        analyticsManager.fireAnalyticsTag(getStartedTag)
    }

    private class LandingPage : PageInfo() {
        override val pageName: String = "am_app:help:missing_miles"

        override val pageCategory: String = "account"
    }

    private class GetStartedCtaLink : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "get-started-btn"

        override val location: String = "screen"
    }
}
