/*
 * Abstract binding base for one grid tile that holds a TabItem in a protected @Bindable field. It
 * exposes no views, setter or getter, so only subclasses reach the item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.education.balance.TabItem;

/**
 * Binding of R.layout.account_education_grid_item, one tile of the education grid.
 */
public abstract class EducationItemBinding extends ViewDataBinding {
    @Bindable
    protected TabItem mViewModel;

    protected EducationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
