/*
 * Abstract view holder storing an icon ImageView and a label TextView, with a protected bindable
 * PartnerCardPresenter field and no accessors, so only subclasses or this package can set or read
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnerCardPresenter;

public abstract class NearbyPartnerCardBinding extends ViewDataBinding {
    @Bindable
    protected PartnerCardPresenter mViewModel;

    protected NearbyPartnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
}
