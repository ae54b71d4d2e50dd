/*
 * Configures the Adobe Mobile SDK at app startup and then registers an activity tracker. The app
 * ID comes from the build flavor alone for prod builds. For other flavors it comes from the server
 * environment saved in shared preferences. Extensions are registered in one call, and configuring
 * with the chosen ID happens only in that call's completion callback.
 */
package com.fendatia

import android.util.Log
import application.BaseApplication
import callbacks.ActivityTracker
import callbacks.OneTrustStartCallback
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.WrapperType
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.edge.identity.Identity
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.messaging.MessagingExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.util.Locale

open class Application : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        Log.d("App", "Current build flavor: ${BuildConfig.FLAVOR}")
        val sharedPreferencesManager = getSharedPreferences("PREFERENCE_SHARED_PREF",MODE_PRIVATE)

        // The default is "prod" when the key is absent, and toString turns the nullable result
        // into a plain String.
        val currentAppEnv =sharedPreferencesManager.getString("SELECTED_SERVER_FLAVOUR", "prod").toString()
        var appID=""

        // Prod builds ignore the stored environment. For other flavors, "int", "dev" and "stub"
        // select the development ID, "uat" selects staging, and any other value, such as "prod",
        // selects production.
        if(BuildConfig.FLAVOR=="prod"){
            appID="YOUR_ADOBE_APP_ID_PROD"
        }
        else{
            Log.d("App", "Current build env: $currentAppEnv")
            appID= when (currentAppEnv) {

                "int" -> {
                    "YOUR_ADOBE_APP_ID_DEVELOPMENT"
                }
                "uat" -> {
                    "YOUR_ADOBE_APP_ID_STAGING"
                }
                "dev" -> {
                    "YOUR_ADOBE_APP_ID_DEVELOPMENT"
                }
                "stub" -> {
                    "YOUR_ADOBE_APP_ID_DEVELOPMENT"
                }
                else -> {"YOUR_ADOBE_APP_ID_PROD"}
            }
        }

        Log.d("Application", "Adobe App ID: $appID")
        MobileCore.setApplication(this)
        MobileCore.setWrapperType(WrapperType.FLUTTER)
        // Order matters here: configureWithAppID runs inside the registration completion callback,
        // so configuration is applied after the listed extensions are registered.
        try {
            // The second argument is the completion callback of the registration
            MobileCore.registerExtensions(listOf(
                AssuranceExtension::class.java,
                IdentityExtension::class.java,
                Identity.EXTENSION,
                Edge.EXTENSION,
                LifecycleExtension::class.java,
                SignalExtension::class.java,
                MessagingExtension::class.java,
                UserProfileExtension::class.java
            )) { MobileCore.configureWithAppID(appID) }
        } catch (e: Exception) {
            // A registration failure is only logged; startup continues and the tracker below is
            // still registered.
            Log.e("Application", "Error while registering Adobe extensions: ${e.localizedMessage}")
        }
        // The tracker receives the stored environment even in prod builds, where the ID choice
        // above ignored it.
        registerActivityLifecycleCallbacks(ActivityTracker(currentAppEnv,this))
    }

    // Starts the OneTrust consent SDK for the given server environment
    private fun initializeOneTrustSDK(environment: String) {
        val appId = if (environment == "prod") "YOUR_ONETRUST_APP_ID" else "YOUR_ONETRUST_APP_ID-test"
        val language = Locale.getDefault().language
        val languageCode = if (language.equals("fr", ignoreCase = true)) "fr" else "en"
        Log.d("Application", "Initializing OneTrust SDK - Environment: $environment, Language: $languageCode, App ID: $appId")
        try {
            OTPublishersHeadlessSDK(this).startSDK("cdn.cookielaw.org", appId, languageCode, null, false, OneTrustStartCallback())
        } catch (e: Exception) {
            Log.e("Application", "Error initializing OneTrust SDK: ${e.localizedMessage}")
        }
    }
}
