package app.analytics

import android.app.Activity
import android.app.Application
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.EdgeCallback
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import kotlin.Unit

/**
 * The `AdobeAnalytics` interface provides methods to interact with Adobe's analytics SDK.
 * It allows for the initialization of the SDK, setting identifiers, tracking lifecycle events,
 * and sending analytics data.
 */
interface AdobeAnalytics {
    /**
     * Initializes the Adobe Analytics SDK.
     *
     * @param application The application context.
     * @param callback A callback for the initialization.
     */
    fun initialize(application: Application, callback: AdobeCallback<Unit>?)

    /**
     * Sets the current activity to be tracked by the analytics SDK.
     *
     * @param activity The activity to be set.
     */
    fun setActivity(activity: Activity)

    /**
     * Sets the identity for the current user.
     *
     * @param id The unique identifier for the user.
     * @param providedAuthenticationStatus The user's authentication status.
     */
    fun setIdentity(id: String?, providedAuthenticationStatus: AuthenticatedState)

    /**
     * Sets the push notification token to identify the device for push notifications.
     */
    fun setPushIdentifier()

    /**
     * Sets the push notification token to identify the device for push notifications.
     *
     * @param deviceId The device's push notification token.
     */
    fun setPushIdentifier(deviceId: String)

    /**
     * Tracks an analytics event with the provided data.
     *
     * @param data A map containing the data for the analytics event.
     */
    fun fireAnalyticsEvent(data: Map<String, Any>)

    /**
     * Tracks an analytics event with the provided data and a completion callback.
     *
     * @param data A map containing the data for the analytics event.
     * @param callback The callback to be invoked for the event.
     */
    fun fireAnalyticsEvent(data: Map<String, Any>, callback: EdgeCallback?)

    /**
     * Notifies the analytics SDK of an application lifecycle event.
     *
     * @param event The lifecycle event to be processed.
     * @see LifecycleEvent
     */
    fun lifeCycleEvent(event: LifecycleEvent)

    /**
     * Represents the lifecycle events that can be sent to the analytics SDK.
     */
    enum class LifecycleEvent {
        /**
         * Indicates that the application or an activity has started.
         */
        START,

        /**
         * Indicates that the application or an activity has paused.
         */
        PAUSE
    }
}
