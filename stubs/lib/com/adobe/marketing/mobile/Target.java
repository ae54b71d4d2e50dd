/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile;

import java.util.List;

/** No Target server is reachable, so each request gets its default content, as the SDK gives offline. */
public final class Target {
    public static final Class<? extends Extension> EXTENSION = TargetExtension.class;

    private Target() {}

    public static void registerExtension() { MobileCore.register(EXTENSION); }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        for (TargetRequest request : requests) {
            AdobeCallback<String> callback = request.getContentCallback();
            if (callback == null) continue;
            if (request.getDefaultContent() == null && callback instanceof AdobeCallbackWithError) {
                ((AdobeCallbackWithError<String>) callback).fail(AdobeError.UNEXPECTED_ERROR);
            } else {
                callback.call(request.getDefaultContent());
            }
        }
    }

    static final class TargetExtension extends Extension {
        @Override
        protected String getName() { return "com.adobe.module.target"; }
    }
}
