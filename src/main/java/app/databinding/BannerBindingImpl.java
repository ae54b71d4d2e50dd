/*
 * Mirrors one HighlightState flag onto the root view. setVariable registers the model in local
 * field 0, so its property changes come back through onFieldChange and set the single dirty bit.
 * executeBindings then reads currentLocationSelected and sets the root's selected state and alpha.
 * The dirty flags are read and written under the instance lock, and executeBindings takes a
 * snapshot and clears them before touching views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.onboarding2.HighlightState;
import com.fendatia.BR;

/**
 * Binding of R.layout.onboarding_current_location_row: the "use my current location" row, shown
 * highlighted (selected, full opacity) while HighlightState.currentLocationSelected is true.
 */
public class BannerBindingImpl extends BannerBinding {
    private final View mRoot;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public BannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the HighlightState registration in setVariable.
        super(bindingComponent, root, 1);
        mRoot = (View) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // This call stops listening to the previous model and starts listening to the new one.
            // Passing null only unregisters.
            updateRegistration(0, (HighlightState) variable);
            mViewModel = (HighlightState) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // currentLocationSelected (41) or all properties (0) changed
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.currentLocationSelected)) {
            // Changes to any other property return false and do not mark the binding dirty.
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If nothing changed since the last pass, the views are left untouched.
        if (dirtyFlags != 0) {
            // A null model counts as not selected. For example, selected=false gives alpha 0.6 and
            // selected=true gives alpha 1.
            boolean selected = mViewModel != null && mViewModel.getCurrentLocationSelected();
            mRoot.setSelected(selected);
            mRoot.setAlpha(selected ? 1f : 0.6f);
        }
    }
}
