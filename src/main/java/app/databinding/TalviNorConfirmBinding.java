/*
 * Binds the snap_claim_confirm_fragment layout: an action button, a progress bar and four text
 * views, with no bindable variables. Both inflate overloads take a parent and an attach flag and
 * pass them on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class TalviNorConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  protected TalviNorConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ProgressBar progressBar, TextView titleView, TextView subtitleView,
      TextView detailView, TextView footerView) {
    // The six views are stored once and stay fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  @NonNull
  public static TalviNorConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalviNorConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the inflated view is added to root.
    return ViewDataBinding.<TalviNorConfirmBinding>inflateInternal(inflater, R.layout.snap_claim_confirm_fragment, root, attachToRoot, component);
  }
}
