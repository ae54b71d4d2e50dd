/*
 * Binds an education balance model to a scrolling screen, setting a title, a description and the
 * visibility of a cash conversion frame. The model is stored but not observed, so the views
 * refresh only when setViewModel or invalidateAll runs, not when the model's values change. Each
 * rebind calls all three getters and writes all three views together. The layout also holds an
 * included layout, a divider and an options grid, which executeBindings here never writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;
import com.fendatia.BR;
import app.education.balance.EducationBalanceViewModel;

public class OfferDetailBindingImpl extends EducationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding expressions, so their indices 5 and 6 are given
        // to mapBindings explicitly; they reach the superclass as the divider view and the
        // recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_core_dividerTitle, 5);
        sViewsWithIds.put(R.id.grid_education_options, 6);
    }
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final FrameLayout cashConversionLayout;
    /**
     * Null when the layout has no view at index 4; otherwise wraps that view in its own binding.
     */
    @Nullable
    private final RootLinearLayoutBinding includedLayout;

    public OfferDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the scroll view at 0, description 1, cash conversion frame 2, title 3,
        // included layout 4, then the two id-only views 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the model is never registered for observation.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (View) bindings[5]
            );
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.cashConversionLayout = (FrameLayout) bindings[2];
        this.cashConversionLayout.setTag(null);
        // bind is only called when a view exists at index 4.
        this.includedLayout = (bindings[4] != null) ? RootLinearLayoutBinding.bind((View) bindings[4]) : null;
        this.fragmentAccountEducationScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; since both blocks in executeBindings test 0x3, it
                // alone causes a full redraw.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EducationBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EducationBalanceViewModel ViewModel) {
        // No updateRegistration here: later changes inside the model do not reach this binding, so
        // the model must be set again or the binding invalidated to refresh the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 alone is enough, since every block tests 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field app.education.balance.EducationBalanceViewModel.cashConversionVisibility
        Integer viewModelCashConversionVisibility = null;
        // field app.education.balance.EducationBalanceViewModel.title
        String viewModelTitle = null;
        // field app.education.balance.EducationBalanceViewModel.description
        String viewModelDescription = null;
        // app.education.balance.EducationBalanceViewModel viewModel
        EducationBalanceViewModel viewModel = mViewModel;

        // Either flag triggers all three reads; with a null model the locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read app.education.balance.EducationBalanceViewModel.cashConversionVisibility
                    viewModelCashConversionVisibility = viewModel.getCashConversionVisibility();
                    // read app.education.balance.EducationBalanceViewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read app.education.balance.EducationBalanceViewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a null model or
            // null visibility shows the frame, while View.GONE (8) hides it.
            this.cashConversionLayout.setVisibility(ViewDataBinding.safeUnbox(viewModelCashConversionVisibility));
            // Null texts from a missing model are passed straight to the adapter.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
