/*
 * Decides where the app opens on launch: a Flutter prelogin screen, location onboarding, a
 * deep-link destination or the main navigation screen. onCreate first exits on an invalidated
 * launcher, starts AppsFlyer when functional consent is given and reports push-notification opens.
 * It then routes at once if there is no deep link, or shows the consent banner and routes when the
 * consent-granted event arrives. A deep link comes from a VIEW intent's URI or from a value the
 * AppsFlyer callback stored in AccountPrefs, and its path selects a pending intent whose back
 * stack is built with TaskStackBuilder, several of them a freshly initialised Flutter engine over
 * the home screen. Static disposables keep the Flutter login, deep-link and my-card listeners
 * alive after this activity finishes, so later Flutter events can still navigate.
 */
package com.fendatia.modules.welcome.launcher;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Messaging;
import com.adobe.marketing.mobile.VisitorID;
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState;
import com.fendatia.R;
import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity;
import com.fendatia.modules.account.profile.ProfileActivity;
import com.fendatia.modules.home.navigation.NavigationActivity;
import com.fendatia.modules.partners.dranoto.RenriTraActivity;
import com.fendatia.modules.snap.offers.SnapOffersActivity;
import com.fendatia.modules.snap.onboarding.SnapOnboardingActivity;
import com.fendatia.modules.welcome.onboarding.OnboardingProvinceActivity;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.google.gson.Gson;

import analytics.AnalyticsProvider;
import app.consent2.ConsentManager;
import app.databinding.ContentStateBinding;
import detail.OfferDetailParams;
import detail.OfferDetailRequest;
import detail.PartnerDetailParams;
import detail.PartnerDetailRequest;
import app.ui.dialog.ErrorDialogModel;
import app.errors.ErrorCode;
import app.flutter.FlutterEngineIds;
import app.flutter.FlutterHostActivity;
import app.manager.ManagerRegistry;
import preferences.LocationPreferences;
import app.preferences2.AccountPrefs;
import account.repository.ProfileType;
import app.support.AnalyticsHelper;
import analytics.CampaignTag;
import analytics.tracking.DeepLinkTracker;
import app.ui.UiHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * AppsFlyer calls onDeepLinking on this activity once subscribeForDeepLink has registered it in
 * onCreate.
 */
public class MainLauncherActivity extends AppCompatActivity implements DeepLinkListener, DeepLinkTracker {

    /**
     * Layout binding; its content-state view is bound to errorContentVM, whose retry stream
     * reopens the consent banner.
     */
    private ContentStateBinding binding;
    private ErrorDialogModel errorContentVM;
    /**
     * createSubscriptions hold the consent and retry listeners until onDestroy; stopSubscriptions
     * is disposed in onStop.
     */
    private CompositeDisposable subscriptions, createSubscriptions, stopSubscriptions;
    /** The Flutter deep-link and my-card listeners, held by the launcher that navigated last. */
    private static final CompositeDisposable flutterSubscriptions = new CompositeDisposable();
    /** The login-success listener, held by the launcher that built the prelogin screen last. */
    private static final SerialDisposable loginSubscription = new SerialDisposable();


