/*
 * Keeps one offer card's views in step with an OfferCardViewModel. setViewModel registers the
 * model in observed slot 0, so its property changes reach onFieldChange, which turns each known
 * field id into a dirty bit. setViewModel and invalidateAll set their own bits and request a
 * rebind. executeBindings takes a snapshot of those bits and reads from the model only the values
 * whose masks match. It then writes only the views those masks cover, so a single field change
 * touches just the views that depend on it. The two listener stubs are kept across passes and
 * forward clicks to the current model.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.core.ui.view.SaveToCardView;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Image;
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer;
import com.fendatia.modules.offers.data.dao.request.NewOffers.State;
import com.fendatia.modules.offers.view.OfferMechanismTypeView;

import app.binding.adapters.OfferBindingAdapters;
import app.binding.adapters.ViewBindingAdapters;
import io.reactivex.subjects.PublishSubject;
import app.data.saveoffer.RewardState;
import app.offer.OfferBarcodeCardViewModel;
import app.offer.OfferCardViewModel;

/**
 * Binds one offer card to an OfferCardViewModel. Dirty bits: 0x1 means the view model was replaced
 * or all its fields changed, 0x2 is field 198, 0x4 is field 199, 0x8 is field 1, 0x10 is field 135
 * and 0x20 is full invalidation.
 */
public class OfferItemCardBindingImpl extends SaveToCardBinding  {

