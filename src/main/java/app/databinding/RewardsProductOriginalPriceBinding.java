/*
 * Holds the single text view and the bindable ProductDetailsViewModel that the generated subclass
 * reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductDetailsViewModel;

/**
 * Exposes one text view bound to ProductDetailsViewModel. Subclasses implement setViewModel to
 * store and observe the model.
 */
public abstract class RewardsProductOriginalPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected ProductDetailsViewModel viewModel;

  protected RewardsProductOriginalPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);
}
