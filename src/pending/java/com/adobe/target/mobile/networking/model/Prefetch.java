package com.adobe.target.mobile.networking.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Internal Adobe Target model for prefetch
 */
@SuppressWarnings("unused")
@Keep
public class Prefetch {

    /**
     * Both fields stay null unless they are set. Callers must handle a null views list.
     */
    private String errorType;
    private List<PrefetchView> views;

    /**
     * Get prefetch view error type
     *
     * @return the prefetchViewError
     */
    public String getErrorType() {
        return errorType;
    }

    /**
     * Get the prefetch view
     *
     * @return the prefetchViews
     */
    public List<PrefetchView> getViews() {
        return views;
    }

    /**
     * @param errorType set prefetch view error information
     */
    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    /**
     * @param views set the prefetch views
     */
    public void setViews(List<PrefetchView> views) {
        this.views = views;
    }

}
