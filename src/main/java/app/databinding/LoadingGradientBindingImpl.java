/*
 * Binds the loading placeholder layout, which has no variables. The constructor maps seven views,
 * hands the image and loader views to the superclass and clears their tags. No view depends on
 * data, so invalidateAll only marks a pass as pending and executeBindings only clears that mark.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.core_member_component_loading, the shimmering placeholder of a member card
 * while it loads. Views: 0 root, 1-2 images, 3-6 loaders.
 */
public class LoadingGradientBindingImpl extends LoadingGradientBinding {
    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public LoadingGradientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots with index 0 for the root; the order of the superclass arguments (slots 3,
        // 4, 1, 2, 5, 6) must match the view order the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private LoadingGradientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.fendatia.core.ui.view.LoadingGradientView) bindings[3], (com.fendatia.core.ui.view.LoadingGradientView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (com.fendatia.core.ui.view.LoadingGradientView) bindings[5], (com.fendatia.core.ui.view.LoadingGradientView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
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
        // No variable exists here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock is the whole pass, since no view depends
        // on data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
