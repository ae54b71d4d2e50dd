/*
 * Binds a fragment layout whose root FrameLayout includes the core_toast layout, exposed as the
 * contentState child binding, next to a container found by id. Invalidation, the pending-bindings
 * check, the lifecycle owner and execution are all forwarded to the child. executeBindings clears
 * this binding's bits first and then runs the child's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fendatia.R;

public class SimpleFragmentBinding extends LogUploadListener  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Index 0, the root, includes core_toast into slot 1 of the three-slot bindings array, and the
    // container id takes slot 2.
    sIncludes.setIncludes(0, 
            new String[] {"core_toast"},
            new int[] {1},
            new int[] {R.layout.core_toast});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.simple_fragment_container, 2);
  }

  public SimpleFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SimpleFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ContentStateBinding) bindings[1]
        , (FrameLayout) bindings[2]
        );
    // Registers the included binding as a child of this one.
    setContainedBinding(this.contentState);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks full invalidation; the child is invalidated too, so both rebind.
        mDirtyFlags = 2L;
    }
    contentState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, even when this binding's own bits are
    // zero.
    if (contentState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner.
    contentState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToastFieldChange((ContentStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToastFieldChange(ContentStateBinding ContentState, int fieldId) {
    switch (fieldId) {
      // The all-properties notification from slot 0 sets bit 0x1.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
        mDirtyFlags = 0;
      }
      // Runs the included binding's pending work right away instead of waiting for a separate
      // pass.
      ViewDataBinding.executeBindingsOn(contentState);
  }
}
