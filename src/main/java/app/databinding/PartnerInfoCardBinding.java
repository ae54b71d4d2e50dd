/*
 * Binds a PartnerInfoViewModel to the partner_info_card_view layout and exposes its title and
 * subtitle text views as final fields. The three-argument inflate uses the default binding
 * component and hands off to the four-argument one, which calls inflateInternal with the given
 * parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class PartnerInfoCardBinding extends ViewDataBinding {

   @Bindable
   protected app.screens.PartnerInfoViewModel mViewModel;

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    protected PartnerInfoCardBinding(Object dataBindingComponent, View root, int r, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        super(dataBindingComponent, root, r);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable app.screens.PartnerInfoViewModel ViewModel);

    @NonNull
    public static PartnerInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartnerInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false still lets the parent's layout params apply,
        // while leaving the caller to add the view.
        return (PartnerInfoCardBinding)inflateInternal(inflater, R.layout.partner_info_card_view, root, attachToRoot, component);
    }
}
