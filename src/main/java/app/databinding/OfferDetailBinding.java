/*
 * Keeps the offer-detail screen's views in step with two bound variables: an OfferCardViewModel
 * set as offerViewModel and an OfferDetailViewModel set as viewModel, plus the OfferCardViewModel
 * that viewModel returns from getOfferVM. Setters and observable-field callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, then reads getters and calls view setters or binding adapters for a group of views
 * only when a bit in that group's mask is set. Three observation slots are used: 0 for
 * offerViewModel, 1 for the nested offer view model and 2 for viewModel, and onFieldChange routes
 * each slot to its own handler. Clicks go through three small listener classes that forward to the
 * OfferDetailViewModel and are created once, then reused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.OfferBindingAdapters;
import app.binding.adapters.ViewBindingAdapters;
import app.data.saveoffer.RewardState;
import app.offer.OfferCardViewModel;
import app.offer.OfferBarcodeCardViewModel;
import app.binding.mechanism.OfferDetailViewModel;
import io.reactivex.subjects.PublishSubject;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.view.DigitalCardView;
import com.fendatia.core.ui.view.SaveToCardView;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer;
import com.fendatia.modules.offers.data.dao.request.NewOffers.State;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Tier;
import com.fendatia.modules.offers.details.OfferRedemptionView;
import com.fendatia.modules.offers.view.OfferMechanismTypeView;

import java.util.List;

public class OfferDetailBinding extends OfferDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        // Views with these ids have no binding expression of their own, but mapBindings still
        // locates them and stores each one at the given index of the bindings array. Indices 13 to
        // 17 must therefore match the casts in the private constructor.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(R.id.content_offerDetails_title, 13);
        sparseViewIds.put(R.id.label_offerDetails_title, 14);
        sparseViewIds.put(R.id.content_loyaltyCard_contentState, 15);
        sparseViewIds.put(R.id.partner_layout, 16);
        sparseViewIds.put(R.id.content_offerDetails_description, 17);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView termsView;
    @NonNull
    private final android.widget.ImageView offerImageView;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView validityView;
    /**
     * Each listener is created on the first rebind with a non-null viewModel and then reused.
     * Later rebinds only swap the view model it forwards to.
     */
    private DigitalCardClickListener digitalCardClickListener;
    private AddToCardClickListener addToCardClickListener;
    private BackButtonClickListener backButtonClickListener;
    /**
     * Bit set of pending changes: 0x1 offerViewModel replaced or all its properties changed, 0x2
     * nested offer view model all changed, 0x4 viewModel replaced or all changed, 0x8
     * validityText, 0x10 and 0x20 addToCardState on slots 0 and 1, 0x40
     * offerDetailMechanismTypeVM, 0x80 full invalidation. It starts as -1, and the constructor's
     * invalidateAll call replaces that with 0x80.
     */
    private long dirtyFlags = -1;

    public OfferDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array that the private constructor indexes, 0 through
        // 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, sparseViewIds));
    }

    /**
     * Slot 0 callback. A true return tells the framework the change affects this binding; any
     * other fieldId returns false and schedules nothing.
     */
    private boolean onOfferViewModelChanged(OfferCardViewModel OfferViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.validityText) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.addToCardState) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 callback. A change to offerDetailMechanismTypeVM sets only 0x40, which falls in masks
     * 0xd5 and 0xf7, so only the mechanism type view is rebound. The text, images and listeners
     * under mask 0x84 are left as they are.
     */
    private boolean onViewModelChanged(OfferDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.offerDetailMechanismTypeVM) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 callback, for the OfferCardViewModel returned by viewModel.getOfferVM(). Its
     * addToCardState bit 0x20 is in apply mask 0xa6 but not in 0xd5. It therefore reaches
     * setOfferState on saveToCardView but not the mechanism type view, which reads addToCardState
     * from slot 0 instead.
     */
    private boolean onOfferStatusChanged(OfferCardViewModel OfferViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.addToCardState) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock. A change that arrives while this
        // method runs sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OfferCardViewModel offerViewModel = mOfferViewModel;
        OfferDetailViewModel viewModel = mViewModel;
        SaveToCardView.CardState offerCardViewModelAddToCardState;
        int offerCardViewModelValidityTextVisibility;
        String offerCardViewModelValidityText;
        // Mask 0xdd covers every bit that needs a value from offerViewModel: 0x1, 0x4, 0x8, 0x10,
        // 0x40 and 0x80. Example: a validityText change alone sets 0x8. It enters here, skips the
        // visibility branch (0x81) and the add-to-card read (0xd5), and fetches only the text
        // (0x89).
        if ((dirtyFlags & 0xddL) != 0L) {
            long validityFlags = dirtyFlags & 0x81L;
            if (validityFlags != 0L) {
                boolean offerCardViewModelIsValidityTextVisible;
                if (offerViewModel != null) {
                    offerCardViewModelIsValidityTextVisible = offerViewModel.isValidityTextVisible();
                } else {
                    // A null offerViewModel counts as not visible, so the validity view is set to
                    // GONE.
                    offerCardViewModelIsValidityTextVisible = false;
                }
                if (validityFlags != 0L) {
                    dirtyFlags |= offerCardViewModelIsValidityTextVisible ? 0x200L : 0x100L;
                }
                if (!offerCardViewModelIsValidityTextVisible) {
                    offerCardViewModelValidityTextVisibility = View.GONE;
                } else {
                    offerCardViewModelValidityTextVisibility = View.VISIBLE;
                }
            } else {
                // This value is never applied, because visibility is written only under mask 0x81,
                // which takes the branch above.
                offerCardViewModelValidityTextVisibility = 0;
            }
            offerCardViewModelValidityText = (dirtyFlags & 0x89L) != 0L && offerViewModel != null ? offerViewModel.getValidityText() : null;
            // addToCardState is read under 0xd5 because setOfferMechanismType needs it together
            // with the mechanism view model from viewModel. A change on either side refreshes both
            // arguments.
            if ((dirtyFlags & 0xd5L) != 0L && offerViewModel != null) {
                offerCardViewModelAddToCardState = offerViewModel.getAddToCardState();
            } else {
                offerCardViewModelAddToCardState = null;
            }
        } else {
            offerCardViewModelAddToCardState = null;
            offerCardViewModelValidityText = null;
            offerCardViewModelValidityTextVisibility = 0;
        }
        boolean offerStatusIsOfferBarcodePluType;
        SaveToCardView.CardState offerStatusAddToCardState;
        PublishSubject<RewardState> offerStatusSaveOfferToCardResult;
        String offerStatusOfferSaveStateValue;
        OfferBarcodeCardViewModel offerDetailMechanismTypeVM;
        String offerDetailViewModelOfferImage;
        int offerDetailViewModelRedemptionVisibility;
        List<Tier> offerDetailViewModelRedemption;
        String offerDetailViewModelOfferLabelText;
        BackButtonClickListener backButtonListener;
        String offerDetailViewModelDescription;
        AddToCardClickListener addToCardListener;
        int offerDetailViewModelLabelVisibility;
        String offerDetailViewModelPartnerImageUrl;
        DigitalCardClickListener digitalCardListener;
        int offerDetailViewModelDigitalCardVisibility;
        String offerDetailViewModelTermsAndCond;
        String offerDetailViewModelPartnerName;
        int offerDetailViewModelDescriptionVisibility;
        // Mask 0xf7 is every low bit except 0x8, so it covers any change that involves viewModel
        // or the nested offer view model. A validityText-only change goes to the else branch and
        // leaves all these values null. That is harmless, because for 0x8 only the validity-text
        // block below runs.
        if ((dirtyFlags & 0xf7L) != 0L) {
            long viewModelFlags = dirtyFlags & 0x84L;
            // Mask 0x84: the screen-level text, images, visibilities and listeners are refreshed
            // only when viewModel is replaced or fully changed, or the whole binding is
            // invalidated.
            if (viewModelFlags != 0L) {
                Boolean offerDetailViewModelIsLabelTextVisible;
                if (viewModel != null) {
                    offerDetailViewModelOfferImage = viewModel.getOfferImage();
                    offerDetailViewModelRedemptionVisibility = viewModel.getRedemptionVisibility();
                    offerDetailViewModelRedemption = viewModel.getRedemption();
                    offerDetailViewModelTermsAndCond = viewModel.getTermsAndCond();
                    BackButtonClickListener backButtonClickListener = this.backButtonClickListener;
                    if (backButtonClickListener == null) {
                        backButtonClickListener = new BackButtonClickListener();
                        this.backButtonClickListener = backButtonClickListener;
                    }
                    backButtonListener = backButtonClickListener.setValue(viewModel);
                    offerDetailViewModelDescription = viewModel.getDescription();
                    offerDetailViewModelPartnerName = viewModel.getPartnerName();
                    offerDetailViewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                    offerDetailViewModelIsLabelTextVisible = viewModel.isLabelTextVisible();
                    offerDetailViewModelPartnerImageUrl = viewModel.getPartnerImageUrl();
                    offerDetailViewModelOfferLabelText = viewModel.getOfferLabelText();
                    DigitalCardClickListener digitalCardClickListener = this.digitalCardClickListener;
                    if (digitalCardClickListener == null) {
                        digitalCardClickListener = new DigitalCardClickListener();
                        this.digitalCardClickListener = digitalCardClickListener;
                    }
                    digitalCardListener = digitalCardClickListener.setValue(viewModel);
                    offerDetailViewModelDigitalCardVisibility = viewModel.getDigitalCardVisibility();
                    AddToCardClickListener addToCardClickListener = this.addToCardClickListener;
                    if (addToCardClickListener == null) {
                        addToCardClickListener = new AddToCardClickListener();
                        this.addToCardClickListener = addToCardClickListener;
                    }
                    addToCardListener = addToCardClickListener.setValue(viewModel);
                } else {
                    digitalCardListener = null;
                    backButtonListener = null;
                    offerDetailViewModelDescription = null;
                    addToCardListener = null;
                    offerDetailViewModelOfferImage = null;
                    offerDetailViewModelRedemption = null;
                    offerDetailViewModelTermsAndCond = null;
                    offerDetailViewModelPartnerName = null;
                    offerDetailViewModelIsLabelTextVisible = null;
                    offerDetailViewModelPartnerImageUrl = null;
                    offerDetailViewModelOfferLabelText = null;
                    offerDetailViewModelDigitalCardVisibility = 0;
                    offerDetailViewModelRedemptionVisibility = 0;
                    offerDetailViewModelDescriptionVisibility = 0;
                }
                // safeUnbox turns a null Boolean into false, so a null viewModel or a null flag
                // hides the label (GONE).
                boolean labelTextVisible = ViewDataBinding.safeUnbox(offerDetailViewModelIsLabelTextVisible);
                if (viewModelFlags != 0L) {
                    dirtyFlags |= labelTextVisible ? 0x800L : 0x400L;
                }
                if (labelTextVisible) {
                    offerDetailViewModelLabelVisibility = View.VISIBLE;
                } else {
                    offerDetailViewModelLabelVisibility = View.GONE;
                }
            } else {
                digitalCardListener = null;
                backButtonListener = null;
                offerDetailViewModelDescription = null;
                addToCardListener = null;
                offerDetailViewModelOfferImage = null;
                offerDetailViewModelRedemption = null;
                offerDetailViewModelTermsAndCond = null;
                offerDetailViewModelPartnerName = null;
                offerDetailViewModelPartnerImageUrl = null;
                offerDetailViewModelOfferLabelText = null;
                offerDetailViewModelDigitalCardVisibility = 0;
                offerDetailViewModelLabelVisibility = 0;
                offerDetailViewModelRedemptionVisibility = 0;
                offerDetailViewModelDescriptionVisibility = 0;
            }
            // Read under the same 0xd5 mask as offerViewModel's addToCardState, since both feed
            // one adapter call.
            if ((dirtyFlags & 0xd5L) != 0L && viewModel != null) {
                offerDetailMechanismTypeVM = viewModel.getOfferDetailMechanismTypeVM();
            } else {
                offerDetailMechanismTypeVM = null;
            }
            // Mask 0xa6 (0x2, 0x4, 0x20, 0x80). The nested offer view model must be fetched again
            // whenever viewModel changes, because it comes from viewModel.getOfferVM().
            if ((dirtyFlags & 0xa6L) != 0L) {
                OfferCardViewModel offerVM;
                // The fetched object is then registered as slot 1, replacing the earlier
                // registration. Property changes on whichever object getOfferVM currently returns
                // therefore arrive at onOfferStatusChanged.
                if (viewModel != null) {
                    offerVM = viewModel.getOfferVM();
                } else {
                    offerVM = null;
                }
                // the nested offer view model is observed as local field 1
                updateRegistration(1, offerVM);
                Offer offerStatusOffer;
                if (offerVM != null) {
                    offerStatusIsOfferBarcodePluType = offerVM.isOfferBarcodePluType();
                    offerStatusOffer = offerVM.getOffer();
                    offerStatusSaveOfferToCardResult = offerVM.getSaveOfferToCardResult();
                    offerStatusAddToCardState = offerVM.getAddToCardState();
                } else {
                    offerStatusAddToCardState = null;
                    offerStatusSaveOfferToCardResult = null;
                    offerStatusOffer = null;
                    offerStatusIsOfferBarcodePluType = false;
                }
                State offerStatusOfferSaveState;
                // The save-state string is reached through two nullable steps, the offer and its
                // save state, and stays null if either is missing.
                if (offerStatusOffer != null) {
                    offerStatusOfferSaveState = offerStatusOffer.getSaveState();
                } else {
                    offerStatusOfferSaveState = null;
                }
                offerStatusOfferSaveStateValue = offerStatusOfferSaveState != null ? offerStatusOfferSaveState.getValue() : null;
            } else {
                offerStatusAddToCardState = null;
                offerStatusSaveOfferToCardResult = null;
                offerStatusOfferSaveStateValue = null;
                offerStatusIsOfferBarcodePluType = false;
            }
        } else {
            offerDetailViewModelDescription = null;
            offerDetailViewModelPartnerName = null;
            offerDetailViewModelTermsAndCond = null;
            digitalCardListener = null;
            addToCardListener = null;
            backButtonListener = null;
            offerDetailViewModelRedemption = null;
            offerDetailViewModelOfferImage = null;
            offerDetailViewModelOfferLabelText = null;
            offerStatusAddToCardState = null;
            offerStatusSaveOfferToCardResult = null;
            offerStatusOfferSaveStateValue = null;
            offerDetailMechanismTypeVM = null;
            offerDetailViewModelRedemptionVisibility = 0;
            offerDetailViewModelDescriptionVisibility = 0;
            offerDetailViewModelDigitalCardVisibility = 0;
            offerStatusIsOfferBarcodePluType = false;
            offerDetailViewModelLabelVisibility = 0;
            offerDetailViewModelPartnerImageUrl = null;
        }
        // Apply phase. Each block writes to views only when one of its bits is set, and every
        // apply mask is contained in the mask used when reading. A value left null above for lack
        // of bits is never written.
        if ((dirtyFlags & 0x84L) != 0L) {
            this.buttonDigitalCard.setOnClickListener(digitalCardListener);
            this.buttonDigitalCard.setVisibility(offerDetailViewModelDigitalCardVisibility);
            this.saveToCardView.setOnClickListener(addToCardListener);
            this.imageView.setOnClickListener(backButtonListener);
            this.redemptionView.setVisibility(offerDetailViewModelRedemptionVisibility);
            app.binding.mechanism.OfferBindingAdapters.setOfferRedemption(this.redemptionView, offerDetailViewModelRedemption);
            ViewBindingAdapters.setImageUrlWithPlaceholderText(this.logoView, offerDetailViewModelPartnerImageUrl, this.titleView);
            TextViewBindingAdapter.setText(this.titleView, offerDetailViewModelPartnerName);
            TextViewBindingAdapter.setText(this.descriptionView, offerDetailViewModelDescription);
            this.descriptionView.setVisibility(offerDetailViewModelDescriptionVisibility);
            TextViewBindingAdapter.setText(this.termsView, offerDetailViewModelTermsAndCond);
            ImageView offerImageView = this.offerImageView;
            // The placeholder drawable is resolved from the image view's own context on every pass
            // through this block.
            ViewBindingAdapters.setImageUrlWithPlaceholder(offerImageView, offerDetailViewModelOfferImage, AppCompatResources.getDrawable(offerImageView.getContext(), R.drawable.offer_detail_image_placeholder));
            TextViewBindingAdapter.setText(this.labelView, offerDetailViewModelOfferLabelText);
            this.labelView.setVisibility(offerDetailViewModelLabelVisibility);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logoView.setContentDescription(offerDetailViewModelPartnerName);
            }
        }
        // Example: only the nested offer view model's addToCardState changed (0x20). The 0xdd
        // check fails, 0xf7 and 0xa6 pass, the 0x84 block is skipped, and this is the only view
        // call made.
        if ((dirtyFlags & 0xa6L) != 0L) {
            OfferBindingAdapters.setOfferState(this.saveToCardView, offerStatusAddToCardState, offerStatusIsOfferBarcodePluType, offerStatusSaveOfferToCardResult, offerStatusOfferSaveStateValue);
        }
        if ((dirtyFlags & 0xd5L) != 0L) {
            app.binding.mechanism.OfferBindingAdapters.setOfferMechanismType(this.mechanismTypeView, offerDetailMechanismTypeVM, true, offerCardViewModelAddToCardState);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            TextViewBindingAdapter.setText(this.validityView, offerCardViewModelValidityText);
        }
        // Visibility uses the narrower 0x81 mask. isValidityTextVisible is re-read only when
        // offerViewModel is replaced or fully changed (0x1), or on invalidateAll.
        if ((dirtyFlags & 0x81L) != 0L) {
            this.validityView.setVisibility(offerCardViewModelValidityTextVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including the initial -1 or 0x80; executeBindings clears
        // them all.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every mask checked in executeBindings, so
            // it forces a full rebind and makes any other pending bit redundant.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 in setOfferViewModel, 1 in
        // executeBindings and 2 in setViewModel. Slots 0 and 1 both carry OfferCardViewModel, so
        // the slot, not the type, decides which handler and bits apply.
        switch (localFieldId) {
            case 0 :
                return onOfferViewModelChanged((OfferCardViewModel) object, fieldId);
            case 1 :
                return onOfferStatusChanged((OfferCardViewModel) object, fieldId);
            case 2 :
                return onViewModelChanged((OfferDetailViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setOfferViewModel(@Nullable OfferCardViewModel offerViewModel) {
        // Registration comes before the field update and the dirty bit, so later property changes
        // on the new object are routed to slot 0.
        updateRegistration(0, offerViewModel);
        this.mOfferViewModel = offerViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offerViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only offerViewModel and viewModel are recognised; any other id returns false and changes
        // nothing.
        if (BR.offerViewModel == variableId) {
            setOfferViewModel((OfferCardViewModel) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((OfferDetailViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable OfferDetailViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Each bindings index must match the layout: 0 is the root LinearLayout, 13 to 17 are the
     * id-mapped views from the static table, and the rest are tagged views. The 3 passed to super
     * is the number of observation slots handled in onFieldChange.
     */
    private OfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (DigitalCardView) bindings[2], (SaveToCardView) bindings[5], (ImageView) bindings[1],
                (OfferMechanismTypeView) bindings[10], (ContentStateView) bindings[15], (FrameLayout) bindings[17], (FrameLayout) bindings[13],
                (OfferRedemptionView) bindings[8], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[14],
                (FrameLayout) bindings[16]);
        // Tags are cleared after mapBindings has located each view. setRootTag then links the root
        // to this binding, and invalidateAll schedules the first full bind.
        this.buttonDigitalCard.setTag(null);
        this.saveToCardView.setTag(null);
        this.imageView.setTag(null);
        this.mechanismTypeView.setTag(null);
        this.redemptionView.setTag(null);
        this.logoView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[11];
        this.descriptionView.setTag(null);
        this.termsView = (TextView) bindings[12];
        this.termsView.setTag(null);
        this.offerImageView = (ImageView) bindings[6];
        this.offerImageView.setTag(null);
        this.labelView = (TextView) bindings[7];
        this.labelView.setTag(null);
        this.validityView = (TextView) bindings[9];
        this.validityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards clicks on saveToCardView to the current OfferDetailViewModel. setValue returns this
     * for a non-null model and null for a null one, so the view then gets no listener. The
     * instance keeps the last model until the next rebind retargets it.
     */
    public static class AddToCardClickListener implements View.OnClickListener {
        private OfferDetailViewModel value;

        @Override
        public void onClick(View view) {
            value.onAddToCardClick(view);
        }

        public AddToCardClickListener setValue(OfferDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern for buttonDigitalCard, forwarding to onDigitalCardClick.
     */
    public static class DigitalCardClickListener implements View.OnClickListener {
        private OfferDetailViewModel value;

        @Override
        public void onClick(View view) {
            value.onDigitalCardClick(view);
        }

        public DigitalCardClickListener setValue(OfferDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern for imageView, forwarding to onBackButtonClick.
     */
    public static class BackButtonClickListener implements View.OnClickListener {
        private OfferDetailViewModel value;

        @Override
        public void onClick(View view) {
            value.onBackButtonClick(view);
        }

        public BackButtonClickListener setValue(OfferDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
