/*
 * Abstract binding that pairs an icon ImageView and a title TextView with a bindable ProductItem
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductItem;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * No getter is declared in this class, so outside code can set the model through setViewModel
   * but cannot read it back from here.
   */
  @Bindable
  protected ProductItem viewModel;

  protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ProductItem viewModel);
}
