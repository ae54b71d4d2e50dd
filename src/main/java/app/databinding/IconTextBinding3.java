/*
 * Data-binding base for a row pairing an icon with a text, bound to a ProductItem view model; it
 * only stores the two views and leaves the setter to the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductItem;

public abstract class IconTextBinding3 extends ViewDataBinding {

   @Bindable
   protected ProductItem mViewModel;

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Both views arrive already looked up from the inflated layout, and the constructor just keeps
     * them.
     */
    protected IconTextBinding3(Object dataBindingComponent, View root, int r, android.widget.ImageView iconView, android.widget.TextView textView) {
        super(dataBindingComponent, root, r);
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable app.screens.ProductItem ViewModel);
}
