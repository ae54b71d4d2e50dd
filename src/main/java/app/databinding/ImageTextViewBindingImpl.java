/*
 * Binds a PartnerCardPresenter to a logo image and a text view shown under the card's offers.
 * setVariable stores the presenter directly, ORs in bit 0x1 and requests a rebind; invalidateAll
 * resets the flags to 0x2. executeBindings clears the flags, then loads the logo from the
 * presenter's image URL through ViewBindingAdapters, sets the offer total text and points the
 * root's click at goToPartnerOffersOnCard.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.PartnerCardPresenter;
import com.fendatia.BR;

/**
 * Binding of R.layout.offers_list_preview_footer: the partner's logo and "view all offers" under a
 * partner's offers on the card; a tap opens that partner's offers on the card.
 */
public class ImageTextViewBindingImpl extends ImageTextViewBinding {
    /**
     * All bits set, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ImageTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 logo, 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        iconImage.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // There is no separate setter here; this assignment is the only place in the class
            // where the presenter changes.
            mViewModel = (PartnerCardPresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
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
        final PartnerCardPresenter viewModel = mViewModel;
        // With no presenter the views and the root's listener keep what an earlier presenter set.
        if (viewModel == null) {
            return;
        }
        ViewBindingAdapters.setImageUrl(iconImage, viewModel.getImageUrl());
        titleText.setText(viewModel.getTotalOfferText());
        // The method reference captures this presenter, so a replaced presenter only receives taps
        // after a rebind.
        getRoot().setOnClickListener(viewModel::goToPartnerOffersOnCard);
    }
}
