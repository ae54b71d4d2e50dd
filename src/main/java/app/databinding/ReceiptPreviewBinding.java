/*
 * Binds the scan-receipt preview layout to its superclass view fields, with no variables or
 * expressions. The constructor finds 27 views, hands them to FragmentScanReceiptBinding and calls
 * invalidateAll. Because executeBindings only clears the dirty flags, a rebind changes no view,
 * and hasPendingBindings only reports whether a pass is still queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public class ReceiptPreviewBinding extends FragmentScanReceiptBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();

  // variables
  private long dirtyFlags = -1;

  static {
    // Each entry maps a view id to its slot in the array that mapBindings fills, so that views
    // without binding tags can still be found.
    sparseIds.put(R.id.ivBg, 1);
    sparseIds.put(R.id.ivReceipt, 2);
    sparseIds.put(R.id.ivReceiptLong, 3);
    sparseIds.put(R.id.ivDeviceSnap, 4);
    sparseIds.put(R.id.ivReceiptPreview, 5);
    sparseIds.put(R.id.ivReceiptLongProgress, 6);
    sparseIds.put(R.id.ivDevice, 7);
    sparseIds.put(R.id.pointerStoreName, 8);
    sparseIds.put(R.id.tvStoreName, 9);
    sparseIds.put(R.id.pointerAddress, 10);
    sparseIds.put(R.id.tvAddress, 11);
    sparseIds.put(R.id.pointerProducts, 12);
    sparseIds.put(R.id.tvProducts, 13);
    sparseIds.put(R.id.pointerTotal, 14);
    sparseIds.put(R.id.tvTotal, 15);
    sparseIds.put(R.id.pointerDate, 16);
    sparseIds.put(R.id.tvDate, 17);
    sparseIds.put(R.id.receiptTabLayout, 18);
    sparseIds.put(R.id.btnShortReceipt, 19);
    sparseIds.put(R.id.btnLongReceipt, 20);
    sparseIds.put(R.id.tabDivider, 21);
    sparseIds.put(R.id.halfHeight, 22);
    sparseIds.put(R.id.view, 23);
    sparseIds.put(R.id.tvPageNumber, 24);
    sparseIds.put(R.id.tvTitle, 25);
    sparseIds.put(R.id.tvSubtitle, 26);
  }

  public ReceiptPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 27 slots: the root at 0 plus the 26 id-mapped views at 1 through 26.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, sparseIds));
  }

  @Override
  protected void executeBindings() {
    // No bound expressions exist, so a pass only marks the binding clean.
    synchronized(this) {
      this.dirtyFlags = 0;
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
      // The single bit exists only so that hasPendingBindings reports true until the next pass
      // runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no property change is handled.
    return false;
  }

  private ReceiptPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order, not slot order. For
    // example, slot 20, the long-receipt button, comes first, and slot 0, the ConstraintLayout
    // root, is seventeenth. Reordering them would bind views to the wrong fields, and the casts
    // would fail wherever the types differ.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (androidx.constraintlayout.widget.Guideline) bindings[22]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[21]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[23]
        );
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
