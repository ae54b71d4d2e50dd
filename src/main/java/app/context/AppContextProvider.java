/*
 * Process-wide singleton that returns the application context, the current activity and its
 * orientation by asking the ContextSource passed to initializeApp. Until that call, or after it
 * receives null, the context getters return null and the orientation is ORIENTATION_UNDEFINED.
 */
package app.context;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public class AppContextProvider {

    private static AppContextProvider instance = new AppContextProvider();

    public static AppContextProvider getInstance() {
        return instance;
    }

    public Context getAppContext() {
        if (contextSource == null) {
            return null;
        }
        return contextSource.getAppContext();
    }

    public Activity getCurrentActivity() {
        if (contextSource == null) {
            return null;
        }
        return contextSource.getCurrentActivity();
    }

    public int getCurrentOrientation() {
        if (contextSource == null || contextSource.getCurrentActivity() == null) {
            return Configuration.ORIENTATION_UNDEFINED;
        }
        // Reads the orientation from the current activity's resource configuration.
        return contextSource.getCurrentActivity().getResources().getConfiguration().orientation;
    }

    private ContextSource contextSource;

    private AppContextProvider() {
    }

    public void initializeApp(ContextSource contextSource) {
        this.contextSource = contextSource;
    }

    public interface ContextSource {

        Context getAppContext();

        Activity getCurrentActivity();
    }

}
