/*
 * Holds the education tile's five views and its bindable OfferEducationViewModel for a subclass
 * that does the binding. The views are fixed at construction, while the model can change later
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.card.OfferEducationViewModel;

/**
 * Base of the offer education tile (R.layout.common_card_education_tile): icon, close arrow, the
 * description and the title, bound to an OfferEducationViewModel.
 */
public abstract class CommonCardEducationTileBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout educationContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The model is kept in a field named item, while its setter is named setViewModel; a subclass
     * assigns it and reads it during its pass.
     */
    @Bindable
    protected OfferEducationViewModel item;

    /**
     * The views come in already found from the inflated layout and are stored as they are passed.
     */
    protected CommonCardEducationTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout educationContainer, ImageView iconView, ImageView arrowView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.educationContainer = educationContainer;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable OfferEducationViewModel viewModel);
}
