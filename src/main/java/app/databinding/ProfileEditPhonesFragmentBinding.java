/*
 * Abstract binding for a screen that edits home, mobile and work phone numbers, plus one Button.
 * Each number has a CoreEditText inside a TextInputLayout and a country-code TextView. The
 * constructor keeps the ten views in public final fields, subclasses implement setViewModel for
 * the ContactEditViewModel, and the static inflate methods create the layout detached from any
 * parent.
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

import app.profile.ContactEditViewModel;
import com.fendatia.R;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileEditPhonesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CoreEditText editTextProfileHomePhone;

  @NonNull
  public final TextInputLayout inputLayoutProfileHomePhone;

  @NonNull
  public final TextView labelHomePhoneCountryCode;

  @NonNull
  public final CoreEditText editTextProfileMobilePhone;

  @NonNull
  public final TextInputLayout inputLayoutProfileMobilePhone;

  @NonNull
  public final TextView labelMobilePhoneCountryCode;

  @NonNull
  public final CoreEditText editTextProfileWorkPhone;

  @NonNull
  public final TextInputLayout inputLayoutProfileWorkPhone;

  @NonNull
  public final TextView labelWorkPhoneCountryCode;

  @Bindable
  protected ContactEditViewModel viewModel;

  /**
   * Parameters are grouped by widget kind (edit texts, then input layouts, then labels) rather
   * than by phone row, so callers must pass the views in that order. Assignments go by name, so
   * the field order does not matter.
   */
  protected ProfileEditPhonesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, CoreEditText editTextProfileHomePhone,
      CoreEditText editTextProfileMobilePhone, CoreEditText editTextProfileWorkPhone, TextInputLayout inputLayoutProfileHomePhone,
      TextInputLayout inputLayoutProfileMobilePhone, TextInputLayout inputLayoutProfileWorkPhone, TextView labelHomePhoneCountryCode,
      TextView labelMobilePhoneCountryCode, TextView labelWorkPhoneCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editTextProfileHomePhone = editTextProfileHomePhone;
    this.editTextProfileMobilePhone = editTextProfileMobilePhone;
    this.editTextProfileWorkPhone = editTextProfileWorkPhone;
    this.inputLayoutProfileHomePhone = inputLayoutProfileHomePhone;
    this.inputLayoutProfileMobilePhone = inputLayoutProfileMobilePhone;
    this.inputLayoutProfileWorkPhone = inputLayoutProfileWorkPhone;
    this.labelHomePhoneCountryCode = labelHomePhoneCountryCode;
    this.labelMobilePhoneCountryCode = labelMobilePhoneCountryCode;
    this.labelWorkPhoneCountryCode = labelWorkPhoneCountryCode;
  }

  public abstract void setViewModel(@Nullable ContactEditViewModel viewModel);

  @NonNull
  public static ProfileEditPhonesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditPhonesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the layout are not applied, and with
    // attachToParent false the caller adds the root itself.
    return ViewDataBinding.<ProfileEditPhonesFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_phones_fragment, null, false, component);
  }

    @Nullable
    public ContactEditViewModel getViewModel() {
        // Returns the field as last assigned; it is null before any assignment.
        return viewModel;
    }
}
