/*
 * Abstract binding for an offer card layout with a save-to-card view, an offer mechanism view, a
 * content container and an image. The four view references are fixed through the constructor, and
 * the card's model sits in a @Bindable field for which no setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.view.SaveToCardView;
import com.fendatia.modules.offers.view.OfferMechanismTypeView;
import app.offer.OfferCardViewModel;

public abstract class OfferMechanismBinding extends ViewDataBinding {
  @NonNull
  public final SaveToCardView saveToCardView;

  @NonNull
  public final OfferMechanismTypeView offerMechanismView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the offer card model for subclasses; it starts null.
   */
  @Bindable
  protected OfferCardViewModel mViewModel;

  /**
   * Each view arrives already looked up and is stored in a final field, so it cannot be replaced
   * later.
   */
  protected OfferMechanismBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SaveToCardView saveToCardView, OfferMechanismTypeView offerMechanismView,
      LinearLayout contentLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveToCardView = saveToCardView;
    this.offerMechanismView = offerMechanismView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }
}