    /**
     * Null tells mapBindings that this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two containers are found by id only and nothing binds to them. They still need
        // slots 8 and 9 so they can be handed to the superclass.
        sViewsWithIds.put(R.id.content_loyaltyCard_offer, 8);
        sViewsWithIds.put(R.id.content_loyaltyCard_mechanism, 9);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mOfferImage;
    @NonNull
    private final TextView mLabelText;
    @NonNull
    private final TextView mAwardShort;
    @NonNull
    private final TextView mQualifierShort;
    @NonNull
    private final TextView mValidityText;
    // listeners
    private AddToCardClickListener addToCardClickListener;
    /**
     * Stays null until the first pass that sees a non-null model under mask 0x21.
     */
    private OfferClickListener offerClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x20. Every
     * read and write happens under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public OfferItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: tagged views 0 to 7 plus the two id-only containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OfferItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots. Only slot 0, which holds the view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (SaveToCardView) bindings[6]
            , (OfferMechanismTypeView) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            );
        // Clears the tags that mapBindings read, so each bound view is left with a null tag.
        this.saveToCardView.setTag(null);
        this.offerMechanismView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mOfferImage = (ImageView) bindings[1];
        this.mOfferImage.setTag(null);
        this.mLabelText = (TextView) bindings[2];
        this.mLabelText.setTag(null);
        this.mAwardShort = (TextView) bindings[3];
        this.mAwardShort.setTag(null);
        this.mQualifierShort = (TextView) bindings[4];
        this.mQualifierShort.setTag(null);
        this.mValidityText = (TextView) bindings[5];
        this.mValidityText.setTag(null);
        // Links the root view back to this binding so the framework can find the binding from the
        // view.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, no view shows anything from a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every branch in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while any dirty bit is set, which includes the time right after construction.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 202 is the only variable id this binding accepts. Any other id returns false so the
        // caller can tell it was not handled. A value of the wrong type throws ClassCastException
        // at the cast.
        if (202 == variableId) {
            setViewModel((OfferCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OfferCardViewModel ViewModel) {
        // Registering slot 0 routes later property changes of this model to onFieldChange with
        // localFieldId 0. Passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every write mask in executeBindings, so a new model rewrites all
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that variable 202 changed.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class request a rebind. Only slot 0 is ever registered, so
        // any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OfferCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OfferCardViewModel ViewModel, int fieldId) {
        // Example: when the model reports that all of its properties changed, 0x1 is set and the
        // next pass rewrites every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 198) {
            // Field 198 sets 0x2, which only mask 0x23 matches, so only the validity text is
            // rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 199) {
            // Example: a field 199 change sets 0x4. Only mask 0x25 then matches, so the next pass
            // rewrites just the validity text's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Field 1 sets 0x8, which matches masks 0x29 and 0x39 only. The save-to-card state and
            // the mechanism view are refreshed, while the texts and listeners stay as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 135) {
            // Field 135 sets 0x10, which only mask 0x39 matches, so only the mechanism view is
            // rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id is ignored and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during the pass schedule another
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copied into a local so that every read in this pass comes from the same model reference.
        OfferCardViewModel viewModel = this.viewModel;
        int viewModelValidityTextVisibleViewVISIBLEViewGONE;
        String viewModelValidityText;
        OfferClickListener viewModelOnOfferClick;
        AddToCardClickListener viewModelOnAddToCardClick;
        String offerSaveStateValue;
        int viewModelLabelTextVisibleViewVISIBLEViewGONE;
        OfferBarcodeCardViewModel viewModelOfferMechanismTypeVM;
        SaveToCardView.CardState viewModelAddToCardState;
        PublishSubject<RewardState> viewModelSaveOfferToCardResult;
        boolean viewModelOfferBarcodePluType;
        String viewModelLabelText;
        String offerAwardShort;
        String offerImagePath;
        String offerQualifierShort;

        // 0x3f covers all six input bits. When none is set, every value keeps its default and no
        // write mask below can match.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Mask 0x25 stands for a new model, field 199 or full invalidation, and it governs the
            // validity text's visibility.
            long validityTextVisibleFlags = dirtyFlags & 0x25L;
            // The label defaults to GONE and becomes VISIBLE only when the view model says so. A
            // missing view model therefore hides it.
            viewModelLabelTextVisibleViewVISIBLEViewGONE = View.GONE;
            if (validityTextVisibleFlags != 0L) {
                boolean viewModelValidityTextVisible;
                if (viewModel != null) {
                    viewModelValidityTextVisible = viewModel.isValidityTextVisible();
                }
                else {
                    // With no view model the validity text is hidden.
                    viewModelValidityTextVisible = false;
                }
                if (validityTextVisibleFlags != 0L) {
                    dirtyFlags |= viewModelValidityTextVisible ? 0x200L : 0x100L;
                }
                viewModelValidityTextVisibleViewVISIBLEViewGONE = viewModelValidityTextVisible ? View.VISIBLE : View.GONE;
            }
            else {
                // This VISIBLE never reaches the view, because visibility is written only under
                // 0x25, which is the branch not taken here.
                viewModelValidityTextVisibleViewVISIBLEViewGONE = View.VISIBLE;
            }
            // Read under 0x39 but also passed to the save-state write under 0x29. 0x29 is a subset
            // of 0x39, so the card state is always fresh there.
            if ((dirtyFlags & 0x39L) != 0L && viewModel != null) {
                viewModelOfferMechanismTypeVM = viewModel.getOfferMechanismTypeVM();
                viewModelAddToCardState = viewModel.getAddToCardState();
            }
            else {
                viewModelOfferMechanismTypeVM = null;
                viewModelAddToCardState = null;
            }
            // Label values, the label's visibility and both listeners are computed only for a new
            // model or a full invalidation.
            long labelFlags = dirtyFlags & 0x21L;
            if (labelFlags != 0L) {
                boolean viewModelLabelTextVisible;
                if (viewModel != null) {
                    viewModelLabelTextVisible = viewModel.isLabelTextVisible();
                    viewModelLabelText = viewModel.getLabelText();
                    // Listener stubs are created once per binding and rebound to the current view
                    // model on each pass.
                    OfferClickListener offerListener = this.offerClickListener;
                    if (offerListener == null) {
                        offerListener = new OfferClickListener();
                        this.offerClickListener = offerListener;
                    }
                    // Returns this stub bound to the model. It would return null only for a null
                    // model, which this branch excludes.
                    viewModelOnOfferClick = offerListener.setValue(viewModel);
                    AddToCardClickListener addToCardListener = this.addToCardClickListener;
                    if (addToCardListener == null) {
                        addToCardListener = new AddToCardClickListener();
                        this.addToCardClickListener = addToCardListener;
                    }
                    viewModelOnAddToCardClick = addToCardListener.setValue(viewModel);
                }
                else {
                    viewModelOnOfferClick = null;
                    viewModelOnAddToCardClick = null;
                    viewModelLabelTextVisible = false;
                    viewModelLabelText = null;
                }
                if (labelFlags != 0L) {
                    dirtyFlags |= viewModelLabelTextVisible ? 0x80L : 0x40L;
                }
                // Example: if isLabelTextVisible is false, the GONE default set above is kept. If
                // it is true, the value switches to VISIBLE.
                if (viewModelLabelTextVisible) {
                    viewModelLabelTextVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
            }
            else {
                // These defaults never reach a view, because every use of them is under 0x21,
                // which this branch excludes.
                viewModelOnOfferClick = null;
                viewModelOnAddToCardClick = null;
                viewModelLabelTextVisibleViewVISIBLEViewGONE = View.VISIBLE;
                viewModelLabelText = null;
            }
            // The offer is reread for a new view model, for field 1 or for full invalidation.
            if ((dirtyFlags & 0x29L) != 0L) {
                Offer viewModelOffer;
                if (viewModel != null) {
                    viewModelOffer = viewModel.getOffer();
                    viewModelSaveOfferToCardResult = viewModel.getSaveOfferToCardResult();
                    viewModelOfferBarcodePluType = viewModel.isOfferBarcodePluType();
                }
                else {
                    viewModelOffer = null;
                    viewModelSaveOfferToCardResult = null;
                    viewModelOfferBarcodePluType = false;
                }
                // Image path and short texts feed only the 0x21 write, so a field 1 change alone
                // skips them.
                if ((dirtyFlags & 0x21L) != 0L) {
                    Image offerImage;
                    if (viewModelOffer != null) {
                        offerAwardShort = viewModelOffer.getAwardShort();
                        offerImage = viewModelOffer.getImage();
                        offerQualifierShort = viewModelOffer.getQualifierShort();
                    }
                    else {
                        offerAwardShort = null;
                        offerImage = null;
                        offerQualifierShort = null;
                    }
                    // A null offer also gives a null image, so the path is null as well.
                    if (offerImage != null) {
                        offerImagePath = offerImage.getPath();
                    }
                    else {
                        offerImagePath = null;
                    }
                }
                else {
                    offerAwardShort = null;
                    offerImagePath = null;
                    offerQualifierShort = null;
                }
                State offerSaveState;
                if (viewModelOffer != null) {
                    offerSaveState = viewModelOffer.getSaveState();
                }
                else {
                    offerSaveState = null;
                }
                // A null offer and a null save state both yield a null state value.
                if (offerSaveState != null) {
                    offerSaveStateValue = offerSaveState.getValue();
                }
                else {
                    offerSaveStateValue = null;
                }
            }
            else {
                offerSaveStateValue = null;
                viewModelSaveOfferToCardResult = null;
                viewModelOfferBarcodePluType = false;
                offerAwardShort = null;
                offerImagePath = null;
                offerQualifierShort = null;
            }
            // The validity text is reread for a new model, field 198 or full invalidation.
            // Otherwise it stays null and is not written.
            if ((dirtyFlags & 0x23L) != 0L && viewModel != null) {
                viewModelValidityText = viewModel.getValidityText();
            }
            else {
                viewModelValidityText = null;
            }
        }
        else {
            // Reached only when no input bit is set. Every write below is then skipped.
            viewModelOnOfferClick = null;
            viewModelValidityTextVisibleViewVISIBLEViewGONE = View.VISIBLE;
            offerAwardShort = null;
            viewModelOnAddToCardClick = null;
            offerQualifierShort = null;
            viewModelAddToCardState = null;
            viewModelLabelTextVisibleViewVISIBLEViewGONE = View.VISIBLE;
            viewModelOfferBarcodePluType = false;
            offerImagePath = null;
            viewModelLabelText = null;
            viewModelSaveOfferToCardResult = null;
            offerSaveStateValue = null;
            viewModelOfferMechanismTypeVM = null;
            viewModelValidityText = null;
        }

        // Listeners, image, label and short texts change only with the view model itself, never
        // with a single field.
        if ((dirtyFlags & 0x21L) != 0L) {
            // Clicks on the save-to-card view go to onAddToCardClick and clicks on the root go to
            // onOfferClick. With a null model both listeners are null, which removes the previous
            // ones.
            this.saveToCardView.setOnClickListener(viewModelOnAddToCardClick);
            this.mRoot.setOnClickListener(viewModelOnOfferClick);
            // A null image path is passed through as is. The placeholder drawable and background
            // colour are supplied on every call.
            ViewBindingAdapters.setImageUrlWithPlaceholderBackground(this.mOfferImage, offerImagePath, AppCompatResources.getDrawable(this.mOfferImage.getContext(), 2131231555), ViewDataBinding.getColorFromResource(this.mOfferImage, R.color.core_placeholder_bg));
            TextViewBindingAdapter.setText(this.mLabelText, viewModelLabelText);
            this.mLabelText.setVisibility(viewModelLabelTextVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mAwardShort, offerAwardShort);
            TextViewBindingAdapter.setText(this.mQualifierShort, offerQualifierShort);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            // Runs for a new model, field 1 or full invalidation. With a null model, every
            // argument is null or false.
            OfferBindingAdapters.setOfferState(this.saveToCardView, viewModelAddToCardState, viewModelOfferBarcodePluType, viewModelSaveOfferToCardResult, offerSaveStateValue);
        }
        if ((dirtyFlags & 0x39L) != 0L) {
            // Runs for a new model, field 1, field 135 or full invalidation. With a null model,
            // both the mechanism view model and the card state are null.
            app.binding.mechanism.OfferBindingAdapters.setOfferMechanismType(this.offerMechanismView, viewModelOfferMechanismTypeVM, false, viewModelAddToCardState);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.mValidityText, viewModelValidityText);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            // Because this is under 0x25, field 198 alone updates the text but not its visibility,
            // and field 199 alone does the reverse.
            this.mValidityText.setVisibility(viewModelValidityTextVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class AddToCardClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. Each setValue replaces it, so one stub serves
         * each model in turn.
         */
        private OfferCardViewModel value;
        public AddToCardClickListener setValue(OfferCardViewModel value) {
            // Returns null for a null view model so the view's listener is removed. onClick calls
            // value without a null check. OfferClickListener keeps the same rule.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the current model.
            this.value.onAddToCardClick(arg0);
        }
    }
    /**
     * Forwards root clicks to the current model's onOfferClick, and is reused across passes in the
     * same way as AddToCardClickListener.
     */
    public static class OfferClickListener implements android.view.View.OnClickListener{
        private OfferCardViewModel value;
        public OfferClickListener setValue(OfferCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOfferClick(arg0);
        }
    }
}
