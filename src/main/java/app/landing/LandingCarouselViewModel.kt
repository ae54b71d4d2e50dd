/*
 * Backs the landing carousel. Click handlers push Unit into PublishSubjects for observers to act
 * on. Separate tag methods send analytics built from the current screenNameTag. The two sets are
 * independent, so a caller that wants both navigation and tracking must call the matching tag
 * method itself. tagLoginSuccessful goes through the Adobe manager instead, setting the
 * authenticated identity before it fires the login event.
 */
package app.landing

import android.view.View
import androidx.databinding.BaseObservable
import app.analytics.AnalyticsTracker
import app.manager.ManagerRegistry
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import analytics.AnalyticsDataFactory
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class LandingCarouselViewModel : BaseObservable() {
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()

    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * PublishSubjects deliver only to subscribers present when a value is emitted, so clicks made
     * before anyone subscribes are lost.
     */
    val skipClick: PublishSubject<Unit> = PublishSubject.create()
    val nextClick: PublishSubject<Unit> = PublishSubject.create()
    val signUpClick: PublishSubject<Unit> = PublishSubject.create()
    val openDevOptionClicked: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Mutable, and each tag method reads it at call time, so a change affects only later tags.
     */
    var screenNameTag = "landing-carousel-1"

    fun tagJoinNowClicked() {
        val data = analyticsFactory.getLandingCarouselJoinNowClicked(screenNameTag)
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagNextClicked() {
        val data = analyticsFactory.getLandingCarouselNextClicked(screenNameTag)
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagSignInClicked() {
        val data = analyticsFactory.getLandingCarouselSignInClicked(screenNameTag)
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagSkipClicked() {
        val data = analyticsFactory.getLandingCarouselSkipClicked(screenNameTag)
        analyticsManager.fireAnalyticsTag(data)
    }

    /**
     * The view argument is not read. Each click handler only emits Unit on its subject.
     */
    fun onClickSkip(view: View) {
        skipClick.onNext(Unit)
    }

    fun onClickNext(view: View) {
        nextClick.onNext(Unit)
    }

    fun onClickSignUp(view: View) {
        signUpClick.onNext(Unit)
    }

    fun onDevOptionClicked(view: View) {
        openDevOptionClicked.onNext(Unit)
    }

    fun tagLoginSuccessful() {
        val customData = AnalyticsProvider.getAdobeAnalyticsFactory().getLoggedInEventData()
        // The collector number from the session manager becomes the identity string and is set as
        // AUTHENTICATED before the logged-in event is fired.
        val collectorNumber = ManagerRegistry.getSessionManager().collectorNumber.toString()
        AnalyticsProvider.getAdobeAnalyticsManager().setIdentity(collectorNumber, AuthenticatedState.AUTHENTICATED)
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(customData)
    }
}
