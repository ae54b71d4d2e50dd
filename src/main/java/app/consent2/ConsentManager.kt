/*
 * Drives the OneTrust headless consent SDK from a companion object.
 * initializeAndShowOTConsentBanner starts it, and its callback either shows the banner or, when
 * none is needed, signals consentGranted right away. Banner and preference-centre screens each get
 * a fresh SDK instance with an event listener that emits consentGranted on any accept, reject or
 * confirm. Init failures retry through a shared counter and then emit failedSDKInitialization.
 * Callers subscribe to both subjects to learn when to proceed and call handleSDKs to start
 * third-party SDKs, while the category checks read stored consent per group id.
 */
package app.consent2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.manager.ManagerRegistry
import app.ui.UiHelper
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class ConsentManager {

    companion object {

        private val tag = ConsentManager::class.simpleName
        /**
         * Read once when the companion is first loaded, as is languageCode below, so later changes
         * are not picked up.
         */
        private val oneTrustAppId = ManagerRegistry.getSessionDaoInfoProvider().getOneTrustAppID()

        /**
         * Only French maps to itself; any other device language falls back to English.
         */
        private val languageCode = when (Locale.getDefault().language) {
            "fr" -> "fr"
            else -> "en"
        }
        /**
         * Shared by every init call and never reset here, so once retries are used up, any later
         * failure reports at once instead of retrying.
         */
        private var initAttempts = 1

        /**
         * PublishSubjects do not replay, so a subscriber that attaches after the callback or
         * listener fires misses the event. It also fires after a reject-all, so it marks that a
         * choice was made rather than that consent was given.
         */
        val consentGranted: PublishSubject<Unit> = PublishSubject.create()
        val failedSDKInitialization: PublishSubject<Unit> = PublishSubject.create()


        fun initializeAndShowOTConsentBanner(activity: AppCompatActivity) {
            val oneTrustPublicDomain = "cdn.cookielaw.org"
            val sdkInstance: OTPublishersHeadlessSDK =
                OTPublishersHeadlessSDK(activity)
            // The result arrives asynchronously in ConsentCallback, which keeps this instance to
            // ask whether the banner is needed.
            sdkInstance.startSDK(oneTrustPublicDomain, oneTrustAppId, languageCode, null, ConsentCallback(sdkInstance, activity))
        }

        /**
         * Starts the SDKs without checking consent, so callers decide when consent allows it; the
         * order is Facebook, then messaging with identity, then performance.
         */
        fun handleSDKs(activity: AppCompatActivity) {
            setUpFacebookSdk(activity)
            setUpMessagingAndIdentity(activity)
            setUpPerformanceSdks(activity)
        }

        private fun setUpMessagingAndIdentity(activity: AppCompatActivity) {
            UiHelper.setUpFirebaseMessagingSDK(activity)
            // Registers the session's collector number with Adobe as an authenticated identity.
            AnalyticsProvider.getAdobeAnalyticsManager().setIdentity(
                ManagerRegistry.getSessionManager().collectorNumber,
                AuthenticatedState.AUTHENTICATED
            )
        }

        private fun setUpPerformanceSdks(activity: AppCompatActivity) {
            UiHelper.setUpPerformanceSDKs(activity)
        }

        private fun setUpFacebookSdk(activity: AppCompatActivity) {
            UiHelper.setUpFacebookSDK(activity)
        }

        fun showOTConsentBanner(activity: AppCompatActivity) {
            val sdkInstance = OTPublishersHeadlessSDK(activity)
            sdkInstance.showBannerUI(activity)
            // Each call makes a new SDK instance and attaches a new listener to that instance.
            listenForConsentEvents(sdkInstance)
        }

        fun showOTPreferenceCentre(activity: AppCompatActivity) {
            val sdkInstance = OTPublishersHeadlessSDK(activity)
            sdkInstance.showPreferenceCenterUI(activity)
            listenForConsentEvents(sdkInstance)
        }

        private fun listenForConsentEvents(sdkInstance: OTPublishersHeadlessSDK) {
            sdkInstance.addEventListener(ConsentEventListener())
        }

        fun isConsentGivenForTargetingCategory(activity: FragmentActivity): Boolean {
            // Only a status of 1 counts as consent.
            return OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0004") == 1
        }

        /**
         * Group C0003; any status other than 1 gives false.
         */
        fun isConsentGivenForFunctionalCategory(activity: FragmentActivity): Boolean {
            return OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0003") == 1
        }

        // Function to check performance consent C0002
        fun isConsentGivenForPerformanceCategory(activity: FragmentActivity): Boolean {
            return OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0002") == 1
        }

        fun shouldShowPreferenceCenter(activity: FragmentActivity): Boolean {
            // A null location makes the nullable equals compare null with QC, which gives false;
            // otherwise the state is matched ignoring case.
            return OTPublishersHeadlessSDK(activity).getLastDataDownloadedLocation()?.state.equals("QC", true)
        }

        /**
         * Only accept-all, reject-all and confirm from the banner or preference centre emit
         * anything; every other callback here is a no-op.
         */
        class ConsentEventListener : OTEventListener() {
            override fun onHidePreferenceCenter() {
            }

            override fun onPreferenceCenterAcceptAll() {
                consentGranted.onNext(Unit)
            }

            override fun onPreferenceCenterRejectAll() {
                consentGranted.onNext(Unit)
            }

            override fun onPreferenceCenterConfirmChoices() {
                consentGranted.onNext(Unit)
            }

            override fun allSDKViewsDismissed(CMPViewName: String) {}

            override fun onBannerClickedAcceptAll() {
                consentGranted.onNext(Unit)
            }

            override fun onHideBanner() {}

            override fun onBannerClickedRejectAll() {
                consentGranted.onNext(Unit)
            }

            override fun onPreferenceCenterPurposeConsentChanged(
                purposeCategoryId: String,
                consentStatus: Int,
            ) {
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                purposeCategoryId: String,
                consentStatus: Int,
            ) {
            }

            override fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int) {}


            override fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason) {

            }
            override fun onShowBanner(otuiDisplayReason: OTUIDisplayReason) {

            }

            override fun onShowVendorList() {

            }

            override fun onVendorConfirmChoices() {

            }

            override fun onVendorListVendorLegitimateInterestChanged(
                vendorId: String,
                consentStatus: Int,
            ) {

            }

            override fun onHideVendorList() {

            }
        }

        class ConsentCallback(private val sdk: OTPublishersHeadlessSDK, private val activity: AppCompatActivity) : OTCallback {

            /*
                On Success, OneTrust SDK successfully running.
                 */
            override fun onSuccess(otSuccessResponse: OTResponse) {
                val responseData = otSuccessResponse.responseData!!

                // showOTConsentBanner creates its own SDK instance, so in this branch
                // consentGranted is emitted later by that instance's listener, not here.
                if (sdk.shouldShowBanner()) {
                    ConsentManager.showOTConsentBanner(activity)
                } else {
                    // notify app that it can proceed
                    consentGranted.onNext(Unit)
                }
            }

            /*
                On Failure, OT SDK failed.
             */
            override fun onFailure(otErrorResponse: OTResponse) {
                // First failure sees 1, sets 2 and retries; the second sees 2, sets 3 and retries;
                // the third sees 3 and emits failedSDKInitialization.
                if (initAttempts <= 2) {
                    initAttempts++
                    ConsentManager.initializeAndShowOTConsentBanner(activity)
                } else {
                    failedSDKInitialization.onNext(Unit)
                }
            }
        }

    }
}
