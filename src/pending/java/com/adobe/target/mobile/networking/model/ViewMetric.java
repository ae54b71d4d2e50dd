/*
 * Holds a metric's event token, selector and type string, and tells whether the type names the
 * click metric.
 */
package com.adobe.target.mobile.networking.model;

import androidx.annotation.Keep;

import com.adobe.target.mobile.networking.MetricType;

@SuppressWarnings("unused")
@Keep
public class ViewMetric {
    private String eventToken;
    private String selector;
    private String type;

    public String getEventToken() {
        return eventToken;
    }

    public String getSelector() {
        return selector;
    }

    public String getType() {
        return type;
    }

    /**
     * Checks if the metric has the click type
     * @return boolean, true for a click metric, false otherwise.
     */
    public boolean isClickTrack() {
        // The comparison is exact and case-sensitive against the enum constant's name, so "click"
        // matches but "CLICK" does not; type must be non-null or this call throws
        // NullPointerException.
        return type.equals(MetricType.click.name());
    }

    public void setEventToken(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public void setType(String type) {
        this.type = type;
    }

}
