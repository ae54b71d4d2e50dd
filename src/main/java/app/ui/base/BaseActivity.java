/*
 * Base screen that listens for session and forced-update events, forces an update when remote
 * configuration marks this app or OS version unsupported, and routes back presses to a tagged
 * fragment. onCreate registers both observers and runs the version check, and onDestroy removes
 * the registrations and disposes subscriptions. A forced update, whether raised by the check or by
 * the observable, opens ForceUpdateActivity on a cleared task and finishes this screen. A forced
 * logout shows an error dialog whose IGNORE action restarts the app at the launcher.
 */
package app.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.errors.ErrorAction;
import app.errors.ErrorCode;

import com.fendatia.application.FendaTiaApplication;
import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.core.forcedupdate.exception.ForcedUpdateException;
import com.fendatia.modules.account.data.dao.result.LoginResult;
import com.fendatia.modules.account.flipscreen.FlipScreenCardActivity;
import com.fendatia.modules.welcome.forceupdate.ForceUpdateActivity;
import com.fendatia.modules.welcome.launcher.MainLauncherActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ui.dialog.ErrorDialogFragment;

import ui.listener.BackPressHandler;

import ui.listener.KeyboardHideListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.update.ForcedUpdateListener;
import auth.listener.SessionListener;
import io.reactivex.disposables.CompositeDisposable;
import app.forcedupdate.ForcedUpdateEvent;
import app.resources.AppResources;
import app.manager.ManagerRegistry;
import app.ui2.DialogExtensionsKt;
import analytics.AnalyticsProvider;
import app.ui.UiHelper;
import app.binding2.HtmlTextUtils;

public abstract class BaseActivity extends AppCompatActivity implements SessionListener, ForcedUpdateListener, KeyboardHideListener {
    /**
     * Created in onCreate and disposed in onDestroy; holds the forced-logout dialog subscription
     * so it ends with the screen.
     */
    protected CompositeDisposable disposables;
    /**
     * True between onResume and onPause; read by shouldShowFlipScreenCard.
     */
    private boolean resumed;

