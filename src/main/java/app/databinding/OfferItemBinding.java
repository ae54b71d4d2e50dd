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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.offer.OfferCardViewModel;
import app.partner.PartnerImageUrls;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner;
import com.fendatia.BR;

/**
 * Binds an OfferCardViewModel to an offer card: thumbnail, partner icon, two text lines and
 * validity text. Bits: 0x1 new view model or whole-object change, 0x2 field 198, 0x4 full
 * invalidation.
 */
public class OfferItemBinding extends CardItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout cardLayout;
    @NonNull
    private final TextView validityTextView;
    private long pendingBits = -1L;
    // listeners
    private OfferClickListener offerClickListener;

    public OfferItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots. The card layout is 0 and the validity text is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by updateRegistration(0, ...) in setViewModel.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.thumbnail.setTag(null);
        this.icon.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.validityTextView = (TextView) bindings[5];
        this.validityTextView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBits != 0) {
                return true;
            }
            return false;
        }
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

    @Override
    public void setViewModel(@Nullable OfferCardViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            pendingBits |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((OfferCardViewModel) object, fieldId);
    }

    private boolean onViewModelChanged(OfferCardViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingBits |= 0x1L;
                }
                return true;
            }
            // Field 198 sets only 0x2. That rereads the validity text but leaves images, texts,
            // visibility and the click listener untouched.
            case BR.validityText: {
                synchronized (this) {
                    pendingBits |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingBits;
            pendingBits = 0;
        }
        java.lang.String viewModelImageUrl = null;
        Partner viewModelPartner = null;
        Offer viewModelOffer = null;
        java.lang.String offerModelQualifierShort = null;
        java.lang.String offerModelAwardShort = null;
        java.lang.String viewModelValidityText = null;
        OfferClickListener viewModelOnOfferClickAndroidViewViewModal = null;
        OfferCardViewModel viewModel = this.viewModel;
        java.lang.String partnerImageUrl = null;
        boolean isValidityTextVisible = false;
        int isValidityTextVisibleViewGONEViewVISIBLE = 0;

        // Example: a field-198 change gives dirtyFlags 0x2. 0x2 & 0x5 is zero, so the inner block
        // is skipped, but 0x2 & 0x7 is nonzero, so the validity text below is still reread.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.partner
                    viewModelPartner = viewModel.getPartner();
                    // read viewModel::onOfferClick
                    if (offerClickListener == null) offerClickListener = new OfferClickListener();
                    viewModelOnOfferClickAndroidViewViewModal = offerClickListener.setValue(viewModel);
                    // read viewModel.offer
                    viewModelOffer = viewModel.getOffer();
                    // read viewModel.isValidityTextVisible()
                    isValidityTextVisible = viewModel.isValidityTextVisible();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (isValidityTextVisible) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read PartnerImageUrls.getPartnerImageUrl(viewModel.partner)
                partnerImageUrl = PartnerImageUrls.getPartnerImageUrl(viewModelPartner);
                // read View.VISIBLE : View.GONE
                isValidityTextVisibleViewGONEViewVISIBLE = isValidityTextVisible ? View.VISIBLE : View.GONE;


                // Without an offer, both text lines are set to null.
                if (viewModelOffer != null) {
                    // read viewModel.offer.qualifierShort
                    offerModelQualifierShort = viewModelOffer.getQualifierShort();
                    // read viewModel.offer.awardShort
                    offerModelAwardShort = viewModelOffer.getAwardShort();
                }
            }
            // Read for any change, so this is the only value refreshed by a field-198 change
            // alone.
            if (viewModel != null) {
                // read viewModel.validityText
                viewModelValidityText = viewModel.getValidityText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // subscribe listeners
            this.cardLayout.setOnClickListener(viewModelOnOfferClickAndroidViewViewModal);
            ViewBindingAdapters.setImageUrl(this.thumbnail, viewModelImageUrl);
            ViewBindingAdapters.setImageUrl(this.icon, partnerImageUrl);
            // Uses GONE, so the validity line takes no space when hidden. Its text is still set
            // below.
            this.validityTextView.setVisibility(isValidityTextVisibleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.title, offerModelQualifierShort);
            TextViewBindingAdapter.setText(this.subtitle, offerModelAwardShort);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.validityTextView, viewModelValidityText);
        }
    }

    /**
     * Forwards a card click to the current view model and is reused across rebinds. setValue
     * returns null for a null view model, so the card then gets no click handler.
     */
    public static class OfferClickListener implements View.OnClickListener {
        private
        @Nullable
        OfferCardViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onOfferClick(view);
        }

        public OfferClickListener setValue(@Nullable OfferCardViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

    }

}
