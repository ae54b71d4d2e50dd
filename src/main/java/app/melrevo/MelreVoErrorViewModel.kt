/*
 * Backs the error screen: each resume tags the screen load, and the cancel and retry handlers each
 * fire a factory tag and a CTA link tag before emitting Unit on their own subject. The caller
 * subscribes to onCancelClick and onRetryClick to decide what happens next. As PublishSubjects
 * they drop clicks made before anyone subscribes.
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

class MelreVoErrorViewModel : BaseObservable(), PageViewTracker {
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    private val cancelClickSubject: PublishSubject<Unit> = PublishSubject.create()
    private val retryClickSubject: PublishSubject<Unit> = PublishSubject.create()

    override val screen: PageInfo = ErrorPage()

    /**
     * Public, so a caller can also tag the screen view outside onResume; each call fires one more
     * load tag.
     */
    fun tagErrorScreenView() {
        val errorScreen = analyticsFactory.melreVoErrorScreenLoad
        analyticsManager.fireAnalyticsTag(errorScreen)
    }

    override fun onResume() {
        super.onResume()
        tagErrorScreenView()
    }

    /**
     * Both tags fire before the emit, so they go out before any subscriber reacts to the click.
     */
    fun onCancelClicked(view: View) {
        val cancelTag = analyticsFactory.melreVoErrorScreenCancelClicked
        analyticsManager.fireAnalyticsTag(cancelTag)
        tagCTALinkClick(CancelCtaLink())
        cancelClickSubject.onNext(Unit)
    }

    /**
     * Same order as cancel: factory tag, CTA link tag, then the Unit event.
     */
    fun onRetryClicked(view: View) {
        val retryTag = analyticsFactory.melreVoErrorScreenRetryClicked
        analyticsManager.fireAnalyticsTag(retryTag)
        tagCTALinkClick(RetryCtaLink())
        retryClickSubject.onNext(Unit)
    }

    val onCancelClick: PublishSubject<Unit>
        get() = cancelClickSubject

    val onRetryClick: PublishSubject<Unit>
        get() = retryClickSubject

    private class ErrorPage : PageInfo() {
        override val pageName: String = "am_app:help:missing_miles:error"

        override val pageCategory: String = "account"
    }

    private class RetryCtaLink : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "retry-btn"

        override val location: String = "screen"
    }

    private class CancelCtaLink : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "cancel-btn"

        override val location: String = "screen"
    }
}
