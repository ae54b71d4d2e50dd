/*
 * Abstract binding with no bound variables that exposes one LinearLayout, named container, which
 * the constructor stores in a final field for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRootBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    protected LinearRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
