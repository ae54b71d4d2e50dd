/*
 * Binds an integer count onto a card layout: the count is shown as text in a label that is visible
 * only when the count is positive, and the clickable frame gets an accessibility click
 * description. setCount and setVariable store the count and set dirty bit 0x1, while invalidateAll
 * replaces all flags with 0x2. executeBindings later takes and clears the flags under the object's
 * lock and updates only the views that the set bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.BR;

import app.binding.adapters.AccessibilityBindings;

public class DigitalCardBindingImpl extends CountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These views are found by id rather than by binding tag and go into slots 3 and 4 of the
    // five-slot bindings array, while slots 0 to 2 hold the tagged root and bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_digitalCard_added, 3);
    sViewsWithIds.put(R.id.image_card_show, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public DigitalCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DigitalCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        ,(FrameLayout) bindings[1]
        ,(ImageView) bindings[4]
        ,(TextView) bindings[2]
        ,(TextView) bindings[3]
        );
    this.frame.setTag(null);
    this.label.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so a full refresh drops any pending 0x1. Because 0x2
        // lies inside the 0x3 mask, the text and visibility are still rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Any other variable id is left unhandled and reported as false.
      if (BR.count == variableId) {
          setCount((Integer) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCount(int Count) {
      this.mCount = Count;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.count);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int count = this.mCount;
    int countViewVISIBLEViewINVISIBLE = 0;
    boolean countViewInt0 = false;
    String countViewString = null;

    // 0x3 covers both a new count (0x1) and a full refresh (0x2). For example, count 3 gives text
    // "3" and VISIBLE, while count 0 or -2 gives "0" or "-2" and INVISIBLE, so the label keeps its
    // space in the layout.
    if ((dirtyFlags & 0x3L) != 0) {
        // read count > 0
        countViewInt0 = (count) > (0);
        // read String.valueOf(count)
        countViewString = String.valueOf(count);
        if((dirtyFlags & 0x3L) != 0) {
            if(countViewInt0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read count > 0 ? View.VISIBLE : View.INVISIBLE
        countViewVISIBLEViewINVISIBLE = ((countViewInt0) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Only a full refresh sets the delegate, since its description comes from a fixed string
        // resource and does not depend on the count.
        AccessibilityBindings.setAccessibilityDelegateForClick(this.frame, this.frame.getResources().getString(R.string.open_digital_card_label));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.label, countViewString);
        this.label.setVisibility(countViewVISIBLEViewINVISIBLE);
    }
  }
}
