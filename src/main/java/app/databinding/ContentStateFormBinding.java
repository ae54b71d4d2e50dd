/*
 * Abstract binding for a scrollable form with email and password fields, their TextInputLayout
 * wrappers, a submit button and a ContentStateView, paired with a PinSetupViewModel. Every view
 * reference is final and fixed at construction. Only the model can change: the abstract
 * setViewModel writes it and getViewModel reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

import enrollment.pin.PinSetupViewModel;

public abstract class ContentStateFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ContentStateView contentStateView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoreEditText emailField;

  @NonNull
  public final CoreEditText passwordField;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Read by getViewModel; it stays null until a subclass assigns it, so callers of the getter must
   * handle a null return.
   */
  @Bindable
  protected PinSetupViewModel viewModel;

  protected ContentStateFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ContentStateView contentStateView, ScrollView scrollView,
      CoreEditText emailField, CoreEditText passwordField, TextInputLayout emailLayout,
      TextInputLayout passwordLayout) {
    // The views arrive already located; the superclass receives the root and the local field count
    // it uses for observing fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentStateView = contentStateView;
    this.scrollView = scrollView;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
  }

  @Nullable
  public PinSetupViewModel getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(@Nullable PinSetupViewModel viewModel);
}
