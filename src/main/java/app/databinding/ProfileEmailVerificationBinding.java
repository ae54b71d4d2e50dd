/*
 * Base binding for the email verification layout, exposing only a bindable view model that
 * subclasses set through setViewModel. Both static inflate methods end in inflateInternal with the
 * profile_email_verification_fragment layout; the shorter one supplies DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

import emailverification.EmailVerificationViewModel;

public abstract class ProfileEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public static ProfileEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true, and the result is cast to
    // this binding type.
    return ViewDataBinding.<ProfileEmailVerificationBinding>inflateInternal(inflater, R.layout.profile_email_verification_fragment, root, attachToRoot, component);
  }

  @Bindable
  protected EmailVerificationViewModel mViewModel;

  protected ProfileEmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmailVerificationViewModel viewModel);
}
