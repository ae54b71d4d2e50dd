/*
 * Abstract binding for an ImageView and a NestedScrollView with a bindable IconTextModel. The
 * constructor keeps both views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.IconTextModel;

public abstract class ImageViewScrollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Protected, so only subclasses assign it.
   */
  @Bindable
  protected IconTextModel viewModel;

  protected ImageViewScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.scrollView = scrollView;
  }
}
