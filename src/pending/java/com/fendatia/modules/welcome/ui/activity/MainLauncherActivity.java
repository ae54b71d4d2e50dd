/*
 * Routes an app launch to its first screen and then closes itself. onCreate lets LaunchGuard
 * cancel the launch, subscribes to opt-in updates, and asks resolveNextIntent for a destination:
 * the landing carousel when logged out, onboarding when it is unfinished, a deep-link target built
 * as a PendingIntent from the VIEW intent's path, or otherwise the navigation screen. A deep link
 * is sent at once and finishes the activity, so no next intent is started. For logged-in users it
 * also syncs the collector ID and uploads the advertising ID in the background.
 */
package com.fendatia.modules.welcome.ui.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.VisitorID;
import com.fendatia.R;
import com.fendatia.core.ui.activity.LaunchGuard;
import com.fendatia.modules.account.ui.activity.DigitalLoyaltyCardActivity;
import com.fendatia.modules.account.ui.activity.ProfileActivity;
import com.fendatia.modules.account.ui.activity.SignInActivity;
import com.fendatia.modules.enrollment.ui.activity.LandingCarouselActivity;
import com.fendatia.modules.home.ui.activity.NavigationActivity;
import com.fendatia.modules.offers.ui.activity.OfferDetailsActivity;
import com.fendatia.modules.partners.ui.activity.RenriTraActivity;
import com.fendatia.modules.partners.ui.activity.PartnerDetailsActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import app.main.modules.account.session.SessionManager;
import app.main.modules.account.ui.profile.ProfileFragment;
import app.main.modules.welcome.prefs.OnboardingPreferences;
import app.main.modules.welcome.ui.LauncherHelper;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;

public class MainLauncherActivity extends Activity {

    private LauncherHelper launcherHelper = new LauncherHelper();
    private Disposable subscription;

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the existing task, so the
     * launcher begins a fresh stack. Null extras are simply not copied.
     */
    public static Intent newIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, MainLauncherActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private void setIdentity() {
        // Links the session's collector ID as an authenticated identifier. It is only called for
        // logged-in sessions.
        Identity.syncIdentifier("CollectorID", SessionManager.getSession().getCollectorId(), VisitorID.AuthenticationState.AUTHENTICATED);
    }

    private boolean isUserLoggedOut() {
        return getIntent().getBooleanExtra("EXTRA_USER_LOG_OUT", false);
    }

