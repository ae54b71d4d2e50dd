/*
 * Binds the loyalty card screen to a LoyaltyCardViewModel. setViewModel observes the model as
 * local field 0 and marks bit 1, any property change of the model marks the same bit, and
 * invalidateAll marks bit 2. Every pass that has a model copies the tier backgrounds, the logo,
 * the name and its visibility, and the collector number text and barcode, and sets the close, card
 * info and save-to-Android-Pay click handlers. Nineteen views are found by id; sixteen go to the
 * superclass and three stay here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

import app.account.card.LoyaltyCardViewModel;
import app.binding.adapters.ViewBindingAdapters;

/**
 * Binding of R.layout.loyaltycard_fragment: the card header (tier colours, name, collector number
 * and its barcode, close, card info and Google Pay buttons) over the list of offers saved on the card. Views are found by id; index 0 is the
 * root. The view model is observed, so a member-info update redraws the header.
 */
public class LoyaltyCardFragmentBindingImpl extends LoyaltyCardFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's slot is its position in this array plus one, so slot 0 stays the root:
        // button_loyaltyCard_info gets 1, image_loyaltyCard_barcode at position 16 gets 17, and
        // button_loyaltyCard_close gets 19. Reordering the array changes the slots, and the
        // constructor's casts must follow.
        int[] ids = {R.id.button_loyaltyCard_info, R.id.image_loyaltyCard_logo, R.id.divider_loyaltyCard,
                R.id.image_loyaltyCard_icon, R.id.label_loyaltyCard_name, R.id.frame_loyaltyCard_scrollTop,
                R.id.layout_loyaltyCard_title, R.id.image_loyaltyCard_header, R.id.content_loyaltyCard_contentState,
                R.id.layout_loyaltyCard_footer, R.id.layout_loyaltyCard_header, R.id.frame_loyaltyCard_progress,
                R.id.button_loyaltyCard_androidPay, R.id.list_loyaltyCard_offers, R.id.label_loyaltyCard_title,
                R.id.progress_loyaltyCard_androidPay, R.id.image_loyaltyCard_barcode, R.id.label_loyaltyCard_collectorNumber,
                R.id.button_loyaltyCard_close};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    private final ImageView barcode;
    private final TextView collectorNumber;
    private final ImageView closeButton;
    private long mDirtyFlags = -1L;

    public LoyaltyCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private LoyaltyCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (ImageView) bindings[8]
                , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (ImageView) bindings[13]
                , (com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView) bindings[14]
                , (TextView) bindings[15]
                , (android.widget.ProgressBar) bindings[16]
        );
        // Slots 17 to 19 are the barcode, the collector number label and the close button, the
        // last three ids in the table.
        barcode = (ImageView) bindings[17];
        collectorNumber = (TextView) bindings[18];
        closeButton = (ImageView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and bit 1 a model change; executeBindings does not tell
            // them apart.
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
            setViewModel((LoyaltyCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoyaltyCardViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every property change of the observed model marks bit 1, whatever the property, and
        // returning true has the library schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final LoyaltyCardViewModel viewModel = mViewModel;
        // Without a model the header keeps its previous content; the flags are already cleared.
        if (viewModel == null) {
            return;
        }
        // The overlay and the footer take the tier's plain and cornered background resources.
        overlay.setBackgroundResource(viewModel.getTierHeaderBackground());
        footer.setBackgroundResource(viewModel.getTierHeaderBackgroundCorner());
        logo.setImageResource(viewModel.getFendatiaIconResId());
        title.setText(viewModel.getCollectorName());
        title.setVisibility(viewModel.getCollectorNameVisibility());
        collectorNumber.setText(viewModel.getCollectorNumberText());
        // The barcode is drawn from the raw collector number, while the label shows
        // getCollectorNumberText.
        ViewBindingAdapters.setImageViewBarcodeBitmap(barcode, viewModel.getCollectorNumber());
        // These method references are bound to this model, so the handlers follow a new model only
        // after the next pass.
        closeButton.setOnClickListener(viewModel::onCloseClick);
        background.setOnClickListener(viewModel::onLoyaltyCardInfoClick);
        badge.setOnClickListener(viewModel::onSaveToAndroidPayClick);
    }
}
