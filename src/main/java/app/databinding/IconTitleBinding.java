/*
 * Binds a PartnerCardPresenter to a layout with one icon image view and one title text view, both
 * handed to the constructor and kept as final fields for direct access by callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {

   @Bindable
   protected app.screens.PartnerCardPresenter mViewModel;

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;

    protected IconTitleBinding(Object dataBindingComponent, View root, int r, android.widget.ImageView iconView, android.widget.TextView titleView) {
        super(dataBindingComponent, root, r);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
