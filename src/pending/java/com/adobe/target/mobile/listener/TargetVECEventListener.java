package com.adobe.target.mobile.listener;

import androidx.annotation.Keep;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.ExtensionListener;
import com.adobe.target.mobile.data.preferences.TargetPreferences;
import com.adobe.target.mobile.common.EventType;
import com.adobe.target.mobile.common.IdentityKey;
import com.adobe.target.mobile.common.Utils;
import com.adobe.target.mobile.core.AdobeTargetUIEditor;
import com.adobe.target.mobile.core.Log;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The {@code TargetVECEventListener} class handles event hub events for each of the subscribed
 * event types
 */
@Keep
public class TargetVECEventListener extends ExtensionListener {
    private static final String TAG = TargetVECEventListener.class.getName();

    /**
     * Public constructor matching the super class's ({@link ExtensionListener}) definition
     *
     * @param extensionApi A handle to the Mobile SDK's extension api. See {@link ExtensionApi}
     * @param type The type of event which this listener should receive.
     * @param source The source of the events which this listener should receive.
     */
    public TargetVECEventListener(ExtensionApi extensionApi, String type, String source) {
        super(extensionApi, type, source);
    }

    /**
     * Handles Adobe Target specific events
     *
     * @param event The event of type {@link EventType#TARGET}
     */
    private void handleTargetEvent(final Event event) {
        if (event.b() != null) Log.debug(TAG, "TargetEventJSON: " + event.b().toString());
    }

    /**
     * Handles configuration events
     *
     * @param event The event of type {@link EventType#CONFIGURATION}
     */
    private void handleConfigEvent(final Event event) {
        TargetPreferences prefs = TargetPreferences.getInstance();
        Map<String, Object> configurationData = event.b();
        Map<String, String> currentConfig = prefs.getClientConfig();
        //invalid config
        if (Utils.isEmpty(configurationData) || Utils.isEmpty((String)configurationData.get("experienceCloud.org")) || Utils.isEmpty((String)configurationData.get("target.clientCode"))) {
            // Both the org and the client code must be non-empty. Otherwise nothing in this event
            // is applied, including the optional keys below.
            Log.error(TAG,"clientCode and imsOrgId missing in received SDK Config event!");
            return;
        }
        // Records whether any stored setting changed, so the editor is told once per event rather
        // than once per key.
        boolean configModified = false;
        //configuration has changed
        if (Utils.isEmpty(currentConfig) || !configurationData.get("experienceCloud.org").equals(currentConfig.get("experienceCloud.org")) ||
                !configurationData.get("target.clientCode").equals(currentConfig.get("target.clientCode"))) {
            // Only the org and client code go into the client config. This runs when nothing is
            // stored yet or when either value differs from the stored one.
            Map<String, String> newConfig = new HashMap<>();
            newConfig.put("experienceCloud.org", (String)configurationData.get("experienceCloud.org"));
            newConfig.put("target.clientCode", (String)configurationData.get("target.clientCode"));
            prefs.setClientConfig(newConfig);
            configModified = true;
        }
        // Each optional key below is written only when it is present and differs from the stored
        // value. An absent key leaves the stored value unchanged.
        if (configurationData.containsKey("target.environmentId")) {
            int envId = Utils.toInt(configurationData.get("target.environmentId"));
            if (envId != prefs.getEnvironmentId()) {
                prefs.setEnvironmentId(envId);
                configModified = true;
            }
        }
        if (configurationData.containsKey("target.timeout")) {
            int timeout = Utils.toInt(configurationData.get("target.timeout"));
            // The config value is in seconds, but the stored value is read back in milliseconds,
            // so a timeout of 5 is compared against 5000.
            if (timeout*1000 != prefs.getTimeoutMillis()) {
                prefs.setTimeout(timeout);
                configModified = true;
            }
        }
        if (configurationData.containsKey("target.autoFetch")) {
            boolean isAutofetch = (boolean)configurationData.get("target.autoFetch");
            if (isAutofetch != prefs.isAutoFetch()) {
                prefs.setAutoFetch(isAutofetch);
                configModified = true;
            }
        }
        if (configurationData.containsKey("target.fetchBackground")) {
            boolean fetchInBackground = (boolean) configurationData.get("target.fetchBackground");
            if (fetchInBackground != prefs.isFetchBackground()) {
                prefs.setFetchBackground(fetchInBackground);
                configModified = true;
            }
        }
        if (configurationData.containsKey("target.propertyToken")) {
            String propertyToken = (String) configurationData.get("target.propertyToken");
            if (!propertyToken.equals(prefs.getPropertyToken())) {
                prefs.setPropertyToken(propertyToken);
                configModified = true;
            }
        }
        if (configurationData.containsKey("analytics.server")) {
            String server = (String) configurationData.get("analytics.server");
            if (!server.equals(prefs.getAnalyticsServer())) {
                prefs.setAnalyticsServer(server);
                configModified = true;
            }
        }
        if (configurationData.containsKey("global.privacy")) {
            String privacy = (String) configurationData.get("global.privacy");
            if (!privacy.equals(prefs.getPrivacy())) {
                prefs.setPrivacy(privacy);
                configModified = true;
            }
        }
        // Fires at most once, after every key has been applied, so the editor sees the complete
        // new settings.
        if (configModified) {
            AdobeTargetUIEditor.getInstance().onConfigModified();
        }
        Log.debug(TAG, "ConfigEventJSON: " + event.b().toString());
    }

