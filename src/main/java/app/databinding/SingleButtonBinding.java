package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.MoreViewModel;

/**
 * Base for a layout with one button, holding a MoreViewModel as its view model.
 */
public abstract class SingleButtonBinding extends ViewDataBinding {
    /**
     * No setter is declared here; the field is null until a subclass sets it.
     */
    @Bindable
    protected MoreViewModel mViewModel;

    protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    @NonNull
    public final android.widget.Button button;
}
