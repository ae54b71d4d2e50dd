/*
 * Abstract binding holding one TextView and one bound ErrorDialogModel; the model sits in a
 * protected field with no accessor declared here, so only subclasses set or read it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ErrorDialogModel;

public abstract class TwoButtonCardViewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ErrorDialogModel textModel;

    @NonNull
    public final TextView labelText;

    protected TwoButtonCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
