/*
 * Holds twelve views of the offer detail screen together with two bindable models: the screen's
 * OfferDetailViewModel and the offer card's OfferCardViewModel. The subclass passes the views to
 * the constructor in the same order as the fields. Both setters are abstract, so the subclass
 * decides how each model is stored, observed and bound. The getters only return the fields, which
 * stay null until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.mechanism.OfferDetailViewModel;
import app.offer.OfferCardViewModel;

import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.view.DigitalCardView;
import com.fendatia.core.ui.view.SaveToCardView;
import com.fendatia.modules.offers.details.OfferRedemptionView;
import com.fendatia.modules.offers.view.OfferMechanismTypeView;

/**
 * Base of R.layout.offer_details_fragment: the offer detail screen's views, bound to an
 * OfferDetailViewModel and the offer card's OfferCardViewModel.
 */
public abstract class OfferDetailsBinding extends ViewDataBinding {
    @NonNull
    public final DigitalCardView buttonDigitalCard;
    @NonNull
    public final SaveToCardView saveToCardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final OfferMechanismTypeView mechanismTypeView;
    @NonNull
    public final ContentStateView contentState;
    @NonNull
    public final FrameLayout descriptionLayout;
    @NonNull
    public final FrameLayout frameLayoutBottom;
    @NonNull
    public final OfferRedemptionView redemptionView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final FrameLayout partnerLayout;

    @Bindable
    protected OfferDetailViewModel mViewModel;
    /**
     * Kept apart from mViewModel, so the card model can be set or replaced on its own.
     */
    @Bindable
    protected OfferCardViewModel mOfferViewModel;

    /**
     * Each argument goes straight into the field of the same name, so callers must pass views in
     * this order. Two ImageViews, two TextViews and three FrameLayouts share types, so swapping
     * any such pair still compiles but fills the wrong field.
     */
    protected OfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DigitalCardView buttonDigitalCard, SaveToCardView saveToCardView, ImageView imageView,
            OfferMechanismTypeView mechanismTypeView, ContentStateView contentState, FrameLayout descriptionLayout,
            FrameLayout frameLayoutBottom, OfferRedemptionView redemptionView, ImageView logoView, TextView titleView,
            TextView subtitleView, FrameLayout partnerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDigitalCard = buttonDigitalCard;
        this.saveToCardView = saveToCardView;
        this.imageView = imageView;
        this.mechanismTypeView = mechanismTypeView;
        this.contentState = contentState;
        this.descriptionLayout = descriptionLayout;
        this.frameLayoutBottom = frameLayoutBottom;
        this.redemptionView = redemptionView;
        this.logoView = logoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.partnerLayout = partnerLayout;
    }

    /**
     * Abstract: assigning mViewModel and any rebinding are left to the implementing class.
     */
    public abstract void setViewModel(@Nullable OfferDetailViewModel viewModel);

    public abstract void setOfferViewModel(@Nullable OfferCardViewModel offerViewModel);

    @Nullable
    public OfferDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public OfferCardViewModel getOfferViewModel() {
        return mOfferViewModel;
    }
}
