/*
 * Holds the error details of a notification call: an error code, the request id it refers to and
 * the events involved. Each field is read and written through a plain getter and setter with no
 * checks.
 */
package com.adobe.target.mobile.networking.model;

import androidx.annotation.Keep;

import java.util.List;

@SuppressWarnings("unused")
@Keep
public class NotificationErrors {

    private String errorCode;
    private List<NotificationsEvent> events;
    private String notifiedRequestId;

    /**
     * The constructor is package-private, so only code in this package or a reflective creator can
     * build one; all three fields start null.
     */
    NotificationErrors() {
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public List<NotificationsEvent> getEvents() {
        return this.events;
    }

    public void setEvents(final List<NotificationsEvent> events) {
        this.events = events;
    }

    public String getNotifiedRequestId() {
        return this.notifiedRequestId;
    }

    public void setNotifiedRequestId(final String notifiedRequest) {
        this.notifiedRequestId = notifiedRequest;
    }

}
