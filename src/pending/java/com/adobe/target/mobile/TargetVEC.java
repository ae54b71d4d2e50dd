/*
 * Static entry point that starts the visual editor and forwards identity, parameter and view calls
 * to the AdobeTargetUIEditor singleton and TargetPreferences. Without a config, registration
 * initialises the editor from the core Application and starts authoring. With a config map, passed
 * directly or read from ADBMobileConfig.json in assets, it first checks for the org and client
 * code, then initialises and applies stored offers. Parameters set before initialisation wait in
 * static fields and are copied into preferences by setParameters during registration; afterwards
 * setters write through at once.
 */
package com.adobe.target.mobile;

import android.app.Application;
import android.content.res.AssetManager;

import androidx.annotation.Keep;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.target.mobile.common.Utils;
import com.adobe.target.mobile.core.AdobeTargetUIEditor;
import com.adobe.target.mobile.core.Log;
import com.adobe.target.mobile.data.preferences.TargetPreferences;
import com.adobe.target.mobile.model.ADBMobileConfig;

import java.util.Map;

@Keep
public class TargetVEC {

    private static final String TAG = TargetVEC.class.getName();
    private static final String applicationNotFoundErrorMessage = "Please ensure that MobileCore.setApplication(this) is called before registering TargetVEC extension";
    /**
     * Kept here so values set before registration are not lost; null means none set, and
     * setParameters then skips that entry.
     */
    private static TargetParameters globalRequestParameters;
    private static TargetParameters requestParameters;


    public static String getThirdPartyId() {
        if (AdobeTargetUIEditor.getInstance() == null) {
            Log.warning(TAG, "Target get third partyId failed - Target Mobile library not initialized.");
            return null;
        }
        return TargetPreferences.getInstance().getThirdPartyId();
    }


    public static void prefetchOffers() {
        AdobeTargetUIEditor localAdobeTargetUIEditor = AdobeTargetUIEditor.getInstance();
        if (localAdobeTargetUIEditor == null) {
            Log.warning(TAG, "Target offer prefetch failed - Target Mobile library not initialized");
            return;
        }
        // Passing false here and true in prefetchOffersBackground is the only difference between
        // the two prefetch calls.
        localAdobeTargetUIEditor.enableDelivery(false);
    }


    public static void prefetchOffersBackground() {
        AdobeTargetUIEditor localAdobeTargetUIEditor = AdobeTargetUIEditor.getInstance();
        if (localAdobeTargetUIEditor == null) {
            Log.warning(TAG, "Target offer prefetch failed - Target Mobile library not initialized");
            return;
        }
        localAdobeTargetUIEditor.enableDelivery(true);
    }


    public static void registerExtension() {
        Application localApplication = MobileCore.getApplication();
        if (localApplication == null) {
            Log.error(TAG, applicationNotFoundErrorMessage);
            return;
        }
        setStrictMode();
        // init runs first so getInstance two lines below returns the editor; cached parameters
        // reach preferences before authoring starts.
        AdobeTargetUIEditor.init(localApplication);
        setParameters();
        AdobeTargetUIEditor.getInstance().startAuthoring();
    }


    private static void registerExtension(Application paramApplication, Map<String, String> paramMap) {
        setStrictMode();
        // Validation happens before init, so a map missing either required key leaves the editor
        // uninitialised.
        if (!validateConfigData(paramMap)) {
            return;
        }
        AdobeTargetUIEditor.init(paramApplication, paramMap);
        setParameters();
        AdobeTargetUIEditor.getInstance().applyStoredOffers();
    }


