/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile;

import android.content.Intent;
import android.util.Log;

import java.util.Map;

public final class Messaging {
    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.messaging.MessagingExtension.class;
    static final String MESSAGE_ID = "adb_m_id";

    private Messaging() {}

    public static void registerExtension() { MobileCore.register(EXTENSION); }

    /** Puts the push message id and data into the intent that opens the app; false without an id. */
    public static boolean addPushTrackingDetails(Intent intent, String messageId, Map<String, String> data) {
        if (intent == null || messageId == null || messageId.isEmpty()) return false;
        intent.putExtra(MESSAGE_ID, messageId);
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) intent.putExtra(entry.getKey(), entry.getValue());
        }
        return true;
    }

    /** Records the push interaction carried by an intent built with addPushTrackingDetails. */
    public static void handleNotificationResponse(Intent intent, boolean applicationOpened, String actionId) {
        String messageId = intent == null ? null : intent.getStringExtra(MESSAGE_ID);
        if (messageId == null) return;
        Log.i(Edge.LOG_TAG, "push interaction " + messageId + " opened=" + applicationOpened + " action=" + actionId);
    }
}
