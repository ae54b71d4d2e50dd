/*
 * Binds an offer card: partner logo, offer image, label, award and qualifier texts, a validity
 * line, a save-to-card view and a mechanism view. The view model is observed as field 0, and
 * onFieldChange maps addToCardState, validityText and offerMechanismTypeVM to their own dirty bits
 * so each can be refreshed without re-reading the rest. executeBindings takes and clears the bits
 * and computes each group of values only under its mask; a new model (0x1) or a full rebind (0x10)
 * re-reads everything. It then applies each group to its views under the same mask. Click
 * listeners and images change only on a new model or a full rebind, and the accessibility delegate
 * only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.AccessibilityBindings;
import app.binding.adapters.ViewBindingAdapters;
import app.data.saveoffer.RewardState;
import app.binding.mechanism.OfferBindingAdapters;
import app.offer.OfferBarcodeCardViewModel;
import app.offer.OfferCardViewModel;
import app.partner.PartnerImageUrls;
import io.reactivex.subjects.PublishSubject;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.view.SaveToCardView;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner;
import com.fendatia.modules.offers.data.dao.request.NewOffers.State;
import com.fendatia.modules.offers.view.OfferMechanismTypeView;

public class OfferCardBinding extends OfferMechanismBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 10 is the mechanism content layout, which is found by id. The other ten slots come from
     * tags, giving eleven slots in mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_loyaltyCard_mechanism, 10);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView4;
    /**
     * The four text views show the label, award, qualifier and validity texts. Only the validity
     * text has its own dirty bit, 0x4; the other three change only with the model.
     */
    @NonNull
    private final TextView signinOffersLabel;
    @NonNull
    private final TextView signinOffersMechanism;
    @NonNull
    private final TextView signinOffersPlus;
    @NonNull
    private final TextView signinOffersValidity;
    // listeners
    private OfferClickListener mOfferCardViewModelOnOfferClickAndroidViewViewOnClickListener;
    /**
     * Both listeners are created on the first pass that has a model, then reused.
     */
    private AddToCardClickListener mOfferCardViewModelAddOfferToCardAndroidViewViewOnClickListener;
    // dirty bits: 0x1 view model, 0x2-0x8 its observed properties, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public OfferCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OfferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field. Slots 3, 9, 10 and 2 become the superclass's
        // save-to-card view, mechanism view, mechanism content and partner image.
        super(bindingComponent, root, 1
            , (SaveToCardView) bindings[3]
            , (OfferMechanismTypeView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            );
        this.saveToCardView.setTag(null);
        this.offerMechanismView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.signinOffersLabel = (android.widget.TextView) bindings[5];
        this.signinOffersLabel.setTag(null);
        this.signinOffersMechanism = (android.widget.TextView) bindings[6];
        this.signinOffersMechanism.setTag(null);
        this.signinOffersPlus = (android.widget.TextView) bindings[7];
        this.signinOffersPlus.setTag(null);
        this.signinOffersValidity = (android.widget.TextView) bindings[8];
        this.signinOffersValidity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is the full-rebind bit, and it is part of every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((OfferCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OfferCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handled property sets one bit and requests a rebind. Any other property id returns
     * false and is ignored. The label, image and offer values are therefore re-read only when the
     * model is replaced or BR._all arrives.
     */
    private boolean onChangeViewModel(OfferCardViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.addToCardState) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.validityText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.offerMechanismTypeVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the field 0 registration to the new model before storing it, then marks 0x1 and
     * schedules a pass.
     */
    public void setViewModel(@Nullable OfferCardViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a notification during binding is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Most locals are declared without values. Each branch below assigns every one of them,
        // which Java requires before they are read in the apply section.
        OfferCardViewModel viewModel = mViewModel;
        OfferClickListener viewModelOnOfferClickListener;
        AddToCardClickListener viewModelOnAddToCardClickListener;
        boolean viewModelIsOfferBarcodePluType;
        OfferBarcodeCardViewModel offerMechanismTypeVM;
        java.lang.String viewModelOfferSaveStateValue;
        java.lang.String viewModelValidityText;
        int viewModelValidityTextVisibleViewVISIBLEViewGONE;
        int viewModelLabelTextVisibleViewVISIBLEViewGONE;
        java.lang.String viewModelLabelText;
        java.lang.String viewModelPartnerImageUrl;
        java.lang.String viewModelImageUrl;
        PublishSubject<RewardState> viewModelSaveOfferToCardResult;
        java.lang.String viewModelOfferAwardShort;
        java.lang.String viewModelOfferQualifierShort;
        SaveToCardView.CardState viewModelAddToCardState;

        // Mask key: 0x1b is the mechanism VM and addToCardState, 0x11 is images, listeners and
        // label texts, 0x13 is the save state, and 0x15 is the validity text.
        if ((dirtyFlags & 0x1fL) != 0) {
            // For example, an addToCardState notification sets 0x2. Both 0x2 & 0x1b and 0x2 & 0x13
            // are non-zero, so the state and mechanism views are rebound. 0x2 & 0x11 and 0x2 &
            // 0x15 are zero, so the texts are left untouched.
            if ((dirtyFlags & 0x1bL) != 0 && viewModel != null) {
                // read offerMechanismTypeVM
                offerMechanismTypeVM = viewModel.getOfferMechanismTypeVM();
                // read addToCardState
                viewModelAddToCardState = viewModel.getAddToCardState();
            }
            else {
                offerMechanismTypeVM = null;
                viewModelAddToCardState = null;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                boolean viewModelLabelTextVisible;
                Partner viewModelPartner;
                boolean viewModelValidityTextVisible;
                // With a null model, both listeners come out null so the views lose their click
                // handlers, both visibilities become View.GONE, and a null partner is passed to
                // the URL helper.
                if (viewModel != null) {
                    viewModelLabelTextVisible = viewModel.isLabelTextVisible();
                    viewModelLabelText = viewModel.getLabelText();
                    viewModelPartner = viewModel.getPartner();
                    // Each listener is created once and reused; setValue points it at the current
                    // model.
                    if(mOfferCardViewModelOnOfferClickAndroidViewViewOnClickListener == null) {
                        mOfferCardViewModelOnOfferClickAndroidViewViewOnClickListener = new OfferClickListener();
                    }
                    viewModelOnOfferClickListener = mOfferCardViewModelOnOfferClickAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelImageUrl = viewModel.getImageUrl();
                    if(mOfferCardViewModelAddOfferToCardAndroidViewViewOnClickListener == null) {
                        mOfferCardViewModelAddOfferToCardAndroidViewViewOnClickListener = new AddToCardClickListener();
                    }
                    viewModelOnAddToCardClickListener = mOfferCardViewModelAddOfferToCardAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelValidityTextVisible = viewModel.isValidityTextVisible();
                }
                else {
                    viewModelOnAddToCardClickListener = null;
                    viewModelOnOfferClickListener = null;
                    viewModelLabelText = null;
                    viewModelPartner = null;
                    viewModelImageUrl = null;
                    viewModelValidityTextVisible = false;
                    viewModelLabelTextVisible = false;
                }
                dirtyFlags |= viewModelLabelTextVisible ? 0x100L : 0x80L;
                dirtyFlags |= viewModelValidityTextVisible ? 0x40L : 0x20L;
                viewModelLabelTextVisibleViewVISIBLEViewGONE = ((viewModelLabelTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The partner logo URL is derived from the model's partner through
                // PartnerImageUrls rather than read from the model directly.
                viewModelPartnerImageUrl = PartnerImageUrls.getPartnerImageUrl(viewModelPartner);
                viewModelValidityTextVisibleViewVISIBLEViewGONE = ((viewModelValidityTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                viewModelOnAddToCardClickListener = null;
                viewModelOnOfferClickListener = null;
                viewModelLabelText = null;
                viewModelPartnerImageUrl = null;
                viewModelImageUrl = null;
                viewModelValidityTextVisibleViewVISIBLEViewGONE = 0;
                viewModelLabelTextVisibleViewVISIBLEViewGONE = 0;
            }
            // 0x13 covers a new model, a full rebind or an addToCardState change. The save result
            // subject, barcode flag and offer save state are re-read for setOfferState.
            if ((dirtyFlags & 0x13L) != 0) {
                Offer viewModelOffer;
                if (viewModel != null) {
                    // read offer
                    viewModelOffer = viewModel.getOffer();
                    viewModelSaveOfferToCardResult = viewModel.getSaveOfferToCardResult();
                    // read viewModel.isOfferBarcodePluType()
                    viewModelIsOfferBarcodePluType = viewModel.isOfferBarcodePluType();
                }
                else {
                    viewModelOffer = null;
                    viewModelSaveOfferToCardResult = null;
                    viewModelIsOfferBarcodePluType = false;
                }
                // The award and qualifier texts are read only when their views will be rewritten
                // (0x11). On an addToCardState-only pass they stay null but are not applied.
                if ((dirtyFlags & 0x11L) != 0 && viewModelOffer != null) {
                    // read viewModelOffer.awardShort
                    viewModelOfferAwardShort = viewModelOffer.getAwardShort();
                    // read viewModelOffer.qualifierShort
                    viewModelOfferQualifierShort = viewModelOffer.getQualifierShort();
                }
                else {
                    viewModelOfferAwardShort = null;
                    viewModelOfferQualifierShort = null;
                }
                State viewModelOfferSaveState;
                if (viewModelOffer != null) {
                    // read viewModelOffer.saveState
                    viewModelOfferSaveState = viewModelOffer.getSaveState();
                }
                else {
                    viewModelOfferSaveState = null;
                }
                // A missing offer and a missing save state both give a null save-state string.
                viewModelOfferSaveStateValue = viewModelOfferSaveState != null ? viewModelOfferSaveState.getValue() : null;
            }
            else {
                viewModelOfferSaveStateValue = null;
                viewModelSaveOfferToCardResult = null;
                viewModelOfferAwardShort = null;
                viewModelOfferQualifierShort = null;
                viewModelIsOfferBarcodePluType = false;
            }
            // The validity text is read under 0x15, so a validityText notification (0x4) re-reads
            // only this value.
            viewModelValidityText = (dirtyFlags & 0x15L) != 0 && viewModel != null ? viewModel.getValidityText() : null;
        }
        else {
            // No relevant bit is set, so every local gets a default to satisfy definite
            // assignment. None of the apply blocks below runs in this case.
            viewModelPartnerImageUrl = null;
            viewModelImageUrl = null;
            viewModelOfferAwardShort = null;
            viewModelOfferQualifierShort = null;
            viewModelOnAddToCardClickListener = null;
            viewModelLabelText = null;
            viewModelOnOfferClickListener = null;
            viewModelAddToCardState = null;
            viewModelSaveOfferToCardResult = null;
            viewModelOfferSaveStateValue = null;
            offerMechanismTypeVM = null;
            viewModelValidityText = null;
            viewModelValidityTextVisibleViewVISIBLEViewGONE = 0;
            viewModelLabelTextVisibleViewVISIBLEViewGONE = 0;
            viewModelIsOfferBarcodePluType = false;
        }
        // Runs only on a new model or a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            this.saveToCardView.setOnClickListener(viewModelOnAddToCardClickListener);
            ViewBindingAdapters.setImageUrl(this.imageView, viewModelPartnerImageUrl);
            this.mboundView1.setOnClickListener(viewModelOnOfferClickListener);
            // The placeholder drawable and background colour are resolved from resources on every
            // such pass.
            ViewBindingAdapters.setImageUrlWithPlaceholderBackground(this.mboundView4, viewModelImageUrl, AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.offer_image_placeholder), getColorFromResource(this.mboundView4, R.color.core_placeholder_bg));
            TextViewBindingAdapter.setText(this.signinOffersLabel, viewModelLabelText);
            this.signinOffersLabel.setVisibility(viewModelLabelTextVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.signinOffersMechanism, viewModelOfferAwardShort);
            TextViewBindingAdapter.setText(this.signinOffersPlus, viewModelOfferQualifierShort);
            this.signinOffersValidity.setVisibility(viewModelValidityTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Called through the fully qualified app.binding.adapters class, because the imported
            // OfferBindingAdapters is a different class with the same simple name.
            app.binding.adapters.OfferBindingAdapters.setOfferState(this.saveToCardView, viewModelAddToCardState, viewModelIsOfferBarcodePluType, viewModelSaveOfferToCardResult, viewModelOfferSaveStateValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The mechanism view also receives addToCardState, which is why a state change (0x2)
            // rebinds it as well.
            OfferBindingAdapters.setOfferMechanismType(this.offerMechanismView, offerMechanismTypeVM, false, viewModelAddToCardState);
        }
        // The accessibility click description depends only on a string resource, so it is set only
        // on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            AccessibilityBindings.setAccessibilityDelegateForClick(this.mboundView1, this.mboundView1.getResources().getString(R.string.offer_view_detail_label));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A validity notification reaches only this line. Visibility follows
            // isValidityTextVisible, which is applied under 0x11.
            TextViewBindingAdapter.setText(this.signinOffersValidity, viewModelValidityText);
        }
    }
    // Listener Stub Implementations
    public static class OfferClickListener implements android.view.View.OnClickListener{
        private OfferCardViewModel value;
        /**
         * Returns null for a null model, so the content layout's listener is cleared. Otherwise it
         * returns this cached listener pointing at the model.
         */
        public OfferClickListener setValue(OfferCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the content layout to onOfferClick.
            this.value.onOfferClick(arg0);
        }
    }
    public static class AddToCardClickListener implements android.view.View.OnClickListener{
        private OfferCardViewModel value;
        public AddToCardClickListener setValue(OfferCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the save-to-card view to onAddToCardClick.
            this.value.onAddToCardClick(arg0);
        }
    }
}