    public static void registerExtension(boolean paramBoolean) {
        // false falls back to the config-less registration; true loads, parses and validates the
        // assets config, and each failing step logs an error and returns before init.
        if (!paramBoolean) {
            registerExtension();
            return;
        }
        Application localApplication = MobileCore.getApplication();
        if (localApplication == null) {
            Log.error(TAG, applicationNotFoundErrorMessage);
            return;
        }
        AssetManager localAssetManager = localApplication.getAssets();
        if (!Utils.hasConfigFile(localAssetManager)) {
            Log.error(TAG, "ADBMobileConfig.json SDK config file doesn't exist in app assets.");
            return;
        }
        String str = Utils.readConfigFile(localAssetManager);
        if (str == null) {
            Log.error(TAG, "No data loaded from ADBMobileConfig.json SDK config file.");
            return;
        }
        ADBMobileConfig localADBMobileConfig = Utils.parseConfig(str);
        // The parsed config must pass isValidConfig, and its converted map must also pass
        // validateConfigData, before the editor is initialised.
        if (!localADBMobileConfig.isValidConfig()) {
            Log.error(TAG, "ADBMobileConfig.json bundle file is corrupted or has missing attributes.");
            return;
        }
        Map<String, String> localMap = Utils.toConfigMap(localADBMobileConfig);
        if (!validateConfigData(localMap)) {
            return;
        }
        setStrictMode();
        AdobeTargetUIEditor.init(localApplication, localMap);
        setParameters();
        // Config-driven registration applies stored offers instead of starting authoring.
        AdobeTargetUIEditor.getInstance().applyStoredOffers();
    }


    public static void resetGlobalRequestParameters() {
        // Clears the cached value and, if the editor is initialised, writes null to preferences
        // too.
        setGlobalRequestParameters(null);
    }


    public static void setGlobalRequestParameters(TargetParameters paramTargetParameters) {
        // The static cache is always updated, so a later registration pushes it; preferences are
        // written only once the editor exists.
        globalRequestParameters = paramTargetParameters;
        if (AdobeTargetUIEditor.getInstance() != null) {
            TargetPreferences.getInstance().setGlobalRequestParameters(paramTargetParameters);
        }
    }


    private static void setParameters() {
        // Null cached values are skipped, leaving whatever preferences already hold for that
        // entry.
        if (globalRequestParameters != null) {
            TargetPreferences.getInstance().setGlobalRequestParameters(globalRequestParameters);
        }
        if (requestParameters != null) {
            TargetPreferences.getInstance().setRequestParameters(requestParameters);
        }
    }


    public static void setRequestParameters(TargetParameters paramTargetParameters) {
        requestParameters = paramTargetParameters;
        if (AdobeTargetUIEditor.getInstance() != null) {
            TargetPreferences.getInstance().setRequestParameters(paramTargetParameters);
        }
    }


    // Intentionally empty: no strict mode policy is applied.
    private static void setStrictMode() {
    }


    public static void setThirdPartyId(String paramString) {
        // Null or empty ids are rejected before the initialisation check.
        if (Utils.isEmptyString(paramString)) {
            Log.warning(TAG, "Target set third partyId failed - null or empty values are not allowed for thirdPartyId");
            return;
        }
        if (AdobeTargetUIEditor.getInstance() == null) {
            Log.warning(TAG, "Target set third partyId failed - Target Mobile library not initialized.");
            return;
        }
        TargetPreferences.getInstance().setThirdPartyId(paramString);
    }


    public static void targetView(String paramString) {
        targetView(paramString, null);
    }


    public static void targetView(String paramString, TargetParameters paramTargetParameters) {
        if (Utils.isEmptyString(paramString)) {
            Log.error(TAG, "Target view name must not be null or empty");
            return;
        }
        // Passed parameters replace the cached request parameters even while the editor is not
        // initialised; null keeps the current ones.
        if (paramTargetParameters != null) {
            setRequestParameters(paramTargetParameters);
        }
        AdobeTargetUIEditor localAdobeTargetUIEditor = AdobeTargetUIEditor.getInstance();
        if (localAdobeTargetUIEditor != null) {
            // View names are lowercased, so "Home" and "home" update the same view; with no editor
            // instance the call does nothing and logs nothing.
            localAdobeTargetUIEditor.updateViewNow(paramString.toLowerCase());
        }
    }


    /**
     * Only checks that both keys are present; their values may still be null or empty.
     */
    private static boolean validateConfigData(Map<String, String> paramMap) {
        if (Utils.isEmptyMap(paramMap)) {
            Log.error(TAG, "Please pass valid configuration data map for enabling the visual editor");
            return false;
        }
        if (!paramMap.containsKey("experienceCloud.org")) {
            Log.error(TAG, "Please pass valid 'experienceCloud.org' for enabling the visual editor");
            return false;
        }
        if (!paramMap.containsKey("target.clientCode")) {
            Log.error(TAG, "Please pass valid 'target.clientCode' for enabling the visual editor");
            return false;
        }
        return true;
    }
}
