/*
 * Abstract binding that exposes one ImageView and a bindable IconTextModel; the constructor only
 * stores the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.IconTextModel;

public abstract class ImageViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Protected, so only subclasses assign it.
   */
  @Bindable
  protected IconTextModel viewModel;

  protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
