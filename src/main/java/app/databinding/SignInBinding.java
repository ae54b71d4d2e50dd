/*
 * Binds a sign-in form layout to a SignInViewModel. It locates thirteen views, registers the model
 * as an observable at local field 0, and turns property changes into bits in mDirtyFlags. Each
 * change calls requestRebind, and executeBindings later snapshots and clears the flags, reads only
 * the model properties those bits cover, and pushes the values to the views. Click and text
 * callbacks go through small reusable holder classes that forward to the current model.
 * mDirtyFlags is guarded by synchronized(this), because change notifications write it and
 * executeBindings reads and resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.view.FendatiaEditView;
import com.fendatia.core.ui.view.FendatiaLoadingButton;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.adapters.TextViewBindings;
import app.signin.CoreViewBindings;
import app.signin.SignInViewModel;
import enrollment.profile.ProfileBindingAdapters;

public class SignInBinding extends SignInFragmentBinding {
  /**
   * There are no included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps three view ids to slots 10 to 12 of the bindings array. These views are found by id
   * because no binding expressions touch them; slots 0 to 9 are found through their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.progressBar_signIn_loading, 12);
    sViewsWithIds.put(R.id.content_signIn_scrollView, 10);
    sViewsWithIds.put(R.id.content_signIn_wrapper, 11);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  // listeners
  private ForgotPinClickListener mViewModelForgotPinButtonClickJavaLangObjectAndroidViewViewOnClickListener;
  /**
   * Each listener holder field is created lazily in executeBindings and then kept, so a rebind
   * only swaps the model it forwards to instead of allocating a new object.
   */
  private DevOptionClickListener mViewModelDevOptionButtonJavaLangObjectAndroidViewViewOnClickListener;
  private JoinNowClickListener mViewModelTextViewJoinNowJavaLangObjectAndroidViewViewOnClickListener;
  private CameraClickListener mViewModelCameraButtonJavaLangObjectAndroidViewViewOnClickListener;
  private PinTextWatcher mViewModelContentSignInEnterPinCoreEditTextTextAttrChanged;
  private SignInClickListener mViewModelSignInButtonJavaLangObjectAndroidViewViewOnClickListener;
  private CollectorNumberTextWatcher mViewModelContentSignInCollectorNumberInputFieldTextAttrChanged;
  // dirty flags: 0x1 view model, 0x2 view enabled, 0x4 pin focus, 0x8 sign-in enabled, 0x10 invalidate all
  private long mDirtyFlags = -1L;

  public SignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 13-slot array; the slot indexes match the casts in
    // the private constructor, and slot 0 is the root FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means only the view model is observed, at id 0, which matches
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 1
        , (Button) bindings[9]
        , (FendatiaLoadingButton) bindings[6]
        , (ImageButton) bindings[3]
        , (ScrollView) bindings[10]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ProgressBar) bindings[12]
        , (FendatiaEditView) bindings[2]
        , (CoreEditText) bindings[5]
        , (TextInputLayout) bindings[1]
        , (TextInputLayout) bindings[4]
        );
    // Clears the tags that were used to locate the views in slots 0 to 9; the id-mapped views in
    // slots 10 to 12 are not touched.
    this.signInButton.setTag(null);
    this.loadingButton.setTag(null);
    this.backButton.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.inputEditView.setTag(null);
    this.coreEditText.setTag(null);
    this.inputLayout.setTag(null);
    this.secondInputLayout.setTag(null);
    // Marks the root so the binding can later be looked up from its view.
    setRootTag(root);
    // Seeds the 0x10 flag so the first executeBindings applies every binding, including the
    // constant underlines.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing into them, because 0x10 alone satisfies every mask
      // tested in executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.viewModel is accepted. Other ids return false to report that the variable is not
      // part of this layout, and a value of the wrong type throws ClassCastException at the cast.
      if (BR.viewModel == variableId) {
        setViewModel((SignInViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SignInViewModel ViewModel) {
    // Moves the observer from any previous model to this one at local field 0; passing null only
    // removes the old registration.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is part of every model-reading mask in executeBindings, so a new model re-reads
      // all properties; only the underline step ignores it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding itself, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only registered observable, so any other id returns false and
        // triggers no rebind.
        return onChangeViewModel((SignInViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SignInViewModel ViewModel, int fieldId) {
    // BR._all means the whole model changed, so it maps to the same bit as a new model. Each
    // recognised field returns true to request a rebind, and unknown fields return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.viewEnabled) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.pinTextRequestFocus) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.signInButtonEnabled) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset happen under the lock, so a change arriving after this point sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The locals keep their defaults when the model is null: listeners null, booleans false and
    // visibility 0, which is View.VISIBLE.
    SignInViewModel viewModel = this.viewModel;
    String viewModelCollectorNumberErrorMsg = null;
    String viewModelPinErrorMsg = null;
    boolean viewModelIsViewEnabled = false;
    View.OnFocusChangeListener viewModelPinFocusChangeListener = null;
    View.OnFocusChangeListener viewModelCollectorNumberFocusChangeListener = null;
    boolean viewModelIsSignInButtonEnabled = false;
    int viewModelDevOptionButtonVisibility = 0;
    boolean viewModelGetStartLoading = false;
    boolean viewModelGetCollectorNumberRequestFocus = false;
    boolean viewModelGetPinTextRequestFocus = false;
    boolean viewModelCollectorNumberErrorMsgIsEmpty = false;
    boolean viewModelPinErrorMsgIsEmpty = false;
    boolean collectorNumberErrorEnabled = false;
    boolean pinErrorEnabled = false;
    JoinNowClickListener viewModelOnJoinNowClicked = null;
    CollectorNumberTextWatcher viewModelCollectorNumberTextWatcher = null;
    CameraClickListener viewModelOnCameraClicked = null;
    PinTextWatcher viewModelPinTextWatcher = null;
    ForgotPinClickListener viewModelOnForgotPINClicked = null;
    DevOptionClickListener viewModelOnDevOptionClicked = null;
    SignInClickListener viewModelOnSignInClicked = null;

    // 0x1f is the union of all five tracked bits; model properties are read only when at least one
    // of them is set.
    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x11 means a new model or a full invalidation. It is the only case that reads listeners,
        // error messages, loading state and collector-number focus, because none of these has its
        // own change bit.
        if ((dirtyFlags & 0x11L) != 0) {
            if (viewModel != null) {
                viewModelDevOptionButtonVisibility = viewModel.devOptionButtonVisibility();
                // The holder is created on first use and reused across passes; setValue points it
                // at the current model and, since the model is non-null here, returns the same
                // holder.
                viewModelOnJoinNowClicked = ((mViewModelTextViewJoinNowJavaLangObjectAndroidViewViewOnClickListener == null) ? (mViewModelTextViewJoinNowJavaLangObjectAndroidViewViewOnClickListener = new JoinNowClickListener()) : mViewModelTextViewJoinNowJavaLangObjectAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelGetStartLoading = viewModel.getStartLoading();
                viewModelCollectorNumberTextWatcher = ((mViewModelContentSignInCollectorNumberInputFieldTextAttrChanged == null) ? (mViewModelContentSignInCollectorNumberInputFieldTextAttrChanged = new CollectorNumberTextWatcher()) : mViewModelContentSignInCollectorNumberInputFieldTextAttrChanged).setValue(viewModel);
                viewModelOnCameraClicked = ((mViewModelCameraButtonJavaLangObjectAndroidViewViewOnClickListener == null) ? (mViewModelCameraButtonJavaLangObjectAndroidViewViewOnClickListener = new CameraClickListener()) : mViewModelCameraButtonJavaLangObjectAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelPinFocusChangeListener = viewModel.pinFocusChangeListener();
                viewModelCollectorNumberFocusChangeListener = viewModel.collectorNumberFocusChangeListener();
                viewModelPinTextWatcher = ((mViewModelContentSignInEnterPinCoreEditTextTextAttrChanged == null) ? (mViewModelContentSignInEnterPinCoreEditTextTextAttrChanged = new PinTextWatcher()) : mViewModelContentSignInEnterPinCoreEditTextTextAttrChanged).setValue(viewModel);
                viewModelOnForgotPINClicked = ((mViewModelForgotPinButtonClickJavaLangObjectAndroidViewViewOnClickListener == null) ? (mViewModelForgotPinButtonClickJavaLangObjectAndroidViewViewOnClickListener = new ForgotPinClickListener()) : mViewModelForgotPinButtonClickJavaLangObjectAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelCollectorNumberErrorMsg = viewModel.getCollectorNumberErrorMsg();
                viewModelGetCollectorNumberRequestFocus = viewModel.getCollectorNumberRequestFocus();
                viewModelPinErrorMsg = viewModel.getPinErrorMsg();
                viewModelOnDevOptionClicked = ((mViewModelDevOptionButtonJavaLangObjectAndroidViewViewOnClickListener == null) ? (mViewModelDevOptionButtonJavaLangObjectAndroidViewViewOnClickListener = new DevOptionClickListener()) : mViewModelDevOptionButtonJavaLangObjectAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelOnSignInClicked = ((mViewModelSignInButtonJavaLangObjectAndroidViewViewOnClickListener == null) ? (mViewModelSignInButtonJavaLangObjectAndroidViewViewOnClickListener = new SignInClickListener()) : mViewModelSignInButtonJavaLangObjectAndroidViewViewOnClickListener).setValue(viewModel);
            }

            // A null message leaves the IsEmpty flag false. For example, null or "Invalid" gives
            // errorEnabled true, while "" gives false; setErrorMessage still receives the raw
            // value.
            if (viewModelCollectorNumberErrorMsg != null) {
                viewModelCollectorNumberErrorMsgIsEmpty = viewModelCollectorNumberErrorMsg.isEmpty();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModelCollectorNumberErrorMsgIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (viewModelPinErrorMsg != null) {
                viewModelPinErrorMsgIsEmpty = viewModelPinErrorMsg.isEmpty();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModelPinErrorMsgIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            collectorNumberErrorEnabled = !viewModelCollectorNumberErrorMsgIsEmpty;
            pinErrorEnabled = !viewModelPinErrorMsgIsEmpty;
        }
        // 0x15 covers a new model, a full invalidation or a pinTextRequestFocus change, because
        // pin focus has its own change bit.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                viewModelGetPinTextRequestFocus = viewModel.getPinTextRequestFocus();
            }
        }
        // 0x13 adds the viewEnabled bit.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                viewModelIsViewEnabled = viewModel.isViewEnabled();
            }
        }
        // 0x19 adds the signInButtonEnabled bit, so a change to that flag updates loadingButton
        // without re-reading anything else.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelIsSignInButtonEnabled = viewModel.isSignInButtonEnabled();
            }
        }
    }
    // One enabled state goes to six views; loadingButton is not among them and follows
    // signInButtonEnabled instead.
    if ((dirtyFlags & 0x13L) != 0) {
        this.signInButton.setEnabled(viewModelIsViewEnabled);
        this.backButton.setEnabled(viewModelIsViewEnabled);
        this.titleView.setEnabled(viewModelIsViewEnabled);
        this.subtitleView.setEnabled(viewModelIsViewEnabled);
        this.inputEditView.setEnabled(viewModelIsViewEnabled);
        this.coreEditText.setEnabled(viewModelIsViewEnabled);
    }
    // With a null model, this block installs null listeners and watchers, sets visibility 0 and
    // turns loading off.
    if ((dirtyFlags & 0x11L) != 0) {
        this.signInButton.setOnClickListener(viewModelOnDevOptionClicked);
        this.signInButton.setVisibility(viewModelDevOptionButtonVisibility);
        this.loadingButton.setOnClickListener(viewModelOnSignInClicked);
        CoreViewBindings.setLoading(this.loadingButton, viewModelGetStartLoading);
        this.backButton.setOnClickListener(viewModelOnCameraClicked);
        this.titleView.setOnClickListener(viewModelOnForgotPINClicked);
        this.subtitleView.setOnClickListener(viewModelOnJoinNowClicked);
        ProfileBindingAdapters.onFocusChange(this.inputEditView, viewModelCollectorNumberFocusChangeListener);
        CoreViewBindings.requestFocus(this.inputEditView, viewModelGetCollectorNumberRequestFocus);
        // The before and after callbacks are passed as null, so only the on-text-changed hook is
        // kept, and each edit forwards to the model's collectorNumberTextWatcher.
        TextViewBindingAdapter.setTextWatcher(this.inputEditView, null, viewModelCollectorNumberTextWatcher, null, null);
        ProfileBindingAdapters.onFocusChange(this.coreEditText, viewModelPinFocusChangeListener);
        TextViewBindingAdapter.setTextWatcher(this.coreEditText, null, viewModelPinTextWatcher, null, null);
        // Each layout sets its error state before its message, and both layouts follow the rule
        // derived from the message above.
        this.inputLayout.setErrorEnabled(collectorNumberErrorEnabled);
        ProfileBindingAdapters.setErrorMessage(this.inputLayout, viewModelCollectorNumberErrorMsg);
        this.secondInputLayout.setErrorEnabled(pinErrorEnabled);
        ProfileBindingAdapters.setErrorMessage(this.secondInputLayout, viewModelPinErrorMsg);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.loadingButton.setEnabled(viewModelIsSignInButtonEnabled);
    }
    // The underlines never change, so they are applied only on the 0x10 full-invalidation bit and
    // not on model changes.
    if ((dirtyFlags & 0x10L) != 0) {
        TextViewBindings.setUnderline(this.titleView, true);
        TextViewBindings.setUnderline(this.subtitleView, true);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // Runs on any 0x15 pass, so a new model also re-applies its current pin focus request.
        CoreViewBindings.requestFocus(this.coreEditText, viewModelGetPinTextRequestFocus);
    }
  }

    /**
     * Forwards each text change on the PIN field to the bound model. setValue returns null for a
     * null model, so no watcher is handed out without a model, and onTextChanged relies on value
     * being set.
     */
    public static class PinTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private SignInViewModel value;
        public PinTextWatcher setValue(SignInViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.pinTextWatcher(s, start, before, count); 
        }
    }
    /**
     * Uses the same holder pattern as PinTextWatcher: one mutable model reference reused across
     * rebinds, with clicks forwarded to onCameraClicked.
     */
    public static class CameraClickListener implements View.OnClickListener{
        private SignInViewModel value;
        public CameraClickListener setValue(SignInViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCameraClicked(arg0); 
        }
    }
    /**
     * Same holder pattern; clicks go to onJoinNowClicked.
     */
    public static class JoinNowClickListener implements View.OnClickListener{
        private SignInViewModel value;
        public JoinNowClickListener setValue(SignInViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onJoinNowClicked(arg0); 
        }
    }
    /**
     * Same holder pattern; clicks go to onSignInClicked.
     */
    public static class SignInClickListener implements View.OnClickListener{
        private SignInViewModel value;
        public SignInClickListener setValue(SignInViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSignInClicked(arg0); 
        }
    }
    /**
     * Same holder pattern; clicks go to onForgotPINClicked.
     */
    public static class ForgotPinClickListener implements View.OnClickListener{
        private SignInViewModel value;
        public ForgotPinClickListener setValue(SignInViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onForgotPINClicked(arg0); 
        }
    }
    /**
     * Same holder pattern; clicks go to onDevOptionClicked.
     */
    public static class DevOptionClickListener implements View.OnClickListener{
        private SignInViewModel value;
        public DevOptionClickListener setValue(SignInViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDevOptionClicked(arg0); 
        }
    }
    /**
     * Text holder for the collector-number field; it forwards the four onTextChanged arguments
     * unchanged.
     */
    public static class CollectorNumberTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private SignInViewModel value;
        public CollectorNumberTextWatcher setValue(SignInViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.collectorNumberTextWatcher(s, start, before, count); 
        }
    }
}
