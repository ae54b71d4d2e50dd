/*
 * Builds the home screen's component list from a tier-specific layout fetched from the home
 * manager. It loads and refreshes the components that are ScreenViewModels, and relays their error
 * toasts and save-offer results through two shared subjects. Offer impressions gather in a pending
 * set and are sent in batches: once ten are unsent, every ten seconds from a timer thread, or on
 * demand, with synchronized methods guarding the set. loadSkeleton must run before loadComponents
 * or refreshComponents, since those walk the list it fills. onStop tears down components,
 * subscriptions and the timer; onResume restarts the timer.
 */
package app.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.marketing.mobile.EdgeCallback;
import com.fendatia.R;
import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.account.data.dao.result.AccountTier;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;
import com.fendatia.modules.home.data.dao.result.HomeFeedComponent;
import com.fendatia.modules.home.data.dao.result.HomeFeedLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import analytics.AnalyticsItem;
import analytics.AnalyticsTag;
import analytics.OfferItem;
import analytics.PageInfo;

import analytics.tracking.LinkTracker;
import analytics.tracking.PageViewTracker;

import app.balance.binding.BalanceController;
import app.banner.HomeContentLoader;
import callback.TaskCallback;
import app.data.saveoffer.RewardState;
import app.errordialog.ErrorDialogModel;
import app.errors.ErrorCode;
import app.home.amshops.AmShopsComponentVM;
import app.home.offers.FeaturedOffersLoader;
import app.home.offers.HomeOffersFeed;
import app.home2.HomeManagerHolder;
import app.home3.HomeGetMilesComponentModel;
import app.manager.ManagerRegistry;
import app.region.AnalyticsTrackable;
import app.region.CategoryTitleViewModel;
import app.resources.AppResources;
import app.resources.ResourcesProvider;
import analytics.AnalyticsProvider;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class HomeComponentsManager implements PageViewTracker {
    /**
     *
     * Consolidates all components for the home screen (balance, offers, etc) into a single
     * class.  Marshals batching of analytics from this class.
     */

    private int errorReasonResId;
    /**
     * Offer impressions waiting to be batched; each item's sent flag records whether it was
     * already flushed, and every access is synchronized on this because the timer flushes from its
     * own thread.
     */
    private HashSet<OfferItem> pendingAnalyticsItems = new HashSet<>();
    /**
     * Components from the last successful layout; loadSkeleton's Single emits this list itself and
     * stopComponents clears it, so subscribers hold the same live list.
     */
    private final List<AnalyticsTrackable> components = new ArrayList<>();
    /**
     * Shared outlets that re-emit child components' error toasts and save-offer results; a
     * PublishSubject delivers only to subscribers present at emission time.
     */
    private final PublishSubject<ErrorDialogModel> errorToasts = PublishSubject.create();
    private final PublishSubject<RewardState> saveOfferResults = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null after onStop, which tells onResume that batching must be restarted.
     */
    private Timer refreshTimer;

    /**
     * Batching starts as soon as the manager is constructed, not on first resume.
     */
    public HomeComponentsManager(){
        startRefreshTimer();

    }

    /**
     * Only balance controllers, featured offer loaders and content loaders receive onStop; other
     * components are just dropped when the list is cleared.
     */
    private void stopComponents() {
        for(AnalyticsTrackable component : components) {
            if(component instanceof BalanceController) {
                BalanceController balanceController = (BalanceController) component;
                balanceController.onStop();
            } else if(component instanceof FeaturedOffersLoader) {
                FeaturedOffersLoader offersController = (FeaturedOffersLoader) component;
                offersController.onStop();
            } else if(component instanceof HomeContentLoader) {
                HomeContentLoader homeContentLoader = (HomeContentLoader) component;
                homeContentLoader.onStop();
            }
        }
        components.clear();
    }

    private BalanceController createErrorComponent() {
        // Used for BALANCE layout entries; its error toasts feed the shared subject, and the
        // subscription is kept so onStop can dispose it.
        BalanceController balanceController = new BalanceController(R.string.paramValue_category_global, 0, R.string.paramValue_errorHomeBalanceError);
        Disposable errorToastDisposable = balanceController.getErrorToast().subscribe(errorToasts::onNext);
        disposables.add(errorToastDisposable);
        return balanceController;
    }

    private HomeOffersFeed createOfferComponent() {

        HomeOffersFeed offersController = new HomeOffersFeed();
        // Both streams are forwarded to the manager's subjects, and the subscriptions are held so
        // onStop can dispose them.
        Disposable errorToastDisposable = offersController.getErrorToast().subscribe(errorToasts::onNext);
        Disposable saveToCardResultsDisposable = offersController.getSaveOfferToCardResult().subscribe(saveOfferResults::onNext);
        disposables.add(errorToastDisposable);
        disposables.add(saveToCardResultsDisposable);
        return offersController;
    }

    private void fetchHomeFeed(SingleEmitter<List<AnalyticsTrackable>> emitter) {
        AccountTier tier = ManagerRegistry.getMemberManager().getMemberTier();
        // The layout request depends on the member's current tier, and its result arrives
        // asynchronously through the callback.
        HomeManagerHolder.getHomeManager().getHomeFeedLayout(
                tier,
                new TaskCallback<HomeFeedLayout>() {
                    @Override
                    public void onTaskFailed(FendatiaException exception) {
                        // The error reaches the emitter only while the subscriber is attached, but
                        // the analytics error tag fires either way.
                        if(!emitter.isDisposed()) {
                            emitter.tryOnError(exception);
                        }
                        reportHomeLayoutError();
                    }

                    @Override
                    public void onTaskSuccess(HomeFeedLayout data) {
                        // Old components are stopped and the list emptied before rebuilding, so a
                        // reload never mixes old and new entries.
                        stopComponents();
                        if(data != null && data.layout != null && data.layout.size() > 0) {
                            for(HomeFeedComponent component : data.layout) {
                                // Entry types without a case are skipped; MBOX and AEM_PATH both
                                // become a content loader carrying the entry's type and data.
                                switch(component.getType()) {
                                    case BALANCE:
                                        components.add(createErrorComponent());
                                        break;
                                    case FEATURE_OFFERS:
                                        components.add(createOfferComponent());
                                        break;
                                    case GET_MILES_CONTAINER:
                                        components.add(new HomeGetMilesComponentModel());
                                        break;
                                    case UPDATES_HEADER:
                                        components.add(createUpdatesHeader());
                                        break;
                                    case AM_SHOPS:
                                        components.add(new AmShopsComponentVM());
                                        break;
                                    case MBOX:
                                    case AEM_PATH:
                                        HomeContentLoader contentLoader = new HomeContentLoader(component.type, component.data);
                                        components.add(contentLoader);
                                        break;
                                }
                            }
                            // Emits the field list itself, not a copy.
                            emitter.onSuccess(components);
                        } else {
                            // A null layout or one with no entries counts as a failure:
                            // GENERIC_ERROR goes to the emitter and the layout error tag fires.
                            this.onTaskFailed(new FendatiaException(ErrorCode.GENERIC_ERROR));
                        }
                    }
                });
    }

    //Creates the title for the updates section
    private CategoryTitleItem createUpdatesHeader() {
        return new CategoryTitleItem(new CategoryTitleViewModel(
                AppResources.getResourcesProvider().getString(
                        R.string.home_label_separatorUpdates)));
    }

    //Fire an analytics error tag when the home feed layout fails to load.
    private void reportHomeLayoutError() {
        ResourcesProvider rp = AppResources.getResourcesProvider();
        // Starts from the tracker's default data and fills in an inline screen-interaction error;
        // the message embeds errorReasonResId, e.g. the initial-load reason after loadSkeleton or
        // the pull-to-refresh reason after refreshComponents.
        AnalyticsData data =  AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData();
        data.type = rp.getString(R.string.paramValue_type_screenInteraction);
        data.category = rp.getString(R.string.paramValue_category_global);
        data.interaction = rp.getString(R.string.paramValue_interaction_errorMessage);
        data.errorMessage = rp.getString(
                R.string.paramValue_errorHomeLayoutError, rp.getString(errorReasonResId));
        data.errorMessageType = rp.getString(R.string.paramValue_errorTypeInline);
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data);
    }

    public Single<List<AnalyticsTrackable>> loadSkeleton() {
        // The reason is set when loadSkeleton is called, while the fetch runs each time the
        // returned Single is subscribed.
        errorReasonResId = R.string.paramValue_errorReasonInitialLoad;
        return Single.create( emitter -> {
            fetchHomeFeed(emitter);
        });
    }

    public Completable loadComponents(int retryAttemptNum) {
        // Only ScreenViewModel components are loaded; mergeDelayError runs them together, reports
        // errors only after all finish, and completes at once when there are none.
        List<Completable> loaderCompletables = new ArrayList<>();
        for(AnalyticsTrackable component : components) {
            if(component instanceof ScreenViewModel) {
                ScreenViewModel loader = (ScreenViewModel) component;
                loaderCompletables.add(loader.loadData(retryAttemptNum));
            }
        }
        return Completable.mergeDelayError(loaderCompletables);
    }

    //When items are batched, mark them as sent analytics
    private synchronized void markItemsSentToAnalytics(boolean clear, List<?> eventHandles) {
        // With clear set, every pending item ends flagged unsent so all count again on the next
        // flush; otherwise every pending item ends flagged sent.
        for(OfferItem item : pendingAnalyticsItems) {
            item.setSentToAnalytics(true);
        }
        if(clear) {
            for(OfferItem item : pendingAnalyticsItems) {
                item.setSentToAnalytics(false);
            }
        } else {
            HashSet<OfferItem> result = new HashSet<>();
            for(OfferItem item : pendingAnalyticsItems) {
                if(!item.getSentToAnalytics()) result.add(item);
            }
            for(OfferItem item : result) {
                item.setSentToAnalytics(true);
            }
        }
    }

    //Batch and flush offer data to analytics
    synchronized void flushAnalytics(boolean clear) {
        boolean hasUnsentOffers = false;
        for(OfferItem item : pendingAnalyticsItems) {
            if(!item.getSentToAnalytics()) {
                hasUnsentOffers = true;
                break;
            }
        }
        if(hasUnsentOffers) {
            // Unsent items are copied into a new set so the asynchronous callback marks exactly
            // the batch it sent, even if items are added meanwhile.
            HashSet<OfferItem> unsentItems = new HashSet();
            for(OfferItem item : pendingAnalyticsItems) {
                if(!item.getSentToAnalytics()) {
                    unsentItems.add(item);
                }
            }
            tagItemBatching(unsentItems, res -> {
                // The callback runs after the synchronized flush has returned, so it takes the
                // lock again before changing flags.
                synchronized (this) {
                    for(OfferItem item : unsentItems) {
                        item.setSentToAnalytics(true);
                    }
                }
                if(clear) {
                    // After the batch is sent, clear resets every pending item to unsent.
                    markItemsSentToAnalytics(true, res);
                }
            });
        } else if(clear) {
            // With nothing to send, clear resets the flags directly.
            for(OfferItem item : pendingAnalyticsItems) {
                item.setSentToAnalytics(false);
            }
        }
    }

    synchronized void addPendingItem(OfferItem item) {
        // An item equal to one already pending is not added twice.
        pendingAnalyticsItems.add(item);
        int unflushedItems = 0;
        for(OfferItem curItem : pendingAnalyticsItems) {
            if(!curItem.getSentToAnalytics()) {
                unflushedItems += 1;
            }
        }
        // Flushes once ten or more pending items are unsent; e.g. adding the tenth unsent item
        // makes the count 10 and triggers a batch.
        if(unflushedItems > 9) {
            flushAnalytics(false);
        }
    }

    //Called when the user performs a pull to refresh.
    public Completable refreshComponents() {
        // Only the reason for any later layout error tag changes, e.g. if a Single from
        // loadSkeleton is subscribed again; refreshing itself does not refetch the layout.
        errorReasonResId = R.string.paramValue_errorReasonPullToRefresh;
        List<Completable> refreshCompletables = new ArrayList<>();
        for(AnalyticsTrackable component : components) {
            if(component instanceof ScreenViewModel) {
                ScreenViewModel loader = (ScreenViewModel) component;
                refreshCompletables.add(loader.refreshData());
            }
        }
        return Completable.mergeDelayError(refreshCompletables);
    }

    public void onStop() {
        stopComponents();
        // Disposing ends every forwarding subscription from child components; the timer is then
        // cancelled and nulled so onResume can start a new one.
        disposables.dispose();
        if(refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public Observable<ErrorDialogModel> getErrorToast() {
        return errorToasts;
    }
    public PublishSubject<RewardState> getSaveOfferToCardResult() { return saveOfferResults; }

    @NonNull
    @Override
    public PageInfo getScreen() {
        // Fixed page category and name that identify this screen to PageViewTracker callers.
        return new PageInfo() {
            @NonNull
            @Override
            public String getPageCategory() {
                return "home";
            }

            @NonNull
            @Override
            public String getPageName() {
                return "am_app:home";
            }
        };
    }

    public void onHiddenChanged(boolean hidden) {
        // Delegates to the interface's default implementation, passing this manager as the
        // tracker.
        PageViewTracker.DefaultImpls.onHiddenChanged(this, hidden);
    }

    public void onResume() {
        // Restarts batching only after onStop cleared the timer, so resuming twice does not create
        // two timers.
        if(refreshTimer == null) {
            startRefreshTimer();
        }
        PageViewTracker.DefaultImpls.onResume(this);
    }

    //Batch any pending offers every 10 seconds.
    private void startRefreshTimer() {
        refreshTimer = new Timer();
        // First flush after 10000 ms and then every 10000 ms on the Timer's background thread;
        // each run sends only unsent items and never clears.
        refreshTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        flushAnalytics(false);
                    }
                }, 10000, 10000
        );
    }

    public <T extends AnalyticsItem> void tagItemBatching(HashSet<T> items, EdgeCallback callback) {
        // Hands the batch and completion callback to LinkTracker's default implementation;
        // flushAnalytics relies on that callback to mark items sent.
        LinkTracker.DefaultImpls.tagItemBatching(this, items, callback);
    }

    @Override
    public void tagLinkClick(@NonNull AnalyticsTag tag) {
        PageViewTracker.DefaultImpls.tagLinkClick(this, tag);
    }

    @Override
    public void tagScreenView(@Nullable AnalyticsItem item) {
        PageViewTracker.DefaultImpls.tagScreenView(this, item);
    }
}
