/*
 * Runs a single editor instance that switches an app between delivering stored Target offers and a
 * live authoring session driven by a bound Narada client service. The static init stores settings
 * and config, registers the extension and creates the instance, which registers activity lifecycle
 * callbacks. startNarada starts and binds the service, and the connection's listeners move the
 * mode to authoring or back to delivery, route incoming offers through updateDom and answer
 * metadata requests with screen payloads. updateView is where both paths meet: it picks the
 * authoring or delivery apply step from Mode and the view's state. Shared state is static
 * (settings, offerCache, currentScreen) and per instance (activity, pendingView, naradaClient),
 * and almost all view work is posted to the main-thread handler.
 */
package com.adobe.target.mobile.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Keep;

import com.adobe.marketing.mobile.ExtensionError;
import com.adobe.marketing.mobile.ExtensionErrorCallback;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.target.mobile.OverlayService;
import com.adobe.target.mobile.TargetVECExtension;
import com.adobe.target.mobile.storage.data.OfferHistory;
import com.adobe.target.mobile.storage.data.OfferStore;
import com.adobe.target.mobile.storage.data.PrefetchStore;
import com.adobe.target.mobile.storage.data.TrackingStore;
import com.adobe.target.mobile.storage.preferences.TargetPreferences;
import com.adobe.target.mobile.util.AppUtils;
import com.adobe.target.mobile.util.DeviceUtils;
import com.adobe.target.mobile.util.ScreenshotUtils;
import com.adobe.target.mobile.util.Utils;
import com.adobe.target.mobile.util.cache.AssetCache;
import com.adobe.target.mobile.listener.ViewClickListener;
import com.adobe.target.mobile.model.App;
import com.adobe.target.mobile.model.Device;
import com.adobe.target.mobile.model.LegacyOffer;
import com.adobe.target.mobile.model.Offer;
import com.adobe.target.mobile.networking.AnalyticsKey;
import com.adobe.target.mobile.networking.NaradaClientService;
import com.adobe.target.mobile.networking.NaradaConnector;
import com.adobe.target.mobile.networking.SimulatedNaradaClient;
import com.adobe.target.mobile.networking.model.PrefetchView;
import com.adobe.target.mobile.networking.model.ViewMetric;
import com.adobe.target.mobile.networking.model.ViewOption;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton reached through getInstance, which stays null until init has finished, because
 * createInstance refuses to run before initialized is set.
 */
public class AdobeTargetUIEditor {
    private static final String TAG = AdobeTargetUIEditor.class.getSimpleName();

    /**
     * Created at most once by createInstance, so later init calls reuse it and keep the first
     * Application.
     */
    private static AdobeTargetUIEditor instance;

    /**
     * Set only as the last step of init, just before createInstance, which throws while this is
     * false.
     */
    private static boolean initialized;

    /**
     * Obtained in initSettings; the static updateConfig and reapplyConfig dereference it, so they
     * need init to have run first.
     */
    private static TargetPreferences settings;
    /**
     * Built from the application context in init and handed to every OfferApplier created here.
     */
    private static AssetCache offerCache;
    /**
     * Holds the flattened component name of the activity last passed to setActivity and is the key
     * used to look up dependent views when refreshing.
     */
    public static volatile String currentScreen;
    private final Gson gson = new Gson();
    /**
     * Bound to the main looper; DOM updates, refreshes, screen sharing, overlays and the delayed
     * apply fallbacks are all posted here, so they run on the UI thread in the order posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeliveryManager deliveryManager;
    private Application application;
    private String localClassName;
    private TargetActivityLifecycleCallbacks lifecycleCallbacks;
    private Activity activity;
    private volatile boolean active;
    /**
     * Last view name passed to updateView; offer and metadata callbacks and applyPendingView read
     * it through the synchronized accessors below.
     */
    private volatile String pendingView;

    private NaradaConnector naradaClient;

    /**
     * Chooses both the service class for the intents and the binder class cast in
     * onServiceConnected, so start, bind, cast and stop all have to see the same value.
     */
    private boolean simulated = false;

    /**
     * Result of bindService; stopNarada checks it, so a binding is released even when
     * onServiceConnected never set naradaClient.
     */
    private boolean bound = false;

