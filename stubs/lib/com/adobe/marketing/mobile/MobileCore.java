/* Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, 2.x API), which no
 * registry here serves: only the members the app calls, working locally (no Adobe Edge network). */
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MobileCore {
    static final String LOG_TAG = "AdobeMobileCore";
    private static final Set<Class<? extends Extension>> registered = new LinkedHashSet<>();
    private static Application application;
    private static WrapperType wrapperType = WrapperType.NONE;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static String appId;
    private static String pushIdentifier;
    private static boolean lifecycleRunning;

    private MobileCore() {}

    public static void setApplication(Application app) { application = app; }

    public static Application getApplication() { return application; }

    public static void setWrapperType(WrapperType type) { wrapperType = type; }

    public static void setLogLevel(LoggingMode mode) { logLevel = mode; }

    /**
     * Only stores the id and logs it, whereas the real SDK also downloads the remote configuration
     * for that app id.
     */
    public static void configureWithAppID(String id) {
        appId = id;
        log("configured with app id " + id);
    }

    static synchronized void register(Class<? extends Extension> extension) { registered.add(extension); }

    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completion) {
        for (Class<? extends Extension> extension : extensions) {
            if (extension == null) throw new IllegalArgumentException("extension class is null");
            register(extension);
        }
        if (completion != null) completion.call(null);
    }

    public static void start(AdobeCallback<?> completion) {
        log("started with " + registered.size() + " extensions, wrapper " + wrapperType);
        if (completion != null) completion.call(null);
    }

    /**
     * Only sets a flag and ignores the context data, whereas the real SDK starts a lifecycle
     * session and dispatches its metrics.
     */
    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
        log("lifecycle start");
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
        log("lifecycle pause");
    }

    public static void setPushIdentifier(String token) { pushIdentifier = token; }

    static void log(String message) {
        if (logLevel == LoggingMode.DEBUG || logLevel == LoggingMode.VERBOSE) Log.d(LOG_TAG, message);
    }
}
