/*
 * Abstract ViewDataBinding base that holds one bindable TransactionGroup variable and no view
 * references, passing its component, root and observed-field count straight to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transactions.TransactionGroup;

public abstract class BaseBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TransactionGroup transactionGroup;

    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
