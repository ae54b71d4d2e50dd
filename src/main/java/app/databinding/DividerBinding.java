/*
 * Binds a HeaderItem view model to a layout with a title text view and a divider view; the
 * constructor stores both views as final fields so callers reach them without view lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

   @Bindable
   protected app.screens.HeaderItem mViewModel;

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View dividerView;

    protected DividerBinding(Object dataBindingComponent, View root, int r, android.widget.TextView titleView, android.view.View dividerView) {
        super(dataBindingComponent, root, r);
        this.titleView = titleView;
        this.dividerView = dividerView;
    }
}
