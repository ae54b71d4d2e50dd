/*
 * Concrete binding for a container that includes the same partner row layout three times and gives
 * each row one partner from a PartnersViewModel. A new model sets dirty bit 0x8, and
 * executeBindings then asks it for partners 0, 1 and 2 and passes them to the first, second and
 * third row bindings as their view models. The rows are contained bindings, so invalidation,
 * pending-binding checks, the lifecycle owner and the binding pass all run through this parent.
 * Bit 0x10 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.screens.PartnerCardPresenter;
import offers.partners.PartnersViewModel;

import com.fendatia.R;

public class GetMilesPartnersBindingImpl extends ThreeRowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares three includes under the root in slot 0, placed into slots 1 to 3, all built
        // from the same row layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"get_miles_partners_row_item", "get_miles_partners_row_item", "get_miles_partners_row_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.get_miles_partners_row_item,
                R.layout.get_miles_partners_row_item,
                R.layout.get_miles_partners_row_item});
        sViewsWithIds = null;
    }

    public GetMilesPartnersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GetMilesPartnersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives three observable slots, and onFieldChange handles slots 0
        // to 2, one per row.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (ImageTextBinding3) bindings[1]
            , (ImageTextBinding3) bindings[2]
            , (ImageTextBinding3) bindings[3]
            );
        this.partnersContainer.setTag(null);
        // Marks each row as contained in this binding, so a row's own rebind request goes through
        // this parent and runs in its executeBindingsOn calls.
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The rows are invalidated too, so a full rebind refreshes their views as well as the
        // partner assignment.
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the whole binding; the rows are checked
        // first, second, third.
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 202 is accepted; any other id returns false.
        if (202 == variableId) {
            setViewModel((PartnersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PartnersViewModel ViewModel) {
        // The model is not registered as an observable, so changes inside it reach the rows only
        // when this setter runs again or the binding is invalidated.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner, so any lifecycle-aware values in the rows follow this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePartner0((ImageTextBinding3) object, fieldId);
            case 1 :
                return onChangePartner1((ImageTextBinding3) object, fieldId);
            case 2 :
                return onChangePartner2((ImageTextBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets this row's bit; any other id is ignored and returns false.
     */
    private boolean onChangePartner0(ImageTextBinding3 Partner0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartner1(ImageTextBinding3 Partner1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartner2(ImageTextBinding3 Partner2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartnersViewModel viewModel = mViewModel;
        PartnerCardPresenter viewModelGetPartner1 = null;
        PartnerCardPresenter viewModelGetPartner0 = null;
        PartnerCardPresenter viewModelGetPartner2 = null;

        // Mask 0x18 means a new model or a full invalidation; a change reported only by a row sets
        // a low bit and skips this block.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null model all three partners stay null, so each row gets a null view
                // model.
                if (viewModel != null) {
                    // read viewModel.getPartner(1)
                    viewModelGetPartner1 = viewModel.getPartner(1);
                    // read viewModel.getPartner(0)
                    viewModelGetPartner0 = viewModel.getPartner(0);
                    // read viewModel.getPartner(2)
                    viewModelGetPartner2 = viewModel.getPartner(2);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Setting a viewModel property on inner bindables, if it corresponds.
            this.firstRow.setViewModel(viewModelGetPartner0);
            this.secondRow.setViewModel(viewModelGetPartner1);
            this.thirdRow.setViewModel(viewModelGetPartner2);
        }
        // Runs each row's pending bindings in this same pass, whether or not the partner
        // assignment changed, in the order first, second, third.
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(thirdRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partner0
        flag 1 (0x2L): partner1
        flag 2 (0x4L): partner2
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
