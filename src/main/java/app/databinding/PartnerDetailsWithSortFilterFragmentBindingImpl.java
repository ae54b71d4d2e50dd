/*
 * Binds a partner-details screen. A PartnerOffersViewModel drives the header, logo, name, address,
 * distance, cards and click handlers, and it is also handed to an included empty-view binding; a
 * SortFilterViewModel drives an included sort/filter header. Setters and observed-field callbacks
 * OR bits into one synchronized dirty word: 0x1 max-cash card, 0x2 header model, 0x4 base-earn
 * card, 0x8 offers model, 0x10 full invalidation. executeBindings takes and clears that word and
 * updates only the views whose masks match. The header model and the two cards read from the
 * offers model are registered as observed fields 1, 0 and 2, so their change notifications return
 * as the same bits. Invalidation, pending checks, the lifecycle owner and execution are forwarded
 * to both included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartnerDetailsWithSortFilterFragmentBindingImpl extends PartnerDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // The table has 28 slots. The header layout is included inside the view at slot 10, with
        // its binding stored at slot 14; the empty-view layout sits inside slot 11, with its
        // binding at slot 15.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        includedLayouts.setIncludes(
                10, new String[]{"partner_details_sort_filter_header"},
                new int[]{14}, new int[]{com.fendatia.R.layout.partner_details_sort_filter_header});
        includedLayouts.setIncludes(
                11, new String[]{"partner_details_filter_result_empty_view"},
                new int[]{15}, new int[]{com.fendatia.R.layout.partner_details_filter_result_empty_view});
        // Views listed here are found by id and stored in slots 16 to 27. Slots 0 to 13 are found
        // by tag, and 14 and 15 hold the included bindings.
        viewIdMap =
                new android.util.SparseIntArray();
        viewIdMap.put(com.fendatia.R.id.content_partnerDetails_partnerState, 16);
        viewIdMap.put(com.fendatia.R.id.content_partnerDetails_coordinatorLayout,
                17);
        viewIdMap.put(com.fendatia.R.id.app_bar_layout_partner_detail, 18);
        viewIdMap.put(com.fendatia.R.id.collapsing_toolbar_partner_detail,
                19);
        viewIdMap.put(com.fendatia.R.id.container_partner_header, 20);
        viewIdMap.put(com.fendatia.R.id.view_container_shadow, 21);
        viewIdMap.put(com.fendatia.R.id.partner_toolbar, 22);
        viewIdMap.put(com.fendatia.R.id.container_partner_offer_list,
                23);
        viewIdMap.put(com.fendatia.R.id.content_partnerDetails_offersState, 24);
        viewIdMap.put(com.fendatia.R.id.partner_details_list, 25);
        viewIdMap.put(com.fendatia.R.id.partner_scroll_fade, 26);
        viewIdMap.put(com.fendatia.R.id.view_animated_shadow, 27);
    }

    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout contentContainer;
    @Nullable
    private final CheckBoxPairBinding sortFilterHeader;
    @Nullable
    private final ScrollButtonBinding filterEmptyView;
    @NonNull
    private final android.widget.TextView locationAddressText;
    @NonNull
    private final android.widget.TextView distanceText;
    @NonNull
    private final android.widget.TextView termsConditionText;
    /**
     * Each listener wrapper is created lazily once and then reused; only its view model is swapped
     * on each rebind.
     */
    private DigitalCardClickListener digitalCardClickListener;
    private TermsConditionListener termsConditionListener;
    private BackButtonListener backButtonListener;
    /**
     * Starts with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the word to 0x10.
     */
    private long dirtyFlags = -1;

    public PartnerDetailsWithSortFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }

    private PartnerDetailsWithSortFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves observed-field slots 0, 1 and 2, matching the three cases handled
        // in onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[18]
                , (com.fendatia.core.ui.view.DigitalCardView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[19]
                , (com.fendatia.modules.partners.ui.view.PartnerInfoCardView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.LinearLayout) bindings[20]
                , (com.fendatia.modules.partners.ui.view.PartnerInfoCardView) bindings[7]
                , (android.widget.FrameLayout) bindings[23]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
                , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[24]
                , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[16]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView) bindings[25]
                , (android.view.View) bindings[26]
                , (androidx.appcompat.widget.Toolbar) bindings[22]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[21]
        );
        this.digitalCard.setTag(null);
        this.headerImage.setTag(null);
        this.partnerInfoCard.setTag(null);
        this.summaryCard.setTag(null);
        this.secondaryPartnerCard.setTag(null);
        this.bottomFrame.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[10];
        this.contentContainer.setTag(null);
        this.sortFilterHeader = (CheckBoxPairBinding) bindings[14];
        // Each included binding is attached as a contained child of this binding.
        setContainedBinding(this.sortFilterHeader);
        this.filterEmptyView = (ScrollButtonBinding) bindings[15];
        setContainedBinding(this.filterEmptyView);
        this.locationAddressText = (android.widget.TextView) bindings[4];
        this.locationAddressText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[5];
        this.distanceText.setTag(null);
        this.termsConditionText = (android.widget.TextView) bindings[8];
        this.termsConditionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 0x10, which every mask in executeBindings
            // includes, so the next pass rebinds every view. The included bindings keep their own
            // dirty state, so they are invalidated separately.
            dirtyFlags = 0x10L;
        }
        sortFilterHeader.invalidateAll();
        filterEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // flushes both.
        if (sortFilterHeader.hasPendingBindings()) {
            return true;
        }
        if (filterEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The literal ids 84 and 202 are the same ones the two setters pass to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (84 == variableId) {
            setHeaderViewModel((app.screens.SortFilterViewModel) variable);
        } else if (202 == variableId) {
            setViewModel((app.screens.PartnerOffersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable app.screens.SortFilterViewModel HeaderViewModel) {
        // Registering the header model as observed field 1 routes its notifications to
        // onChangeHeaderViewModel, which sets the same 0x2 bit as this setter.
        updateRegistration(1, HeaderViewModel);
        this.mHeaderViewModel = HeaderViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.screens.PartnerOffersViewModel ViewModel) {
        // The offers model itself is not registered, so only this setter marks bit 0x8; its two
        // cards are registered separately during executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same owner, so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sortFilterHeader.setLifecycleOwner(lifecycleOwner);
        filterEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means a dirty bit was set, and the base class then schedules a rebind;
        // unknown local ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeMaxCashCard((app.screens.PartnerInfoViewModel) object, fieldId);
            case 1:
                return onChangeHeaderViewModel((app.screens.SortFilterViewModel) object, fieldId);
            case 2:
                return onChangeBaseEarnCard((app.screens.PartnerInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaxCashCard(app.screens.PartnerInfoViewModel MaxCashCard, int fieldId) {
        // Only field id 0 is handled; any other field id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 matches only the 0x1d and 0x19 masks, so just the max-cash card is
                // re-read and re-adapted; the other views are left alone.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(app.screens.SortFilterViewModel HeaderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 matches only mask 0x12, so a header change re-sets the model on the
                // included header without touching the partner views.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseEarnCard(app.screens.PartnerInfoViewModel BaseEarnCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 matches only the 0x1d and 0x1c masks, so just the base-earn card is
                // refreshed.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards a view click to the offers model's digital-card handler. setValue returns null for
     * a null model, so the view gets no listener at all instead of one with no target.
     */
    public static class DigitalCardClickListener implements android.view.View.OnClickListener {
        private app.screens.PartnerOffersViewModel value;
        public DigitalCardClickListener setValue(app.screens.PartnerOffersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDigitalCardButtonClick(view);
        }
    }
    /**
     * Same pattern, forwarding to the terms-and-conditions click handler.
     */
    public static class TermsConditionListener implements android.view.View.OnClickListener {
        private app.screens.PartnerOffersViewModel value;
        public TermsConditionListener setValue(app.screens.PartnerOffersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTermsConditionClick(view);
        }
    }
    /**
     * Same pattern, forwarding to the back-button handler; this listener is attached to the header
     * image.
     */
    public static class BackButtonListener implements android.view.View.OnClickListener {
        private app.screens.PartnerOffersViewModel value;
        public BackButtonListener setValue(app.screens.PartnerOffersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBackButtonClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits atomically keeps changes that arrive during this pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener pViewModelOnDigitalCardButtonClickAndroidViewViewGoneDigitalCardViewDigitalCardClickListener = null;
        app.screens.PartnerInfoViewModel viewModelMaxCashCard = null;
        int pViewModelGetImageVisibilityAndroidViewViewGoneLogoImageVisibility = 0;
        android.view.View.OnClickListener pViewModelOnBackButtonClickAndroidViewViewGoneHeaderImageAndroidViewViewOnClickListener = null;
        int pViewModelBaseEarnAvailableAndroidViewViewGoneViewInfoVisibility = 0;
        boolean pViewModelClosestLocationAvailable = false;
        app.screens.PartnerOffersViewModel viewModel = this.mViewModel;
        int pViewModelGetTermsConditionVisisbilityAndroidViewViewGoneTermsConditionTextVisibility = 0;
        int pViewModelClosestLocationAvailableAndroidViewViewGoneSummaryCardVisibility = 0;
        android.view.View.OnClickListener pViewModelOnTermsConditionClickAndroidViewViewGoneTermsConditionTextAndroidViewViewOnClickListener = null;
        java.lang.String pViewModelGetImageUrlLogoImageAndroidStringImageUrl = null;
        boolean pViewModelBaseEarnAvailable = false;
        app.screens.PartnerInfoViewModel viewModelBaseEarnCard = null;
        java.lang.String pViewModelNameSubtitleTextAndroidStringPartnerName = null;
        java.lang.String pViewModelLocationAddress = null;
        boolean pViewModelMaxCashAvailable = false;
        int pViewModelMaxCashAvailableAndroidViewViewGoneSecondaryPartnerCardVisibility = 0;
        java.lang.String pViewModelNameTitleTextAndroidStringPartnerName = null;
        java.lang.String pViewModelGetDistanceText = null;
        app.screens.SortFilterViewModel headerViewModel = this.mHeaderViewModel;

        // 0x1d combines the offers-model, invalidation and both card bits; the header bit 0x2 is
        // handled after this block.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Values read directly from the offers model are refreshed only for a new model or a
            // full invalidation. With a null model the defaults stay: listeners are null, the
            // three availability-driven cards are GONE, and the logo and terms visibilities are 0,
            // which equals View.VISIBLE.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    pViewModelGetImageVisibilityAndroidViewViewGoneLogoImageVisibility = viewModel.getImageVisibility();
                    pViewModelBaseEarnAvailable = viewModel.isBaseEarnAvailable();
                    pViewModelClosestLocationAvailable = viewModel.isClosestLocationAvailable();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(pViewModelBaseEarnAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(pViewModelClosestLocationAvailable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read pViewModelBaseEarnAvailable ? android.view.View.VISIBLE : android.view.View.GONE
                pViewModelBaseEarnAvailableAndroidViewViewGoneViewInfoVisibility = ((pViewModelBaseEarnAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read pViewModelClosestLocationAvailable ? android.view.View.VISIBLE : android.view.View.GONE
                pViewModelClosestLocationAvailableAndroidViewViewGoneSummaryCardVisibility = ((pViewModelClosestLocationAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (viewModel != null) {
                    pViewModelGetImageUrlLogoImageAndroidStringImageUrl = viewModel.getImageUrl();
                    pViewModelLocationAddress = viewModel.getLocationAddress();
                    pViewModelGetTermsConditionVisisbilityAndroidViewViewGoneTermsConditionTextVisibility = viewModel.getTermsConditionVisisbility();

                    // A listener is created the first time it is needed and afterwards points at
                    // whichever model the latest rebind gave it.
                    if (digitalCardClickListener == null) {
                        digitalCardClickListener = new DigitalCardClickListener();
                    }
                    pViewModelOnDigitalCardButtonClickAndroidViewViewGoneDigitalCardViewDigitalCardClickListener = digitalCardClickListener.setValue(viewModel);

                    if (termsConditionListener == null) {
                        termsConditionListener = new TermsConditionListener();
                    }
                    pViewModelOnTermsConditionClickAndroidViewViewGoneTermsConditionTextAndroidViewViewOnClickListener = termsConditionListener.setValue(viewModel);

                    if (backButtonListener == null) {
                        backButtonListener = new BackButtonListener();
                    }
                    pViewModelOnBackButtonClickAndroidViewViewGoneHeaderImageAndroidViewViewOnClickListener = backButtonListener.setValue(viewModel);
                }
                if (viewModel != null) {
                    pViewModelMaxCashAvailable = viewModel.isMaxCashAvailable();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(pViewModelMaxCashAvailable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read pViewModelMaxCashAvailable ? android.view.View.VISIBLE : android.view.View.GONE
                pViewModelMaxCashAvailableAndroidViewViewGoneSecondaryPartnerCardVisibility = ((pViewModelMaxCashAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (viewModel != null) {
                    pViewModelGetDistanceText = viewModel.getDistanceText();
                    pViewModelNameTitleTextAndroidStringPartnerName = viewModel.getName();
                }
                // The subtitle shows the same name string as the title.
                pViewModelNameSubtitleTextAndroidStringPartnerName = pViewModelNameTitleTextAndroidStringPartnerName;
            }
            // The max-cash card is re-read for a new model, on invalidation, or when the card
            // itself reports a change through bit 0x1.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maxCashCard
                    viewModelMaxCashCard = viewModel.getMaxCashCard();
                }
                // Registering the current card as observed field 0 moves change tracking onto it,
                // so a replaced card's notifications are no longer followed.
                updateRegistration(0, viewModelMaxCashCard);
            }
            // The same applies to the base-earn card, under mask 0x1c and observed field 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.baseEarnCard
                    viewModelBaseEarnCard = viewModel.getBaseEarnCard();
                }
                updateRegistration(2, viewModelBaseEarnCard);
            }
        }
        // Example: a new offers model sets 0x8, which matches 0x18, so every direct view, every
        // listener and the included empty view are updated; 0x19 and 0x1c also match, so both card
        // adapters run again.
        if ((dirtyFlags & 0x18L) != 0) {
            this.digitalCard.setOnClickListener(pViewModelOnDigitalCardButtonClickAndroidViewViewGoneDigitalCardViewDigitalCardClickListener);
            this.headerImage.setOnClickListener(pViewModelOnBackButtonClickAndroidViewViewGoneHeaderImageAndroidViewViewOnClickListener);
            this.partnerInfoCard.setVisibility(pViewModelBaseEarnAvailableAndroidViewViewGoneViewInfoVisibility);
            this.summaryCard.setVisibility(pViewModelClosestLocationAvailableAndroidViewViewGoneSummaryCardVisibility);
            this.secondaryPartnerCard.setVisibility(pViewModelMaxCashAvailableAndroidViewViewGoneSecondaryPartnerCardVisibility);
            this.logoImage.setVisibility(pViewModelGetImageVisibilityAndroidViewViewGoneLogoImageVisibility);
            app.binding.adapters.ViewBindingAdapters.setImageUrl(this.logoImage, pViewModelGetImageUrlLogoImageAndroidStringImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pViewModelNameTitleTextAndroidStringPartnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, pViewModelNameSubtitleTextAndroidStringPartnerName);
            // The included empty view gets the offers model here, and its own bindings are flushed
            // by executeBindingsOn at the end of the pass.
            this.filterEmptyView.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddressText, pViewModelLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, pViewModelGetDistanceText);
            this.termsConditionText.setOnClickListener(pViewModelOnTermsConditionClickAndroidViewViewGoneTermsConditionTextAndroidViewViewOnClickListener);
            this.termsConditionText.setVisibility(pViewModelGetTermsConditionVisisbilityAndroidViewViewGoneTermsConditionTextVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Each card adapter runs under its own mask, so a change in one card alone does not
            // rebind the whole header.
            app.binding.PartnerBindingAdapters.setCardInfoViewModel(this.partnerInfoCard, viewModelBaseEarnCard);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            app.binding.PartnerBindingAdapters.setCardInfoViewModel(this.secondaryPartnerCard, viewModelMaxCashCard);
        }
        // Settings that depend on no variable are applied only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // Makes accessibility traversal reach the subtitle after the digital-card button.
            app.binding.adapters.AccessibilityBindings.setAccessibilityTraversalAfter(this.subtitleText, com.fendatia.R.id.button_digitalCard);
            // 8 is the underline paint flag
            this.termsConditionText.setPaintFlags(8);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The header model is pushed into the included header on a header change or a full
            // invalidation.
            this.sortFilterHeader.setViewModel(headerViewModel);
        }
        // Both included bindings run their own pending work at the end of every pass, even when no
        // bit matched here.
        executeBindingsOn(sortFilterHeader);
        executeBindingsOn(filterEmptyView);
    }
}
