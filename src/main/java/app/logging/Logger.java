/*
 * Static helpers that pass each message straight to android.util.Log at the level the method name
 * gives, so callers never hold an instance.
 */
package app.logging;

import android.util.Log;

/**
 * The app's log front: android.util.Log under the caller's tag.
 */
public final class Logger {

    /**
     * Private, so the class is used only through its static methods.
     */
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /**
     * Turns the whole stack trace into one error-level message with Log.getStackTraceString,
     * instead of passing the throwable along.
     */
    public static void logStackTrace(String tag, Throwable throwable) {
        Log.e(tag, Log.getStackTraceString(throwable));
    }
}
