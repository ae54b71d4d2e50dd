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

import application.AppResources;
import content.ContentServices;
import app.errors.ErrorCode;
import app.state.DataResult;
import app.state.ViewState;
import app.ui.home.ScreenViewModel;
import tasks.TaskCallback;
import analytics.AnalyticsProvider;
import resources.ResourcesProvider;
import services.AppServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Loads one home feed content container. It resolves the container path, fetches the container and
 * publishes the result as a ViewState.
 */
@SuppressWarnings({"WeakerAccess"})
public class HomeContentLoader extends ScreenViewModel {
    private final HomeFeedComponent.Type type;

    private final String containerId;
    private final td.c_2<ViewState<HomeContent>> dataState;

    private final ed.a_2 disposables;

    // While true, a failed load publishes no error state, so the last content stays shown.
    private boolean refreshing;
    private ContentContainerType containerType;

    public HomeContentLoader(final HomeFeedComponent.Type aType, final String aContainerId) {
        type = aType;
        containerId = aContainerId;

        dataState = td.c_2.create();
        disposables = new ed.a_2();
    }

    private void reportLoadError(final int aMessageId) {
        ResourcesProvider resourcesProvider = AppResources.getResourcesProvider();

        AnalyticsData analyticsData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData();
        analyticsData.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction);
        analyticsData.category = resourcesProvider.getString(R.string.paramValue_category_home);
        analyticsData.interaction = resourcesProvider.getString(R.string.paramValue_interaction_errorMessage);
        // The reported container type is always MBOX, whatever this loader's type is. A fixed
        // locale keeps the lowercasing independent of the device locale.
        analyticsData.errorMessage = resourcesProvider.getString(R.string.paramValue_errorHomeContentContainerError,
                HomeFeedComponent.Type.MBOX.name().toLowerCase(Locale.CANADA),
                resourcesProvider.getString(aMessageId));

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData);
    }

    private void trackRefresh() {
        ResourcesProvider resourcesProvider = AppResources.getResourcesProvider();

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
                resourcesProvider.getString(R.string.paramValue_type_screenInteraction),
                resourcesProvider.getString(R.string.paramValue_category_home),
                resourcesProvider.getString(R.string.paramValue_interaction_homeFeedContentContainerRefresh, HomeFeedComponent.Type.MBOX.name().toLowerCase(Locale.CANADA)));
    }

    private void completeLoad(final bd.b_2 emitter) {
        emitter.onComplete();
        refreshing = false;
    }

    // AEM_PATH containers use containerId as the path itself. Other types ask Target for location
    // content keyed by containerId and receive the path in the callback.
    private void requestTarget(final bd.m_2<String> aEmitter) {
        AdobeCallbackWithError<String> targetCallback = new AdobeCallbackWithError<String>() {
            @Override
            public void call(String content) {
                aEmitter.onSuccess(content);
            }

            @Override
            public void fail(final AdobeError error) {
                // A Target failure is turned into a RuntimeException carrying the error name.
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
                if (!aEmitter.isDisposed()) {
                    aEmitter.onError(e);
                }
            }
        }
    }

    // Location is only awaited, never used. Success and failure both continue with the same fetch.
    private void loadWithLocationCheck(final int reasonId, final bd.b_2 emitter) throws Exception {
        if (AppServices.getLocationManager().canUseMyLocation()) {
            subscribeWithLocation(emitter, reasonId);
        } else {
            subscribeWithoutLocation(emitter, reasonId);
        }
    }

    private void refreshWithLocationCheck(final bd.b_2 emitter) throws Exception {
        if (AppServices.getLocationManager().canUseMyLocation()) {
            subscribeWithLocation(emitter, R.string.paramValue_errorReasonPullToRefresh);
        } else {
            subscribeWithoutLocation(emitter, R.string.paramValue_errorReasonPullToRefresh);
        }
    }

    private void subscribeWithLocation(final bd.b_2 emitter,
                                       final int reasonId) {
        // A location that takes longer than 2 seconds counts as failed, which still leads to the
        // fetch.
        ed.b_2 disposable = AppServices.getLocationManager()
                .getLocation()
                .timeout(2L, TimeUnit.SECONDS)
                .observeOn(dd.a_2.mainThread())
                .subscribe(
                        response -> onLocationReceived(emitter, reasonId, response),
                        error -> onLocationFailed(emitter, reasonId, error));

        disposables.add(disposable);
    }

    private void subscribeWithoutLocation(final bd.b_2 emitter,
                                          final int reasonId) {
        // A null containerId starts no fetch, so nothing here completes or fails the emitter.
        if (containerId != null) {
            ed.b_2 disposable = createFetchSingle().observeOn(dd.a_2.mainThread())
                    .subscribe(
                            containerPath -> onContentFetched(emitter, reasonId, containerPath),
                            error -> onFetchFailed(emitter, error));

            disposables.add(disposable);
        }
    }

    // Publishes LOADING before the load starts and clears refreshing, so a failure is shown as an
    // error state.
    @Override
    public bd.a_2 loadData(final int reasonId) {
        emitLoading();
        refreshing = false;

        return bd.a_2.create(emitter -> loadWithLocationCheck(reasonId, emitter));
    }

    @Override
    public bd.a_2 refreshData() {
        refreshing = true;
        trackRefresh();

        return bd.a_2.create(this::refreshWithLocationCheck);
    }

    private void emitLoading() {
        dataState.onNext(new ViewState<>(ViewState.Status.LOADING));
    }

    private bd.l_2<String> createFetchSingle() {
        return bd.l_2.create(this::requestTarget);
    }

    private void loadContentContainer(final bd.b_2 emitter, final int reasonId, final String containerPath) {
        ContentServices.getContentContainerManager().getContentContainer(containerPath, new TaskCallback<ContentContainer>() {
            @Override
            public void onTaskSuccess(final ContentContainer data) {
                // A null container is handled as a GENERIC_ERROR failure.
                if (data == null) {
                    onTaskFailed(new FendatiaException(ErrorCode.GENERIC_ERROR));
                } else {
                    dataState.onNext(new ViewState<>(new HomeContent(data, containerPath, type.toString(), containerId)));
                    containerType = data.type;

                    if (emitter != null) {
                        emitter.onComplete();
                    }

                    refreshing = false;
                }
            }

            @Override
            public void onTaskFailed(final FendatiaException exception) {
                if (!refreshing) {
                    dataState.onNext(new ViewState<>(exception));
                }

                if (emitter != null && !emitter.isDisposed()) {
                    emitter.tryOnError(exception);
                }
                refreshing = false;

                reportLoadError(reasonId);
            }
        });
    }

    private void onContentFetched(final bd.b_2 emitter, final int reasonId, final String containerPath) throws Exception {
        loadContentContainer(emitter, reasonId, containerPath);
    }

    // A failed path lookup completes without publishing an error state or reporting analytics.
    private void onFetchFailed(final bd.b_2 emitter, final Throwable error) throws Exception {
        completeLoad(emitter);
    }

    private void onLocationReceived(final bd.b_2 emitter,
                                    final int reasonId,
                                    final DataResult t) throws Exception {
        subscribeWithoutLocation(emitter, reasonId);
    }

    private void onLocationFailed(final bd.b_2 emitter,
                                  final int reasonId,
                                  final Throwable e) throws Exception {
        subscribeWithoutLocation(emitter, reasonId);
    }

    public bd.h_2<ViewState<HomeContent>> getDataState() {
        return dataState;
    }

    public void onStop() {
        disposables.dispose();
    }
}
