/*
 * Abstract binding for a row made of a LinearLayout container, an icon and a label. It is bound to
 * an OfferBarcodeCardViewModel through an abstract setter and read back with getViewModel.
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

import app.offer.OfferBarcodeCardViewModel;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected OfferBarcodeCardViewModel viewModel;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable OfferBarcodeCardViewModel viewModel);

    @Nullable
    public app.offer.OfferBarcodeCardViewModel getViewModel() {
        return viewModel;
    }
}
