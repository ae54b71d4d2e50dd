/*
 * Abstract binding for the how-to screen layout with a divider, an icon and two text views, and no
 * bound variables. The static inflate methods build an instance from
 * R.layout.fragment_how_to_screen: the one-argument form passes the default binding component to
 * the two-argument form, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class HowToScreenBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected HowToScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView icon
        , TextView titleView
        , TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    @NonNull
    public static HowToScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent returns null when no default component was set, and
        // that null is passed on unchanged.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HowToScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a container itself.
        return ViewDataBinding.<HowToScreenBinding>inflateInternal(inflater, R.layout.fragment_how_to_screen, null, false, component);
    }
}
