/*
 * Turns member-info results into view states for the home balance section and publishes them on
 * dataState. The controller registers with the member manager as an observer when built and leaves
 * in onStop. Every update or error from the manager goes through publishState, which picks live
 * data, a cached fallback or an error. loadData and refreshData set the reason used by error
 * analytics and return a Completable that asks the manager for member info once subscribed. Clicks
 * from the tracker of the latest live summary are passed on through exploreClicks.
 */
package app.balance.binding;

import com.fendatia.R;
import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.account.data.dao.result.CachedMemberInfo;
import com.fendatia.modules.account.data.dao.result.MemberInfo;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;

import analytics.AnalyticsProvider;
import app.errordialog.ErrorDialogModel;
import app.errors.ErrorCode;
import app.manager.ManagerRegistry;
import app.resources.AppResources;
import app.state.ViewState;
import callback.TaskCallback;
import app.ui.home.ScreenViewModel;
import auth.listener.MemberInfoListener;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public class BalanceController extends ScreenViewModel implements MemberInfoListener {

    /**
     * String resource naming the request that failed, initial load or pull to refresh; set by
     * loadData or refreshData and read by fireErrorAnalytics.
     */
    private int errorReasonRes;
    /**
     * A PublishSubject replays nothing, so a subscriber only receives states emitted after it
     * attaches.
     */
    private PublishSubject<ViewState<BalanceSummary>> dataState;

    private int categoryRes;
    private int screenNameRes;
    private int errorMessageRes;

    private PublishSubject<Unit> exploreClicks = PublishSubject.create();
    private Disposable exploreSubscription;

    public BalanceController(int categoryRes, int screenNameRes, int errorMessageRes) {

        this.errorMessageRes = errorMessageRes;
        this.categoryRes = categoryRes;
        this.screenNameRes = screenNameRes;

        this.dataState = PublishSubject.create();

        // This is the only place the observer is added, so after onStop removes it the controller
        // receives no further updates.
        ManagerRegistry.getMemberManager().addObserver(this);
    }

    /**
     * Runs once for each subscription to the Completable from loadData or refreshData. The fetched
     * value is not used here; dataState is fed only by loadData and the observer callbacks.
     * tryOnError does not deliver an error into an emitter that is already disposed.
     */
    private void fetchMemberInfo(CompletableEmitter emitter) {

        ManagerRegistry.getMemberManager().getMemberInfo(new TaskCallback<MemberInfo>() {
            @Override
            public void onTaskSuccess(MemberInfo result) {
                emitter.onComplete();
            }

            @Override
            public void onTaskFailed(FendatiaException error) {
                emitter.tryOnError(error);
            }
        }, true);
    }

    private void publishState(MemberInfo memberInfo, FendatiaException exception, boolean animateCash, boolean animateDream) {
        BalanceSummary summary;
        ViewState<BalanceSummary> balanceState;

        if (memberInfo != null) {
            CashTrackerViewModel trackerViewModel = new CashTrackerViewModel(memberInfo.getCashBalance(), memberInfo.getCashToMileAmount(), memberInfo.getCashToMileRatio());
            summary = new BalanceSummary(memberInfo.getCashBalance(), memberInfo.getDreamBalance(), animateCash, animateDream, memberInfo.getFirstName(), memberInfo.getTier(), trackerViewModel);

            balanceState = new ViewState<>(summary);

            // The previous tracker's subscription is disposed so only the newest tracker forwards
            // clicks and subscriptions do not pile up.
            if (exploreSubscription != null) {
                exploreSubscription.dispose();
            }
            exploreSubscription = trackerViewModel.getOnExploreButtonClick()
                    .subscribe(this::onExploreClicked);

        } else { //try to fall back on cache
            // When a cached balance exists the exception is not shown; the cached summary is
            // published with its last-seen state and the error only goes to analytics.
            CachedMemberInfo cachedDetails = ManagerRegistry.getMemberManager().getCachedMemberInfo();
            if (cachedDetails != null) {
                summary = new BalanceSummary(cachedDetails);
                summary.updateLastSeenTime(cachedDetails);
                balanceState = new ViewState<>(summary);

                fireErrorAnalytics(true);
            } else { //if no cache is there, just error out
                // Without a cache the state carries the received exception, or a generic one when
                // none was passed, and a separate balance-unavailable toast is emitted.
                balanceState = new ViewState<>(exception != null ? exception : new FendatiaException(ErrorCode.GENERIC_ERROR));
                getErrorToast().onNext(new ErrorDialogModel(new FendatiaException(ErrorCode.BALANCE_UNAVAILABLE)));

                fireErrorAnalytics(false);
            }
        }

        dataState.onNext(balanceState);
    }

    private void fireRefreshAnalytics() {
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(R.string.paramValue_type_screenInteraction, categoryRes, R.string.paramValue_interaction_homeCollectorRefresh, AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_homeScreen));
    }

    private void fireErrorAnalytics(boolean cache) {
        String errorType = AppResources.getResourcesProvider().getString(R.string.paramValue_type_screenInteraction);
        String errorDescription = cache ? AppResources.getResourcesProvider().getString(R.string.paramValue_errorBalanceCachedError) : AppResources.getResourcesProvider().getString(R.string.paramValue_errorBalanceNotCachedError);

        AnalyticsData analyticsData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData();
        analyticsData.type = errorType;
        analyticsData.category = AppResources.getResourcesProvider().getString(categoryRes);
        analyticsData.interaction = AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_errorMessage);
        // A resource id of zero or less means no screen name was supplied, so the home screen name
        // is used.
        if (screenNameRes > 0) {
            analyticsData.screenName = AppResources.getResourcesProvider().getString(screenNameRes);
        } else {
            analyticsData.screenName = AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_homeScreen);
        }
        if (errorMessageRes > 0) {
            // Formatting is nested: the reason string is filled with the cached or not-cached
            // description, and that result fills errorMessageRes.
            analyticsData.errorMessage = AppResources.getResourcesProvider().getString(errorMessageRes, AppResources.getResourcesProvider().getString(errorReasonRes, errorDescription));
        }
        if (screenNameRes > 0) {
            analyticsData.offerContext = AppResources.getResourcesProvider().getString(screenNameRes);
        }
        analyticsData.errorMessageType = AppResources.getResourcesProvider().getString(R.string.paramValue_errorTypeInline);

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData);

    }

    @Override
    public Completable loadData(int errorReasonRes) {
        this.errorReasonRes = R.string.paramValue_errorBalanceReasonInitialLoad;

        CachedMemberInfo cachedMemberInfo = ManagerRegistry.getMemberManager().getCachedMemberInfo();

        // A cached balance is shown at once, without last-seen text because updateLastSeenTime is
        // not called; only with no cache does the section show a loading spinner.
        if (cachedMemberInfo == null) {
            dataState.onNext(new ViewState<>(ViewState.Status.LOADING));
        } else {
            dataState.onNext(new ViewState<>(new BalanceSummary(cachedMemberInfo)));
        }

        // Nothing is fetched until the caller subscribes.
        return Completable.create(this::fetchMemberInfo);
    }

    @Override
    public Completable refreshData() {
        this.errorReasonRes = R.string.paramValue_errorBalanceReasonPullToRefresh;
        fireRefreshAnalytics();
        return Completable.create(this::fetchMemberInfo);
    }

    private void onExploreClicked(Unit unit) throws Exception {
        exploreClicks.onNext(Unit.INSTANCE);
    }

    public PublishSubject<ViewState<BalanceSummary>> getDataState() {
        return dataState;
    }

    public PublishSubject<Unit> getOnExploreButtonClick() {
        return exploreClicks;
    }

    @Override
    public void onMemberInfoUpdated(MemberInfo memberInfo, boolean isCashCollected, boolean isDreamCollected) {
        publishState(memberInfo, null, isCashCollected, isDreamCollected);
    }

    @Override
    public void onMemberInfoError(FendatiaException error) {
        publishState(null, error, false, false);
    }

    /**
     * Removes the observer and the click subscription; nothing here registers the controller again
     * afterwards.
     */
    public void onStop() {
        ManagerRegistry.getMemberManager().removeObserver(this);
        if (exploreSubscription != null) {
            exploreSubscription.dispose();
        }
    }
}
