/*
 * Backs a success screen with analytics. Clicking done fires two tags and then emits on
 * onDoneClick for subscribers. Each resume fires a screen-load tag plus a completion event through
 * a second analytics manager. The nested PageInfo and ItemLinkTag classes supply the fixed page
 * name, category, CTA name and location used by the tracking.
 */
package app.melrevo

import android.view.View
import androidx.databinding.BaseObservable
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class MelreVoSuccessViewModel : BaseObservable(), PageViewTracker {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.analyticsManager
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.analyticsFactory

    /**
     * A PublishSubject delivers only to observers already subscribed, so a click before
     * subscription reaches no one.
     */
    val onDoneClick = PublishSubject.create<Unit>()

    override val screen: PageInfo = MelreVoSuccessScreen()

    /**
     * Tracking runs before onNext, so both tags are sent before any subscriber reacts to the
     * click.
     */
    fun onDoneClicked(view: View) {
        trackDoneClicked()
        tagCTALinkClick(DoneClickTag())
        onDoneClick.onNext(Unit)
    }

    private fun trackDoneClicked() {
        val tag = analyticsFactory.melreVoSuccessScreenDoneClicked
        analyticsManager.fireAnalyticsTag(tag)
    }

    private fun trackScreenLoad() {
        val tag = analyticsFactory.melreVoSuccessScreenLoad
        analyticsManager.fireAnalyticsTag(tag)
    }

    /**
     * super.onResume runs first, then the screen-load tag, then the completion event.
     */
    override fun onResume() {
        super.onResume()
        trackScreenLoad()
        val analyticeEvent = AnalyticsProvider.adobeAnalyticsFactory.getMelreVoCompleteEvent()
        AnalyticsProvider.adobeAnalyticsManager.fireAnalyticsEvent(analyticeEvent)
    }

    class MelreVoSuccessScreen : PageInfo() {

        override val pageName = PAGE_NAME
        override val pageCategory = "account"

        private companion object {
            private const val PAGE_NAME = "am_app:help:missing_miles:inquiry_requested"
        }
    }

    class DoneClickTag : ItemLinkTag<AnalyticsItem>() {

        override val name = CTA_NAME

        override val location = CTA_LOCATION

        private companion object {
            private const val CTA_NAME = "done-btn"
            private const val CTA_LOCATION = "screen"
        }
    }
}
