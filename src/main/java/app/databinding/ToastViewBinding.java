/*
 * Binds the toast layout, which has no variables. The constructor finds the toast root and its
 * message view by their binding tags, and every rebind hook does nothing because there are no
 * expressions to evaluate.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.view.FendatiaToast;

/**
 * Binding of R.layout.core_toast_view: the toast and its message. Views: 0 toast (root), 1 message.
 */
public class ToastViewBinding extends ViewDataBinding {
    @NonNull
    public final FendatiaToast toast;
    @NonNull
    public final TextView message;

    public ToastViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 2 slots, filled from the views' binding
        // tags; no includes and no id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ToastViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toast = (FendatiaToast) bindings[0];
        // Clearing the tag removes the marker that mapBindings read, so the view's tag is free for
        // other use.
        toast.setTag(null);
        message = (TextView) bindings[1];
        message.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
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
