/*
 * Abstract data-binding base for a partner detail layout that keeps final references to twenty-two
 * views. These include an app bar with a collapsing toolbar, header and hero images, two partner
 * info cards, content and error state views, an impressions list, text views and dividers. A
 * bindable PartnerDetailPresenter sits in mViewModel. A concrete subclass supplies every view once
 * through the constructor and implements setViewModel, which is declared but not defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.screens.PartnerDetailPresenter;

public abstract class PartnerDetailBinding extends ViewDataBinding {
    @Bindable
    protected PartnerDetailPresenter mViewModel;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final com.fendatia.core.ui.view.DigitalCardView digitalCard;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final com.fendatia.modules.partners.ui.view.PartnerInfoCardView partnerInfoCard;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout detailsContainer;
    /**
     * This field shares its type with partnerInfoCard, so only the constructor's argument order
     * tells the two cards apart.
     */
    @NonNull
    public final com.fendatia.modules.partners.ui.view.PartnerInfoCardView secondPartnerInfoCard;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.fendatia.core.ui.contentstate.view.ContentStateView contentStateView;
    /**
     * Like the two info cards, contentStateView and errorStateView share one type and are
     * separated only by argument position.
     */
    @NonNull
    public final com.fendatia.core.ui.contentstate.view.ContentStateView errorStateView;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView impressionsList;
    @NonNull
    public final TextView emptyText;
    /**
     * The three dividers are typed only as View, so nothing beyond View methods is available on
     * them without a cast.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerBottomSecond;

    /**
     * Several parameters share a type: two PartnerInfoCardViews, two ContentStateViews, three
     * TextViews, three Views, two ImageViews and two LinearLayouts. Swapping any pair still
     * compiles but binds the wrong view, so a caller must match this exact order.
     */
    protected PartnerDetailBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final AppBarLayout appBar,
            final com.fendatia.core.ui.view.DigitalCardView digitalCard,
            final ImageView headerImage,
            final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
            final LinearLayout infoContainer,
            final com.fendatia.modules.partners.ui.view.PartnerInfoCardView partnerInfoCard,
            final CardView cardView,
            final LinearLayout detailsContainer,
            final com.fendatia.modules.partners.ui.view.PartnerInfoCardView secondPartnerInfoCard,
            final FrameLayout contentFrame,
            final CoordinatorLayout coordinatorLayout,
            final com.fendatia.core.ui.contentstate.view.ContentStateView contentStateView,
            final com.fendatia.core.ui.contentstate.view.ContentStateView errorStateView,
            final ImageView heroImage,
            final TextView titleText,
            final TextView subtitleText,
            final com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView impressionsList,
            final TextView emptyText,
            final View dividerTop,
            final Toolbar toolbar,
            final View dividerBottom,
            final View dividerBottomSecond) {
        // The three leading arguments go to ViewDataBinding first, as Java requires. Each final
        // view field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.digitalCard = digitalCard;
        this.headerImage = headerImage;
        this.collapsingToolbar = collapsingToolbar;
        this.infoContainer = infoContainer;
        this.partnerInfoCard = partnerInfoCard;
        this.cardView = cardView;
        this.detailsContainer = detailsContainer;
        this.secondPartnerInfoCard = secondPartnerInfoCard;
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.contentStateView = contentStateView;
        this.errorStateView = errorStateView;
        this.heroImage = heroImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.impressionsList = impressionsList;
        this.emptyText = emptyText;
        this.dividerTop = dividerTop;
        this.toolbar = toolbar;
        this.dividerBottom = dividerBottom;
        this.dividerBottomSecond = dividerBottomSecond;
    }

    /**
     * Subclasses define how the presenter is stored and when the views are rebound.
     */
    public abstract void setViewModel(@Nullable PartnerDetailPresenter viewModel);
}
