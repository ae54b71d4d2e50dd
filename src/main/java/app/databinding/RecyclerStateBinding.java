/*
 * Declares the abstract base of the partners grid bindings. It keeps the included location icon
 * binding, the content state view, the grid, a text view and the container, all handed in by a
 * subclass, plus the bindable PartnersViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.core.ui.contentstate.view.ContentStateView;

import app.screens.PartnersViewModel;

/**
 * Base of the partners grid screens (R.layout.cash_rewards_partners_common_fragment): the region
 * row, the content state, the grid and the sort type, bound to a PartnersViewModel.
 */
public abstract class RecyclerStateBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a view, so its own views are reached through
     * it.
     */
    @NonNull
    public final LocationIconBinding mLocationIcon;
    @NonNull
    public final ContentStateView mStateView;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final FrameLayout mContainer;

    @Bindable
    protected PartnersViewModel mViewModel;

    protected RecyclerStateBinding(Object bindingComponent, View root, int localFieldCount,
            LocationIconBinding locationIcon, ContentStateView stateView, RecyclerView recyclerView,
            TextView titleText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.mLocationIcon = locationIcon;
        this.mStateView = stateView;
        this.mRecyclerView = recyclerView;
        this.mTitleText = titleText;
        this.mContainer = container;
    }

    /**
     * getViewModel below returns the mViewModel field, which stays null until a subclass stores a
     * model in it.
     */
    public abstract void setViewModel(@Nullable PartnersViewModel viewModel);

    @Nullable
    public PartnersViewModel getViewModel() {
        return mViewModel;
    }
}
