/*
 * Concrete binding for the first landing carousel screen, which finds eleven views by id, passes
 * them to its parent binding and tracks an AnimatedLandingCarouselScreenOneViewModel. Pending work
 * is kept as bits in a private dirty-flag long: invalidateAll sets 0x2, a whole-object change on
 * the view model ORs in 0x1, and executeBindings clears all bits without writing to any view.
 * Every read and write of the flags holds the instance lock, so a bit set on one thread is seen by
 * hasPendingBindings on another.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenOneViewModel;

import com.fendatia.R;
import com.fendatia.BR;

public class CardsHomeBinding extends AnimatedLandingCarouselFirstFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills; the ten ids take slots 1
     * to 10, leaving slot 0 for the root view.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.subtitle, 3);
        viewIdMap.put(R.id.animation_area, 4);
        viewIdMap.put(R.id.phone, 5);
        viewIdMap.put(R.id.offer_cards, 6);
        viewIdMap.put(R.id.bmo_card, 7);
        viewIdMap.put(R.id.overlay, 8);
        viewIdMap.put(R.id.place_holder, 9);
        viewIdMap.put(R.id.empty_hand, 10);
    }

    public CardsHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, one more than the ten mapped ids, so the root fits at index 0; a null
        // includedLayouts means no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private CardsHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 gives one observable slot, local field 0, which onFieldChange handles for
        // the view model; the array entries are cast in the order the parent constructor takes
        // them, not in slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root layout's tag so it is not read as a binding tag again; setRootTag then
        // ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with pending work and schedules a rebind, so executeBindings runs for the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bit is replaced; the result 0x2 is still
                // nonzero and counts as pending.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: the initial all-ones value, 0x2 from invalidateAll and 0x1 from
            // a view-model change each report pending work until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if another type is passed for viewModel; null
            // passes through.
            setViewModel((AnimatedLandingCarouselScreenOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnimatedLandingCarouselScreenOneViewModel viewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the parent
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((AnimatedLandingCarouselScreenOneViewModel) object, fieldId);
    }
    private boolean onViewModelChanged(AnimatedLandingCarouselScreenOneViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in bit 0x1 so it coexists with the 0x2 bit from invalidateAll, e.g. 0x2
                    // | 0x1 = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change needs a rebind.
            return true;
        }
        // Any other field id leaves the flags untouched and asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit; no view is written, so a rebind only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