    /**
     * Set by startAuthoring when no config is stored yet, right before the delivery manager is
     * started.
     */
    boolean startPending = false;

    /**
     * On connect, the binder is cast to the LocalBinder of the class that startNarada bound, the
     * state and offer listeners are added, and only then is connect called with the stored local
     * class name.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            naradaClient = simulated ?
                    ((SimulatedNaradaClient.LocalBinder) service).getService() :
                    ((NaradaClientService.LocalBinder) service).getService();

            naradaClient.addStateListener(new NaradaClientService.StateListener() {
                @Override
                public void onStateChanged(NaradaClientService.ServiceState state) {
                    // SELECT and SELECTED share one path: cancel the five-minute timeout, show the
                    // overlay, enter authoring and reset RefreshGate with 0 only when not already
                    // authoring, then apply the pending view. DESELECTED tears down the service
                    // and returns to delivery, refreshing views before clearing the authoring
                    // offers. DISCONNECTED only removes the overlay and keeps the binding, so
                    // resumeNarada can reconnect the socket.
                    switch (state) {
                        case SELECTED:
                        case SELECT:
                            sessionTimer.cancel();
                            showOverlay();
                            if (Mode.current() != Mode.AUTHORING) {
                                Mode.set(Mode.AUTHORING);
                                RefreshGate.update(0);
                            }
                            applyPendingView();
                            break;
                        case DESELECTED:
                            dismissCurrentOverlay();
                            stopNarada();
                            Mode.set(Mode.DELIVERY);
                            refreshAll();
                            OfferStore.clear();
                            break;
                        case DISCONNECTED:
                            Log.e(TAG, "Disconnected!");
                            dismissCurrentOverlay();
                            break;
                        default:
                            break;
                    }
                }
            });

            naradaClient.addOfferListener(new NaradaClientService.OfferListener() {
                @Override
                public void onOffer(int offerType, JsonArray offers) {
                    // Offers are tied to whatever view is pending when they arrive, not to the
                    // view that was pending when they were requested.
                    updateDom(offerType, offers, getPendingView());
                }

                @Override
                public void onMetadataRequest() {
                    // Metadata requests are ignored until some view has been passed to updateView.
                    String screen = getPendingView();
                    if (Utils.isEmpty(screen)) {
                        return;
                    }
                    shareScreen(screen);
                }
            });

            naradaClient.connect(localClassName);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the client makes shareScreenDelayed skip its work and lets startNarada bind
            // again.
            naradaClient = null;
        }

        @Override
        public void onBindingDied(ComponentName arg0) {
            // Same reset as a normal disconnect when the binding dies.
            naradaClient = null;
        }
    };

    /**
     * Passes itself to the DeliveryManager and lifecycle callbacks, then registers the callbacks,
     * so the instance starts receiving activity events as soon as it is built.
     */
    private AdobeTargetUIEditor(final Application application) {
        this.application = application;
        deliveryManager = new DeliveryManager(this);
        lifecycleCallbacks = new TargetActivityLifecycleCallbacks(this);
        registerLifecycle();
    }

    private DeliveryManager getDeliveryManager() {
        return deliveryManager;
    }

    /**
     * Idempotent once init has run; calling it earlier throws a RuntimeException telling the
     * caller to call init.
     */
    private static void createInstance(Application application) {
        if (initialized) {
            if (instance == null) {
                instance = new AdobeTargetUIEditor(application);
            }
        } else {
            throw new RuntimeException("Please initialize the SDK, by calling AdobeTargetUIEditor.init() in your application class");
        }
    }

    /**
     * Returns null when the selector matches no view in the current activity. The first metric for
     * a given view creates a listener keyed by view name and selector with that metric's token;
     * later metrics for the same view reuse the listener read from the view's tag and add their
     * tokens. Example: two metrics on one selector with tokens A and B give one listener holding
     * both A and B.
     */
    private ViewClickListener createClickListener(Set<View> processedViews, ViewMetric metric,
                                                  final PrefetchView view) {
        Set<String> eventTokens = new HashSet<String>();
        View targetView = ViewFinder.find(metric.getSelector(), activity);
        if (targetView == null) {
            return null;
        }
        ViewClickListener clickListener;
        // Set.add returns false for a view already seen in this call, which is how a repeat metric
        // on the same view is detected.
        if (processedViews.add(targetView)) {
            eventTokens.add(metric.getEventToken());
            clickListener = new ViewClickListener(
                    TrackingStore.buildEventKey(view.getName(), metric.getSelector()),
                    getDeliveryManager(), view, eventTokens);
        } else {
            clickListener = (ViewClickListener) ViewHelper.getTag(targetView);
            clickListener.addEventToken(metric.getEventToken());
        }
        return clickListener;
    }

