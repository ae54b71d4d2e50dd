/*
 * Posts a Runnable to the main looper's queue so it runs later on the UI thread.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

class MainThread {
    static void postOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
