/*
 * Base binding for a card summary layout, exposing its image and two text views and holding a
 * bindable presenter as the layout's viewModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnerCardPresenter;

public abstract class CardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The field is protected and no setter is declared here, so only subclasses can assign it.
   */
  @Bindable
  protected PartnerCardPresenter viewModel;

  protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
