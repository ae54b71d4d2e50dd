/*
 * Holds one image view and a bindable loading view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import loading.LoadingViewModel;

public abstract class SingleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected LoadingViewModel mViewModel;

  protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    // The image view is stored once in a final field; the model field is left for subclasses to
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
