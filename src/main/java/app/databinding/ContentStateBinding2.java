package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductDetailsViewModel2;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

/**
 * Holds one ContentStateView. setViewModel takes a nullable ProductDetailsViewModel2.
 */
public abstract class ContentStateBinding2 extends ViewDataBinding {
  @NonNull
  public final ContentStateView contentStateView;

  @Bindable
  protected ProductDetailsViewModel2 mViewModel;

  @Nullable
  public ProductDetailsViewModel2 getViewModel() {
      return mViewModel;
  }

  protected ContentStateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateView contentStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentStateView = contentStateView;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModel2 viewModel);
}
