/*
 * Carries one event as a timestamp, token and type string; the class itself is package-private, so
 * only this package can name it.
 */
package com.adobe.target.mobile.networking.model;

import androidx.annotation.Keep;

@SuppressWarnings("unused")
@Keep
class NotificationsEvent {

    private long timestamp;
    private String eventToken;
    private String type;

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The token accessors read and write the field eventToken, so anything working off field names
     * sees eventToken, not token.
     */
    public String getToken() {
        return this.eventToken;
    }

    public void setToken(final String token) {
        this.eventToken = token;
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String type) {
        this.type = type;
    }

}
