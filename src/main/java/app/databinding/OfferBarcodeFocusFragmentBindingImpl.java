/*
 * Copies the barcode bitmap, mechanism value, and short award and qualifier texts from an
 * OfferBarcodeCardViewModel into the screen, and points the close button at the model's close
 * method. setViewModel only stores the model and requests a rebind. Nothing is registered for
 * observation, so later changes inside the model show only after the model is set again or
 * invalidateAll runs. The container and image come from the base class; the other four views are
 * held here.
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
 * Binding of R.layout.offer_barcode_focus_fragment: the full-screen offer barcode with its number,
 * award and qualifier, and the close button.
 */
public class OfferBarcodeFocusFragmentBindingImpl extends OfferBarcodeFocusFragmentBinding {
    private final TextView number;
    private final TextView award;
    private final TextView qualifier;
    private final View close;
    private long mDirtyFlags = -1L;

    public OfferBarcodeFocusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the six views read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private OfferBarcodeFocusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2]);
        barcodeContainer.setTag(null);
        barcodeImage.setTag(null);
        number = (TextView) bindings[3];
        number.setTag(null);
        award = (TextView) bindings[4];
        award.setTag(null);
        qualifier = (TextView) bindings[5];
        qualifier.setTag(null);
        close = (View) bindings[6];
        close.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets bit 0x2 while setViewModel sets 0x1; executeBindings does not
            // check which bit is set and clears both.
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
        mViewModel = viewModel;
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
        final OfferBarcodeCardViewModel viewModel = mViewModel;
        // The flags are already cleared here, so with no model the pass ends with
        // hasPendingBindings false and the views unchanged.
        if (viewModel == null) {
            return;
        }
        barcodeImage.setImageBitmap(viewModel.getBarcodeBitmap());
        number.setText(viewModel.getMechanismValue());
        award.setText(viewModel.getFocusModeAwardShort());
        qualifier.setText(viewModel.getFocusModeQualifierShort());
        // A new method reference is made on each pass, so the close button calls close on the
        // model current at the last bind; with no model, no listener is set.
        close.setOnClickListener(viewModel::close);
    }
}
