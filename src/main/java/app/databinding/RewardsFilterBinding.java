/*
 * Binds a filter screen to a RewardsFilterViewModel. It wires four click actions, a back button
 * shown only when the model has several filters, and two texts. Nine views are mapped: seven
 * tagged views at slots 0 to 6, split between the superclass and private fields, and two views
 * found by id at slots 7 and 8. The model is not observed, so the views refresh only after
 * setViewModel or invalidateAll, and executeBindings then reads everything from the model and
 * writes it all to the views in one pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

public class RewardsFilterBinding extends ListWithButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding tags, so they are found by id and stored at these
        // slots of the bindings array.
        sViewsWithIds.put(com.fendatia.R.id.content_rewards_filter, 7);
        sViewsWithIds.put(R.id.list_rewards_filterOptions, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final ImageButton closeButton;
    /**
     * Listener stubs are created on first bind and reused, and each holds the model it forwards
     * clicks to.
     */
    private BackClickListener backListener;
    private ClearAllClickListener clearAllListener;
    private ApplyFiltersClickListener applyListener;
    private CloseClickListener closeListener;

    public RewardsFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RewardsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the back button, the LinearLayout found by id, the clear-all
        // text, the action button and the RecyclerView; the other tagged views stay private here.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
        // Tags are cleared on every tagged view once mapping has used them to find the views.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[3];
        this.titleText2.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[4];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new model, and executeBindings acts when either
            // bit is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. The cast throws ClassCastException if the value is
        // not a RewardsFilterViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((app.screens.RewardsFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.screens.RewardsFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change flagged during this pass
        // sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All values start as null, false or 0. With no model, every listener is removed, both
        // texts are cleared and the back button is hidden.
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelClearFilterTextRoot = null;
        android.view.View.OnClickListener viewModelOnBackButtonClickViewModelBackListener = null;
        app.screens.RewardsFilterViewModel viewModel = this.mViewModel;
        boolean viewModelpositive = false;
        android.view.View.OnClickListener viewModelOnClearAllFiltersClickViewModelClearAllListener = null;
        int viewModelHasMultipleFiltersViewModelIntViewVISIBLEViewModelIntViewGONE = 0;
        android.view.View.OnClickListener viewModelOnApplyFiltersClickViewModelApplyListener = null;
        android.view.View.OnClickListener viewModelOnCloseClickViewModelCloseListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.onBackButtonClick(null)
                if (backListener == null) {
                    // Created once and reused on later binds; setValue stores the model and
                    // returns the stub itself, because the model is non-null here.
                    backListener = new BackClickListener();
                }
                viewModelOnBackButtonClickViewModelBackListener = backListener.setValue(viewModel);
                // read viewModel.onClearAllFiltersClick(null)
                if (clearAllListener == null) {
                    clearAllListener = new ClearAllClickListener();
                }
                viewModelOnClearAllFiltersClickViewModelClearAllListener = clearAllListener.setValue(viewModel);
                // read viewModel.onApplyFiltersClick(null)
                if (applyListener == null) {
                    applyListener = new ApplyFiltersClickListener();
                }
                viewModelOnApplyFiltersClickViewModelApplyListener = applyListener.setValue(viewModel);
                // read viewModel.onCloseClick(null)
                if (closeListener == null) {
                    closeListener = new CloseClickListener();
                }
                viewModelOnCloseClickViewModelCloseListener = closeListener.setValue(viewModel);

                // read viewModel.hasMultipleFilters
                viewModelpositive = viewModel.getHasMultipleFilters();
                // read viewModel.clearFilterText(getRoot().getContext())
                viewModelClearFilterTextRoot = viewModel.clearFilterText(getRoot().getContext());
            }


            // read viewModel.hasMultipleFilters ? View.VISIBLE : View.GONE
            viewModelHasMultipleFiltersViewModelIntViewVISIBLEViewModelIntViewGONE = viewModelpositive ? android.view.View.VISIBLE : android.view.View.GONE;
            if (viewModelpositive) {
                {
                    dirtyFlags |= 0x8L;
                }
            } else {
                {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(viewModelOnBackButtonClickViewModelBackListener);
            // Example: getHasMultipleFilters() true gives View.VISIBLE, while false, or no model,
            // gives View.GONE, which also takes the button out of the layout.
            this.backButton.setVisibility(viewModelHasMultipleFiltersViewModelIntViewVISIBLEViewModelIntViewGONE);
            // The close listener goes on both the divider and the close button, so a tap on either
            // one calls onCloseClick.
            this.divider.setOnClickListener(viewModelOnCloseClickViewModelCloseListener);
            this.actionButton.setOnClickListener(viewModelOnApplyFiltersClickViewModelApplyListener);
            this.closeButton.setOnClickListener(viewModelOnCloseClickViewModelCloseListener);
            // titleText carries the clear-all action and shows the model's clearFilterText, which
            // needs the root view's Context, while titleText2 shows the title.
            this.titleText.setOnClickListener(viewModelOnClearAllFiltersClickViewModelClearAllListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelClearFilterTextRoot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, viewModelTitle);
        }
    }
    // Listener Stub Implementations

    public static class BackClickListener implements android.view.View.OnClickListener {
        private app.screens.RewardsFilterViewModel value;

        /**
         * Returns null for a null model, so setOnClickListener receives null and the view is left
         * with no listener.
         */
        public BackClickListener setValue(app.screens.RewardsFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the stored model. The stub is only
            // attached while that model is non-null.
            this.value.onBackButtonClick(arg0);
        }
    }

    /**
     * Same pattern as BackClickListener, calling onClearAllFiltersClick; it is attached to
     * titleText.
     */
    public static class ClearAllClickListener implements android.view.View.OnClickListener {
        private app.screens.RewardsFilterViewModel value;

        public ClearAllClickListener setValue(app.screens.RewardsFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearAllFiltersClick(arg0);
        }
    }

    /**
     * Calls onApplyFiltersClick and is attached to the action button.
     */
    public static class ApplyFiltersClickListener implements android.view.View.OnClickListener {
        private app.screens.RewardsFilterViewModel value;

        public ApplyFiltersClickListener setValue(app.screens.RewardsFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyFiltersClick(arg0);
        }
    }

    /**
     * Calls onCloseClick and is shared by the divider and the close button.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener {
        private app.screens.RewardsFilterViewModel value;

        public CloseClickListener setValue(app.screens.RewardsFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

}
