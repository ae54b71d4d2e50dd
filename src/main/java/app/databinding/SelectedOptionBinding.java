package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.screens.RewardsFilterOptionViewModel;
import com.fendatia.BR;

/**
 * Binds a RewardsFilterOptionViewModel's name to a single clickable TextView. Bit 0x1 marks a new
 * view model and 0x2 a full invalidation.
 */
public class SelectedOptionBinding extends ContentViewModelBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView nameView;
    private long pendingBits = -1L;
    // listeners
    private SelectedOptionsClickListener nameClickListener;

    public SelectedOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the name TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SelectedOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Property changes inside the view model do not rebind; only
        // setViewModel does.
        super(bindingComponent, root, 0);

        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBits != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RewardsFilterOptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RewardsFilterOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            pendingBits |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = pendingBits;
            pendingBits = 0;
        }
        String viewModelName = null;
        RewardsFilterOptionViewModel viewModel = this.mViewModel;
        SelectedOptionsClickListener selectedOptionBindingClickListenerSelectedOptionsViewViewModal = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves both the name and the listener null, which removes the
            // click handler.
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel::onClickSelectedOptions
                if (nameClickListener == null) nameClickListener = new SelectedOptionsClickListener();
                // The listener is created once and reused; setValue only retargets it at the
                // current view model.
                selectedOptionBindingClickListenerSelectedOptionsViewViewModal = nameClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
            // subscribe listeners
            this.nameView.setOnClickListener(selectedOptionBindingClickListenerSelectedOptionsViewViewModal);
        }
    }

    /**
     * Forwards a click on the name to the current view model. setValue returns null for a null
     * view model, so the view then gets no listener.
     */
    public static class SelectedOptionsClickListener implements View.OnClickListener {
        private
        @Nullable
        RewardsFilterOptionViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onClickSelectedOptions(view);
        }

        public SelectedOptionsClickListener setValue(@Nullable
                                                             RewardsFilterOptionViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

    }

}
