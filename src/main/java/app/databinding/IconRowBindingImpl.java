/*
 * Binds an OfferBarcodeCardViewModel to a row with an image, a label and a clickable container.
 * setViewModel stores the model, ORs in dirty bit 0x1 and requests a rebind, while invalidateAll
 * replaces the flags with 0x2. executeBindings clears the flags and copies the barcode bitmap, the
 * mechanism value and the focus-mode click handler into the views, using null for each when no
 * model is set. Every read and write of the flags holds the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.offer.OfferBarcodeCardViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.offer_barcode_info: an offer's barcode and its number; a tap opens the barcode
 * focus screen.
 */
public class IconRowBindingImpl extends IconRowBinding {
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public IconRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        container.setTag(null);
        iconImage.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are discarded; any nonzero value makes
            // hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OfferBarcodeCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OfferBarcodeCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        final OfferBarcodeCardViewModel viewModel = this.viewModel;
        // A null model does not return early: each view is reset, clearing a bitmap, label and
        // listener left from a previous model.
        iconImage.setImageBitmap(viewModel != null ? viewModel.getBarcodeBitmap() : null);
        labelText.setText(viewModel != null ? viewModel.getMechanismValue() : null);
        container.setOnClickListener(viewModel != null ? viewModel::showFocusMode : null);
    }
}
