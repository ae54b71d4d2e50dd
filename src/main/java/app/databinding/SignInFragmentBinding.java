/*
 * Declares the typed view references and the bindable SignInViewModel for the
 * account_signin_fragment layout, and inflates that layout into a binding of this type.
 * setViewModel is abstract, so a concrete subclass supplies it along with the binding logic. This
 * class only stores the views passed to its constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.signin.SignInViewModel;

import com.fendatia.R;
import com.fendatia.core.ui.view.FendatiaEditView;
import com.fendatia.core.ui.view.FendatiaLoadingButton;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button signInButton;

  @NonNull
  public final FendatiaLoadingButton loadingButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FendatiaEditView inputEditView;

  @NonNull
  public final CoreEditText coreEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  /**
   * Bindable holder returned by getViewModel; it stays null until a model is assigned.
   */
  @Bindable
  protected SignInViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots. Each view
   * reference is assigned once here, since the fields are final.
   */
  protected SignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button signInButton, FendatiaLoadingButton loadingButton, ImageButton backButton,
      ScrollView scrollView, LinearLayout contentLayout, TextView titleView, TextView subtitleView,
      ProgressBar progressBar, FendatiaEditView inputEditView, CoreEditText coreEditText,
      TextInputLayout inputLayout, TextInputLayout secondInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signInButton = signInButton;
    this.loadingButton = loadingButton;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.progressBar = progressBar;
    this.inputEditView = inputEditView;
    this.coreEditText = coreEditText;
    this.inputLayout = inputLayout;
    this.secondInputLayout = secondInputLayout;
  }

  @Nullable
  public SignInViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default binding component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SignInFragmentBinding>inflateInternal(inflater, R.layout.account_signin_fragment, null, false, component);
  }
}
