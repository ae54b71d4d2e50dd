package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts with no variables and no views looked up (an empty grid cell).
 */
public abstract class SimpleViewDataBinding extends ViewDataBinding {
    protected SimpleViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