    /**
     * Handles 3rd party analytics specific events
     *
     * @param event The event of type {@link EventType#ANALYTICS}
     */
    private void handleAnalyticsEvent(final Event event) {
        if (event.b() != null) Log.debug(TAG, "AnalyticsEventJSON: " + event.b().toString());
    }

    /**
     * Handles identity events
     * @param identityEvent The event of type {@link EventType#IDENTITY}
     */
    private void handleIdentityEvent(Event identityEvent) {
        if (identityEvent.b() == null) {
            return;
        }
        Log.debug(TAG, "IdentityEventJSON: " + identityEvent.b().toString());
        JsonObject data = Utils.toJsonObject((Object)identityEvent.b());
        if (Utils.isEmpty(data)) {
            return;
        }
        TargetPreferences prefs = TargetPreferences.getInstance();
        //store the identity data only when it carries a mid
        if (data.has(IdentityKey.mid.name())) {
            // Stored before the mid comparison, so newer identity fields replace older ones even
            // when the mid stays the same.
            prefs.setIdentityData(data.toString());
            //notify only when the mid has changed
            String mid = data.get(IdentityKey.mid.name()).getAsString();
            if (prefs.getMid().equals(mid)) {
                return;
            }
            prefs.setMid(mid);
            // A new mid reaches the editor only while prefs report it as active; otherwise it is
            // just stored.
            if (prefs.isActive()) {
                AdobeTargetUIEditor.getInstance().onConfigModified();
            }
        }

    }

    /**
     * Stores b() of a lifecycle event as JSON, replacing what was stored before. Events whose b()
     * is null are ignored.
     */
    private void handleLifecycleEvent(Event lifecycleEvent) {
        if (lifecycleEvent.b() == null) {
            return;
        }
        Log.debug(TAG, "LifeCycleEventJSON: " + lifecycleEvent.b().toString());
        JsonObject data = Utils.toJsonObject((Object)lifecycleEvent.b());
        TargetPreferences prefs = TargetPreferences.getInstance();
        // The normalized form, not the raw map, is what gets stored.
        Utils.normalize(data);
        prefs.setLifecycleData(data.toString());
    }

    /**
     * The entry method for all {@link Event}s which have passed the event filtering and are registered with this
     * {@code Extension}.
     * <p>
     * Based upon the type of the event, the event will be forwarded to the correct handler.
     *
     * @param event Event which has been heard by this Listener.
     */
    @Override
    public void hear(final Event event) {
        EventType eventType;
        // The handler is chosen from the text after the last '.' of the name, upper-cased, so a
        // name ending in ".configuration" selects CONFIGURATION. A name without '.' is used whole.
        String eventName = event.m();

        try {
            eventType = EventType.valueOf(
                eventName.substring(eventName.lastIndexOf('.') + 1).toUpperCase());
        } catch (Exception exp) {
            // An unknown suffix makes valueOf throw IllegalArgumentException, and a null name
            // fails in substring. Both cases are logged and the event is dropped.
            Log.error(TAG, "Received unrecognized event type: " + event.m());
            return;
        }

        switch (eventType) {
            case TARGET:
                handleTargetEvent(event);
                break;
            case CONFIGURATION:
                handleConfigEvent(event);
                break;
            case ANALYTICS:
                handleAnalyticsEvent(event);
                break;
            case IDENTITY:
                handleIdentityEvent(event);
                break;
            case LIFECYCLE:
                handleLifecycleEvent(event);
            default:
                break;
        }
    }
}
