/*
 * Abstract binding base that hands one balance page's grid, title, scroll view and divider to
 * callers as final fields and keeps the page's EducationBalanceViewModel in mViewModel.
 * setViewModel is abstract, so how the model reaches the views is decided by a subclass.
 * getViewModel only reads the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.education.balance.EducationBalanceViewModel;

/**
 * Binding of R.layout.account_education_dream_fragment, the page of one balance in the "how miles
 * work" screen: title, description and the grid of what the miles buy.
 */
public abstract class EducationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView educationGrid;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NestedScrollView fragmentAccountEducationScrollView;

    @NonNull
    public final View divider;

    @Bindable
    protected EducationBalanceViewModel mViewModel;

    protected EducationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView educationGrid, TextView titleText, NestedScrollView scrollView, View divider) {
        // The views are assigned only after the base constructor has set up the binding for the
        // root and the given local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.educationGrid = educationGrid;
        this.titleText = titleText;
        this.fragmentAccountEducationScrollView = scrollView;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable EducationBalanceViewModel viewModel);

    /**
     * Returns null while no model has been stored in mViewModel.
     */
    @Nullable
    public EducationBalanceViewModel getViewModel() {
        return mViewModel;
    }
}
