/*
 * Concrete binding that owns the root container and the binding of an included toast layout. It
 * has no variables of its own and forwards invalidation, pending checks and execution to the toast
 * binding, so rebinding this binding refreshes the toast.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Binding of R.layout.core_simple_fragment_activity: the fragment container and the included
 * toast (R.layout.core_toast_view). Views: 0 root, 1 the toast's binding.
 */
public class FrameContentBinding extends ViewDataBinding {
    /**
     * Sized 2 for the two binding slots. setIncludes on slot 0, the root, says the include named
     * core_toast_view lands in slot 1 and is inflated from R.layout.core_toast_view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[]{"core_toast_view"}, new int[]{1}, new int[]{R.layout.core_toast_view});
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToastViewBinding contentState;

    public FrameContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private FrameContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, so the root must be a FrameLayout or this cast throws.
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        contentState = (ToastViewBinding) bindings[1];
        // Registers the toast binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(contentState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The child is invalidated first, so its dirty state is set before this binding schedules
        // the pass that executes it.
        contentState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding keeps no flags of its own, so only the child can be pending.
        return contentState.hasPendingBindings();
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
        // Runs the toast binding's pending updates inside this binding's pass.
        executeBindingsOn(contentState);
    }
}
