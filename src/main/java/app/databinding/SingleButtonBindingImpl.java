/*
 * Binds a MoreViewModel to the profile row's button, whose click listener calls
 * onProfileInfoClicked on the current model. The listener is installed once in the constructor;
 * setViewModel only swaps the model, marks the dirty bit and asks for a rebind. executeBindings
 * clears that bit and writes nothing, so no view value comes from the model.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.more_profile_info_item_view, the More row that opens the profile. Views: 0 root, 1 button.
 */
public class SingleButtonBindingImpl extends SingleButtonBinding {
    /**
     * All bits set at first so a pass is pending before invalidateAll narrows the flags to bit 1.
     */
    private long mDirtyFlags = -1L;

    public SingleButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the button handed to the superclass; the root at index 0 is only
        // untagged, not kept as a field.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        button.setOnClickListener(view -> {
            // Looked up per click, so the button follows the latest model and does nothing while
            // it is null.
            app.more.MoreViewModel model = this.mViewModel;
            if (model != null) {
                model.onProfileInfoClicked(view);
            }
        });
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
            setViewModel((app.more.MoreViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.more.MoreViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
