/*
 * Abstract binding for a transaction row with an icon and a text label. It holds a bindable
 * TransactionItem that a subclass reads when it binds, and declares no setter or getter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transactions.TransactionItem;

public abstract class TransactionsListRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @Bindable
    protected TransactionItem viewModel;

    protected TransactionsListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
