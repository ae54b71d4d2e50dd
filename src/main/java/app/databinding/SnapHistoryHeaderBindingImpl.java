/*
 * Binds a header layout whose root is a FrameLayout holding one TextView, which is found by ID and
 * passed to the superclass. No variables or expressions are bound. The constructor marks the
 * binding dirty and schedules a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendatia.R;

public class SnapHistoryHeaderBindingImpl extends BelriLiaHeaderBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slot 1 comes from the view's ID rather than a binding tag. Slot 0 is the root, so
    // mapBindings is asked for 2 slots.
    VIEW_IDS.put(R.id.tv_header, 1);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  private long mDirtyFlags = -1L;

  public SnapHistoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private SnapHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
    );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
