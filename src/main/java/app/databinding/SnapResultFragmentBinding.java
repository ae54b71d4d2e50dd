/*
 * Abstract binding for a result screen with two buttons, a recycler view and title, subtitle and
 * footer texts. The six view references are fixed in the constructor, and the static inflate
 * methods build the binding from the snap_result_fragment layout without a parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;

public abstract class SnapResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Each argument is stored as given into a final field, so the views cannot be swapped later.
   */
  protected SnapResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * With no parent the inflated root is detached; the caller must add binding.getRoot() to a
   * container.
   */
  @NonNull
  public static SnapResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static SnapResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnapResultFragmentBinding>inflateInternal(inflater, R.layout.snap_result_fragment, null, false, component);
  }
}
