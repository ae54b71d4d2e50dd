/*
 * Holds direct references to the nine views of the claim-share details layout and inflates that
 * layout into a binding. Callers use one of the static inflate methods. The views passed to the
 * constructor become public final fields, so a fragment can reach the submit button, the share
 * input and the text labels without looking them up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ClaimShareDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CoreEditText shareInput;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final TextView detailNote;

  @NonNull
  public final TextView footerText;

  /**
   * Receives views that a subclass has already resolved from the inflated layout, and only stores
   * them; the local field count is passed to ViewDataBinding unchanged.
   */
  protected ClaimShareDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, CoreEditText shareInput, TextView labelOne,
      TextView labelTwo, TextInputLayout inputLayout, TextView detailTitle, TextView detailValue,
      TextView detailNote, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.shareInput = shareInput;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.inputLayout = inputLayout;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.detailNote = detailNote;
    this.footerText = footerText;
  }

  @NonNull
  public static ClaimShareDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the globally configured default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClaimShareDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.snap_claim_share_details_fragment and returns its binding;
    // with attachToRoot false the new root is not added to the given parent.
    return ViewDataBinding.<ClaimShareDetailsFragmentBinding>inflateInternal(inflater, R.layout.snap_claim_share_details_fragment, root, attachToRoot, component);
  }
}
