/*
 * Describes one prefetched view: its id, key, name, state, analytics map, metrics and options. The
 * name is lower-cased on both write and read; all other fields pass through unchanged.
 */
package com.adobe.target.mobile.networking.model;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
@Keep
public class PrefetchView {
    /**
     * Maps a string key to an inner map of string pairs; no structure beyond that is enforced.
     */
    private Map<String, Map<String, String>> analytics;
    private String id;
    private String key;
    private List<ViewMetric> metrics;
    private String name;
    private List<ViewOption> options;
    private String state;

    public Map<String, Map<String, String>> getAnalytics() {
        return analytics;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public List<ViewMetric> getMetrics() {
        return metrics;
    }

    /**
     * Lower-casing again on read covers a name assigned without the setter; a null name throws
     * NullPointerException here and in setName. Example: setName("HomeScreen") then getName()
     * gives homescreen.
     */
    public String getName() {
        return name.toLowerCase();
    }

    public List<ViewOption> getOptions() {
        return options;
    }

    public String getState() {
        return state;
    }

    public void setAnalytics(Map<String, Map<String, String>> analytics) {
        this.analytics = analytics;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMetrics(List<ViewMetric> metrics) {
        this.metrics = metrics;
    }

    public void setName(String name) {
        this.name = name.toLowerCase();
    }

    public void setOptions(List<ViewOption> options) {
        this.options = options;
    }

    public void setState(String state) {
        this.state = state;
    }

}
