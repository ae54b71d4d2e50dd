/*
 * Abstract binding that exposes an icon ImageView and a title TextView and declares a bindable
 * partner card presenter as its view model. No setter is declared here; subclasses receive the two
 * views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnerCardPresenter;

public abstract class ImageTextViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PartnerCardPresenter mViewModel;

  protected ImageTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
