/*
 * Mobile Core extension that, when constructed, registers TargetVECEventListener for lifecycle,
 * identity, analytics and Target events. It also listens for configuration responses, but only
 * while TargetPreferences holds no configuration. dispatchAnalyticsEvent sends caller-supplied
 * context data as an Analytics request event with action AnalyticsForTarget. One shared error
 * callback logs the code and name of any failure in listener registration or dispatch.
 */
package com.adobe.target.mobile;

import androidx.annotation.Keep;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.ExtensionError;
import com.adobe.marketing.mobile.ExtensionErrorCallback;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.target.mobile.common.EventDataKey;
import com.adobe.target.mobile.common.EventSource;
import com.adobe.target.mobile.common.EventType;
import com.adobe.target.mobile.core.Log;
import com.adobe.target.mobile.data.preferences.TargetPreferences;
import com.adobe.target.mobile.listener.TargetVECEventListener;

import java.util.HashMap;
import java.util.Map;

@Keep
public class TargetVECExtension
        extends Extension {
    private static final String TAG = TargetVECExtension.class.getName();
    /**
     * Shared static callback, so every listener registration and the analytics dispatch report
     * failures through the same log line.
     */
    private static final ExtensionErrorCallback<ExtensionError> errorHandler = new ExtensionErrorCallback<ExtensionError>() {
        @Override
        public void error(ExtensionError extensionError) {
            Log.error(TargetVECExtension.TAG, String.format("An etension error has occurred: %s %s", new Object[]{Integer.valueOf(extensionError.getErrorCode()), extensionError.getErrorName()}));
        }
    };


    public TargetVECExtension(ExtensionApi paramExtensionApi) {
        super(paramExtensionApi);
        Log.debug(TAG, "Extension Registered successfully.");
        // When preferences already hold a configuration, no configuration-response listener is
        // registered.
        if (!TargetPreferences.getInstance().hasConfiguration()) {
            registerConfigurationEventListener();
        }
        registerLifeCycleEventListener();
        registerIdentityEventListener();
        registerAnalyticsEventListener();
        registerTargetEventListener();
    }


    public static void dispatchAnalyticsEvent(Map<String, String> paramMap) {
        // Null or empty maps send nothing; otherwise the event data carries the fixed action,
        // trackinternal set to true, and the given map as context data.
        if ((paramMap != null) && (!paramMap.isEmpty())) {
            HashMap<String, Object> tmpHashMap = new HashMap<>();
            tmpHashMap.put(EventDataKey.action.name(), "AnalyticsForTarget");
            tmpHashMap.put(EventDataKey.trackinternal.name(), Boolean.valueOf(true));
            tmpHashMap.put(EventDataKey.contextdata.name(), paramMap);
            MobileCore.dispatchEvent(new Event.Builder("AnalyticsForTargetRequest", EventType.ANALYTICS.getValue(), EventSource.REQUEST_CONTENT.getValue()).setEventData(tmpHashMap).build(), errorHandler);
        }
    }


    private void registerAnalyticsEventListener() {
        // All five registrations use the same listener class and differ only by event type and
        // source: identity and Target use the identity-response source, the other three use the
        // content-response source.
        getApi().registerEventListener(EventType.ANALYTICS.getValue(), EventSource.RESPONSE_CONTENT.getValue(), TargetVECEventListener.class, errorHandler);
    }


    private void registerConfigurationEventListener() {
        getApi().registerEventListener(EventType.CONFIGURATION.getValue(), EventSource.RESPONSE_CONTENT.getValue(), TargetVECEventListener.class, errorHandler);
    }


    private void registerIdentityEventListener() {
        getApi().registerEventListener(EventType.IDENTITY.getValue(), EventSource.RESPONSE_IDENTITY.getValue(), TargetVECEventListener.class, errorHandler);
    }


    private void registerLifeCycleEventListener() {
        getApi().registerEventListener(EventType.LIFECYCLE.getValue(), EventSource.RESPONSE_CONTENT.getValue(), TargetVECEventListener.class, errorHandler);
    }


    private void registerTargetEventListener() {
        getApi().registerEventListener(EventType.TARGET.getValue(), EventSource.RESPONSE_IDENTITY.getValue(), TargetVECEventListener.class, errorHandler);
    }


    @Override
    public String getName() {
        // Mobile Core identifies the extension by this name.
        return "TargetVECExtension";
    }


    @Override
    public final String getVersion() {
        return "1.0";
    }


    @Override
    public void onUnregistered() {
        Log.debug(TAG, "Extension unregistered successfully");
    }
}