    /**
     * A null array yields an empty list rather than null.
     */
    private List<String> parseStringArray(JSONArray jsonArray) throws JSONException {
        List<String> values = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                values.add(jsonArray.getString(i));
            }
        }
        return values;
    }

    private void checkForcedUpdate(String appMinimumVersion, List<String> appUnsupportedVersions, String osMinimumVersion, List<String> osUnsupportedVersions) {
        // The app check runs first and, when it fires, the OS check is skipped, so at most one
        // event is raised per call.
        if (isAppVersionUnsupported(appMinimumVersion, appUnsupportedVersions)) {
            onForcedUpdate(createForcedUpdateEvent(ErrorCode.UNSUPPORTED_APP_VERSION));
        } else if (isOsVersionUnsupported(osMinimumVersion, osUnsupportedVersions)) {
            onForcedUpdate(createForcedUpdateEvent(ErrorCode.UNSUPPORTED_OS_VERSION));
        }
    }

    private void checkLastSupportedVersion() {
        try {
            // Expected shape is an "android" object holding "app" and "os" objects, each with a
            // minimumVersion string and an unsupportedVersions array.
            String lastSupportedVersion = FirebaseRemoteConfig.getInstance().getString("last_supported_version");
            // A plain substring test: a value with no "android" anywhere in it, such as an empty
            // one, skips parsing and forces nothing.
            if (lastSupportedVersion.contains("android")) {
                JSONObject androidVersions = new JSONObject(lastSupportedVersion).getJSONObject("android");
                JSONObject appVersions = androidVersions.getJSONObject("app");
                JSONObject osVersions = androidVersions.getJSONObject("os");
                String appMinimumVersion = appVersions.getString("minimumVersion");
                String osMinimumVersion = osVersions.getString("minimumVersion");
                JSONArray appUnsupportedVersions = appVersions.getJSONArray("unsupportedVersions");
                JSONArray osUnsupportedVersions = osVersions.getJSONArray("unsupportedVersions");
                checkForcedUpdate(appMinimumVersion, parseStringArray(appUnsupportedVersions), osMinimumVersion, parseStringArray(osUnsupportedVersions));
            }
        } catch (Exception e) {
            // Any failure, such as malformed JSON or a missing key, is logged and recorded, and no
            // update is forced.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private ForcedUpdateEvent createForcedUpdateEvent(ErrorCode errorCode) {
        return new ForcedUpdateEvent(new ForcedUpdateException(errorCode, "", "", ""));
    }

    private boolean isAppVersionUnsupported(String minimumVersion, List<String> unsupportedVersions) {
        // The current app version is fixed at "5.30.1"; it counts as unsupported when
        // isCurrentVersionUnsupported reports it against the minimum, or when the list contains
        // that exact string.
        return HtmlTextUtils.Helpers.isCurrentVersionUnsupported("5.30.1", minimumVersion) || (unsupportedVersions != null && !unsupportedVersions.isEmpty() && unsupportedVersions.contains("5.30.1"));
    }

    private boolean isOsVersionUnsupported(String minimumVersion, List<String> unsupportedVersions) {
        // The OS release string is matched against the list by exact string equality, so a listed
        // "13.0" would not match a device reporting "13".
        String osVersion = Build.VERSION.RELEASE;
        return HtmlTextUtils.Helpers.isCurrentVersionUnsupported(osVersion, minimumVersion) || (unsupportedVersions != null && !unsupportedVersions.isEmpty() && unsupportedVersions.contains(osVersion));
    }

    private void restartToLauncher(ErrorAction errorAction) {
        // Only the IGNORE action restarts; NEW_TASK with CLEAR_TASK drops every activity in the
        // task so the launcher starts fresh.
        if (errorAction == ErrorAction.IGNORE) {
            Intent startIntent = MainLauncherActivity.getStartIntent(this, null);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startIntent);
        }
    }

    /**
     * Tag of the fragment that onBackPressed consults.
     */
    protected abstract String getFragmentTag();

    @Override
    public void onBackPressed() {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(getFragmentTag());
        // Without a BackPressHandler fragment under that tag the default back behavior runs; a
        // handler returning true consumes the press.
        if (fragmentByTag == null || !(fragmentByTag instanceof BackPressHandler)) {
            super.onBackPressed();
        } else {
            if (((BackPressHandler) fragmentByTag).onBackPressed()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The flip-screen card opens only while resumed and only on a change into landscape.
        if (shouldShowFlipScreenCard() && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startActivity(FlipScreenCardActivity.getStartIntent(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Observers are registered and the version check runs before super.onCreate; disposables
        // is assigned last, so nothing earlier in this method may use it.
        ManagerRegistry.getSessionManager().addObserver(this);
        // ForceUpdateActivity does not listen for forced updates, since it is the screen those
        // events open.
        if (!(this instanceof ForceUpdateActivity)) {
            AppResources.getForcedUpdateObservable().addObserver(this);
        }
        checkLastSupportedVersion();
        super.onCreate(bundle);
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
        FendaTiaApplication.currentActivity = null;
        ManagerRegistry.getSessionManager().removeObserver(this);
        AppResources.getForcedUpdateObservable().removeObserver(this);
    }

    @Override
    public void onForcedUpdate(ForcedUpdateEvent forcedUpdateEvent) {
        // ForceUpdateActivity never reopens itself. CLEAR_TOP with CLEAR_TASK empties the task,
        // and removing the observer after finish stops later events from relaunching from this
        // finishing screen.
        if (!(this instanceof ForceUpdateActivity)) {
            Intent startIntent = ForceUpdateActivity.getStartIntent(this, forcedUpdateEvent);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startIntent);
            finish();
            AppResources.getForcedUpdateObservable().removeObserver(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onUserForcedLogOut() {
        // A stopped screen can't show a dialog (its state is saved); the one in front shows it.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        ErrorDialogFragment errorDialogFragmentShowErrorDialog = DialogExtensionsKt.showErrorDialog(this, new FendatiaException(ErrorCode.USER_FORCED_LOG_OUT).toErrorDialogContent());
        // The button subscription joins disposables, so it is disposed in onDestroy; the chosen
        // action goes to restartToLauncher.
        this.disposables.add(errorDialogFragmentShowErrorDialog.getActionButtonClicked().subscribe(errorAction -> restartToLauncher(errorAction)));
        // A logged-out analytics event is sent, keyed by the session's collector number.
        Map<String, Object> loggedOutEventData = AnalyticsProvider.getAdobeAnalyticsFactory().getLoggedOutEventData(ManagerRegistry.getSessionManager().getCollectorNumber());
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(loggedOutEventData, null);
    }

    @Override
    public void onHideKeyboard() {
        UiHelper.hideKeyboard(this);
    }

    /**
     * No-op default; subclasses may override either session callback.
     */
    @Override
    public void onUserLoggedIn(LoginResult loginResult) {
    }

    @Override
    public void onUserLoggedOut() {
    }

    /**
     * Subclasses may override to change when the flip-screen card may open.
     */
    protected boolean shouldShowFlipScreenCard() {
        return this.resumed;
    }
}
