/*
 * Abstract binding that exposes no views, only a bindable MelvaVikViewModel, and inflates the
 * email_optin_fragment layout through its static helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import enrollment.melvavik.MelvaVikViewModel;

public abstract class MelvaVikFragmentBinding extends ViewDataBinding {
  @Bindable
  protected MelvaVikViewModel viewModel;

  /**
   * localFieldCount tells ViewDataBinding how many observable fields the concrete binding tracks.
   */
  protected MelvaVikFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MelvaVikViewModel viewModel);

  @NonNull
  public static MelvaVikFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MelvaVikFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the inflated root comes back detached and
    // must be attached by the caller.
    return ViewDataBinding.<MelvaVikFragmentBinding>inflateInternal(inflater, R.layout.email_optin_fragment, null, false, component);
  }
}
