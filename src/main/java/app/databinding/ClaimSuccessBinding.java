/*
 * Binding for the claim success screen, exposing its button, title and message text views. It
 * offers two inflate factories, and the three-argument one forwards the app-wide default binding
 * component to the four-argument one.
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

public abstract class ClaimSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  protected ClaimSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static ClaimSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set app-wide through DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClaimSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; with a null root, nothing is
    // attached and the caller places the view itself.
    return ViewDataBinding.<ClaimSuccessBinding>inflateInternal(inflater, R.layout.snap_claim_success_fragment, root, attachToRoot, component);
  }
}
