/*
 * Binds an IconTitleText view model to a list item layout; subclasses implement setViewModel,
 * which accepts null, and no views are exposed as fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

   @Bindable
   protected app.region.IconTitleText mViewModel;

    protected ListItemBinding(Object dataBindingComponent, View root, int r) {
        super(dataBindingComponent, root, r);
    }

    public abstract void setViewModel(@Nullable app.region.IconTitleText ViewModel);
}
