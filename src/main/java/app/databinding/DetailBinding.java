/*
 * Abstract binding with no view fields. It only carries a bindable SubCategoryItem for a subclass
 * to read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.SubCategoryItem;

public abstract class DetailBinding extends ViewDataBinding {

    @Bindable
    protected SubCategoryItem viewModel;

    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
