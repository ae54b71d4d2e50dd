/*
 * Abstract view holder for a card with a frame, a title and a subtitle, bound to a
 * PartnerInfoViewModel through setViewModel, which a subclass implements; no getter is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnerInfoViewModel;

public abstract class TileBinding extends ViewDataBinding {
    @Bindable
    protected PartnerInfoViewModel mViewModel;

    /**
     * title and subtitle are both TextViews matched by position, so a subclass passing them
     * swapped would compile but fill each field with the other view.
     */
    protected TileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.FrameLayout frame
        , android.widget.TextView title
        , android.widget.TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.frame = frame;
        this.title = title;
        this.subtitle = subtitle;
    }
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    public abstract void setViewModel(@Nullable PartnerInfoViewModel viewModel);
}
