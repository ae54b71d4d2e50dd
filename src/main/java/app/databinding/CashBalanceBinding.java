/*
 * Abstract binding for a balance layout that exposes a FrameLayout container and an amount
 * TextView, and declares two bindable variables: a nullable Boolean flag and a balance summary.
 * Concrete subclasses supply the views through the constructor and implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.binding.BalanceSummary;

public abstract class CashBalanceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView amountText;

  /**
   * This is a boxed Boolean, so null is a state of its own, separate from false.
   */
  @Bindable
  protected Boolean mIsCashBalance;

  @Bindable
  protected BalanceSummary mViewModel;

  protected CashBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.amountText = amountText;
  }

  public abstract void setIsCashBalance(@Nullable Boolean isCashBalance);

  public abstract void setViewModel(@Nullable BalanceSummary viewModel);
}
