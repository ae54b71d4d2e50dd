package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no views and declares no variables; only the root is held.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {

    protected BaseLayoutBinding(Object dataBindingComponent, View root, int r) {
        super(dataBindingComponent, root, r);
    }
}