    /**
     * Posted to the main thread. The offer type is shifted by one before RefreshGate.update, so
     * type 0 passes 1, the value applyConfig uses, while selecting a session passes 0. When the
     * gate reports no external change and the list is empty nothing happens; otherwise the offers
     * are saved, the view state is invalidated if saving succeeded, and an external change
     * refreshes all dependent views while a plain update refreshes only this view.
     */
    private void updateDom(final int offerType, final JsonArray offers, final String viewName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "Start updating DOM for " + viewName);
                    List<LegacyOffer> legacyOffers = gson.fromJson(offers,
                            new TypeToken<List<LegacyOffer>>() {
                            }.getType());
                    boolean isExternal = RefreshGate.update(offerType + 1);
                    boolean hasOffers = !Utils.isEmpty(legacyOffers);
                    if (!isExternal && !hasOffers) {
                        return;
                    }
                    boolean saved = OfferStore.saveOffers(
                            LegacyOffer.convert(legacyOffers), viewName);
                    if (saved) {
                        ViewRegistry.getViewState(viewName).invalidate();
                    }
                    if (isExternal) {
                        refreshView(viewName);
                    } else {
                        updateViewNow(viewName);
                    }
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "Invalid sync message JSON: " + offers);
                }
            }
        });
    }

    /**
     * With no options the view is applied at once. Otherwise a 1000 ms fallback is scheduled
     * before any offers are applied; each action option that has offers is applied, and its
     * callback counts itself and registers the view with that option's event token. Analytics are
     * dispatched right away without waiting for any callback.
     */
    private void applyPrefetchView(final PrefetchView view) {
        if (Utils.isEmpty(view.getOptions())) {
            applyView(view.getName(), view);
            return;
        }
        // Counter shared by the option callbacks and the delayed runnable from scheduleViewApply,
        // which reads it to pick its branch.
        final AtomicInteger count = new AtomicInteger(0);
        scheduleViewApply(count, view);
        for (final ViewOption option : view.getOptions()) {
            if (option != null
                    && option.getType() == ViewConstants.OptionType.actions
                    && !Utils.isEmpty(option.getOffers())) {
                new OfferApplier(option.getOffers(), activity, offerCache)
                        .applyOffers(new OfferApplier.Callback() {

                                         @Override
                                         public void onResult(int result) {
                                             Log.e(TAG, "applyDeliveryOffersCachingOriginal: " +
                                                     result);
                                             count.incrementAndGet();
                                             getDeliveryManager().applyPrefetchView(view,
                                                     option.getEventToken());
                                         }
                                     }
                        );

            }
        }
        dispatchAnalytics(view.getAnalytics());
    }

    /**
     * A null view is replaced by a placeholder whose name and key are both the given name, so a
     * view with no cached content is still registered (with no event token) before everything is
     * applied.
     */
    private void applyView(final String name, PrefetchView view) {
        if (view == null) {
            view = new PrefetchView();
            view.setName(name);
            view.setKey(name);
        }
        getDeliveryManager().applyPrefetchView(view, null);
        getDeliveryManager().applyAll();
    }

    /**
     * Uses cacheOffers rather than the applyOffers used by applyAuthoringOffers; once the applier
     * reports, the screen is shared 100 ms later only when refresh was requested.
     */
    private void applyAuthoringOffersCachingOriginal(final String viewName, final boolean refresh) {
        List<Offer> offers = OfferStore.getOffers(viewName);
        new OfferApplier(offers, activity, offerCache)
                .cacheOffers(new OfferApplier.Callback() {

                                 @Override
                                 public void onResult(int result) {
                                     Log.e(TAG, "applyAuthoringOffersCachingOriginal: " + result);
                                     if (refresh) {
                                         shareScreenLater(viewName);
                                     }
                                 }
                             }
                );
    }

    /**
     * Public entry that compares new arguments with the stored config without forcing a reset.
     */
    public static void updateConfig(Map<String, String> configArgs) {
        applyConfig(configArgs, false);
    }

    /**
     * Does nothing when no config is stored. A reset happens when forced, or when a stored client
     * code or org differs, ignoring case, from the new argument; a new map that lacks the key also
     * counts as different, since equalsIgnoreCase(null) is false. Example: stored "abc" against
     * new "ABC" keeps settings, against "xyz" clears them.
     */
    private static void applyConfig(Map<String, String> configArgs, boolean refresh) {
        Map<String, String> lockedConfig = settings.getConfig();
        if (lockedConfig == null) {
            return;
        }
        if (refresh
                || (lockedConfig.containsKey("target.clientCode")
                && !lockedConfig.get("target.clientCode").equalsIgnoreCase(
                configArgs.get("target.clientCode")))
                || (lockedConfig.containsKey("experienceCloud.org")
                && !lockedConfig.get("experienceCloud.org")
                .equalsIgnoreCase(
                        configArgs.get("experienceCloud.org")))) {
            // Read before Mode.set below, which would otherwise make an authoring session look
            // like delivery.
            boolean authoring = Mode.current() == Mode.AUTHORING;
            settings.setClientCode(null);
            settings.setOrgId(null);
            settings.setAuthoring(false);
            Mode.set(Mode.DELIVERY);
            // Reset happens even when no instance exists yet, such as during init; only the
            // service teardown needs an instance.
            RefreshGate.update(1);
            if (instance != null && authoring) {
                Log.w(TAG, "Config has changed - stopping active authoring session");
                instance.stopNarada();
                instance.refreshAll();
            }
        }
    }

    /**
     * After 1000 ms, a zero count means no offer callback has reported, so the view is applied
     * directly with no token; otherwise the registered views are only applied again.
     */
    private void scheduleViewApply(final AtomicInteger count, final PrefetchView view) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (count.get() == 0) {
                    applyView(view.getName(), view);
                } else {
                    getDeliveryManager().applyAll();
                }
            }
        }, 1000);
    }

    /**
     * TargetPreferences.init must run before getInstance returns the preferences used throughout
     * this class.
     */
    private static void initSettings(final Application application) {
        TargetPreferences.init(application);
        settings = TargetPreferences.getInstance();
    }

    /**
     * Same flow as applyPrefetchView, except that offers go through cacheOffers instead of
     * applyOffers; chosen by updateView when the view is stale in delivery mode.
     */
    private void applyPrefetchViewDelivery(final PrefetchView view) {
        if (Utils.isEmpty(view.getOptions())) {
            applyView(view.getName(), view);
            return;
        }
        final AtomicInteger count = new AtomicInteger(0);
        scheduleViewApply(count, view);
        for (final ViewOption option : view.getOptions()) {
            if (option != null
                    && option.getType() == ViewConstants.OptionType.actions
                    && !Utils.isEmpty(option.getOffers())) {
                new OfferApplier(option.getOffers(), activity, offerCache)
                        .cacheOffers(new OfferApplier.Callback() {

                                         @Override
                                         public void onResult(int result) {
                                             Log.e(TAG, "applyDeliveryOffersCachingOriginal: " +
                                                     result);
                                             count.incrementAndGet();
                                             getDeliveryManager().applyPrefetchView(view,
                                                     option.getEventToken());
                                         }
                                     }
                        );

            }
        }
        dispatchAnalytics(view.getAnalytics());
    }

    /**
     * Chosen when the view still has its applied state; shares the screen 100 ms after the applier
     * reports, only when refresh is true.
     */
    private void applyAuthoringOffers(final String viewName, final boolean refresh) {
        List<Offer> offers = OfferStore.getOffers(viewName);
        new OfferApplier(offers, activity, offerCache)
                .applyOffers(new OfferApplier.Callback() {

                                 @Override
                                 public void onResult(int result) {
                                     Log.e(TAG, "applyAuthoringOffers: " + result);
                                     if (refresh) {
                                         shareScreenLater(viewName);
                                     }
                                 }
                             }
                );
    }

    /**
     * Needs a payload entry under the analytics map; each payload key gets an "&&" prefix before
     * dispatch, so {"a":"1"} is sent as {"&&a":"1"}. A missing or empty payload sends nothing.
     */
    private void dispatchAnalytics(Map<String, Map<String, String>> analytics) {
        if (Utils.isEmpty(analytics) ||
                !analytics.containsKey(AnalyticsKey.payload.name())) {
            return;
        }
        Map<String, String> payload = analytics.get(AnalyticsKey.payload.name());
        if (Utils.isEmpty(payload)) {
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        for (String key : payload.keySet()) {
            data.put("&&" + key, payload.get(key));
        }
        TargetVECExtension.dispatchAnalyticsEvent(data);
    }

    /**
     * Tracking is attached once per view name; with null metrics the method stops after that.
     * processedViews lives only for this call, so repeated metrics share a listener only within
     * one pass.
     */
    private void attachClickTracking(final PrefetchView view) {
        Set<View> processedViews = new HashSet<View>();
        if (!TrackingStore.isTracked(view.getName())) {
            TrackingStore.attach(view, activity);
        }
        View targetView;
        if (view.getMetrics() == null) {
            return;
        }
        for (ViewMetric metric : view.getMetrics()) {
            if (metric != null && metric.isClickTrack()) {
                targetView = ViewFinder.find(metric.getSelector(), activity);
                if (targetView != null) {
                    targetView.setOnClickListener(
                            createClickListener(processedViews, metric, view));
                }
            }
        }
    }

    /**
     * Posted to the main thread. Every dependent view of the current screen except viewName is
     * updated without screen sharing, and viewName goes last with refresh on, so only it triggers
     * a screen share; the name match ignores case.
     */
    private void refreshView(final String viewName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<String> dependentViews = ViewRegistry.getDependentViews(currentScreen);
                for (String view : dependentViews) {
                    if (!view.equalsIgnoreCase(viewName)) {
                        updateView(view, false);
                    }
                }
                updateViewNow(viewName);
            }
        });
    }

    /**
     * Records the view as pending before applying anything. Stale views first get their previous
     * offers reverted and their tracking detached and removed. Whatever path runs, the state is
     * then marked clean, emptied of offers and analytics, flagged processed and saved, so the next
     * call sees the view as freshly applied.
     */
    private void updateView(String viewName, boolean refreshDom) {
        setPendingView(viewName);
        ViewState viewState = ViewRegistry.getViewState(viewName);
        // Only a ready view that is neither stale nor loaded keeps its applied offers
        boolean stale = viewState.isStale() || viewState.isLoaded() || !viewState.isReady();
        if (stale) {
            resetPreviousOffers(viewName);
            TrackingStore.detach(viewName, activity);
            TrackingStore.remove(viewName);
        }
        // A mode other than authoring or delivery applies nothing but still updates the view state
        // below.
        switch (Mode.current()) {
            case AUTHORING:
                if (stale) {
                    applyAuthoringOffersCachingOriginal(viewName, refreshDom);
                } else {
                    applyAuthoringOffers(viewName, refreshDom);
                }
                break;
            case DELIVERY:
                if (stale) {
                    applyCachedDeliveryView(viewName);
                } else {
                    applyDeliveryView(viewName);
                }
                break;
            default:
                break;
        }
        viewState.markClean();
        viewState.clearOffers();
        viewState.clearAnalytics();
        viewState.setProcessed(true);
        viewState.save();
    }

    /**
     * Paired with the synchronized getter because offer and state callbacks read the pending view.
     */
    private synchronized void setPendingView(String name) {
        pendingView = name;
    }

    /**
     * A null screen falls back to the activity class name. The payload adds filtered view
     * metadata, a base64 screenshot, the decor view's visible size, density, view, property,
     * orientation and device and app info.
     */
    private JsonObject buildScreenPayload(String screen) {
        if (screen == null) {
            screen = activity.getClass().getName();
        }
        View root = ViewHelper.getRootView(activity);
        List<Map<String, Object>> metrics = ViewHelper.collectMetadata(root);
        List<Map<String, Object>> filteredMetrics = ViewHelper.filterMetadata(metrics, screen);
        JsonObject payload = buildBasePayload();
        payload.add(ViewConstants.Metadata.metadata.name(), gson.toJsonTree(filteredMetrics));
        Bitmap screenShot = ScreenshotUtils.capture(activity);
        String screenShotStr = Utils.toBase64(screenShot);
        payload.addProperty(ViewConstants.Metadata.screenShot.name(), screenShotStr);
        Rect contentRect = new Rect();
        View decorView = ViewHelper.getDecorView(activity);
        decorView.getGlobalVisibleRect(contentRect);
        payload.addProperty(ViewConstants.Metadata.height.name(), contentRect.height());
        payload.addProperty(ViewConstants.Metadata.width.name(), contentRect.width());
        payload.addProperty(ViewConstants.Metadata.deviceDensity.name(), DeviceUtils.density);
        payload.addProperty(ViewConstants.Metadata.view.name(), screen);
        payload.addProperty(ViewConstants.Metadata.property.name(), settings.getProperty());
        payload.addProperty(ViewConstants.Metadata.screenOrientation.name(),
                Utils.getScreenOrientation(application));

        Device device = DeviceUtils.getDevice();
        App app = AppUtils.getAppInfo();
        payload.add("deviceInfo", gson.toJsonTree(device));
        payload.add("appInfo", gson.toJsonTree(app));
        // When the stored last local class matches the current activity, resendOffers is added and
        // the stored value cleared, so the flag goes out once per match.
        if (settings.getLastLocalClass().equals(activity.getLocalClassName())) {
            payload.addProperty(ViewConstants.Metadata.resendOffers.name(), true);
            settings.setLastLocalClass(null);
        }
        return payload;
    }

    /**
     * Views with no prefetched entry still get a placeholder applied; found views also get click
     * tracking.
     */
    private void applyDeliveryView(String viewName) {
        PrefetchView view = PrefetchStore.get(viewName);
        if (view == null) {
            Log.d(TAG, "No cached content for view: " + viewName);
            applyView(viewName, null);
        } else {
            applyPrefetchView(view);
            attachClickTracking(view);
        }
    }

    /**
     * Same as applyDeliveryView but uses the caching delivery apply, for stale views.
     */
    private void applyCachedDeliveryView(String viewName) {
        PrefetchView view = PrefetchStore.get(viewName);
        if (view == null) {
            Log.d(TAG, "No cached content for view: " + viewName);
            applyView(viewName, null);
        } else {
            applyPrefetchViewDelivery(view);
            attachClickTracking(view);
        }
    }

    /**
     * Reapplies the screen's previous offers and clears that history only in the callback, after
     * the applier has reported.
     */
    private void resetPreviousOffers(final String screen) {
        new OfferApplier(OfferHistory.getPreviousOffers(screen), activity, offerCache)
                .applyOffers(new OfferApplier.Callback() {

                                 @Override
                                 public void onResult(int result) {
                                     Log.d(TAG, "resetPreviousOffers: " + result);
                                     OfferHistory.clearPreviousOffers(screen);
                                 }
                             }
                );
    }

    /**
     * Shares with no delay, for metadata requests coming from the client.
     */
    private void shareScreen(final String screen) {
        shareScreenDelayed(0, screen);
    }

    /**
     * The guards are checked when the runnable runs, not when it is posted, so a session ending
     * during the delay suppresses the share.
     */
    private void shareScreenDelayed(long delay, final String screen) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!settings.isAuthoringEnabled() || activity == null || naradaClient == null) {
                    Log.d(TAG, "Authoring offline, not sharing the screen.");
                    return;
                }
                naradaClient.sendMetadata(buildScreenPayload(screen));
            }
        }, delay);
    }

    /**
     * Same as init with no config, which leaves the editor disabled.
     */
    @Keep
    public static void init(Application application) {
        init(application, null);
    }

    /**
     * A null application or a missing launcher activity throws. Non-empty arguments are compared
     * against the config already stored before being saved, so a tenant change resets authoring;
     * empty or null arguments only disable the editor.
     */
    @Keep
    public static void init(Application application, Map<String, String> configArgs) {
        if (application == null) {
            throw new RuntimeException(
                    "Please pass application context for enabling the visual editor");
        }
        offerCache = new AssetCache(application.getApplicationContext());
        initSettings(application);

        if (!Utils.isEmpty(configArgs)) {
            AdobeTargetUIEditor.updateConfig(configArgs);
            settings.setConfig(configArgs);
            settings.setEnabled(true);
        } else {
            settings.setEnabled(false);
        }

        // Registration happens before the launcher check, so it is attempted even when init later
        // throws.
        registerExtension();
        String launcherClass = Utils.getLauncherActivity(application.getApplicationContext());
        // An empty launcher class name aborts init before initialized is set, so no instance is
        // created.
        if (launcherClass.equals("")) {
            throw new RuntimeException(
                    "Please define a LAUNCHER activity in your app's AndroidManifest.xml");
        }
        settings.setLauncherClass(launcherClass);
        AppUtils.init(application.getApplicationContext());
        DeviceUtils.init(application.getApplicationContext());
        initialized = true;
        createInstance(application);
    }

    /**
     * 100 ms delay used after offers are applied.
     */
    private void shareScreenLater(final String screen) {
        shareScreenDelayed(100, screen);
    }

    /**
     * Failure is logged through both the error callback and the boolean result.
     */
    private static void registerExtension() {
        boolean registered = MobileCore.registerExtension(TargetVECExtension.class,
                new ExtensionErrorCallback<ExtensionError>() {
                    @Override
                    public void error(ExtensionError e) {
                        Log.e(TAG, String.format(
                                "An error occurred while registering the TargetVECExtension %d %s",
                                e.getErrorCode(), e.getErrorName()));
                    }
                });
        if (!registered) {
            Log.e(TAG, "Failed to register the TargetVECExtension extension.");
        }
    }

    /**
     * Null until init has completed successfully.
     */
    public static AdobeTargetUIEditor getInstance() {
        return instance;
    }

    /**
     * Forcing refresh resets client code, org and authoring whenever a config is stored.
     */
    public static void reapplyConfig() {
        applyConfig(settings.getConfig(), true);
    }

    /**
     * Polls every 20 ms on the main handler until a pending view exists, then refreshes it along
     * with its dependent views.
     */
    private void applyPendingView() {
        final String screen = getPendingView();
        if (Utils.isEmpty(screen)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyPendingView();
                }
            }, 20);
            return;
        }
        refreshView(screen);
    }

    private synchronized String getPendingView() {
        return pendingView;
    }

    /**
     * tenantId is the stored config's client code and is added only when a config exists.
     */
    private JsonObject buildBasePayload() {
        JsonObject payload = new JsonObject();
        payload.addProperty("deviceId", DeviceUtils.deviceId);
        payload.addProperty("appId", AppUtils.appId);
        if (settings.hasConfig()) {
            payload.addProperty("tenantId", settings.getConfig().get("target.clientCode"));
        }
        return payload;
    }


    /**
     * A failure here is logged and ignored, so the register that follows still runs.
     */
    private void unregisterLifecycle() {
        try {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
            //May not be registered
            Log.e(TAG, "Error removing activity callback listener: " + e.getMessage());
        }
    }

    /**
     * Removing first keeps repeated calls from adding the same callbacks twice.
     */
    private void registerLifecycle() {
        unregisterLifecycle();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // Stops the editor connection when no session gets selected within five minutes
    private CountDownTimer sessionTimer = new CountDownTimer(5  * 60 * 1000, 5 * 60 * 1000) {
        // Interval equals the total 300000 ms, so no intermediate tick is handled.
        public void onTick(long millisUntilFinished) {

        }

        // Same teardown as a deselected session, minus the overlay dismissal and the clearing of
        // stored offers.
        public void onFinish() {
            stopNarada();
            Mode.set(Mode.DELIVERY);
            refreshAll();
        }
    };

    /**
     * Posts one shared runnable that updates every dependent view of the current screen with
     * sharing on.
     */
    public void refreshAll() {
        handler.post(refreshRunnable);
    }

    /**
     * currentScreen takes the short component form, such as "com.example/.MainActivity", which is
     * then used as the key for dependent-view lookups.
     */
    void setActivity(Activity activity) {
        this.activity = activity;
        currentScreen = activity.getComponentName().flattenToShortString();
    }

    /**
     * With refresh on, authoring paths share the screen 100 ms after offers are applied.
     */
    public void updateViewNow(String screen) {
        updateView(screen, true);
    }

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            List<String> dependentViews = ViewRegistry.getDependentViews(currentScreen);
            for (String view : dependentViews) {
                updateViewNow(view);
            }
        }
    };

    synchronized void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Marks the restart in settings before finishing the current activity; activity must already
     * be set.
     */
    public void restartApp() {
        Log.d(TAG, "Restarting app for preview");
        settings.setRestarting(true);
        activity.finish();
    }

    /**
     * Posted so the overlay is dismissed on the main thread for the activity given, not whatever
     * is current when it runs.
     */
    void dismissOverlay(final Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OverlayService.Companion.getInstance(application).dismiss(activity);
            }
        });
    }

    void setLocalClassName(String localClassName) {
        this.localClassName = localClassName;
    }

    /**
     * Ignored while an authoring session is active, so delivery cannot be turned on or off
     * mid-session.
     */
    public void enableDelivery(boolean enabled) {
        if (Mode.current() == Mode.AUTHORING) {
            Log.w(TAG, "Unfinished authoring session detected - delivery disabled");
            return;
        }
        deliveryManager.setEnabled(enabled);
    }

    public synchronized boolean isActive() {
        return active;
    }

    /**
     * Only acts when no client is connected. The service is started and bound, and the five-minute
     * timer starts; a SELECT state cancels the timer and otherwise onFinish stops the service.
     */
    void startNarada() {
        if (naradaClient == null) {
            Log.d(TAG, "Starting Narada");
            Intent clientServiceIntent = simulated ?
                    new Intent(application, SimulatedNaradaClient.class) :
                    new Intent(application, NaradaClientService.class);
            application.startService(clientServiceIntent);
            bound = application.bindService(clientServiceIntent, connection,
                    Context.BIND_AUTO_CREATE);
            sessionTimer.start();
        }
    }

    /**
     * Runs when either a client or a binding exists; fields are cleared before unbinding, and the
     * timer is cancelled so it cannot stop a later session.
     */
    void stopNarada() {
        if (naradaClient != null || bound) {
            Log.d(TAG, "Stopping Narada");
            naradaClient = null;
            bound = false;
            application.unbindService(connection);
            application.stopService(simulated ?
                    new Intent(application, SimulatedNaradaClient.class) :
                    new Intent(application, NaradaClientService.class));
            sessionTimer.cancel();
        }
    }

    /**
     * Drops the socket but keeps the service bound.
     */
    void pauseNarada() {
        if (naradaClient != null) {
            naradaClient.disconnect();
        }
    }

    /**
     * Reconnects through the same client after pauseNarada.
     */
    void resumeNarada() {
        if (naradaClient != null) {
            naradaClient.connectSocket();
        }
    }

    /**
     * With a stored config, only the stored local class is restored; otherwise the start is marked
     * pending and delivery is started.
     */
    public void startAuthoring() {
        if (settings.hasConfig()) {
            applyStoredOffers();
        } else {
            startPending = true;
            deliveryManager.start();
        }
    }

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Waits 20 ms and uses the activity current at that moment.
     */
    void showOverlay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OverlayService.Companion.getInstance(application).show(activity);
            }
        }, 20);
    }

    void dismissCurrentOverlay() {
        dismissOverlay(activity);
    }

    public Handler getHandler() {
        return handler;
    }

    String getLocalClassName() {
        return this.localClassName;
    }

    /**
     * Forces the config reset before restarting delivery.
     */
    public void onConfigModified() {
        Log.d(TAG, "TargetVec config modified");
        reapplyConfig();
        deliveryManager.restart();
    }

    /**
     * Copies the stored local class, when present, into localClassName, which onServiceConnected
     * passes to connect.
     */
    public void applyStoredOffers() {
        if (settings.hasStoredLocalClass()) {
            String className = settings.getStoredLocalClass();
            setLocalClassName(className);
        }
    }
}
