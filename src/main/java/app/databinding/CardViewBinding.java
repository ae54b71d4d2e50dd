/*
 * Holds typed references to a card layout: an included header binding and the CardView, plus a
 * bindable offer card view model. Subclasses resolve both views and pass them to the constructor,
 * which stores them as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.offer.OfferCardViewModel;

public abstract class CardViewBinding extends ViewDataBinding {
  @NonNull
  public final CardItemBinding includedHeader;

  @NonNull
  public final CardView cardView;

  @Bindable
  protected OfferCardViewModel viewModel;

  protected CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardItemBinding includedHeader, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.cardView = cardView;
  }
}
