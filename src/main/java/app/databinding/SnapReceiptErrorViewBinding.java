/*
 * Holds typed references to the views of the receipt error layout: an error icon, a retry button,
 * a close icon, a RecyclerView, three text views and a ConstraintLayout barrier. Callers obtain an
 * instance through inflate. The constructor only stores views that a subclass has found, and
 * because the fields are final they are set once and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;

public abstract class SnapReceiptErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  protected SnapReceiptErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorIcon, Button retryButton, Barrier barrier, ImageView closeIcon,
      RecyclerView itemsList, TextView titleText, TextView messageText, TextView actionText) {
    // The local field count goes straight to ViewDataBinding, which sizes its observed-field slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.retryButton = retryButton;
    this.barrier = barrier;
    this.closeIcon = closeIcon;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static SnapReceiptErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component configured through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapReceiptErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.snap_receipt_error_view; with a null parent, attachToRoot has no effect
    // and the returned root is detached.
    return ViewDataBinding.<SnapReceiptErrorViewBinding>inflateInternal(inflater, R.layout.snap_receipt_error_view, root, attachToRoot, component);
  }
}
