/*
 * Loads one home feed content container and publishes its state (loading, content, error) on a
 * subject that adapters observe. loadData and refreshData return Completables. When subscribed,
 * they may wait up to two seconds for a location result, whose outcome is ignored. They then
 * resolve a container path, which is either containerId itself for AEM_PATH or the result of an
 * Adobe Target location request, and fetch the container through the content container manager.
 * During a refresh, failures fail the Completable without publishing an error state. Fetch
 * failures also fire an analytics error tag. Location and fetch subscriptions collect in one
 * CompositeDisposable that onStop disposes.
 */
package app.banner;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.TargetRequest;
import com.fendatia.R;
import com.fendatia.core.errorhandling.exception.FendatiaException;
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData;
import com.fendatia.modules.home.data.dao.result.HomeFeedComponent;
import com.fendatia.modules.messaging.data.dao.result.ContentContainer;
import com.fendatia.modules.messaging.data.dao.result.ContentContainerType;

import app.resources.AppResources;
import services.ContentServices;
import app.errors.ErrorCode;
import app.state.DataResult;
import app.state.ViewState;
import app.ui.home.ScreenViewModel;
import callback.TaskCallback;
import analytics.AnalyticsProvider;
import app.resources.ResourcesProvider;
import services.AppServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

@SuppressWarnings({"WeakerAccess"})
public class HomeContentLoader extends ScreenViewModel {
    // AEM_PATH means containerId is already a content path. Any other type sends containerId as an
    // Adobe Target location name.
    private final HomeFeedComponent.Type type;

    private final String containerId;
    // Subscribers only see states emitted after they subscribe. loadData publishes LOADING at call
    // time, before its Completable is subscribed.
    private final PublishSubject<ViewState<HomeContent>> dataState;

    private final CompositeDisposable disposables;

    // Set by refreshData, and cleared by loadData and by every completion and failure path. While
    // it is set, failures do not publish an ERROR state.
    private boolean refreshing;
    private ContentContainerType containerType;

    public HomeContentLoader(final HomeFeedComponent.Type aType, final String aContainerId) {
        type = aType;
        containerId = aContainerId;

        dataState = PublishSubject.create();
        disposables = new CompositeDisposable();
    }

