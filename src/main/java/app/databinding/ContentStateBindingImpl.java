/*
 * Takes the content-state root of the launcher layout from its binding tag and passes it to the
 * base class. There are no variables, so setVariable always returns false and executeBindings does
 * nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.core.ui.contentstate.view.ContentStateView;

/**
 * Binding of R.layout.main_launcher_activity: no variables. View 0 is the content state root.
 */
public class ContentStateBindingImpl extends ContentStateBinding {

    public ContentStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, which is the root found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ContentStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ContentStateView) bindings[0]);
        // The tag is cleared once the view is held, so a later tag lookup does not match it again.
        mContentState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass even though that pass writes nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
