/*
 * Abstract data binding for the balance layout that exposes an animation view, three text views
 * and two image views as public final fields. A subclass constructor receives views that have
 * already been found. It stores them after passing the binding component, root and observed-field
 * count up to ViewDataBinding. Callers get an instance through inflate, which inflates
 * R.layout.balance_view via ViewDataBinding.inflateInternal. The shorter overload supplies the
 * default component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fendatia.R;

public abstract class BalanceViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView textDreamBalance;

  @NonNull
  public final TextView textCashBalance;

  /**
   * The parameter order differs from the field order: the label text comes first, and the cash
   * balance comes before the dream balance. Subclasses must pass views in this signature's order,
   * not the declaration order.
   */
  protected BalanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, LottieAnimationView animationView, TextView descriptionText,
      ImageView leftIcon, ImageView rightIcon, TextView textCashBalance, TextView textDreamBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.animationView = animationView;
    this.descriptionText = descriptionText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.textCashBalance = textCashBalance;
    this.textDreamBalance = textDreamBalance;
  }

  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type. The root and attachToRoot arguments keep
    // their usual LayoutInflater meaning.
    return ViewDataBinding.<BalanceViewBinding>inflateInternal(inflater, R.layout.balance_view, root, attachToRoot, component);
  }
}
