/*
 * Binds a ProfileEmailViewModel to an email entry field. The model's email fills the CoreEditText,
 * its error message goes to the TextInputLayout, and each text change goes back to the model
 * through EmailTextWatcher. The model is registered as observed field 0, so its change notices
 * reach onFieldChange and set dirty bits: 0x1 for a new model or all properties, 0x2 for the error
 * only, and 0x4 for a full invalidate. executeBindings then updates only the views those bits
 * affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import enrollment.profile.ProfileBindingAdapters;
import app.screens.ProfileEmailViewModel;
import com.fendatia.core.ui.view.CoreEditText;
import com.fendatia.BR;

public class EmailInputBinding extends TextInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sparseIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CoreEditText emailInput;

  private EmailTextWatcher emailWatcher;

  // variables
  private long dirtyFlags = -1;

  public EmailInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIds));
  }

  /**
   * BR._all means any property may have changed and is treated like a new model. An emailError
   * notice sets only 0x2, and other property ids return false and cause no rebind.
   */
  private boolean onEmailFieldChanged(ProfileEmailViewModel viewModelEmail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.emailError) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProfileEmailViewModel viewModel = this.viewModel;
    java.lang.String viewModelEmail = null;
    EmailTextWatcher viewModelEmailWatcher = null;
    java.lang.String viewModelEmailError = null;
    if ((dirtyFlags & 0x7L) != 0) {
      // 0x5 means a new model or a full invalidate. For example, an error-only notice leaves the
      // flags at 0x2, so this block is skipped and only setErrorMessage runs, which leaves the
      // typed text untouched.
      if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
          // read viewModel.email
          viewModelEmail = viewModel.getEmail();

          viewModelEmailWatcher = this.emailWatcher;
          if (viewModelEmailWatcher == null) {
            viewModelEmailWatcher = new EmailTextWatcher();
            this.emailWatcher = viewModelEmailWatcher;
          }
          viewModelEmailWatcher = viewModelEmailWatcher.setValue(viewModel);
        }
      }
      if (viewModel != null) {
        // read viewModel.emailError
        viewModelEmailError = viewModel.getEmailError();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs for any dirty bit, since each one can change the error; a null model passes null.
      ProfileBindingAdapters.setErrorMessage(this.inputLayout, viewModelEmailError);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
      // Only the onTextChanged callback is supplied; the before-change and after-change callbacks
      // and the inverse-binding listener are null.
      TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelEmailWatcher, (TextViewBindingAdapter.AfterTextChanged)null, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the pending bits with 0x4, which lies inside both the 0x5 and 0x7 masks, so
      // every view is refreshed.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ProfileEmailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfileEmailViewModel viewModel) {
    // Registers the model as observed local field 0, the id that onFieldChange switches on.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmailFieldChanged((ProfileEmailViewModel) object, fieldId);
    }
    return false;
  }

  private EmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot used by updateRegistration.
    super(bindingComponent, root, 1
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );
    this.inputLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emailInput = (CoreEditText) bindings[2];
    this.emailInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public static class EmailTextWatcher implements TextViewBindingAdapter.OnTextChanged {
    private ProfileEmailViewModel value;
    @Override
    public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
      this.value.emailTextWatcher(arg0,  arg1,  arg2,  arg3); 
    }

    public EmailTextWatcher setValue(ProfileEmailViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
}
