/*
 * Base binding for a single message text view plus a bindable flag saying whether the partner is a
 * financial one, with the setter left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FinancialPartnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @Bindable
  protected boolean isFinancialPartner;

  protected FinancialPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  /**
   * The flag is written only through this setter, and the implementing subclass decides how the
   * value reaches the view.
   */
  public abstract void setIsFinancialPartner(boolean isFinancialPartner);
}
