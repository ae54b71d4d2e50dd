/*
 * Tracks which activity is in front and reports Adobe lifecycle events as activities resume and
 * pause. Each resume stores the activity as the application's current one and hands it to the
 * Adobe analytics manager before sending START. Each pause sends PAUSE. The other callbacks do
 * nothing, so a paused activity stays current until another one resumes.
 */
package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import analytics.AnalyticsProvider
import app.analytics.AdobeAnalytics
import com.fendatia.application.FendaTiaApplication

/**
 * Follows the activity in the foreground for the app and for Adobe's lifecycle metrics of the
 * given server environment.
 */
class ActivityTracker(environment: String, application: Application) :
    Application.ActivityLifecycleCallbacks {

    /**
     * The activity is handed over before START is sent, so the manager already holds the resumed
     * activity when the event goes out.
     */
    override fun onActivityResumed(activity: Activity) {
        FendaTiaApplication.currentActivity = activity
        AnalyticsProvider.getAdobeAnalyticsManager().setActivity(activity)
        AnalyticsProvider.getAdobeAnalyticsManager().lifeCycleEvent(AdobeAnalytics.LifecycleEvent.START)
    }

    override fun onActivityPaused(activity: Activity) {
        AnalyticsProvider.getAdobeAnalyticsManager().lifeCycleEvent(AdobeAnalytics.LifecycleEvent.PAUSE)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
