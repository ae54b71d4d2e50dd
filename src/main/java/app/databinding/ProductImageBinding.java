/*
 * Abstract binding with no views that holds one bound image URL string. getProductImageUrl returns
 * whatever the subclass's setProductImageUrl stored, which is null before any call or after null
 * is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductImageBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String productImageUrl;

    @Nullable
    public String getProductImageUrl() {
        return productImageUrl;
    }

    protected ProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProductImageUrl(@Nullable String productImageUrl);

}
