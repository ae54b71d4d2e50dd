/*
 * Shows an offer barcode card's mechanism value in a single text view. Setting the view model, or
 * invalidating, raises a dirty bit and requests a rebind. executeBindings then copies
 * getMechanismValue into the text, or null when no view model is set. The view model is never
 * registered as an observed object, so its own change notices do not refresh the text; only
 * setViewModel or invalidateAll do.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

public class MechanismValueBinding extends ItemTextBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    // long is large enough to support 63 bindings
    private long mDirtyFlags = -1;

    public MechanismValueBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: index 0 is the root LinearLayout and index 1 is the text
        // view, and both are handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private MechanismValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed objects, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        this.mRootLayout.setTag(null);
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a new view model; executeBindings
                // treats both alike through mask 0x3.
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
        if (BR.viewModel == variableId) {
            setViewModel((app.offer.OfferBarcodeCardViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.offer.OfferBarcodeCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notice returns false and never marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setViewModel call during the bind set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerBarcodeCardViewModelMechanismValue = null;
        app.offer.OfferBarcodeCardViewModel offerBarcodeCardViewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (offerBarcodeCardViewModel != null) {
                    // read offerBarcodeCardViewModel.mechanismValue
                    offerBarcodeCardViewModelMechanismValue = offerBarcodeCardViewModel.getMechanismValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView, offerBarcodeCardViewModelMechanismValue);
        }
    }
}
