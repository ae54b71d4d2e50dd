/*
 * Wraps a layout that has no variables and no bound views. After the constructor tags the root,
 * every pass binds nothing, and the binding never reports pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.home_content_container_empty: a home content container that is loading, failed or empty. Binds nothing beyond its root.
 */
public class HomeContentContainerEmptyBinding extends androidx.databinding.ViewDataBinding {

    public HomeContentContainerEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tagging the root lets it be linked back to this binding; nothing else is set up.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected by returning false.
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
