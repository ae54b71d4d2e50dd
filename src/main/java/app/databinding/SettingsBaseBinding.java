/*
 * Binds a MoreViewModel to the preferences row by a root click listener that calls
 * preferenceSettings on the current model. This class holds the model field and getter itself and
 * extends ViewDataBinding directly. setViewModel marks the dirty bit and requests a rebind, but
 * executeBindings only clears the bit; the row's behaviour comes from the listener.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.more_preferences_view, the More row of the debug settings. Views: 0 root.
 */
public class SettingsBaseBinding extends ViewDataBinding {
    @Nullable
    private app.more.MoreViewModel viewModel;
    /**
     * Starts with all bits set so a pass is pending before the first rebind; after that only bit 1
     * is used.
     */
    private long mDirtyFlags = -1L;

    public SettingsBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SettingsBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[0]).setOnClickListener(view -> {
            // The model is read when the click happens, so the listener set here follows every
            // later setViewModel without being replaced.
            app.more.MoreViewModel model = this.viewModel;
            // Clicks with no model set are ignored.
            if (model != null) {
                model.preferenceSettings(view);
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
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public app.more.MoreViewModel getViewModel() {
        return viewModel;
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
