/*
 * Abstract binding pairing an icon, two text views and a LinearLayout content area with three
 * bound variables: a title string, a DranotoProductInfoItem and a SpannableStringBuilder. Each
 * variable has only an abstract setter, so the subclass decides how it is stored, and no getter is
 * declared, so callers cannot read the values back through this type.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.DranotoProductInfoItem;

public abstract class ContentTitleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String title;
    @Bindable
    protected DranotoProductInfoItem viewModel;
    @Bindable
    protected SpannableStringBuilder content;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout contentArea;

    protected ContentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView titleView
        , TextView subtitleView
        , LinearLayout contentArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentArea = contentArea;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setViewModel(@Nullable DranotoProductInfoItem viewModel);
    public abstract void setContent(@Nullable SpannableStringBuilder content);

}
