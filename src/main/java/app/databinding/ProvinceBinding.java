/*
 * Binds one ProvinceItemViewModel to a single ProvinceView that is also the root. A click listener
 * and a name resource are set when the model is replaced. The pair of previous and current states
 * is refreshed whenever either observable state changes. The model is observed in slot 0, its
 * callbacks OR bits into dirtyFlags, and executeBindings reads and clears those bits to choose
 * which of two adapter calls to make.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ProvinceBindings;
import app.onboarding2.ProvinceItemViewModel;

import com.fendatia.modules.welcome.onboarding.ProvinceView;
import com.fendatia.BR;

public class ProvinceBinding extends ProvinceSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        sparseViewIds = null;
    }
    private ProvinceClickListener provinceClickListener;
    /**
     * Bits: 0x1 model replaced or all changed, 0x2 previousState, 0x4 currentState, 0x8
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ProvinceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseViewIds));
    }

    /**
     * Slot 0 callback; any unlisted fieldId returns false and causes no rebind.
     */
    private boolean onViewModelChanged(ProvinceItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.previousState) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.currentState) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProvinceClickListener viewModelOnProvinceClick = null;
        ProvinceItemViewModel viewModel = mViewModel;
        // Mask 0xf: the state adapter runs for any of the four bits, because it takes the previous
        // and current states together.
        long stateFlags = 0xfL & dirtyFlags;
        int viewModelProvinceResId = 0;
        int viewModelCurrentState;
        int viewModelPreviousState;
        if (stateFlags != 0L) {
            // The listener and name resource need bit 0x1 or 0x8 (mask 0x9). Example: a
            // currentState change sets 0x4, so this test fails and resId stays 0. The name block
            // below is skipped as well, so the view keeps its earlier name and listener.
            if ((dirtyFlags & 0x9L) != 0L && viewModel != null) {
                ProvinceClickListener provinceClickListener = this.provinceClickListener;
                if (provinceClickListener == null) {
                    provinceClickListener = new ProvinceClickListener();
                    this.provinceClickListener = provinceClickListener;
                }
                viewModelOnProvinceClick = provinceClickListener.setValue(viewModel);
                viewModelProvinceResId = viewModel.getProvinceResId();
            } else {
                viewModelProvinceResId = 0;
            }
            // Both states are re-read together, so setProvinceState receives them as one pair. A
            // null model gives 0 and 0.
            if (viewModel != null) {
                viewModelPreviousState = viewModel.getPreviousState();
                viewModelCurrentState = viewModel.getCurrentState();
            } else {
                viewModelPreviousState = 0;
                viewModelCurrentState = 0;
            }
        } else {
            viewModelPreviousState = 0;
            viewModelCurrentState = 0;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            this.provinceView.setOnClickListener(viewModelOnProvinceClick);
            ProvinceBindings.setProvinceName(this.provinceView, viewModelProvinceResId);
        }
        if (stateFlags != 0L) {
            ProvinceBindings.setProvinceState(this.provinceView, viewModelPreviousState, viewModelCurrentState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x8 is in both masks, so a full bind follows.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable ProvinceItemViewModel viewModel) {
        // Registering slot 0 before storing the model routes its state callbacks to
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private ProvinceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single view at bindings index 0 is both the root and provinceView; 1 is the
        // observation slot count.
        super(bindingComponent, root, 1, (ProvinceView) bindings[0]);
        this.provinceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ProvinceItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.viewModel == variableId) {
            setViewModel((ProvinceItemViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Forwards clicks to the current model. setValue returns null for a null model, so the view
     * then gets no listener. The instance is reused across rebinds.
     */
    public static class ProvinceClickListener implements android.view.View.OnClickListener{
        private ProvinceItemViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onProvinceClick(arg0);
        }
        public ProvinceClickListener setValue(ProvinceItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
