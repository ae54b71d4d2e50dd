/*
 * Binds a CardView root that includes the saved_offers_item layout and forwards an
 * OfferCardViewModel to that included binding. It observes two local fields, the included binding
 * in slot 0 and the model in slot 1, and turns their whole-object change notices into dirty bits.
 * executeBindings pushes the model down when the model or a full invalidation is flagged, then
 * always runs the include's own pending work. Invalidation, pending checks and the lifecycle owner
 * are also passed on to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.offer.OfferCardViewModel;
import com.fendatia.R;
import com.fendatia.BR;

public class SavedOffersBinding extends CardViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(2);
        // Index 0 is the root layout, which includes saved_offers_item as binding slot 1.
        sIncludes.setIncludes(0, new String[]{"saved_offers_item"}, new int[]{1}, new int[]{R.layout.saved_offers_item});
        sViewsWithIds = null;
    }

    // dirty flag
    private long dirtyFlags = -1;

    public SavedOffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private boolean onItemBindingChanged(CardItemBinding ItemBinding, int fieldId) {
        // Only BR._all, a whole-object change, marks the include dirty; a change to a single
        // property returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(OfferCardViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private SavedOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (CardItemBinding) bindings[1]
                , (CardView) bindings[0]);
        // Makes the included binding a child of this one, so its rebinds are tied to this binding.
        setContainedBinding(this.includedHeader);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, while 0x1 and 0x2 come from the two observed
            // fields.
            dirtyFlags = 0x4L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OfferCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OfferCardViewModel ViewModel) {
        // Registers the model in local field slot 1 so its change notices arrive through
        // onFieldChange; passing null drops the old registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemBindingChanged((CardItemBinding) object, fieldId);
            case 1:
                return onViewModelChanged((OfferCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OfferCardViewModel viewModel = this.viewModel;

        // Example: a new model sets 0x2, and 0x2 & 0x6 is non-zero, so the include receives it; a
        // flag of only 0x1 skips this and just runs the include's bindings below.
        if ((dirtyFlags & 0x6L) != 0) {

            // read viewModel
            includedHeader.setViewModel(viewModel);
        }
        executeBindingsOn(includedHeader);
    }

}
