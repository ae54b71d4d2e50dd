package com.fendatia.application;

import android.app.Activity;

/**
 * Holds the activity in the foreground (set by callbacks.ActivityTracker, cleared by
 * app.ui.base.BaseActivity when it is destroyed).
 */
public final class FendaTiaApplication {

    public static Activity currentActivity;

    /** Cleared by the card scanner (ScanCardActivity) when it closes. */
    public static String appLabel;

    private FendaTiaApplication() {
    }
}
