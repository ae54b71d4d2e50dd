package base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.errordialog.ErrorDialogModel;
import app.errordialog.ErrorToastContainer;
import app.errors.ErrorCode;
import app.ui.dialog.IconTextModel;
import app.ui.toast.ToastController;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import io.reactivex.disposables.Disposable;
import ui.dialog.LoadingDialogHelper;

/**
 * A screen fragment: shows its load through a ContentStateView (placeholder, content, empty,
 * error with retry), error toasts through the host's ToastController and a loading dialog.
 * Request types: 0 = load more, 1 = pull to refresh, anything else = first load.
 */
public abstract class BaseFragment2 extends Fragment {
    @Nullable
    protected ToastController onToastListener;
    @Nullable
    private ContentStateView contentStateView;
    @Nullable
    private app.ui.dialog.ErrorDialogModel errorContentVM;
    @Nullable
    private Disposable retrySubscription;
    @Nullable
    private SwipeRefreshLayout refreshIndicator;
    private final LoadingDialogHelper loadingDialogHelper = new LoadingDialogHelper();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ToastController) {
            onToastListener = (ToastController) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onToastListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (retrySubscription != null) {
            retrySubscription.dispose();
        }
        contentStateView = null;
        refreshIndicator = null;
        hideLoadingDialog();
    }

    /** The content-state view that setUseStates attached, or null. */
    @Nullable
    protected ContentStateView getContentStateView() {
        return contentStateView;
    }

    /** Requests the screen's data again; the error state's retry button calls it. */
    public void doRequest() {
    }

    /** The retry button of an error dialog: requests the screen's data again. */
    protected void onRetry() {
        doRequest();
    }

    /**
     * The custom button of an error dialog that the screen leaves to its base: for a missing
     * connection it opens the device's network settings.
     */
    protected void onCustomAction(@Nullable ErrorCode errorCode) {
        if (errorCode == ErrorCode.NO_INTERNET_CONNECTION && getContext() != null) {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    protected void setUseStates(int contentStateViewId) {
        setUseStates(contentStateViewId, null);
    }

    /** Drives the ContentStateView with this id from the load calls below. */
    protected void setUseStates(int contentStateViewId, @Nullable IconTextModel emptyContentVM) {
        View view = getView();
        contentStateView = view == null ? null : view.findViewById(contentStateViewId);
        if (contentStateView == null) {
            return;
        }
        errorContentVM = new app.ui.dialog.ErrorDialogModel();
        retrySubscription = errorContentVM.getOnRetry().subscribe(ignored -> doRequest());
        contentStateView.setErrorContentVM(errorContentVM);
        contentStateView.setEmptyContentVM(emptyContentVM);
    }

    /** As above, with the screen's pull-to-refresh indicator, which the end of each load stops. */
    protected void setUseStates(int contentStateViewId, @Nullable IconTextModel emptyContentVM, int refreshIndicatorId) {
        setUseStates(contentStateViewId, emptyContentVM);
        View view = getView();
        refreshIndicator = view == null ? null : view.findViewById(refreshIndicatorId);
    }

    private void stopRefreshing() {
        if (refreshIndicator != null) {
            refreshIndicator.setRefreshing(false);
        }
    }

    protected void startLoadingRequest() {
        startLoadingRequest(2);
    }

    protected void startLoadingRequest(int requestType) {
        if (contentStateView != null && !isLoadMoreOrRefresh(requestType)) {
            contentStateView.setState(ContentStateView.STATE_PLACEHOLDER);
        }
    }

    protected void endLoadingSuccess() {
        stopRefreshing();
        if (contentStateView != null) {
            contentStateView.setState(ContentStateView.STATE_CONTENT);
        }
    }

    protected void endLoadingEmpty() {
        endLoadingEmpty(null);
    }

    /** No results: the empty state replaces the content. A load-more with nothing new changes nothing. */
    protected void endLoadingEmpty(@Nullable Integer requestType) {
        stopRefreshing();
        if (contentStateView != null && !isLoadMore(requestType)) {
            contentStateView.setState(ContentStateView.STATE_EMPTY_HIDING_CONTENT);
        }
    }

    /** No results: the empty state shows while the content (its header) stays. */
    protected void endLoadingEmptyHeader(@Nullable Integer requestType) {
        stopRefreshing();
        if (contentStateView != null && !isLoadMore(requestType)) {
            contentStateView.setState(ContentStateView.STATE_EMPTY);
        }
    }

    protected void endLoadingFailure(@NonNull ErrorDialogModel errorInfo) {
        endLoadingFailure(errorInfo, null);
    }

    /**
     * A failed first load shows the error state with its retry button; a failed load-more or
     * refresh keeps the content and shows an error toast.
     */
    protected void endLoadingFailure(@NonNull ErrorDialogModel errorInfo, @Nullable Integer requestType) {
        stopRefreshing();
        if (requestType != null && isLoadMoreOrRefresh(requestType)) {
            if (onToastListener != null) {
                onToastListener.showErrorToast(new ErrorToastContainer(errorInfo.getMessage(), true, errorInfo.getErrorCode(), 0));
            }
        } else if (contentStateView != null) {
            errorContentVM.setErrorInfo(errorInfo);
            contentStateView.setState(ContentStateView.STATE_ERROR);
        }
    }

    protected void showLoadingDialog() {
        if (getContext() != null) {
            loadingDialogHelper.show(getContext(), "", false, null);
        }
    }

    protected void hideLoadingDialog() {
        if (loadingDialogHelper.getDialog() != null) {
            loadingDialogHelper.getDialog().dismiss();
        }
    }

    private static boolean isLoadMore(@Nullable Integer requestType) {
        return requestType != null && requestType == 0;
    }

    private static boolean isLoadMoreOrRefresh(int requestType) {
        return requestType == 0 || requestType == 1;
    }
}
