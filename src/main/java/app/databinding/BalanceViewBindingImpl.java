/*
 * Concrete binding for the balance layout. It maps the root view once into an array of eight view
 * slots, casts seven of them to their widget types for the superclass constructor, and keeps slot
 * 0 as the root RelativeLayout. Binding state is a single dirty-flag word guarded by this object's
 * lock. invalidateAll marks that word dirty and requests a rebind, and executeBindings clears it
 * without touching any view, since no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendatia.R;

public class BalanceViewBindingImpl extends BalanceViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags;

  public BalanceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 covers slot 0 for the root layout plus the seven ids registered in the static
    // block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  private BalanceViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (LottieAnimationView) bindings[7], (TextView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]
        );
    // -1 sets every bit; the invalidateAll call at the end of the constructor then narrows the
    // flags to 0x1.
    this.dirtyFlags = -1;
    this.rootLayout = (RelativeLayout) bindings[0]; 
    this.rootLayout.setTag(null); 
    // Records this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true whatever the variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Each id's number is its slot in the mapped array and must match the casts in the private
    // constructor; for example, cash_balance maps to slot 3, which is the first TextView passed
    // up.
    viewIdMap.put(R.id.logo_cash_balance, 1);
    viewIdMap.put(R.id.text_cash_balance, 2);
    viewIdMap.put(R.id.cash_balance, 3);
    viewIdMap.put(R.id.logo_miles_balance, 4);
    viewIdMap.put(R.id.text_dream_balance, 5);
    viewIdMap.put(R.id.dream_balance, 6);
    viewIdMap.put(R.id.confetti_view, 7);
  }
}
