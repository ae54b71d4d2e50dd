/*
 * Turns the landing screen's yes and no clicks into analytics tags and Unit events. Each click
 * handler fires its tag first and then emits on a PublishSubject. A PublishSubject delivers only
 * to current subscribers, so a click with no subscriber is still tagged but its event is lost.
 */
package app.enroll.landing

import android.view.View
import analytics.AnalyticsDataFactory
import analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import io.reactivex.subjects.PublishSubject

class EnrollLandingViewModel {
    val onYesClicked: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val onNoClicked: PublishSubject<Unit> = PublishSubject.create<Unit>()

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    fun onClickNo(view: View) {
        tagNoClicked()
        onNoClicked.onNext(Unit)
    }

    fun onClickYes(view: View) {
        tagYesClicked()
        onYesClicked.onNext(Unit)
    }

    fun tagNoClicked() {
        val noClickData = analyticsFactory.getEnrollLandingNoClickData()
        analyticsManager.fireAnalyticsTag(noClickData)
    }

    /**
     * Fires a screen-view tag; the fragment calls this from onResume only while it is visible.
     */
    fun tagScreenView() {
        val screenViewData = analyticsFactory.getEnrollLandingScreenViewData()
        analyticsManager.fireAnalyticsTag(screenViewData)
    }

    fun tagYesClicked() {
        val yesClickData = analyticsFactory.getEnrollLandingYesClickData()
        analyticsManager.fireAnalyticsTag(yesClickData)
    }
}
