/* Stand-in for the OneTrust headless consent SDK (com.onetrust.otpublishers.headless), which no registry
 * here serves: only the members the app calls. Consent is kept on the device; the banner and the
 * preference centre are plain dialogs that record the choice. */
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTGeolocationModel;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Groups: C0001 strictly necessary (always given), C0002 performance, C0003 functional, C0004
 * targeting. A status is 1 (given), 0 (refused; the opt-in default once the SDK has started) or -1
 * (the SDK never started). Nothing is downloaded: a start succeeds for any non-empty app id, and the
 * location it keeps is the device's country with the state -Donetrust.state names (none when unset).
 */
public class OTPublishersHeadlessSDK {
    public static final String PREFERENCES = "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER";
    static final String[] GROUPS = {"C0001", "C0002", "C0003", "C0004"};
    static final String[] GROUP_NAMES = {"Strictly necessary", "Performance", "Functional", "Targeting"};
    static final String BANNER_ALLOW_ALL = "Banner - Allow All";
    static final String BANNER_REJECT_ALL = "Banner - Reject All";
    static final String PC_ALLOW_ALL = "Preference Center - Allow All";
    static final String PC_REJECT_ALL = "Preference Center - Reject All";
    static final String PC_CONFIRM = "Preference Center - Confirm";

    private final SharedPreferences preferences;
    private final List<OTEventListener> listeners = new ArrayList<>();
    private final Map<String, Integer> pending = new LinkedHashMap<>();

    public OTPublishersHeadlessSDK(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        startSDK(domainUrl, domainId, languageCode, params, false, callback);
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
                         boolean loadOffline, OTCallback callback) {
        // The params and loadOffline arguments are ignored and nothing is fetched, so success
        // always carries the same four-group configuration, whereas the real SDK downloads its
        // banner and group data for the given domain and app id.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (domainUrl == null || domainUrl.isEmpty() || domainId == null || domainId.isEmpty()) {
                callback.onFailure(new OTResponse("OneTrust", 102, "Invalid domain URL or app id", null));
                return;
            }
            preferences.edit()
                    .putString("OT_APP_ID", domainId)
                    .putString("OT_LANGUAGE", languageCode)
                    .putString("OT_COUNTRY", Locale.getDefault().getCountry())
                    .putString("OT_STATE", System.getProperty("onetrust.state", ""))
                    .putBoolean("OT_DATA_DOWNLOADED", true)
                    .apply();
            callback.onSuccess(new OTResponse("OneTrust", 101, "Consent data set up", configuration(domainId, languageCode)));
        });
    }

    private static String configuration(String appId, String languageCode) {
        try {
            JSONArray groups = new JSONArray();
            for (int i = 0; i < GROUPS.length; i++) {
                groups.put(new JSONObject().put("CustomGroupId", GROUPS[i]).put("GroupName", GROUP_NAMES[i]));
            }
            return new JSONObject().put("appId", appId).put("language", languageCode).put("Groups", groups).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isDataDownloaded() {
        return preferences.getBoolean("OT_DATA_DOWNLOADED", false);
    }

    public boolean shouldShowBanner() {
        // Only the saved-consent flag decides here, while the real SDK also applies the banner
        // rules in its downloaded data, such as whether the user's region calls for a banner.
        return isDataDownloaded() && !preferences.getBoolean("OT_CONSENT_SAVED", false);
    }

    public OTGeolocationModel getLastDataDownloadedLocation() {
        if (!isDataDownloaded()) return null;
        return new OTGeolocationModel(preferences.getString("OT_COUNTRY", ""), preferences.getString("OT_STATE", ""));
    }

    public int getConsentStatusForGroupId(String groupId) {
        int index = Arrays.asList(GROUPS).indexOf(groupId);
        if (index < 0 || !isDataDownloaded()) return -1;
        if (index == 0) return 1;
        return preferences.getInt("OT_GROUP_" + groupId, 0);
    }

    /** Takes effect at the next saveConsent of the preference centre's confirm type. */
    public void updatePurposeConsent(String groupId, boolean consent) {
        pending.put(groupId, consent ? 1 : 0);
    }

    /** "... - Allow All" gives every group, "... - Reject All" refuses every optional one. */
    public void saveConsent(String interactionType) {
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 1; i < GROUPS.length; i++) {
            Integer status = pending.get(GROUPS[i]);
            if (interactionType.endsWith("Allow All")) status = 1;
            else if (interactionType.endsWith("Reject All")) status = 0;
            if (status != null) editor.putInt("OT_GROUP_" + GROUPS[i], status);
        }
        pending.clear();
        editor.putBoolean("OT_CONSENT_SAVED", true).putString("OT_INTERACTION_TYPE", interactionType).apply();
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    private List<OTEventListener> listeners() {
        return new ArrayList<>(listeners);
    }

    public void showBannerUI(AppCompatActivity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("We use cookies and similar technologies for performance, functional and targeting purposes.")
                .setCancelable(false)
                .setPositiveButton("Accept all", (d, w) -> {
                    saveConsent(BANNER_ALLOW_ALL);
                    for (OTEventListener l : listeners()) l.onBannerClickedAcceptAll();
                    closed(true, BANNER_ALLOW_ALL);
                })
                .setNegativeButton("Reject all", (d, w) -> {
                    saveConsent(BANNER_REJECT_ALL);
                    for (OTEventListener l : listeners()) l.onBannerClickedRejectAll();
                    closed(true, BANNER_REJECT_ALL);
                })
                .setNeutralButton("Settings", (d, w) -> {
                    for (OTEventListener l : listeners()) l.onHideBanner();
                    showPreferenceCenterUI(activity);
                })
                .create();
        dialog.show();
        for (OTEventListener l : listeners()) l.onShowBanner(new OTUIDisplayReason(201, "Banner shown"));
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
        String[] names = Arrays.copyOfRange(GROUP_NAMES, 1, GROUPS.length);
        boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            checked[i] = getConsentStatusForGroupId(GROUPS[i + 1]) == 1;
            updatePurposeConsent(GROUPS[i + 1], checked[i]);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Privacy preference centre")
                .setCancelable(false)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> {
                    updatePurposeConsent(GROUPS[which + 1], isChecked);
                    for (OTEventListener l : listeners()) {
                        l.onPreferenceCenterPurposeConsentChanged(GROUPS[which + 1], isChecked ? 1 : 0);
                    }
                })
                .setPositiveButton("Confirm my choices", (d, w) -> {
                    saveConsent(PC_CONFIRM);
                    for (OTEventListener l : listeners()) l.onPreferenceCenterConfirmChoices();
                    closed(false, PC_CONFIRM);
                })
                .setNeutralButton("Allow all", (d, w) -> {
                    saveConsent(PC_ALLOW_ALL);
                    for (OTEventListener l : listeners()) l.onPreferenceCenterAcceptAll();
                    closed(false, PC_ALLOW_ALL);
                })
                .setNegativeButton("Reject all", (d, w) -> {
                    saveConsent(PC_REJECT_ALL);
                    for (OTEventListener l : listeners()) l.onPreferenceCenterRejectAll();
                    closed(false, PC_REJECT_ALL);
                })
                .create();
        dialog.show();
        for (OTEventListener l : listeners()) l.onShowPreferenceCenter(new OTUIDisplayReason(202, "Preference centre shown"));
    }

    private void closed(boolean banner, String interactionType) {
        for (OTEventListener l : listeners()) {
            if (banner) l.onHideBanner();
            else l.onHidePreferenceCenter();
            l.allSDKViewsDismissed(interactionType);
        }
    }
}
