/*
 * Binds the profile_edit_personal_fragment layout: a save button, a text input layout and two
 * labels, plus a bindable personal details view model. The inflate methods build it from an
 * inflater, a subclass supplies setViewModel, and getViewModel reads back the stored model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.details.PersonalDetailsViewModel;

public abstract class ProfileEditPersonalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @Bindable
  protected PersonalDetailsViewModel mViewModel;

  protected ProfileEditPersonalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, TextInputLayout inputLayout, TextView firstLabel, TextView secondLabel) {
    // The four views are kept in final fields and cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.inputLayout = inputLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  public static ProfileEditPersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component DataBindingUtil holds as default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditPersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller places it in a
    // container.
    return ViewDataBinding.<ProfileEditPersonalFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_personal_fragment, null, false, component);
  }

  public abstract void setViewModel(@Nullable PersonalDetailsViewModel viewModel);

    @Nullable
    public PersonalDetailsViewModel getViewModel() {
        // Null until a model has been stored.
        return mViewModel;
    }
}
