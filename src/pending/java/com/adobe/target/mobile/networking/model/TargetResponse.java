/*
 * Gathers one response: client and edge host strings, the request id, a numeric response code and
 * nested delivery ids, notification errors and prefetch data. Every field is a plain get and set
 * with no validation or copying.
 */
package com.adobe.target.mobile.networking.model;

import androidx.annotation.Keep;

/**
 * Internal Adobe Target model for a response
 */
@SuppressWarnings("unused")
@Keep
public class TargetResponse {

    private String client;
    private String edgeHost;
    /**
     * Unset object fields stay null, so callers must check before walking into ids, errors or
     * prefetch views.
     */
    private ViewDeliveryId id;
    private NotificationErrors notificationErrors;
    private Prefetch prefetch;
    private String requestId;
    /**
     * Defaults to 0 when never set, and no check here tells that apart from a code that was
     * actually set.
     */
    private int responseCode;

    public String getClient() {
        return client;
    }

    public String getEdgeHost() {
        return edgeHost;
    }

    public ViewDeliveryId getId() {
        return id;
    }

    public NotificationErrors getNotificationErrors() {
        return notificationErrors;
    }

    public Prefetch getPrefetch() {
        return prefetch;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setEdgeHost(String edgeHost) {
        this.edgeHost = edgeHost;
    }

    public void setId(ViewDeliveryId id) {
        this.id = id;
    }

    public void setNotificationErrors(NotificationErrors notificationErrors) {
        this.notificationErrors = notificationErrors;
    }

    public void setPrefetch(Prefetch prefetch) {
        this.prefetch = prefetch;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

}
