/*
 * Binding for a history item layout with top and bottom dividers and five text views. The
 * three-argument inflate factory forwards the app-wide default binding component to the
 * four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class SnapItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments are positional. Because all five text views share a type, swapping two of them here
   * or in the subclass call would still compile but bind the wrong views.
   */
  protected SnapItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, TextView titleText, TextView valueText,
      TextView labelText, TextView tvOfferTitle, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.tvOfferTitle = tvOfferTitle;
    this.footerText = footerText;
  }

  @NonNull
  public static SnapItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater take layout parameters from root
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding's root has already been added to root.
    return ViewDataBinding.<SnapItemHistoryBinding>inflateInternal(inflater, R.layout.snap_item_history, root, attachToRoot, component);
  }
}
