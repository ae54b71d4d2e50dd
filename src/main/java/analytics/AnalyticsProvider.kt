package analytics

import android.content.Context
import app.analytics.AdobeAnalytics
import app.analytics.AnalyticsTracker as FirebaseAnalyticsTracker
import app.analytics2.AdobeAnalyticsManager
import app.analytics2.AnalyticsManager

/**
 * Hands out the app's analytics services, each built once on first use: the Firebase/GTM tag
 * manager and its data factory, and the Adobe manager and its event-data factory. The application
 * gives its context through [init] before any screen runs.
 */
object AnalyticsProvider {

    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @get:JvmName("analyticsManager")
    val analyticsManager: FirebaseAnalyticsTracker by lazy { AnalyticsManager(appContext) }

    @get:JvmName("analyticsFactory")
    val analyticsFactory: AnalyticsDataFactory by lazy { AnalyticsDataFactory(appContext) }

    @get:JvmName("adobeAnalyticsManager")
    val adobeAnalyticsManager: AdobeAnalytics by lazy { AdobeAnalyticsManager() }

    @get:JvmName("adobeAnalyticsFactory")
    val adobeAnalyticsFactory: AnalyticsTracker by lazy { AnalyticsTracker() }

    @JvmStatic
    fun getAnalyticsManager(): FirebaseAnalyticsTracker = analyticsManager

    @JvmStatic
    fun getAnalyticsFactory(): AnalyticsDataFactory = analyticsFactory

    @JvmStatic
    fun getAdobeAnalyticsManager(): AdobeAnalytics = adobeAnalyticsManager

    @JvmStatic
    fun getAdobeAnalyticsFactory(): AnalyticsTracker = adobeAnalyticsFactory
}

val analyticsManager: FirebaseAnalyticsTracker get() = AnalyticsProvider.analyticsManager

val analyticsFactory: AnalyticsDataFactory get() = AnalyticsProvider.analyticsFactory
