/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Collections;

/** Events go to the device log under the tag "AdobeEdge" instead of the Edge Network. */
public final class Edge {
    public static final String LOG_TAG = "AdobeEdge";
    public static final Class<? extends Extension> EXTENSION = EdgeExtension.class;

    private Edge() {}

    public static void registerExtension() { MobileCore.register(EXTENSION); }

    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        Log.i(LOG_TAG, "sendEvent " + event.getXdmSchema());
        if (callback != null) callback.onComplete(Collections.<EdgeEventHandle>emptyList());
    }

    static final class EdgeExtension extends Extension {
        @Override
        protected String getName() { return "com.adobe.edge"; }
    }
}
