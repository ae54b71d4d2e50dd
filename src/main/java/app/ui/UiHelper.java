/*
 * Static Android UI helpers that show and hide the soft keyboard, style a snackbar, make the
 * status bar transparent, open store and web links, detect a second launcher start, and switch
 * third-party SDK data collection by stored consent category. The methods are independent of each
 * other. The two keyboard methods share isHardKeyboardHidden, and the store link falls back to
 * openURL. Each SDK method reads consent when it is called, so it must run again to apply changed
 * consent.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.consent2.ConsentManager;
import app.logging.Logger;
import com.fendatia.R;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;

public class UiHelper {
    /**
     * Returns true when the configuration reports the hardware keyboard as not hidden, that is,
     * exposed; the soft-keyboard methods act only when this is false.
     */
    private static boolean isHardKeyboardHidden(Context context) {
        return context
                .getResources()
                .getConfiguration()
                .hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    public static Snackbar getSnackBar(final View view, final int text) {
        // text is a string resource id. The snackbar is returned without being shown, so the
        // caller must call show() and may add an action, whose colour is set here.
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.core_blue_light));
        // The text view is looked up inside the snackbar's own view; if the lookup finds nothing,
        // the default text colour stays.
        TextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        if (snackbarTextView != null) {
            snackbarTextView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.core_white));
        }
        return snackbar;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token works whichever view holds focus, and flag 0 asks for the
        // keyboard to be hidden without conditions.
        inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        if (view == null) {
            return;
        }
        try {
            if (!isHardKeyboardHidden(context)) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (UnsupportedOperationException e) {
            // No need to do anything if the soft keyboard could not be hidden.
        }
    }

    public static boolean isLauncherInvalidated(Activity activity) {
        // Returns true only for a non-root activity started by a MAIN action with the LAUNCHER
        // category; a task-root activity, or one started by an intent without those, returns
        // false.
        if (!activity.isTaskRoot()) {
            Intent intent = activity.getIntent();
            String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                Logger.w(activity.toString(), "Main Activity is not the root. Finishing Main Activity instead of launching.");
                return true;
            }
        }
        return false;
    }

    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The layout flags let content draw under the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void openPlayStoreToApp(Context context) {
        final String appPackageName = "com.example.app";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            // resolveActivity returns null when no installed app handles the market scheme, so the
            // web store page is opened instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                openURL("http://play.google.com/store/apps/details?id=" + appPackageName, context);
            }
        } catch (ActivityNotFoundException anfe) {
            // This path builds the web link from the running app's package name, whereas the two
            // paths above use the fixed name.
            openURL("http://play.google.com/store/apps/details?id=" + context.getPackageName(), context);
        }
    }

    public static void openURL(String url, Context context) {
        final String scheme = Intent.ACTION_VIEW;
        Intent launchBrowser = new Intent(scheme, Uri.parse(url));
        // If no app can handle the URL, nothing happens and no error is raised.
        if (launchBrowser.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(launchBrowser);
        }
    }

    public static void setUpFacebookSDK(AppCompatActivity context) {
        // One targeting-consent answer switches auto event logging, advertiser ID collection and
        // auto-init together; full initialization runs only when consent is given.
        FacebookSdk.setAutoLogAppEventsEnabled(ConsentManager.Companion.isConsentGivenForTargetingCategory(context));
        FacebookSdk.setAdvertiserIDCollectionEnabled(ConsentManager.Companion.isConsentGivenForTargetingCategory(context));
        FacebookSdk.setAutoInitEnabled(ConsentManager.Companion.isConsentGivenForTargetingCategory(context));
        if(ConsentManager.Companion.isConsentGivenForTargetingCategory(context)){
            FacebookSdk.fullyInitialize();
        }
    }

    public static void setUpFirebaseMessagingSDK(AppCompatActivity context) {
        boolean consentGiven = ConsentManager.Companion.isConsentGivenForFunctionalCategory(context);
        // Functional-category consent decides both messaging auto-init and analytics collection.
        FirebaseMessaging.getInstance().setAutoInitEnabled(consentGiven);
        // Also apply the consent to Firebase Analytics collection.
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(consentGiven);
    }

    public static void setUpPerformanceSDKs(AppCompatActivity context) {
        boolean consentGiven = ConsentManager.Companion.isConsentGivenForPerformanceCategory(context);
        // Analytics collection is also set in setUpFirebaseMessagingSDK from functional consent,
        // so whichever of the two methods runs last decides the final setting.
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(consentGiven);
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(consentGiven);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(consentGiven);
    }

    public static void showSoftKeyboard(final View view, final Context context) {
        if (view == null) {
            return;
        }
        try {
            if (!isHardKeyboardHidden(context)) {
                // new Handler() binds to the calling thread's looper, so the caller needs one; the
                // request runs 100 ms later, and the catch below covers only the scheduling, not
                // the delayed call.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 100);
            }
        } catch (UnsupportedOperationException e) {
            // No need to do anything if the soft keyboard could not be shown.
        }
    }

}
