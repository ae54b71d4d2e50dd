/*
 * Binds the verify_your_address_fragment layout: an icon, primary and secondary buttons, a
 * container, a message and a content state view, plus a bindable address verify view model.
 * Inflating goes through the static methods; a subclass supplies setViewModel and getViewModel
 * reads back the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

import miviren.AddressVerifyViewModel;

public abstract class VerifyAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ContentStateView contentStateView;

  @Bindable
  protected AddressVerifyViewModel mViewModel;

  protected VerifyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Button primaryButton, Button secondaryButton, LinearLayout container,
      TextView messageView, ContentStateView contentStateView) {
    // The six views are kept in final fields and cannot be replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.messageView = messageView;
    this.contentStateView = contentStateView;
  }

  @NonNull
  public static VerifyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view to its screen.
    return ViewDataBinding.<VerifyAddressBinding>inflateInternal(inflater, R.layout.verify_your_address_fragment, null, false, component);
  }

  public abstract void setViewModel(@Nullable AddressVerifyViewModel viewModel);

    @Nullable
    public AddressVerifyViewModel getViewModel() {
        // Null until a view model has been stored.
        return mViewModel;
    }
}
