/*
 * Starts and configures the Adobe Mobile SDK, then sends XDM experience events through Edge and
 * sets the push token and Edge identities, each gated on functional-category consent. setActivity
 * stores the activity that every consent check reads. Until it has been called, both
 * fireAnalyticsEvent overloads return without sending, and setPushIdentifier(token) ends up in its
 * catch block, so setActivity should run before any of these. initialize must come first so that
 * the extensions are registered before events are sent.
 */
package app.analytics2

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.analytics.AdobeAnalytics
import app.consent2.ConsentManager
import app.resources.AppResources
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.EdgeCallback
import com.adobe.marketing.mobile.ExperienceEvent
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Messaging
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import com.adobe.marketing.mobile.edge.identity.Identity as EdgeIdentity
import com.adobe.marketing.mobile.edge.identity.IdentityItem
import com.adobe.marketing.mobile.edge.identity.IdentityMap
import com.google.firebase.messaging.FirebaseMessaging
import analytics.AnalyticsProvider
import app.logging.Logger

/**
 * Provides implementation for Adobe Analytics
 */
class AdobeAnalyticsManager : AdobeAnalytics {

    /**
     * Written only by setActivity; read by every consent check in this class.
     */
    private lateinit var currentActivity: FragmentActivity
    override fun initialize(application: Application, callback: AdobeCallback<Unit>?) {
        MobileCore.setApplication(application)

        try {
            Messaging.registerExtension()
            EdgeIdentity.registerExtension()
            Edge.registerExtension()
            Assurance.registerExtension()
            UserProfile.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()
            Target.registerExtension()
            Identity.registerExtension()

            // configureSdk runs inside the start callback, so configuration, the ECID lookup and
            // the caller's callback all wait until the registered extensions have started.
            MobileCore.start {
                configureSdk(callback)
            }
        }catch (aError: InvalidInitException) {
            Logger.e(this.toString(), aError.localizedMessage, aError)
        }
    }

    private fun configureSdk(callback: AdobeCallback<Unit>?) {
        MobileCore.configureWithAppID(AppResources.serverInfoProvider.getAdobeAppId())

        // Enable debug logging
        MobileCore.setLogLevel(LoggingMode.DEBUG)

        // The ECID arrives asynchronously and is handed to adobeAnalyticsFactory, so callback
        // below can be called before setECID has run.
        EdgeIdentity.getExperienceCloudId {
            Logger.d(this.toString(), "ECID pulled $it")
            AnalyticsProvider.adobeAnalyticsFactory.setECID(it)
        }
        callback?.call(Unit)
    }

    override fun lifeCycleEvent(lifeCycle: AdobeAnalytics.LifecycleEvent) {
        // Any value other than START is treated as a pause.
        if (lifeCycle == AdobeAnalytics.LifecycleEvent.START) {
            MobileCore.lifecycleStart(null)
        } else {
            MobileCore.lifecyclePause()
        }
    }

    override fun setActivity(activity: Activity) {
        // AppCompatActivity extends FragmentActivity, so only FragmentActivity instances are kept;
        // any other activity leaves the previously stored one in place.
        if (activity is AppCompatActivity || activity is FragmentActivity){
            currentActivity = activity
        }
    }

    override fun fireAnalyticsEvent(analyticsData: Map<String, Any>) {

        // Events fired before setActivity are dropped, not queued.
        if(!this::currentActivity.isInitialized )
            return

        // Without functional consent the event is silently discarded.
        if (!ConsentManager.isConsentGivenForFunctionalCategory((currentActivity))){
            return
        }


        val expEvent = ExperienceEvent.Builder()
            .setXdmSchema(analyticsData)
            .build()

        // The log shows the map's "eventType" entry and the number of response handles received.
        Edge.sendEvent(expEvent) {
            Logger.d(
                this.toString(),
                "Sent expEvent, Received response for event '${analyticsData["eventType"]}: ${it.size} ")
        }
    }

    override fun fireAnalyticsEvent(
        analyticsData: Map<String, Any>,
        callback: EdgeCallback?,
    ){

        if(!this::currentActivity.isInitialized )
            return

        if (!ConsentManager.isConsentGivenForFunctionalCategory((currentActivity))){
            return
        }


        val expEvent = ExperienceEvent.Builder()
            .setXdmSchema(analyticsData)
            .build()

        // The callback runs only when Edge delivers a response, not when the event is dropped
        // earlier.
        Edge.sendEvent(expEvent) {

            Logger.d(
                this.toString(),
                "Sent expEvent, Received response for event '${analyticsData["eventType"]}: ${it.size} ")
            if (callback != null) {
                callback.onComplete(it)

            }
        }

    }


    override fun setPushIdentifier() {

        // The token is fetched asynchronously; a failed fetch is ignored and no identifier is set.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                setPushIdentifier(it.result)
            }
        }
    }

    override fun setPushIdentifier(token: String){

        try {
            // If currentActivity has not been set, reading it throws, and the catch below logs
            // this instead of setting or deleting the token.
            if (ConsentManager.isConsentGivenForFunctionalCategory((currentActivity))) {
                MobileCore.setPushIdentifier(token)
            } else {
                // Deleting the Firebase token when consent is refused means that device token is
                // not kept for push.
                FirebaseMessaging.getInstance().deleteToken()
                Logger.d("AdobeAnalyticsManager",
                    "PushIdentifier was not set due to functional category consent rejected by user.")
            }
        } catch (exception: Exception){
            Logger.d("AdobeAnalyticsManager", exception.stackTraceToString(), exception)
        }

    }

    override fun setIdentity(identifier: String?, authenticatedState: AuthenticatedState) {
        // Null or empty identifiers leave the identity map unchanged.
        if(identifier.isNullOrEmpty()) {
            return
        }

        // The third argument marks the item as primary.
        val identityItem = IdentityItem(identifier, authenticatedState, true)

        // With consent the item is added under the "collectorId" namespace; without consent the
        // same item is removed from that namespace.
        if (ConsentManager.isConsentGivenForFunctionalCategory((currentActivity))) {
            val identityMap = IdentityMap()
            identityMap.addItem(identityItem, "collectorId")

            EdgeIdentity.updateIdentities(identityMap)
        }
        else {
            EdgeIdentity.removeIdentity(identityItem, "collectorId")
        }
    }
}
