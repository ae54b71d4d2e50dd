/*
 * Concrete binding for a layout of a title, a subtitle and six images under a root
 * ConstraintLayout. It maps eight views by id and hands them to the superclass. Its bind pass
 * writes nothing to the views: executeBindings only clears the dirty flags under the lock, so a
 * view model set through setVariable or setViewModel is stored but not applied here. The flags
 * start at -1, invalidateAll resets them to 0x2, and a BR._all change on the watched view model
 * sets 0x1.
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

import app.landing.viewmodel.AnimatedCarouselScreenFourViewModel;
import com.fendatia.R;
import com.fendatia.BR;

public class PartnerGridBinding extends AnimatedLandingCarouselFourthFragmentBinding  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  /**
   * Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so the ids
   * use slots 1 to 8, and mapBindings is asked for 9 slots.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
      viewIds.put(R.id.title, 1);
      viewIds.put(R.id.subtitle, 2);
      viewIds.put(R.id.starbucks, 3);
      viewIds.put(R.id.cineplex, 4);
      viewIds.put(R.id.dyson, 5);
      viewIds.put(R.id.fitbit, 6);
      viewIds.put(R.id.expedia, 7);
      viewIds.put(R.id.person, 8);
    }

  private long dirtyFlags = -1L;

  public PartnerGridBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 9, includedLayouts, viewIds));
  }

  @Override
  protected void executeBindings() {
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AnimatedCarouselScreenFourViewModel ViewModel) {
    this.viewModel = ViewModel;
  }
  private boolean onPropertyChanged(AnimatedCarouselScreenFourViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private PartnerGridBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The 1 reserves one observed field, reported as local id 0 in onFieldChange. The images go in
    // the superclass's order, not slot order: slots 4, 5, 7, 6, 8, 3, then subtitle slot 2 and
    // title slot 1.
    super(component, root, 1
            , (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[5]
            , (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[8]
            , (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
            );

    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the view model; any other id reports no change.
        return onPropertyChanged((AnimatedCarouselScreenFourViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AnimatedCarouselScreenFourViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
