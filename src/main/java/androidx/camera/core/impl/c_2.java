package androidx.camera.core.impl;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.MobileCore;

/**
 * The completion callback com.fendatia.Application hands to MobileCore.registerExtensions (a
 * lambda class under its shrunk name; not part of CameraX): once the extensions are registered,
 * the SDK is configured with the captured app id. The int is the lambda's index in its class.
 */
public final class c_2 implements AdobeCallback<Object> {
    private final String appId;

    public c_2(String appId, int lambdaIndex) {
        this.appId = appId;
    }

    @Override
    public void call(Object value) {
        MobileCore.configureWithAppID(appId);
    }
}
