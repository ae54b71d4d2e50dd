/*
 * Supplies the balance section of a MergeAdapter: a loading spinner or balance card at position 0
 * and, when the summary has an enabled tracker, a tracker card at position 1. The adapter
 * subscribes to the controller's dataState when constructed and disposes that subscription in
 * onDestroy. Each state updates the loading, error and data fields, and the change in item count
 * is reported as range notifications.
 */
package app.balance.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fendatia.R;

import app.databinding.ButtonLayoutBinding;
import app.databinding.ConstraintCardBinding;
import app.databinding.EmptyBaseBinding;
import app.paging.MergeAdapter;
import app.state.ViewState;
import app.viewholder.BindingViewHolder;
import io.reactivex.disposables.Disposable;

public class HomeBalanceAdapter extends MergeAdapter.BaseAdapter<MergeAdapter.BaseAdapter.BaseViewHolder> {

    public enum ViewType {
        LOADING,
        BALANCE,
        BALANCE_TRACKER
    }

    private boolean loading;

    private BalanceSummary balanceData;
    private boolean error;

    private Disposable subscription;
    /**
     * Makes tracker analytics fire once per published summary rather than on every bind.
     */
    private boolean trackerAnalyticsFired;

    public HomeBalanceAdapter(BalanceController controller) {
        subscription = controller.getDataState().subscribe(this::handleResult);
    }

    private void handleResult(ViewState<BalanceSummary> balanceSummaryViewState) throws Exception {
        // The count must be read before applyState changes the fields it depends on.
        int previousCount = getItemCount();
        applyState(balanceSummaryViewState);
        notifyCountChanged(previousCount, getItemCount());
    }

    private void notifyCountChanged(int previousCount, int newCount) {

        // From 1 to 2 items, position 0 is refreshed and one row is inserted at 1; from 2 to 0,
        // nothing is refreshed and both rows are removed.
        if (newCount == previousCount) {
            notifyItemRangeChanged(0, newCount);
        } else if (newCount > previousCount) {
            notifyItemRangeChanged(0, previousCount);
            notifyItemRangeInserted(previousCount, newCount - previousCount);
        } else {
            notifyItemRangeChanged(0, newCount);
            notifyItemRangeRemoved(newCount, previousCount - newCount);
        }
    }

    private void applyState(ViewState<BalanceSummary> balanceSummaryViewState) {
        switch (balanceSummaryViewState.getState()) {
            case ERROR: {
                // An error keeps the last balanceData but hides every row through getItemCount.
                loading = false;
                error = true;
                break;
            }
            case LOADING: {
                // LOADING keeps the previous summary, so with an enabled tracker position 1 still
                // shows the old tracker next to the spinner.
                loading = true;
                error = false;
                break;
            }
            case CONTENT: {
                loading = false;
                error = false;
                balanceData = balanceSummaryViewState.getData();
                trackerAnalyticsFired = false;
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (error) {
            //we have no data to display
            return 0;
        }

        // With no summary yet one row is counted, which is the spinner while loading.
        return balanceData != null && balanceData.isCashTrackerEnabled() ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            //loading spinner for initial call or balance summary card
            return loading ? ViewType.LOADING.ordinal() : ViewType.BALANCE.ordinal();
        } else {
            //cash tracker card
            return ViewType.BALANCE_TRACKER.ordinal();
        }
    }

    @Override
    public void onDestroy() {
        subscription.dispose();
        super.onDestroy();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == ViewType.BALANCE.ordinal()) {
            ((BindingViewHolder) holder).bindViewModel(balanceData);
            // Cleared after binding so the refreshes caused by later states do not replay the
            // balance animation.
            balanceData.resetAnimation();
        } else if (getItemViewType(position) == ViewType.BALANCE_TRACKER.ordinal()) {
            ((BindingViewHolder) holder).bindViewModel(balanceData.getCashTrackerVM());
            if (!trackerAnalyticsFired) {
                balanceData.getCashTrackerVM().fireBalanceTrackerAnalytics();
                trackerAnalyticsFired = true;
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewType type = ViewType.values()[viewType];

        switch (type) {
            case BALANCE: {
                ConstraintCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_balance_info_card, parent, false);
                return new BindingViewHolder(binding);
            }

            case BALANCE_TRACKER: {
                ButtonLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_balance_tracker, parent, false);
                return new BindingViewHolder(binding);
            }
            default: {
                // Only LOADING reaches the default case; its holder binds nothing.
                EmptyBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_member_component_loading, parent, false);
                return new BaseViewHolder(binding.getRoot());
            }

        }
    }
}
