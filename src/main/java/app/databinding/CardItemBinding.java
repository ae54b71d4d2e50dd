/*
 * Base binding for an offer card row. It holds the thumbnail, icon, title and subtitle views,
 * which the constructor sets once, and a bindable card view model that concrete subclasses must
 * accept through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.offer.OfferCardViewModel;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected OfferCardViewModel viewModel;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Takes a model that may be null; which views are rebound is up to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable OfferCardViewModel viewModel);
}
