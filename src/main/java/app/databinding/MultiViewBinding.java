/*
 * Declares the views of an item showing an image, a divider, and title, subtitle, price and date
 * texts, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MultiViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  protected MultiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View divider, TextView titleView, TextView subtitleView,
      TextView priceView, TextView dateView) {
    // All six views are stored once in final fields; the superclass keeps the root and local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.dateView = dateView;
  }
}
