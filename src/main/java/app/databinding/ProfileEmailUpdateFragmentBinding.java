/*
 * Abstract binding for the profile email update screen: a submit button, an opt-in checkbox, an
 * email field inside its text input layout, a label and an error text. The static inflate methods
 * build it from the profile_email_update_fragment layout, and the model is written through the
 * subclass's setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;
import account.email.ProfileEmailViewModel;

public abstract class ProfileEmailUpdateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox optInCheckbox;

  @NonNull
  public final CoreEditText editTextProfileEmail;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected ProfileEmailViewModel mViewModel;

  protected ProfileEmailUpdateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, CheckBox optInCheckbox, CoreEditText editTextProfileEmail,
      TextInputLayout emailLayout, TextView labelText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.optInCheckbox = optInCheckbox;
    this.editTextProfileEmail = editTextProfileEmail;
    this.emailLayout = emailLayout;
    this.labelText = labelText;
    this.errorText = errorText;
  }

  /**
   * Implemented by the concrete binding; getViewModel returns whatever mViewModel then holds.
   */
  public abstract void setViewModel(@Nullable ProfileEmailViewModel viewModel);

  /**
   * Uses the default binding component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ProfileEmailUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through to inflateInternal; with attachToRoot true the new view is added
   * to root, with false root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ProfileEmailUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileEmailUpdateFragmentBinding>inflateInternal(inflater, R.layout.profile_email_update_fragment, root, attachToRoot, component);
  }

    /**
     * Null until a model has been stored.
     */
    @Nullable
    public ProfileEmailViewModel getViewModel() {
        return mViewModel;
    }
}
