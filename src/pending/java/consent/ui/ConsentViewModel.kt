/*
 * Derives the consent screen's title, link and description from ConsentData held in a LiveData,
 * and forwards consent saves to the OneTrust headless SDK. Callers post ConsentData into
 * consentData; the getters read its current value on every access, so they yield null, "" or
 * defaults until a value is set. The nested Factory builds the SDK and picks the
 * SharedPreferences: the default-user OneTrust store, or a ProfilePreferences wrapper when
 * multi-profile mode is on.
 */
package consent.ui

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.ConsentData
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import prefs.PreferenceStore
import prefs.ProfilePreferences
import util.ParseUtils
import java.util.regex.Pattern

class ConsentViewModel(
    application: Application,
    val otPublishersHeadlessSDK: OTPublishersHeadlessSDK,
    val otSharedPreference: SharedPreferences
) : AndroidViewModel(application) {

    val consentData = MutableLiveData<ConsentData>()

    val liveState: LiveData<ConsentData> = consentData

    /**
     * Falls back to defaultTitle when the UI title text is null or empty, so an empty title never
     * hides the default.
     */
    val primaryTitle: String?
        get() = consentData.value?.uiProperties?.title?.text.takeIf { !it.isNullOrEmpty() }
            ?: consentData.value?.defaultTitle
    val consentLink: String?
        get() = consentData.value?.uiProperties?.link?.getText().takeIf { !it.isNullOrEmpty() }
            ?: consentData.value?.defaultConsentLink

    val descriptionText: String?
        get() {
            // With no description the result is "", not null.
            val description = consentData.value?.description ?: return ""
            val isHTML = consentData.value?.description?.let {
                // Any tag-like substring, such as "<b>" in "a <b>b</b>", marks the text as HTML;
                // DOTALL lets the match span line breaks.
                Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(it).matches()
            } ?: false
            return if (isHTML) {
                val link = consentData.value?.description!!.replace("\\/", "/")
                // Bracketed text is resolved by the consent data, plain HTML is returned as is
                if (!link.startsWith("[") && !link.endsWith("]")) {
                    link
                } else {
                    consentData.value?.resolveText(link)
                }
            } else {
                consentData.value?.resolveText(description)
            }
        }

    fun saveConsent(type: String) {
        otPublishersHeadlessSDK.saveConsent(type)
    }

    class Factory(
        val application: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UnsafeCast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val appContext: Context = application
            var preferences: SharedPreferences = appContext.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

            // The flag is stored as a string and parsed, with false when it is absent.
            val isMultiProfileEnabled = ParseUtils.parseBoolean(
                PreferenceStore(appContext, "OTT_DEFAULT_USER", false).openPreferences()
                    .getString("OT_ENABLE_MULTI_PROFILE", false.toString()),
                false
            )

            if (isMultiProfileEnabled) {
                val activeProfileId =
                    preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                // From here on, reads and writes go through ProfilePreferences for the stored
                // active profile id.
                preferences = ProfilePreferences(
                    appContext,
                    preferences,
                    activeProfileId
                )
            }
            val sdk = OTPublishersHeadlessSDK(application)
            return ConsentViewModel(application, sdk, preferences) as T
        }
    }
}