    // aMessageId is the reason resource passed to loadData or refresh. It is formatted into the
    // message together with the lowercased MBOX type name, which is used whatever this loader's
    // type is.
    private void reportLoadError(final int aMessageId) {
        ResourcesProvider resourcesProvider = AppResources.getResourcesProvider();

        AnalyticsData analyticsData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData();
        analyticsData.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction);
        analyticsData.category = resourcesProvider.getString(R.string.paramValue_category_home);
        analyticsData.interaction = resourcesProvider.getString(R.string.paramValue_interaction_errorMessage);
        analyticsData.errorMessage = resourcesProvider.getString(R.string.paramValue_errorHomeContentContainerError,
                HomeFeedComponent.Type.MBOX.name().toLowerCase(Locale.CANADA),
                resourcesProvider.getString(aMessageId));

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData);
    }

    // Fires a home refresh interaction tag formatted with the lowercased MBOX type name.
    private void trackRefresh() {
        ResourcesProvider resourcesProvider = AppResources.getResourcesProvider();

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
                resourcesProvider.getString(R.string.paramValue_type_screenInteraction),
                resourcesProvider.getString(R.string.paramValue_category_home),
                resourcesProvider.getString(R.string.paramValue_interaction_homeFeedContentContainerRefresh, HomeFeedComponent.Type.MBOX.name().toLowerCase(Locale.CANADA)));
    }

    private void completeLoad(final CompletableEmitter emitter) {
        emitter.onComplete();
        refreshing = false;
    }

    // The Single succeeds with containerId at once for AEM_PATH. Otherwise one TargetRequest is
    // sent, and its callback succeeds with the returned content or fails with a RuntimeException
    // named after the Adobe error.
    private void requestTarget(final SingleEmitter<String> aEmitter) {
        AdobeCallbackWithError<String> targetCallback = new AdobeCallbackWithError<String>() {
            @Override
            public void call(String content) {
                aEmitter.onSuccess(content);
            }

            @Override
            public void fail(final AdobeError error) {
                aEmitter.onError(new RuntimeException(error.getErrorName()));
            }
        };

        if (type == HomeFeedComponent.Type.AEM_PATH) {
            aEmitter.onSuccess(containerId);
        } else {
            TargetRequest targetRequest = new TargetRequest(containerId, null, null, targetCallback);
            List<TargetRequest> requestList = new ArrayList<>();
            requestList.add(targetRequest);

            try {
                Target.retrieveLocationContent(requestList, null);
            } catch (Exception e) {
                // Only exceptions thrown synchronously by the request land here. Results and Adobe
                // errors arrive through the callback above.
                if (!aEmitter.isDisposed()) {
                    aEmitter.onError(e);
                }
            }
        }
    }

    // Both location paths end in subscribeWithoutLocation. refreshWithLocationCheck below does the
    // same with the pull-to-refresh reason fixed.
    private void loadWithLocationCheck(final int reasonId, final CompletableEmitter emitter) throws Exception {
        if (AppServices.getLocationManager().canUseMyLocation()) {
            subscribeWithLocation(emitter, reasonId);
        } else {
            subscribeWithoutLocation(emitter, reasonId);
        }
    }

    private void refreshWithLocationCheck(final CompletableEmitter emitter) throws Exception {
        if (AppServices.getLocationManager().canUseMyLocation()) {
            subscribeWithLocation(emitter, R.string.paramValue_errorReasonPullToRefresh);
        } else {
            subscribeWithoutLocation(emitter, R.string.paramValue_errorReasonPullToRefresh);
        }
    }

    private void subscribeWithLocation(final CompletableEmitter emitter,
                                       final int reasonId) {
        // Success and failure both continue to the fetch, so location only adds up to a two-second
        // wait and its value is not used. Both handlers run on the main thread.
        Disposable disposable = AppServices.getLocationManager()
                .getLocation()
                .timeout(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onLocationReceived(emitter, reasonId, response),
                        error -> onLocationFailed(emitter, reasonId, error));

        disposables.add(disposable);
    }

    private void subscribeWithoutLocation(final CompletableEmitter emitter,
                                          final int reasonId) {
        // With a null containerId nothing is fetched, the emitter is left pending and no state
        // follows LOADING.
        if (containerId != null) {
            Disposable disposable = createFetchSingle().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            containerPath -> onContentFetched(emitter, reasonId, containerPath),
                            error -> onFetchFailed(emitter, error));

            disposables.add(disposable);
        }
    }

    @Override
    public Completable loadData(final int reasonId) {
        emitLoading();
        // Clearing refreshing means a failure of this load publishes ERROR even if an earlier
        // refresh was still in progress.
        refreshing = false;

        return Completable.create(emitter -> loadWithLocationCheck(reasonId, emitter));
    }

    @Override
    public Completable refreshData() {
        // No LOADING state is published, and a failed refresh leaves the last published state
        // visible.
        refreshing = true;
        trackRefresh();

        return Completable.create(this::refreshWithLocationCheck);
    }

    private void emitLoading() {
        dataState.onNext(new ViewState<>(ViewState.Status.LOADING));
    }

    private Single<String> createFetchSingle() {
        // Single.create defers requestTarget, so each subscription sends a new request.
        return Single.create(this::requestTarget);
    }

    private void loadContentContainer(final CompletableEmitter emitter, final int reasonId, final String containerPath) {
        ContentServices.getContentContainerManager().getContentContainer(containerPath, new TaskCallback<ContentContainer>() {
            @Override
            public void onTaskSuccess(final ContentContainer data) {
                // A successful task with null data is handled as a GENERIC_ERROR failure, which
                // includes the analytics report.
                if (data == null) {
                    onTaskFailed(new FendatiaException(ErrorCode.GENERIC_ERROR));
                } else {
                    // CONTENT wraps the data, the resolved path, the type name and containerId.
                    // containerType is recorded after the state is published.
                    dataState.onNext(new ViewState<>(new HomeContent(data, containerPath, type.toString(), containerId)));
                    containerType = data.type;

                    // A null emitter is tolerated, so the callback can also be used without a
                    // Completable.
                    if (emitter != null) {
                        emitter.onComplete();
                    }

                    refreshing = false;
                }
            }

            @Override
            public void onTaskFailed(final FendatiaException exception) {
                // During a refresh the error state is withheld so observers keep the previous
                // content, but the Completable still fails.
                if (!refreshing) {
                    dataState.onNext(new ViewState<>(exception));
                }

                if (emitter != null && !emitter.isDisposed()) {
                    // tryOnError does not route the error to the global RxJava handler when the
                    // emitter has already terminated.
                    emitter.tryOnError(exception);
                }
                refreshing = false;

                reportLoadError(reasonId);
            }
        });
    }

    private void onContentFetched(final CompletableEmitter emitter, final int reasonId, final String containerPath) throws Exception {
        loadContentContainer(emitter, reasonId, containerPath);
    }

    // A failed path lookup publishes an error state and fails the load, without reporting analytics.
    private void onFetchFailed(final CompletableEmitter emitter, final Throwable error) throws Exception {
        FendatiaException exception = new FendatiaException(ErrorCode.GENERIC_ERROR);
        if (!refreshing) {
            dataState.onNext(new ViewState<>(exception));
        }

        if (emitter != null && !emitter.isDisposed()) {
            emitter.tryOnError(exception);
        }
        refreshing = false;
    }

    // The location result t is ignored; only the fetch matters.
    private void onLocationReceived(final CompletableEmitter emitter,
                                    final int reasonId,
                                    final DataResult t) throws Exception {
        subscribeWithoutLocation(emitter, reasonId);
    }

    private void onLocationFailed(final CompletableEmitter emitter,
                                  final int reasonId,
                                  final Throwable e) throws Exception {
        subscribeWithoutLocation(emitter, reasonId);
    }

    public Observable<ViewState<HomeContent>> getDataState() {
        return dataState;
    }

    public void onStop() {
        // Once disposed, the CompositeDisposable disposes anything added later, so location or
        // fetch subscriptions started after onStop are cancelled at once.
        disposables.dispose();
    }
}
