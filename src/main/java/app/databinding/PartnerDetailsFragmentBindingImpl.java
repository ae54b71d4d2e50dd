/*
 * Binds the partner details screen to a partner detail presenter and to two partner info card
 * models that the presenter exposes. Four dirty bits drive it: 0x1 and 0x2 for change notices from
 * the max-cash and base-earn cards, 0x4 for a new presenter and 0x8 for a full invalidation.
 * executeBindings reads presenter values only when 0x4 or 0x8 is set. It re-reads and re-registers
 * each card when that card's own bit, or either of those two, is set, and applies each group of
 * views under the matching mask. The click listeners for the digital card and the header image are
 * created once and reused across binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public class PartnerDetailsFragmentBindingImpl extends PartnerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Each id gets a fixed slot from 12 to 25, so mapBindings can find views the binding holds
        // but never writes in executeBindings, such as the toolbar and the offer list.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.content_partnerDetails_partnerState, 12);
        viewIdMap.put(R.id.content_partnerDetails_coordinatorLayout, 13);
        viewIdMap.put(R.id.app_bar_layout_partner_detail, 14);
        viewIdMap.put(R.id.collapsing_toolbar_partner_detail, 15);
        viewIdMap.put(R.id.container_partner_header, 16);
        viewIdMap.put(R.id.view_container_shadow, 17);
        viewIdMap.put(R.id.partner_toolbar, 18);
        viewIdMap.put(R.id.container_partner_offer_list, 19);
        viewIdMap.put(R.id.content_partnerDetails_offersState, 20);
        viewIdMap.put(R.id.partner_details_list, 21);
        viewIdMap.put(R.id.partner_scroll_fade, 22);
        viewIdMap.put(R.id.container_offer_title_divider, 23);
        viewIdMap.put(R.id.partner_divider_title, 24);
        viewIdMap.put(R.id.view_animated_shadow, 25);
    }
    @NonNull
    private final android.widget.FrameLayout offerContainer;
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.widget.TextView distanceText;
    @NonNull
    private final android.view.View financialPartnerView;
    // listeners
    private DigitalCardClickListener mCallbackDigitalCardButtonClick;
    private BackButtonClickListener mCallbackBackButtonClick;
    // long is large enough to support 63 bindings
    private long mDirtyFlags = -1;

    public PartnerDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 entries; slots 0 to 11 hold the views that executeBindings writes to.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }

    private PartnerDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed objects: local field 0 is the max-cash card and 1 is the
        // base-earn card, both registered in executeBindings.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
                , (com.fendatia.core.ui.view.DigitalCardView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[23]
                , (com.fendatia.modules.partners.ui.view.PartnerInfoCardView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.LinearLayout) bindings[16]
                , (com.fendatia.modules.partners.ui.view.PartnerInfoCardView) bindings[7]
                , (android.widget.FrameLayout) bindings[19]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
                , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[20]
                , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (android.view.View) bindings[22]
                , (androidx.appcompat.widget.Toolbar) bindings[18]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[17]
                );
        // Only the twelve bound views, slots 0 to 11, have their tags cleared here.
        this.digitalCard.setTag(null);
        this.headerImage.setTag(null);
        this.partnerInfoCard.setTag(null);
        this.cardView.setTag(null);
        this.secondPartnerInfoCard.setTag(null);
        this.heroImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.offerContainer = (android.widget.FrameLayout) bindings[0];
        this.offerContainer.setTag(null);
        this.locationText = (android.widget.TextView) bindings[4];
        this.locationText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[5];
        this.distanceText.setTag(null);
        this.financialPartnerView = (android.view.View) bindings[9];
        this.financialPartnerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set. It falls inside every mask used in executeBindings (0xc,
                // 0xd, 0xe and 0x8), so all views rebind, including the traversal order that
                // nothing else sets.
                mDirtyFlags = 0x8L;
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
        // Only variable id 202 is accepted, and setViewModel announces the same id through
        // notifyPropertyChanged; any other id returns false.
        if (202 == variableId) {
            setViewModel((app.screens.PartnerDetailPresenter) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.screens.PartnerDetailPresenter ViewModel) {
        // Unlike the card models, the presenter is not registered as observed, so it must be set
        // again, or the binding invalidated, before its values are re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone reaches masks 0xc, 0xd and 0xe, so a new presenter rebinds every view
            // except the traversal order, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration: 0 for the max-cash card and
        // 1 for the base-earn card.
        switch (localFieldId) {
            case 0 :
                return onMaxCashCardChanged((app.screens.PartnerInfoViewModel) object, fieldId);
            case 1 :
                return onBaseEarnCardChanged((app.screens.PartnerInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onMaxCashCardChanged(app.screens.PartnerInfoViewModel MaxCashCardChanged, int fieldId) {
        // Only field id 0 marks the card dirty; any other id returns false and the card view is
        // not refreshed. Example: a notice with id 0 sets 0x1, and the next pass runs only the 0xd
        // blocks, which re-read the max-cash card and rebind secondPartnerInfoCard.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBaseEarnCardChanged(app.screens.PartnerInfoViewModel BaseEarnCardChanged, int fieldId) {
        // This follows the same rule with bit 0x2, which only the 0xe blocks react to; they
        // refresh partnerInfoCard.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a card notice that arrives during the bind
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when there is no presenter: null text and cards, false flags,
        // 0 for the visibilities and no click listeners.
        boolean viewModelIsFinancialPartner = false;
        app.screens.PartnerInfoViewModel viewModelMaxCashCard = null;
        java.lang.String viewModelName = null;
        int viewModelBaseEarnVisibility = 0;
        app.screens.PartnerDetailPresenter viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelDistanceText = null;
        int viewModelImageVisibility = 0;
        int viewModelMaxCashVisibility = 0;
        int viewModelClosestLocationVisibility = 0;
        app.screens.PartnerInfoViewModel viewModelBaseEarnCard = null;
        int viewModelFinancialPartnerView = 0;
        DigitalCardClickListener viewModelOnDigitalCardButtonClickAndroidViewViewOnClickListenerJavaLangObjectNull = null;
        BackButtonClickListener viewModelOnBackButtonClickAndroidViewViewOnClickListenerJavaLangObjectNull = null;
        boolean viewModelIsMaxCashAvailable = false;
        java.lang.String viewModelLocationAddress = null;
        boolean viewModelIsBaseEarnAvailable = false;
        boolean viewModelIsClosestLocationAvailable = false;

        // 0xf covers all four source bits; the inner blocks pick out what each bit needs.
        if ((dirtyFlags & 0xfL) != 0) {


            // Presenter values are read only for a new presenter (0x4) or a full invalidation
            // (0x8); card notices alone skip this block.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageVisibility
                        viewModelImageVisibility = viewModel.getImageVisibility();
                        // read viewModel.baseEarnAvailable
                        viewModelIsBaseEarnAvailable = viewModel.isBaseEarnAvailable();
                        // read viewModel.financialPartner
                        viewModelIsFinancialPartner = viewModel.isFinancialPartner();
                        // read viewModel.closestLocationAvailable
                        viewModelIsClosestLocationAvailable = viewModel.isClosestLocationAvailable();
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                        // read viewModel.locationAddress
                        viewModelLocationAddress = viewModel.getLocationAddress();
                        // Each listener object is made once and repointed at the current presenter
                        // on each bind. setValue returns null for a null presenter, which removes
                        // the listener from the view.
                        if (mCallbackDigitalCardButtonClick == null) {
                            mCallbackDigitalCardButtonClick = new PartnerDetailsFragmentBindingImpl.DigitalCardClickListener();
                        }
                        viewModelOnDigitalCardButtonClickAndroidViewViewOnClickListenerJavaLangObjectNull = mCallbackDigitalCardButtonClick.setValue(viewModel);
                        if (mCallbackBackButtonClick == null) {
                            mCallbackBackButtonClick = new PartnerDetailsFragmentBindingImpl.BackButtonClickListener();
                        }
                        viewModelOnBackButtonClickAndroidViewViewOnClickListenerJavaLangObjectNull = mCallbackBackButtonClick.setValue(viewModel);
                        // read viewModel.maxCashAvailable
                        viewModelIsMaxCashAvailable = viewModel.isMaxCashAvailable();
                        // read viewModel.distanceText
                        viewModelDistanceText = viewModel.getDistanceText();
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                // The bits 0x10 to 0x800 go only into the local copy and record which branch each
                // boolean took; the visibilities that follow are computed straight from the same
                // booleans.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsBaseEarnAvailable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsFinancialPartner) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsClosestLocationAvailable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsMaxCashAvailable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.baseEarnAvailable ? View.VISIBLE : View.GONE
                    viewModelBaseEarnVisibility = ((viewModelIsBaseEarnAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.financialPartner ? View.GONE : View.VISIBLE
                    viewModelFinancialPartnerView = ((viewModelIsFinancialPartner) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.closestLocationAvailable ? View.VISIBLE : View.GONE
                    viewModelClosestLocationVisibility = ((viewModelIsClosestLocationAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.maxCashAvailable ? View.VISIBLE : View.GONE
                    viewModelMaxCashVisibility = ((viewModelIsMaxCashAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd is 0x1 | 0x4 | 0x8, so the max-cash card is re-read for its own notice, for a
            // new presenter or for a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxCashCard
                        viewModelMaxCashCard = viewModel.getMaxCashCard();
                    }
                    // Registering the card as field 0 routes its change notices to
                    // onMaxCashCardChanged; with no presenter, the card passed here is null.
                    updateRegistration(0, viewModelMaxCashCard);
            }
            // 0xe is 0x2 | 0x4 | 0x8, the matching mask for the base-earn card, which is
            // registered as field 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseEarnCard
                        viewModelBaseEarnCard = viewModel.getBaseEarnCard();
                    }
                    updateRegistration(1, viewModelBaseEarnCard);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Digital-card and back clicks reach the presenter's handlers through the reused
            // listeners; headerImage carries the back action.
            this.digitalCard.setOnClickListener(viewModelOnDigitalCardButtonClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            this.headerImage.setOnClickListener(viewModelOnBackButtonClickAndroidViewViewOnClickListenerJavaLangObjectNull);
            // With no presenter, every flag stays false, so both info cards and the location card
            // are GONE.
            this.partnerInfoCard.setVisibility(viewModelBaseEarnVisibility);
            this.cardView.setVisibility(viewModelClosestLocationVisibility);
            this.secondPartnerInfoCard.setVisibility(viewModelMaxCashVisibility);
            this.heroImage.setVisibility(viewModelImageVisibility);
            // The hero image loads from the presenter's URL, with a placeholder drawable fetched
            // by resource id from the view's context.
            app.binding.adapters.ViewBindingAdapters.setImageUrlWithPlaceholder(this.heroImage, viewModelImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.heroImage.getContext(), 2131231555));
            // The name is shown twice: in the title and in the subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelDistanceText);
            // This visibility is inverted: the view is hidden for a financial partner and visible
            // otherwise, including when there is no presenter.
            this.financialPartnerView.setVisibility(viewModelFinancialPartnerView);
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

                // Card contents are applied after the visibility pass, so a notice from one card
                // (bit 0x1 or 0x2 alone) updates only that card's view.
                app.binding.PartnerBindingAdapters.setCardInfoViewModel(this.partnerInfoCard, viewModelBaseEarnCard);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                app.binding.PartnerBindingAdapters.setCardInfoViewModel(this.secondPartnerInfoCard, viewModelMaxCashCard);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Runs only on a full invalidation (0x8), including the first bind from the
                // constructor; setViewModel alone does not reapply it.
                app.binding.adapters.AccessibilityBindings.setAccessibilityTraversalAfter(this.subtitleText, R.id.button_digitalCard);
        }
    }
    // Listener Stub Implementations
    public static class BackButtonClickListener implements android.view.View.OnClickListener{
        private app.screens.PartnerDetailPresenter value;
        @Override
        public void onClick(android.view.View view) { 
            // Forwards the tapped view to the presenter set by the last bind.
            this.value.onBackButtonClick(view); 
        }
        public BackButtonClickListener setValue(app.screens.PartnerDetailPresenter value) { 
            this.value = value;
            // A null presenter yields a null listener, so the view is left with none.
            return value == null ? null : this; 
        }
    }
    /**
     * Follows the same pattern as BackButtonClickListener, but forwards to
     * onDigitalCardButtonClick.
     */
    public static class DigitalCardClickListener implements android.view.View.OnClickListener{
        private app.screens.PartnerDetailPresenter value;
        @Override
        public void onClick(android.view.View view) { 
            this.value.onDigitalCardButtonClick(view); 
        }
        public DigitalCardClickListener setValue(app.screens.PartnerDetailPresenter value) { 
            this.value = value;
            return value == null ? null : this; 
        }
    }
}
