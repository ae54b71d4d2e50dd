/*
 * Abstract binding with no views and no variables; it only forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MoreBalancePreferenceCardLoadingBinding extends ViewDataBinding {
    protected MoreBalancePreferenceCardLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
