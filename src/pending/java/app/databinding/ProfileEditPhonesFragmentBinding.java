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
  public final CoreEditText firstEditText;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final CoreEditText secondEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final CoreEditText thirdEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextView thirdTextView;

  @Bindable
  protected ContactEditViewModel viewModel;

  /**
   * The parameter order differs from the field order: all three edit texts first, then the three
   * input layouts, then the three text views. Callers must pass them in exactly that order.
   */
  protected ProfileEditPhonesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, CoreEditText firstEditText,
      CoreEditText secondEditText, CoreEditText thirdEditText, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  public abstract void setViewModel(@Nullable ContactEditViewModel viewModel);

  @NonNull
  public static ProfileEditPhonesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditPhonesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller attaches the returned root.
    return ViewDataBinding.<ProfileEditPhonesFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_phones_fragment, null, false, component);
  }
}
