/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reads the Adobe push keys (adb_*) of a Firebase message. */
public final class MessagingPushPayload {
    private final Map<String, String> data;
    private final RemoteMessage.Notification notification;

    public MessagingPushPayload(RemoteMessage message) {
        this.data = message.getData();
        this.notification = message.getNotification();
    }

    public String getTitle() {
        String title = data.get("adb_title");
        return title != null || notification == null ? title : notification.getTitle();
    }

    public String getBody() {
        String body = data.get("adb_body");
        return body != null || notification == null ? body : notification.getBody();
    }

    public String getChannelId() { return data.get("adb_channel_id"); }

    public String getImageUrl() { return data.get("adb_image"); }

    public String getActionUri() { return data.get("adb_uri"); }

    public int getNotificationPriority() {
        String priority = data.get("adb_n_priority");
        if ("PRIORITY_MIN".equals(priority)) return NotificationCompat.PRIORITY_MIN;
        if ("PRIORITY_LOW".equals(priority)) return NotificationCompat.PRIORITY_LOW;
        if ("PRIORITY_HIGH".equals(priority)) return NotificationCompat.PRIORITY_HIGH;
        if ("PRIORITY_MAX".equals(priority)) return NotificationCompat.PRIORITY_MAX;
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    public List<ActionButton> getActionButtons() {
        String json = data.get("adb_act");
        if (json == null) return null;
        List<ActionButton> buttons = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject button = array.getJSONObject(i);
                buttons.add(new ActionButton(button.optString("label"), button.optString("uri", null), button.optString("type")));
            }
        } catch (org.json.JSONException e) {
            return null;
        }
        return buttons;
    }

    public static final class ActionButton {
        private final String label;
        private final String link;
        private final String type;

        ActionButton(String label, String link, String type) {
            this.label = label;
            this.link = link;
            this.type = type;
        }

        public String getLabel() { return label; }

        public String getLink() { return link; }

        public String getType() { return type; }
    }
}
