/*
 * Abstract binding with no bound variables that exposes one SnapReceiptErrorView, which the
 * constructor stores in a final field so callers can reach the error view directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.modules.snap.receipt.SnapReceiptErrorView;

public abstract class ReceiptErrorBinding extends ViewDataBinding {
    @NonNull
    public final SnapReceiptErrorView errorView;

    protected ReceiptErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SnapReceiptErrorView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
    }
}
