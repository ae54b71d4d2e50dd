/*
 * Binds the opt-in info layout to an OfferBarcodeCardViewModel. setViewModel stores the model and
 * marks bit 1, and invalidateAll marks bit 2. Every pass sets the button title and makes both the
 * root row and the button call onOptinClick. The animation views are only passed to the
 * superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.offer.OfferBarcodeCardViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.offer_optin_info: an opt-in offer's animated state and its opt-in button; the
 * row and the button opt in.
 */
public class LottieButtonsBindingImpl extends LottieButtonsBinding {
    private long mDirtyFlags = -1L;

    public LottieButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, each cast in the private constructor; slot 0 is the root row itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private LottieButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LottieAnimationView) bindings[1],
                (LottieAnimationView) bindings[2], (LottieAnimationView) bindings[3], (Button) bindings[4],
                (LinearLayout) bindings[5], (LottieAnimationView) bindings[6], (LottieAnimationView) bindings[7],
                (TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind and bit 1 for a model change; executeBindings treats
            // both alike, since it only clears them.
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
        // The model is not registered as observed, so onFieldChange never fires and a change
        // inside the model needs setViewModel or invalidateAll to show.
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
        // A null model is not skipped here: the button text and both click listeners are cleared.
        actionButton.setText(viewModel != null ? viewModel.getButtonTitleText() : null);
        actionButton.setOnClickListener(viewModel != null ? viewModel::onOptinClick : null);
        rootLayout.setOnClickListener(viewModel != null ? viewModel::onOptinClick : null);
    }
}
