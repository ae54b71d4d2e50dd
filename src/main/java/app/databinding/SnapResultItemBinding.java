/*
 * Base binding for a result row with a divider, a matching-offer image, and title, subtitle,
 * status, points and action texts, each stored once by the constructor. It has no bindable
 * variables. The static inflate methods build it from the snap_result_item layout, and the
 * three-argument one uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class SnapResultItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMatchingOffer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView actionButton;

  protected SnapResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivMatchingOffer, TextView titleText, TextView subtitleText, TextView statusText,
      TextView pointsText, TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivMatchingOffer = ivMatchingOffer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.pointsText = pointsText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static SnapResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. When root is null, no parent
    // supplies layout parameters.
    return ViewDataBinding.<SnapResultItemBinding>inflateInternal(inflater, R.layout.snap_result_item, root, attachToRoot, component);
  }
}
