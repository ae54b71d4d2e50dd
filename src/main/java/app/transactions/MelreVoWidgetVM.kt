/*
 * Handles the widget's button click and its analytics: a click fires a tag and then pushes the
 * current emailMissingForTheUser value through onExploreButtonClick, and two more methods tag the
 * missing-email alert being shown or dismissed. The analytics tracker and factory are fetched
 * once, at construction.
 */
package app.transactions

import android.view.View
import analytics.AnalyticsDataFactory
import app.analytics.AnalyticsTracker
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class MelreVoWidgetVM {

    /**
     * The analytics tracker.
     */
    private val analyticsManager: AnalyticsTracker

    /**
     * The analytics factory.
     */
    private val analyticsFactory: AnalyticsDataFactory

    /**
     * Starts true and is read on each click, so set it before clicks for the emitted value to
     * match the user.
     */
    var emailMissingForTheUser: Boolean

    /**
     * Emits, on each button click, whether the user's email is missing.
     */
    val onExploreButtonClick: PublishSubject<Boolean>

    init {
        this.analyticsManager = AnalyticsProvider.getAnalyticsManager()
        this.analyticsFactory = AnalyticsProvider.getAnalyticsFactory()
        this.emailMissingForTheUser = true
        this.onExploreButtonClick = PublishSubject.create()
    }

    private fun trackMelreVoWidgetClick() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.melreVoWidgetClick)
    }

    fun onMelreVoButtonClicked(view: View) {
        trackMelreVoWidgetClick()
        // A PublishSubject delivers only to current subscribers, so a click made before anyone
        // subscribes is not replayed.
        onExploreButtonClick.onNext(emailMissingForTheUser)
    }

    fun validEmailMissingAlertDismissed() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.melreVoEmailVerifiedWarningDismiss)
    }

    fun validEmailMissingAlertDisplayed() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.melreVoEmailVerifiedWarningDisplayed)
    }
}
