package app.enroll.landing

import android.view.View
import analytics.AnalyticsDataFactory
import app.analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import td.c_2

/**
 * Exposes the yes/no taps as events for the fragment and fires the matching analytics tags.
 */
class EnrollLandingViewModel {
    val onYesClicked: c_2<Unit> = c_2.create<Unit>()
    val onNoClicked: c_2<Unit> = c_2.create<Unit>()

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * The tag fires before the event, so it is recorded before the subscriber navigates away.
     */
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

    fun tagScreenView() {
        val screenViewData = analyticsFactory.getEnrollLandingScreenViewData()
        analyticsManager.fireAnalyticsTag(screenViewData)
    }

    fun tagYesClicked() {
        val yesClickData = analyticsFactory.getEnrollLandingYesClickData()
        analyticsManager.fireAnalyticsTag(yesClickData)
    }
}
