/* Stand-in for Android Browser Helper's TwaLauncher (com.google.androidbrowserhelper), which the Auth0
 * SDK's sign-in page launcher constructs and which no registry here serves: only the members the
 * Auth0 SDK calls. A Trusted Web Activity is opened as a plain browser view of its address. */
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {
    /** Falls back to opening the address in the browser. */
    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, builder, providerPackage, completionCallback) -> {
        context.startActivity(new Intent(Intent.ACTION_VIEW, builder.getUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (completionCallback != null) completionCallback.run();
    };

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder builder, CustomTabsCallback callback,
            SplashScreenStrategy splashScreenStrategy, Runnable completionCallback, FallbackStrategy fallbackStrategy) {
        fallbackStrategy.launch(context, builder, null, completionCallback);
    }

    public void destroy() {
    }

    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder builder, String providerPackage, Runnable completionCallback);
    }
}