    /**
     * Builds and returns a pending intent to go to the digital card.
     *
     * @return pending intent, built with the parent TaskStackBuilder
     */
    private PendingIntent buildDigitalCardPendingIntent() {
        Intent intent = DigitalLoyaltyCardActivity.Companion.getStartIntent(this);
        // SINGLE_TOP reuses a DigitalLoyaltyCardActivity already at the top of the stack instead
        // of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // addNextIntentWithParentStack also places the card's manifest-declared parent activities
        // beneath it, so Back from the card leads to them.
        stackBuilder.addNextIntentWithParentStack(intent);
        // Every builder here asks for request code 0 with FLAG_UPDATE_CURRENT, so a matching
        // pending intent already held by the system takes the new extras, while FLAG_IMMUTABLE
        // keeps whoever sends it from altering them.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds and returns a pending intent to go to the home screen.
     *
     * @return pending intent, built with the parent TaskStackBuilder
     */
    private PendingIntent buildHomePendingIntent() {
        Intent homeIntent = NavigationActivity.getStartIntent(this, "home");

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(homeIntent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Like the home, more, transactions and rewards builders, this one differs only in the tab
     * name passed to NavigationActivity, and it stacks that single intent.
     */
    private PendingIntent buildOffersPendingIntent() {
        Intent offersTabIntent = NavigationActivity.getStartIntent(this, "offers");

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(offersTabIntent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildSnapPendingIntent() {
        Intent homeIntent = NavigationActivity.getStartIntent(this, "home");
        // The snap screen opened over home depends on whether the snap onboarding has been seen:
        // SnapOffersActivity if so, SnapOnboardingActivity otherwise.
        Intent snapOfferIntent = LocationPreferences.isSnapOnboardingSeen(this) ? SnapOffersActivity.Companion.getStartIntent(this) : SnapOnboardingActivity.Companion.getStartIntent(this);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        // Home is added first so it sits beneath the snap screen and is what Back returns to.
        taskStackBuilder.addNextIntent(homeIntent);
        taskStackBuilder.addNextIntent(snapOfferIntent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds and returns a pending intent to go to the more screen.
     *
     * @return pending intent, built with the parent TaskStackBuilder
     */
    private PendingIntent buildMorePendingIntent() {
        Intent moreIntent = NavigationActivity.getStartIntent(this, "more");

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(moreIntent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildTransactionsPendingIntent() {
        Intent transactionIntent = NavigationActivity.getStartIntent(this, "transactions");
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(transactionIntent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildMyOrdersPendingIntent() {
        Intent myOrdersIntent = RenriTraActivity.Companion.getStartIntent(this);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        // The RenriTraActivity intent gets its manifest parents stacked beneath it, unlike the tab
        // builders, which add one intent.
        taskStackBuilder.addNextIntentWithParentStack(myOrdersIntent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildRewardsPendingIntent() {
        Intent rewardsIntent = NavigationActivity.getStartIntent(this, "rewards");
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(rewardsIntent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Creates a PendingIntent to show the profile, highlighting the entry named in the deep link.
     */
    private PendingIntent buildProfilePendingIntent(String deeplink) {
        Uri deeplinkUri = Uri.parse(deeplink);

        if (deeplinkUri != null) {
            // A link such as .../profile?highlight=email yields a one-item list holding email;
            // with no highlight parameter the single item is null.
            String segment = deeplinkUri.getQueryParameter("highlight");
            ArrayList<String> segments = new ArrayList<>();
            segments.add(segment);
            Intent profileIntent = ProfileActivity.Companion.getStartIntent(this, ProfileType.PROFILE, segments);
            profileIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            taskStackBuilder.addNextIntentWithParentStack(profileIntent);
            return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return null;
    }

    /**
     * Builds a pending intent that opens the notification detail in a Flutter engine.
     */
    private PendingIntent buildNotificationsPendingIntent(String deepLink) {
        Uri notificationUri = Uri.parse(deepLink);

        if (notificationUri != null) {
            // Both values must be non-empty for the engine to be set up and a pending intent to be
            // returned. Otherwise null comes back and the caller launches nothing.
            String journeyId = notificationUri.getQueryParameter("journeyId");
            String aemLink = notificationUri.getQueryParameter("aemLink");

            if (journeyId != null && !journeyId.isEmpty() && aemLink != null && !aemLink.isEmpty()) {
                // Create flutter engine
                final FlutterHostActivity.Companion flutterHostCompanion = FlutterHostActivity.Companion;
                // The engine is set up under a fixed id with the /notifications route before the
                // handler is registered and the parameters sent, and the intent below names that
                // same id.
                flutterHostCompanion.initialiseFlutterEngine(this, "/notifications", "am_flutter_notifications_engine", "com.fendatia.flutter.channel.native_integration", null);
                flutterHostCompanion.registerMethodCallHandler(this);
                flutterHostCompanion.sendDeeplinkParamsToNotificationDetail(journeyId, aemLink);

                // Build a flutter intent
                final Intent flutterIntent = flutterHostCompanion.createBuilder("am_flutter_notifications_engine")
                        .destroyEngineWithActivity(true)
                        .build(this);

                // Home is the first intent, so the notification detail opens over the home screen.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntent(NavigationActivity.getStartIntent(this, "home"));
                taskStackBuilder.addNextIntent(flutterIntent);
                return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        return null;
    }

    private PendingIntent buildOfferPendingIntent(final String deeplink) {
        Uri offerUri = Uri.parse(deeplink);
        if (offerUri != null) {
            String offerId = offerUri.getQueryParameter("id");
            // Only the id query parameter is required; without it null is returned, which
            // resolveLaunchIntent answers with the plain navigation screen and onDeeplinkCallback
            // with no launch. An empty value such as ?id= still passes this check.
            if (offerId != null) {
                // Build the offer detail request.
                final OfferDetailRequest offerDetailRequest = new OfferDetailRequest(new OfferDetailParams(
                        offerId,
                        "deep_link_offer",
                        null,
                        null
                ));

                // Create the arguments.
                final String arguments = new Gson().toJson(offerDetailRequest);

                // Generate a unique engine id.
                final String flutterOfferDetailEngineId = FlutterEngineIds.flutterOfferDetailEngineId(System.currentTimeMillis());

                // Create the flutter engine + register the method channel handler.
                final FlutterHostActivity.Companion flutterHostCompanion = FlutterHostActivity.Companion;
                // The JSON built from the request, holding the offer id, the deep_link_offer
                // string and two null fields, becomes the engine's start arguments, and the route
                // template /offer_detail_page/:id is opened with them.
                flutterHostCompanion.initialiseFlutterEngine(
                        this, "/offer_detail_page/:id", flutterOfferDetailEngineId, "com.fendatia.flutter.channel.native_integration",
                        arguments
                );
                flutterHostCompanion.registerMethodCallHandler(this);

                // Build the intent for the offer detail flutter host activity.
                final Intent flutterIntent = flutterHostCompanion.createBuilder(flutterOfferDetailEngineId)
                        .destroyEngineWithActivity(true)
                        .build(this);
                // Both the Flutter intent and the home intent below carry SINGLE_TOP, so an
                // instance already at the top is reused rather than duplicated.
                flutterIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Combine the intents into a pending intent.
                final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                final Intent homeIntent = NavigationActivity.getStartIntent(this, "home");
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                taskStackBuilder.addNextIntent(homeIntent);
                taskStackBuilder.addNextIntent(flutterIntent);

                // Return a pending intent that shows the home activity and beyond that the flutter activity.
                return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        return null;
    }

    /**
     * For a VIEW intent the answer rests only on its URI having a scheme, so a stored AccountPrefs
     * link is not looked at there; any other launch, such as a tap on the app icon, counts as a
     * deep link only when AccountPrefs holds a non-empty stored link, for instance one saved by
     * onDeepLinking.
     */
    private boolean hasDeepLink() {
        Intent intent = getIntent();
        if (intent != null && getIntent().getAction() != null &&
                getIntent().getAction().contentEquals(Intent.ACTION_VIEW)) {
            Uri data = getIntent().getData();

            // Check if the deep link's scheme exists.
            return data != null && data.getScheme() != null;

        }
        return !AccountPrefs.INSTANCE.getDeepLink().equals("");
    }

    private PendingIntent buildPartnerPendingIntent(final String deeplink) {
        Uri partnerUri = Uri.parse(deeplink);
        if (partnerUri != null) {
            String deepLinkId = partnerUri.getQueryParameter("id");
            if (deepLinkId != null) {
                // Same flow as buildOfferPendingIntent, with a partner request built from the id,
                // the deep_link_partner string and one null field, and the
                // /partner_detail_page/:id route.
                PartnerDetailRequest partnerDetailRequest = new PartnerDetailRequest(new PartnerDetailParams(
                        deepLinkId,
                        "deep_link_partner",
                        null
                ));

                // Create the arguments.
                final String arguments = new Gson().toJson(partnerDetailRequest);

                // Generate a unique engine id.
                final String flutterPartnerDetailEngineId = FlutterEngineIds.flutterPartnerDetailEngineId(System.currentTimeMillis());

                // Create the flutter engine + register the method channel handler.
                final FlutterHostActivity.Companion flutterHostCompanion = FlutterHostActivity.Companion;
                flutterHostCompanion.initialiseFlutterEngine(
                        this, "/partner_detail_page/:id", flutterPartnerDetailEngineId, "com.fendatia.flutter.channel.native_integration",
                        arguments
                );
                flutterHostCompanion.registerMethodCallHandler(this);

                // Build the intent for the partner detail flutter host activity.
                final Intent flutterIntent = flutterHostCompanion.createBuilder(flutterPartnerDetailEngineId)
                        .destroyEngineWithActivity(true)
                        .build(this);
                flutterIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Combine the intents into a pending intent.
                final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                // Unlike the offer path, this home intent carries no SINGLE_TOP flag.
                final Intent homeIntent = NavigationActivity.getStartIntent(this, "home");
                taskStackBuilder.addNextIntent(homeIntent);
                taskStackBuilder.addNextIntent(flutterIntent);

                // Return a pending intent that shows the home activity and beyond that the flutter activity.
                return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        return null;
    }

    private PendingIntent buildTransferBalancePendingIntent(final String deeplink) {
        final FlutterHostActivity.Companion flutterHostCompanion = FlutterHostActivity.Companion;
        // The transfer-balance engine uses a fixed id and the loading route, with no start
        // arguments.
        flutterHostCompanion.initialiseFlutterEngine(
                this, "/transfer_balance_loading_page", "am_flutter_transfer_balance_engine", "com.fendatia.flutter.channel.native_integration",
                null
        );
        flutterHostCompanion.registerMethodCallHandler(this);

        final Intent flutterIntent = flutterHostCompanion.createBuilder("am_flutter_transfer_balance_engine")
                .destroyEngineWithActivity(true)
                .build(this);

        final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        final Intent homeIntent = NavigationActivity.getStartIntent(this, "home");
        taskStackBuilder.addNextIntent(homeIntent);
        taskStackBuilder.addNextIntent(flutterIntent);

        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildDeepLinkPendingIntent(String deeplink) {
        // Determine the deeplink URI, as well as the path.
        String deeplinkPath = Uri.parse(deeplink).getPath();

        // Depending on the deep link path, return a different pending intent.
        switch (deeplinkPath) {
            case "/account":
                return buildMorePendingIntent();
            case "/transactions":
                return buildTransactionsPendingIntent();
            case "/brivatix/my-orders":
                return buildMyOrdersPendingIntent();
            case "/rewards":
                return buildRewardsPendingIntent();
            case "/offers":
            case "/get-miles":
                return buildOffersPendingIntent();
            case "/digitalCard":
                return buildDigitalCardPendingIntent();
            case "/profile":
                return buildProfilePendingIntent(deeplink);
            case "/transferBalance":
                return buildTransferBalancePendingIntent(deeplink);
            case "/home":
                return buildHomePendingIntent();
            case "/notifications":
                return buildNotificationsPendingIntent(deeplink);
            case "/offer":
                return buildOfferPendingIntent(deeplink);
            case "/partner":
            case "/email/partner":
                return buildPartnerPendingIntent(deeplink);
            case "/snap":
                return buildSnapPendingIntent();
        }
        // Any other path takes the user to the home screen.
        return buildHomePendingIntent();
    }

    @NonNull
    private Intent buildPreloginIntent() {
        // The login listener is set before the prelogin engine is started on route /; a login in
        // Flutter then calls onLoginSuccess on this instance.
        ManagerRegistry.getSessionManager().loadProfile();
        subscribeLoginSuccess();
        FlutterHostActivity.Companion flutterHostCompanion = FlutterHostActivity.Companion;
        flutterHostCompanion.initialiseFlutterEngine(this, "/", "am_flutter_prelogin_engine", "com.fendatia.flutter.channel.native_integration", null);
        flutterHostCompanion.registerMethodCallHandler(this);
        Intent intent = flutterHostCompanion.createBuilder("am_flutter_prelogin_engine").destroyEngineWithActivity(true).build(this);

        return intent;
    }

    private void subscribeLoginSuccess() {
        // SerialDisposable.set disposes the listener held from any earlier launcher, so only the
        // newest launcher reacts to a login.
        loginSubscription.set(FlutterHostActivity.Companion.getLoginSuccess().subscribe(this::onLoginSuccess));
    }

    /**
     * Runs after a Flutter login: users who have not seen the location permission step go to
     * province onboarding, with what's-new and feature discovery marked skipped and a slide
     * animation; others go straight to the navigation screen with no animation. The launcher then
     * finishes.
     */
    private void navigateOnLaunch() {
        Intent startIntent;
        if (!LocationPreferences.isLocationPermissionSeen(this)) {
            LocationPreferences.skipWhatsNewDueToNewOnBoarding(this);
            LocationPreferences.skipFeatureDiscoveryDueToNewOnBoarding(this);
            overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left);
            startIntent = OnboardingProvinceActivity.Companion.getStartIntent(this);
        } else {
            overridePendingTransition(0, 0);
            startIntent = NavigationActivity.getStartIntent(this);
        }

        startActivity(startIntent);
        finish();
    }

    private void subscribeOpenMyCard() {
        // Added to the static composite so the handler outlives this activity's finish until the
        // next navigateToNextScreen clears it.
        flutterSubscriptions.add(FlutterHostActivity.Companion.getOpenMyCard().subscribe(this::onOpenMyCard));
    }

    private void onLoginSuccess(Unit unit) throws Exception {
        navigateOnLaunch();
    }

    private void subscribeDeeplinkCallback() {
        flutterSubscriptions.add(FlutterHostActivity.Companion.getDeeplinkCallback().subscribe(this::onDeeplinkCallback));
    }

    /**
     * Flutter screens send a route string here; it goes through the same path switch as launch
     * deep links, and a null result launches nothing.
     */
    private void onDeeplinkCallback(String deeplinkRoute) throws Exception {
        PendingIntent deeplinkPendingIntent = buildDeepLinkPendingIntent(deeplinkRoute);
        if (deeplinkPendingIntent != null) {
            launchPendingIntent(deeplinkPendingIntent);
        }
    }

    /**
     * Opens DigitalLoyaltyCardActivity over whatever is showing and records a card-click analytics
     * event with the home-screen interaction value.
     */
    private void onOpenMyCard(Unit unit) throws Exception {
        startActivity(DigitalLoyaltyCardActivity.Companion.getStartIntent(this));
        AnalyticsHelper.fireCardClickAnalytics(
                getString(R.string.paramValue_interaction_homeScreen)
        );
    }

    /**
     * Same onboarding steps as navigateOnLaunch, but returns the intent so navigateToNextScreen
     * can add extras and flags before starting it.
     */
    private Intent buildOnboardingIntent() {
        LocationPreferences.skipWhatsNewDueToNewOnBoarding(this);
        LocationPreferences.skipFeatureDiscoveryDueToNewOnBoarding(this);
        overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left);
        return OnboardingProvinceActivity.Companion.getStartIntent(this);
    }

    /**
     * Used when consent SDK initialisation fails: the bound error model gets a generic error
     * wrapped in a FendatiaException and the content-state view has its state set; its retry then
     * reopens the consent banner through onRetry.
     */
    private void showLauncherError() {
        errorContentVM.setErrorInfo(new app.errordialog.ErrorDialogModel(new FendatiaException(ErrorCode.GENERIC_ERROR)));
        binding.mContentState.setState(0);
    }

    /**
     * Sends the pending intent with code 0 and finishes the launcher whether or not the send
     * succeeded; a cancelled pending intent is only logged, leaving nothing launched.
     */
    private void launchPendingIntent(final PendingIntent pendingIntent) {
        try {
            pendingIntent.send(0);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * A null bundle adds no extras; NEW_TASK with CLEAR_TASK makes the launcher start a fresh
     * task, removing the activities already in it.
     */
    public static Intent getStartIntent(Context context, Bundle deeplinkBundle) {
        Intent startIntent = new Intent(context, MainLauncherActivity.class);
        if (deeplinkBundle != null) {
            startIntent.putExtras(deeplinkBundle);
        }
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return startIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An invalidated launcher finishes before any field is set, which is why onDestroy checks
        // createSubscriptions for null.
        if (UiHelper.isLauncherInvalidated(this)) {
            finish();
            return;
        }

        overridePendingTransition(0, 0);

        // Without functional consent AppsFlyer is not started and onDeepLinking is not registered
        // here, so only VIEW intents or an earlier stored link count as deep links.
        if(ConsentManager.Companion.isConsentGivenForFunctionalCategory(this)) {
            AppsFlyerLib.getInstance().start(this);
            AppsFlyerLib.getInstance().subscribeForDeepLink(this);
        }

        // Push analytics run on every create that passes the invalidation check, whatever the
        // consent state.
        handlePushNotificationIntent();

        binding = DataBindingUtil.setContentView(this, R.layout.main_launcher_activity);
        errorContentVM = new ErrorDialogModel();

        // These must exist before navigateToNextScreen below.
        subscriptions = new CompositeDisposable();
        createSubscriptions = new CompositeDisposable();
        stopSubscriptions = new CompositeDisposable();
        binding.mContentState.setErrorContentVM(errorContentVM);

        // Consent granted leads to navigation, failed SDK initialisation to the error state, and
        // the error view's retry back to the banner; all three end in onDestroy.
        createSubscriptions.add(ConsentManager.Companion.getConsentGranted().subscribe(this::onConsentGranted));
        createSubscriptions.add(ConsentManager.Companion.getFailedSDKInitialization().subscribe(this::onConsentFailed));
        createSubscriptions.add(errorContentVM.getOnRetry().subscribe(this::onRetry));

        //Show the OneTrust consent banner here only if there is a deep link
        if(!hasDeepLink()) {
            // With no deep link the launcher routes right away; with one, routing waits for the
            // consent-granted event after the banner.
            navigateToNextScreen();
        } else {
            ConsentManager.Companion.initializeAndShowOTConsentBanner(this);
        }
    }

    @Override
    public void onDeepLinking(@NonNull final DeepLinkResult deepLinkResult) {
        // A found deep link's value is stored for later routing and tagged for campaign analytics;
        // other statuses do nothing further.
        if (deepLinkResult.getStatus() == DeepLinkResult.Status.FOUND) {
            final DeepLink deepLinkData = deepLinkResult.getDeepLink();

            //storing the deep link value for use when navigating
            String deepLinkValue = deepLinkData.getDeepLinkValue();
            if (deepLinkValue != null) {
                // Stored so hasDeepLink and resolveLaunchIntent can pick it up when routing runs;
                // resolveLaunchIntent removes it once a pending intent is launched.
                AccountPrefs.INSTANCE.setDeepLink(deepLinkValue);
            }

            // The getters read the utm values from the AppsFlyer deep link on each call rather
            // than copying them up front.
            CampaignTag campaignTag = new CampaignTag() {
                @NonNull
                @Override
                public String getName() {
                    return "mobile.deepLink";
                }

                @Override
                public String getCampaign() {
                    return deepLinkData.getStringValue("utm_campaign");
                }

                @Override
                public String getSource() {
                    return deepLinkData.getStringValue("utm_source");
                }

                @Override
                public String getMedium() {
                    return deepLinkData.getStringValue("utm_medium");
                }

                @Override
                public String getContent() {
                    return deepLinkData.getStringValue("utm_content");
                }
            };

            tagDeepLinkClick(campaignTag);
        } else {
            deepLinkResult.getError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early for an invalidated launcher.
        if (createSubscriptions != null) {
            createSubscriptions.dispose();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Anything added to stopSubscriptions lives only until the activity leaves the screen.
        stopSubscriptions.dispose();
    }

    /**
     * Triggered by the consent-granted event; when onCreate showed the banner for a deep link,
     * this is where routing happens, after the SDKs are handled.
     */
    private void onConsentGranted(Unit unit) throws Exception {
        ConsentManager.Companion.handleSDKs(this);
        navigateToNextScreen();
    }

    /**
     * Showing the banner again lets a later grant still route through onConsentGranted.
     */
    private void onRetry(Unit unit) throws Exception {
        ConsentManager.Companion.initializeAndShowOTConsentBanner(this);
    }

    private void onConsentFailed(Unit unit) throws Exception {
        showLauncherError();
    }

    private void navigateToNextScreen() {
        Intent intent = resolveLaunchIntent();

        if (intent != null) {
            // The launcher's own extras, such as push-notification data, are nested as one bundle
            // under extra_bundle instead of merged into the target's extras.
            if (getIntent().getExtras() != null) {
                intent.putExtra("extra_bundle", getIntent().getExtras());
            }

            // NEW_TASK is added to whichever intent resolveLaunchIntent returned: prelogin,
            // onboarding or navigation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

        // These subscriptions are made even after finish() above, so the handlers can still run on
        // this instance. They replace the previous launcher's.
        flutterSubscriptions.clear();
        subscribeDeeplinkCallback();
        subscribeOpenMyCard();
    }

    private Intent resolveLaunchIntent() {
        // Identity is synced before any routing decision whenever a session exists, including when
        // a deep link is launched.
        if (ManagerRegistry.getSessionManager().isLoggedIn()) {
            syncIdentity();
        }

        //Not logged in
        if (!ManagerRegistry.getSessionManager().isLoggedIn()) {
            // Logged-out users always get the prelogin screen, even when a deep link is present;
            // the stored link stays in AccountPrefs.
            return buildPreloginIntent();
        }

        // Logged-in users who have not seen the location permission step go to onboarding before
        // any deep link is handled.
        if (!LocationPreferences.isLocationPermissionSeen(this)) {
            return buildOnboardingIntent();
        }

        //check for deeplink on existing users
        if (hasDeepLink()) {
            Uri deeplinkURL = getIntent().getData();
            String deepLinkPath = AccountPrefs.INSTANCE.getDeepLink();
            PendingIntent pendingIntent = null;
            if (deeplinkURL == null || deeplinkURL.getPath() == null || deeplinkURL.toString().toLowerCase().contains("https")) {
                pendingIntent = buildDeepLinkPendingIntent(deepLinkPath);
            } else {
                pendingIntent = buildDeepLinkPendingIntent(deeplinkURL.toString());
            }

            // A null pending intent leaves the stored link in place and falls through to the
            // navigation screen below.
            if (pendingIntent != null) {
                AccountPrefs.INSTANCE.removeDeepLink();
                // launchPendingIntent finishes the launcher, so null is returned to tell
                // navigateToNextScreen not to start anything else.
                launchPendingIntent(pendingIntent);
                return null;
            }
        }

        return NavigationActivity.getStartIntent(this);
    }

    /**
     * Runs only for logged-in sessions; the Adobe Identity sync needs functional consent, but the
     * analytics manager's identity is set with the collector number either way.
     */
    private void syncIdentity() {
        String collectorID = ManagerRegistry.getSessionManager().getCollectorNumber();
        if (ConsentManager.Companion.isConsentGivenForFunctionalCategory(this)) {
            Identity.syncIdentifier("CollectorID", collectorID, VisitorID.AuthenticationState.AUTHENTICATED);
        }
        AnalyticsProvider.getAdobeAnalyticsManager().setIdentity(collectorID, AuthenticatedState.AUTHENTICATED);
    }

    public void tagDeepLinkClick(@NonNull CampaignTag campaignTag) {
        // Forwards to the body that DeepLinkTracker's DefaultImpls provides, passing this activity
        // as the tracker.
        DeepLinkTracker.DefaultImpls.tagDeepLinkClick(this, campaignTag);
    }

    /**
     * Reads the push notification extras and fires the Adobe analytics open event
     * when the app was opened from a push notification.
     */
    private void handlePushNotificationIntent() {
        Bundle bundle = getIntent().getExtras();
        // Only a non-empty extras bundle is inspected, and only a from value of push_notification
        // in any letter case counts as a push open; utm falls back to an empty string while
        // message and messageId may stay null.
        if (bundle != null && !bundle.isEmpty()) {
            String from = bundle.getString("from");
            String message = bundle.getString("message");
            String utm = bundle.getString("utm", "");
            String messageID = bundle.getString("messageId");

            // Opened from a push notification
            if (from != null && from.equalsIgnoreCase("push_notification")) {
                // The intent goes to Adobe Messaging first, then the open event built from
                // message, messageId and utm is fired.
                Messaging.handleNotificationResponse(getIntent(), true, null);
                AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(AnalyticsProvider.getAdobeAnalyticsFactory().
                        getPushNotificationOpenEventData(message, messageID, "", utm));
            }
        }
    }
}
