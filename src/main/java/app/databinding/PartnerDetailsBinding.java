/*
 * Abstract binding for a partner details screen built around a CoordinatorLayout with a collapsing
 * app bar and toolbar, partner info cards, content-state views and an impressions list. It
 * declares two bindable variables, a sort/filter header model and a partner offers view model,
 * each with an abstract setter that subclasses implement. The constructor stores all twenty-one
 * views as final fields, so outside code reaches them directly and they stay fixed for the life of
 * the binding.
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

import app.screens.PartnerOffersViewModel;
import app.screens.SortFilterViewModel;

import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;
import com.fendatia.core.ui.view.DigitalCardView;
import com.fendatia.modules.partners.ui.view.PartnerInfoCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class PartnerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DigitalCardView digitalCard;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final PartnerInfoCardView partnerInfoCard;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PartnerInfoCardView secondaryPartnerCard;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ContentStateView contentState;

  @NonNull
  public final ContentStateView secondaryContentState;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImpressionsRecyclerView impressionsList;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * This is kept apart from mViewModel, so the header model and the offers model can be set
   * independently through their own setters.
   */
  @Bindable
  protected SortFilterViewModel mHeaderViewModel;

  /**
   * This is the PartnerOffersViewModel from the screens package, not the one in the partner offers
   * UI package.
   */
  @Bindable
  protected PartnerOffersViewModel mViewModel;

  /**
   * Arguments must follow this parameter order exactly. Several parameters share a type (two
   * PartnerInfoCardView, two ContentStateView, two FrameLayout, two ImageView, two TextView, three
   * plain View), so a swap would compile and bind the wrong view.
   */
  protected PartnerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DigitalCardView digitalCard, ImageView headerImage,
      CollapsingToolbarLayout collapsingToolbar, PartnerInfoCardView partnerInfoCard,
      CardView summaryCard, LinearLayout contentLayout,
      PartnerInfoCardView secondaryPartnerCard, FrameLayout frameContainer,
      CoordinatorLayout coordinator, ContentStateView contentState,
      ContentStateView secondaryContentState, FrameLayout bottomFrame, ImageView logoImage,
      TextView titleText, TextView subtitleText, ImpressionsRecyclerView impressionsList,
      View divider, Toolbar toolbar, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.digitalCard = digitalCard;
    this.headerImage = headerImage;
    this.collapsingToolbar = collapsingToolbar;
    this.partnerInfoCard = partnerInfoCard;
    this.summaryCard = summaryCard;
    this.contentLayout = contentLayout;
    this.secondaryPartnerCard = secondaryPartnerCard;
    this.frameContainer = frameContainer;
    this.coordinator = coordinator;
    this.contentState = contentState;
    this.secondaryContentState = secondaryContentState;
    this.bottomFrame = bottomFrame;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.impressionsList = impressionsList;
    this.divider = divider;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Both setters accept null, as their annotations declare.
   */
  public abstract void setHeaderViewModel(@Nullable SortFilterViewModel headerViewModel);

  public abstract void setViewModel(@Nullable PartnerOffersViewModel viewModel);
}
