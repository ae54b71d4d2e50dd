/*
 * Declares a bindable TransactionGroup slot for a date heading row. No views are passed to the
 * base class, and assigning the slot is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transactions.TransactionGroup;

/**
 * Binding of R.layout.transactions_list_date, the date heading of a day in the transaction
 * history.
 */
public abstract class TransactionsListDateBinding extends ViewDataBinding {
    @Bindable
    protected TransactionGroup viewModel;

    protected TransactionsListDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null until a subclass assigns viewModel.
     */
    @Nullable
    public TransactionGroup getViewModel() {
        return viewModel;
    }
}
