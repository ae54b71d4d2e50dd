/*
 * Binds a carousel screen layout whose views are all found by id; no view model value is written
 * to any view. The constructor maps seven slots from the tree, hands them to the superclass and
 * calls invalidateAll to schedule a pass. executeBindings only clears the dirty bits, so
 * hasPendingBindings becomes false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenThreeViewModel;
import com.fendatia.R;
import com.fendatia.BR;

public class PhoneScanBinding extends UnitValue {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 6 of the bindings array; slot 0 is the root view.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.animation_area, 4);
    sViewsWithIds.put(R.id.phone, 5);
    sViewsWithIds.put(R.id.scan_line, 6);
  }

  public PhoneScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PhoneScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed out of numeric order, and each cast must line up with the superclass
    // parameter at the same position.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the binding tag on secondLayout; setRootTag then ties this binding to the root.
    this.secondLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation.
        mDirtyFlags = 2L;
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
      if (BR.viewModel == variableId) {
        setViewModel((AnimatedLandingCarouselScreenThreeViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AnimatedLandingCarouselScreenThreeViewModel ViewModel) {
    // Only assigns the inherited field; no registration or rebind follows.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelFieldChange((AnimatedLandingCarouselScreenThreeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelFieldChange(AnimatedLandingCarouselScreenThreeViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only the all-properties notification sets bit 0x1; other property ids return false.
      case BR._all: {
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
    // nothing is bound; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
