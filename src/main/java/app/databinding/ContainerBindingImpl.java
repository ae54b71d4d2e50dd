/*
 * Binds an OfferBarcodeCardViewModel to a single row, whose label shows the model's button title
 * and whose click calls onOfferButtonClick. setViewModel and invalidateAll each set a dirty bit
 * and schedule a pass, and executeBindings clears the bits and rewrites both the label and the
 * listener from the current model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.offer.OfferBarcodeCardViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.offer_button_info_no_button: an offer card's website mechanism; the row opens
 * the offer's website.
 */
public class ContainerBindingImpl extends ContainerBinding {
    private final TextView label;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks invalidateAll. executeBindings does not
     * test either bit; it only clears them.
     */
    private long mDirtyFlags = -1L;

    public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the row as root (0) and its label (1), both found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        container.setTag(null);
        label = (TextView) bindings[1];
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any bits already set instead of adding to them; the pass that follows
            // binds everything anyway.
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
        // A null model clears the label and removes the click listener, so the row does nothing
        // when tapped.
        label.setText(viewModel != null ? viewModel.getButtonTitleText() : null);
        container.setOnClickListener(viewModel != null ? viewModel::onOfferButtonClick : null);
    }
}
