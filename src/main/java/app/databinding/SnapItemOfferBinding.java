/*
 * Base binding for an offer card layout holding a card, logo, banner and badge images, title,
 * subtitle, price, old-price and detail texts, and a constraint barrier. The constructor stores
 * each view once, and the class declares no bindable variable of its own. The two static inflate
 * methods build it from the snap_item_offer layout, with the shorter one using DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class SnapItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView detailText;

  protected SnapItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CardView card, ImageView imageLogo, ImageView imageBanner,
      ImageView imageBadge, TextView titleText, TextView subtitleText, TextView priceText,
      TextView oldPriceText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.card = card;
    this.imageLogo = imageLogo;
    this.imageBanner = imageBanner;
    this.imageBadge = imageBadge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.detailText = detailText;
  }

  @NonNull
  public static SnapItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal's result is cast to this type, so the layout id must be the one bound to
    // this class.
    return ViewDataBinding.<SnapItemOfferBinding>inflateInternal(inflater, R.layout.snap_item_offer, root, attachToRoot, component);
  }
}
