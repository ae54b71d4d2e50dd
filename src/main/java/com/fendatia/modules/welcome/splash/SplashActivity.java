/*
 * Shows a splash screen, reports a push-notification open if the launch intent came from one, then
 * waits on the consent manager's streams. A consent-granted event sets up the SDKs and moves on to
 * the launcher. An SDK-initialization failure switches the content view to its error state, and
 * the retry action there shows the consent banner again. Every resume posts the banner 800 ms
 * later on the main thread. The isResumed flag gates both the banner and navigation, and all three
 * subscriptions live in one disposable container cleared in onDestroy.
 */
package com.fendatia.modules.welcome.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.adobe.marketing.mobile.Messaging;
import com.fendatia.R;
import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.welcome.launcher.MainLauncherActivity;

import app.databinding.ContentStateImageBinding;
import app.errors.ErrorCode;
import app.ui.UiHelper;
import app.ui.dialog.ErrorDialogModel;
import app.consent2.ConsentManager;

import io.reactivex.disposables.CompositeDisposable;

import analytics.AnalyticsProvider;

import kotlin.Unit;

public class SplashActivity extends AppCompatActivity {

    /**
     * Holds the consent, SDK-failure and retry subscriptions; disposing it in onDestroy stops
     * their callbacks from reaching a destroyed activity.
     */
    private CompositeDisposable disposables;

    private ContentStateImageBinding binding;

    private ErrorDialogModel errorViewModel;

    /**
     * True from onResume until onPause; a delayed banner or a consent event that arrives while
     * paused is dropped rather than acted on.
     */
    private boolean isResumed;

    private long lastTimestamp = 0;
    /**
     * Bound to the main looper, so the delayed banner runnable runs on the UI thread.
     */
    private Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        UiHelper.makeStatusBarTransparent(this);

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);

        errorViewModel = new ErrorDialogModel();

        disposables = new CompositeDisposable();

        //
        // Handler bound to the main thread
        //
        mainHandler = new Handler(Looper.getMainLooper());

        //
        // Set the error view model to the binding
        //
        binding.contentState.setErrorContentVM(errorViewModel);

        //
        // Handle push notification intent
        //
        handlePushNotificationIntent();

        //
        // Continue once consent has been granted
        //
        disposables.add(
                ConsentManager.Companion.getConsentGranted()
                        .subscribe(this::onConsentGranted)
        );

        //
        // Show the error view when SDK initialization fails
        //
        disposables.add(
                ConsentManager.Companion.getFailedSDKInitialization()
                        .subscribe(this::onSdkInitFailed)
        );


        //
        // React to the retry action of the error view
        //
        disposables.add(
                errorViewModel.getOnRetry().subscribe(this::onRetry)
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;

        // Runs on every resume, so returning to the splash shows the banner again after the delay.
        scheduleConsentBanner();
    }

    //  HELPERS

    private void navigateToMain() {
        if (isResumed) {
            // finish removes the splash so that Back from the launcher does not come back here.
            startActivity(MainLauncherActivity.getStartIntent(this, null));
            finish();
        }
    }

    private void showConsentBanner() {
        if (isResumed) {
            ConsentManager.Companion.initializeAndShowOTConsentBanner(this);
        }
    }

    private void handlePushNotificationIntent() {
        Bundle bundle = this.getIntent().getExtras();
        // getExtras returns null when the launch intent carries no extras, as in a plain launcher
        // start.
        if (bundle != null && !bundle.isEmpty()) {
            String from = bundle.getString("from");
            String title = bundle.getString("message");
            // Only the category has a default, an empty string; from, title and message id may be
            // null.
            String category = bundle.getString("utm", "");
            String deliverId = bundle.getString("messageId");
            // Only a sender value of push_notification, in any letter case, is reported to
            // Messaging and analytics.
            if (from != null && from.equalsIgnoreCase("push_notification")) {
                // Reports the notification response to the Messaging SDK as having opened the app,
                // with no action id.
                Messaging.handleNotificationResponse(this.getIntent(), true, null);
                AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(
                        AnalyticsProvider.getAdobeAnalyticsFactory().getPushNotificationOpenEventData(title, deliverId, "", category)
                );
            }
        }
    }

    private void showError() {
        // Fully qualified because a different class with the same simple name is imported for the
        // view model.
        app.errordialog.ErrorDialogModel errorInfo =
                new app.errordialog.ErrorDialogModel(new FendatiaException(ErrorCode.GENERIC_ERROR));

        errorViewModel.setErrorInfo(errorInfo);
        // 0 is the error state of the content view
        binding.contentState.setState(0);
    }

    //  EVENT HANDLERS

    // Consent granted: set up the SDKs and continue to the launcher
    private void onConsentGranted(Unit unit) throws Exception {
        // SDKs are handled even when navigation is then skipped because the activity is paused.
        ConsentManager.Companion.handleSDKs(this);
        navigateToMain();
    }

    // SDK initialization failed
    private void onSdkInitFailed(Unit unit) throws Exception {
        showError();
    }

    // Retry from the error view shows the consent banner again
    private void onRetry(Unit unit) throws Exception {
        ConsentManager.Companion.initializeAndShowOTConsentBanner(this);
    }


    //  UTILS

    // Show the consent banner after a short delay
    private void scheduleConsentBanner() {
        this.mainHandler.postDelayed(
                () -> showConsentBanner(),
                800
        );
    }

}
