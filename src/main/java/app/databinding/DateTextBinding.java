/*
 * Concrete binding that writes a TransactionGroup's date text into a single TextView. setViewModel
 * stores the group, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes the flags and clears them under the lock. If either bit is set, it asks
 * the group for its date text using the root view's context and puts that text on the view. The
 * flags start at -1, so every bit is set until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.transactions.TransactionGroup;
import com.fendatia.BR;

public class DateTextBinding extends TransactionsListDateBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  private static final SparseIntArray viewIds = null;

  private long dirtyFlags = -1L;

  @NonNull
  private final TextView dateTextView;

  public DateTextBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 1, includedLayouts, viewIds));
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside the lock, so a change that arrives during this pass
    // sets fresh bits and starts another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelGetDateText = null;
    TransactionGroup viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // If the view model is null, the text stays null and setText is still called with null.
        viewModelGetDateText = viewModel.getDateText(getRoot().getContext());
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.dateTextView, viewModelGetDateText);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public void setViewModel(@Nullable TransactionGroup viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Only one view is mapped, bindings[0]. Its tag is cleared, and invalidateAll schedules the
   * first bind.
   */
  private DateTextBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0);

    this.dateTextView = (TextView) bindings[0];
    this.dateTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id other than BR.viewModel returns false and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((TransactionGroup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