    /**
     * Tab links all target NavigationActivity with request code 0, so FLAG_UPDATE_CURRENT reuses
     * the same PendingIntent and replaces its extras. For example, a "rewards" link that follows a
     * "more" link opens rewards. Unlike the detail screens, no parent stack is added here.
     */
    private PendingIntent buildPendingIntentToTab(String tab) {
        Intent mainIntent = NavigationActivity.newIntentForTab(this, tab);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(mainIntent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The first matching check wins. It returns null when no path check matches or when the chosen
     * builder returns null. For example, "/account/profile" matches isAccountLink and opens the
     * more tab, never the profile.
     */
    private PendingIntent resolvePendingIntent() {
        // The order matters because paths are matched by substring. "brivatix/my-orders" also
        // contains "rewards", so orders is checked before rewards. A path holding both "partner"
        // and "offer" opens the partner.
        if (isEmailOrPartnerLink()) {
            return buildPartnerPendingIntent();
        } else if (isDigitalCardLink()) {
            return buildDigitalCardPendingIntent();
        } else if (isMyOrdersLink()) {
            return buildMyOrdersPendingIntent();
        } else if (isRewardsLink()) {
            return buildRewardsPendingIntent();
        } else if (isAccountLink()) {
            return buildMorePendingIntent();
        } else if (isProfileLink()) {
            return buildProfilePendingIntent();
        } else if (isOfferLink()) {
            return buildOfferPendingIntent();
        } else {
            return null;
        }
    }

    /**
     * addNextIntentWithParentStack places the activity's declared parents beneath it, so back
     * navigates to them. SINGLE_TOP reuses the card if it is already on top.
     */
    private PendingIntent buildDigitalCardPendingIntent() {
        Intent mainIntent = DigitalLoyaltyCardActivity.Companion.createIntent(this);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(mainIntent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildMyOrdersPendingIntent() {
        Intent mainIntent = RenriTraActivity.Companion.createIntent(this);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(mainIntent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Picks the destination in priority order. Logged-out users get the landing carousel even when
     * a deep link is present, then unfinished onboarding is handled, then deep links. Null means a
     * PendingIntent was already sent and the activity finished. A deep link that resolves to
     * nothing, such as an offer link without an id, falls through to the navigation screen.
     */
    private Intent resolveNextIntent() {
        if (SessionManager.getSession().isLoggedIn()) {
            collectAdvertisingId();
            setIdentity();
        }

        if (!SessionManager.getSession().isLoggedIn()) {
            return LandingCarouselActivity.createIntent(this);
        } else if (!OnboardingPreferences.isOnboardingCompleted(this)) {
            return buildOnboardingIntent();
        } else if (hasViewAction()) {
            PendingIntent deferredIntent = resolvePendingIntent();
            if (deferredIntent != null) {
                sendPendingIntent(deferredIntent);
                return null;
            }
        }

        return NavigationActivity.newIntent(this);
    }

    private PendingIntent buildOfferPendingIntent() {
        // The offer ID comes from the id query parameter. "/offer?id=42" opens offer 42, while
        // "/offer" returns null, so routing falls back to the navigation screen.
        if (getIntent().getData() != null) {
            String offerId = getIntent().getData().getQueryParameter("id");
            if (offerId != null) {
                Intent mainIntent = OfferDetailsActivity.Companion.createIntent(this, offerId, "deep_link_offer");
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntentWithParentStack(mainIntent);
                return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        return null;
    }

    private PendingIntent buildPartnerPendingIntent() {
        if (getIntent().getData() != null) {
            String partnerId = getIntent().getData().getQueryParameter("id");
            // Unlike offers, a missing id still opens partner details, with an empty string as the
            // ID.
            partnerId = partnerId == null ? "" : partnerId;
            Intent mainIntent = PartnerDetailsActivity.Companion.createIntent(this, partnerId);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(mainIntent);
            return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return null;
    }

    private PendingIntent buildProfilePendingIntent() {
        if (getIntent().getData() != null) {
            String section = getIntent().getData().getQueryParameter("highlight");
            // The list always holds exactly one entry, which is null when the link has no
            // highlight parameter.
            ArrayList<String> sections = new ArrayList<>();
            sections.add(section);

            Intent mainIntent = ProfileActivity.Companion.createIntent(this, ProfileFragment.Companion.Section.PROFILE, sections);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(mainIntent);
            return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return null;
    }

    private Intent buildOnboardingIntent() {
        // Progress and stored data are wiped each time, so unfinished onboarding restarts from the
        // province screen.
        OnboardingPreferences.resetOnboardingProgress(this);
        OnboardingPreferences.clearOnboardingData(this);
        overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left);
        return OnBoardingProvinceActivity.Companion.createIntent(this);
    }

    private PendingIntent buildMorePendingIntent() {
        return buildPendingIntentToTab("more");
    }

    private PendingIntent buildRewardsPendingIntent() {
        return buildPendingIntentToTab("rewards");
    }

    private boolean hasViewAction() {
        Intent intent = getIntent();
        // True only for ACTION_VIEW intents whose data URI has a scheme. Ordinary launcher starts
        // use ACTION_MAIN, fail this check and go to navigation.
        return intent != null
                && getIntent().getAction() != null
                && getIntent().getAction().contentEquals(Intent.ACTION_VIEW)
                && getIntent().getData() != null
                && getIntent().getData().getScheme() != null;
    }

    /**
     * Path checks are substring matches, so a path such as "/myaccount" also counts as an account
     * link.
     */
    private boolean isAccountLink() {
        Uri uri = getIntent().getData();
        return uri != null && uri.getPath() != null && uri.getPath().contains("account");
    }

    private boolean isDigitalCardLink() {
        Uri uri = getIntent().getData();
        return uri != null && uri.getPath() != null && uri.getPath().contains("digitalCard");
    }

    private boolean isMyOrdersLink() {
        Uri uri = getIntent().getData();
        return uri != null && uri.getPath() != null && uri.getPath().contains("brivatix/my-orders");
    }

    /**
     * Also matches "/offers" and any longer path that contains "offer"; it is the last check
     * tried.
     */
    private boolean isOfferLink() {
        Uri uri = getIntent().getData();
        return uri != null && uri.getPath() != null && uri.getPath().contains("offer");
    }

    /**
     * Email links are routed to partner details, the same as partner links.
     */
    private boolean isEmailOrPartnerLink() {
        Uri uri = getIntent().getData();
        return uri != null
                && uri.getPath() != null
                && (uri.getPath().contains("email") || uri.getPath().contains("partner"));
    }

    private boolean isProfileLink() {
        Uri uri = getIntent().getData();
        return uri != null && uri.getPath() != null && uri.getPath().contains("profile");
    }

    private boolean isRewardsLink() {
        Uri uri = getIntent().getData();
        return uri != null && uri.getPath() != null && uri.getPath().contains("rewards");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the guard says to skip, the activity ends before any routing or subscription takes
        // place.
        if (LaunchGuard.Companion.shouldSkipLaunch(this)) {
            finish();
            return;
        }

        // Opt-in updates are applied for the life of the activity; the subscription is disposed in
        // onDestroy.
        subscription = launcherHelper.observeOptIn()
                .subscribe(optIn -> {
                    updateOptIn(optIn);
                });

        overridePendingTransition(0, 0);
        Intent nextIntent = resolveNextIntent();
        if (nextIntent != null) {
            // The whole incoming extras bundle is nested under "extra_bundle" rather than merged,
            // so destinations read the launch extras from there.
            if (getIntent().getExtras() != null) {
                nextIntent.putExtra("extra_bundle", getIntent().getExtras());
            }
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(nextIntent);
            // Finishing right after the start keeps the launcher out of the back stack.
            finish();
        }

        // When launched after a log-out, present the sign-in screen
        if (isUserLoggedOut()) {
            // Started after the next screen, so sign-in is launched last. This also runs when a
            // deep link was already sent and the activity has finished.
            Intent intent = SignInActivity.Companion.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription stays null when the LaunchGuard branch returned early, hence this check.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private void sendPendingIntent(PendingIntent deferredIntent) {
        try {
            // A cancelled PendingIntent is only logged; the activity finishes in both cases.
            deferredIntent.send(0);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        finish();
    }

    private void collectAdvertisingId() {
        // Runs only while the session reports the ID as not yet sent. The collector ID is read on
        // the calling thread before the background work starts.
        if (!SessionManager.getSession().isAdvertisingIdSent()) {
            String collectorId = SessionManager.getSession().getCollectorId();
            AsyncTask.execute(() -> {
                try {
                    // getAdvertisingIdInfo blocks and must not run on the main thread, hence
                    // AsyncTask.execute. Any of the listed failures is logged, and nothing is
                    // sent.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    final String advertisingId = info != null ? info.getId() : null;
                    launcherHelper.sendAdvertisingId(collectorId, advertisingId);
                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private void updateOptIn(Boolean optIn) {
        // Only true is written to the session; false leaves the stored opt-in unchanged.
        if (optIn)
            SessionManager.getSession().setOptIn(optIn.booleanValue());
    }
}
