/*
 * Binds a MoreViewModel to the sign-out row by giving the root a click listener that calls the
 * model's signOut. The listener is set once in the constructor and reads the current model at
 * click time, so replacing the model needs no new listener. The dirty bit and rebind requests are
 * kept, but executeBindings writes nothing to the views.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.more_signout_view, the sign-out row of the More list. Views: 0 root.
 */
public class SecondaryModelBindingImpl extends SecondaryModelBinding {
    private long mDirtyFlags = -1L;

    public SecondaryModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SecondaryModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the model is not observed, so onFieldChange never sees a change.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[0]).setOnClickListener(view -> {
            // Read at click time, so a click before any model is set, or after it is set to null,
            // does nothing.
            app.more.MoreViewModel model = this.viewModel;
            if (model != null) {
                model.signOut(view);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Only clears the dirty bit; the click listener is the row's whole binding.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
