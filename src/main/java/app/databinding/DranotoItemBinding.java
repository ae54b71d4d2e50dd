/*
 * Keeps one e-voucher order row in step with its order view model. Setting the view model, or a
 * whole-object change notice from it, raises a dirty bit and asks for a rebind. executeBindings
 * then takes and clears the bits under the lock, reads each property once, and pushes text,
 * content descriptions, visibility, a top margin, the logo and one shared click listener onto the
 * row's views. The constructor ends with invalidateAll, so the row is bound once even before any
 * view model is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

/**
 * Binds one e-voucher order row to an DranotoOrderViewModel. Dirty bit 0x1 means the view model
 * was set or reported a change, and 0x2 means a full invalidation. Either bit (mask 0x3) rebinds
 * every view in the row.
 */
public class DranotoItemBinding extends TitleLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView purchaseDateText;
    @NonNull
    private final android.widget.TextView quantityText;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.view.View topDivider;
    @NonNull
    private final android.widget.LinearLayout actionContainer;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.ImageView logoImage;
    // listeners
    private DranotoItemClickListener itemClickListener;
    // long is large enough to support 63 bindings
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills an array of 9 slots, index 0 to 8, which the private constructor casts to
     * the row's views; index 8 becomes the inherited label view.
     */
    public DranotoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private DranotoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class this binding observes one object: the view model, registered
        // as local field 0 in setViewModel.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[8]
                );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, so the binding tags read by
        // mapBindings do not stay on the views.
        this.container.setTag(null);
        this.purchaseDateText = (android.widget.TextView) bindings[1];
        this.purchaseDateText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[2];
        this.quantityText.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.topDivider = (android.view.View) bindings[4];
        this.topDivider.setTag(null);
        this.actionContainer = (android.widget.LinearLayout) bindings[5];
        this.actionContainer.setTag(null);
        this.valueText = (android.widget.TextView) bindings[6];
        this.valueText.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[7];
        this.logoImage.setTag(null);
        this.mLabel.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind; until then mDirtyFlags is -1, so
        // hasPendingBindings already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, because 0x2 alone already falls in the 0x3
                // mask, so a pending 0x1 bit would add nothing.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel variable id is accepted; any other id returns false so the caller
        // knows it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((app.screens.DranotoOrderViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable app.screens.DranotoOrderViewModel ViewModel) {
        // Registers the view model as observed object 0, so its change notices reach onFieldChange
        // with local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending 0x2 full invalidation is kept; observers of this binding then
            // hear that viewModel changed before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDranotoFieldChange((app.screens.DranotoOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDranotoFieldChange(app.screens.DranotoOrderViewModel ViewModel, int fieldId) {
        // Only a whole-object notice (BR._all) marks the row dirty; a notice for a single property
        // returns false and leaves the views unchanged until the next set or invalidation.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change reported during the bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the view model is null: null strings, 0 for the
        // visibilities (View.VISIBLE) and the top margin, and no click listener.
        java.lang.String purchaseDate = null;
        java.lang.String dranotoOrderUrl = null;
        int middleViewVisibility = 0;
        java.lang.String label = null;
        java.lang.String dranotoOrderOrderDateAndQuantityLabel = null;
        java.lang.String dranotoOrderDranotoCountText = null;
        app.screens.DranotoOrderViewModel DranotoOrder = mViewModel;
        DranotoItemClickListener androidViewViewOnClickListenerJavaLangObjectNull = null;
        java.lang.String stringFormatValueTextAndroidStringDranotoValueLabel = null;
        java.lang.String stringFormatQuantityTextAndroidStringDranotoOrderQuantityLabel = null;
        java.lang.String dranotoOrderDranotoPrice = null;
        int dataRowTopMargin = 0;
        int topViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (DranotoOrder != null) {
                    // read DranotoOrder.purchaseDate
                    purchaseDate = DranotoOrder.getPurchaseDate();
                    // read DranotoOrder.logo
                    dranotoOrderUrl = DranotoOrder.getLogo();
                    // read DranotoOrder.middleViewVisibility
                    middleViewVisibility = DranotoOrder.getMiddleViewVisibility();
                    // read DranotoOrder.partnerName
                    label = DranotoOrder.getPartnerName();
                    // read DranotoOrder.orderDateAndQuantityLabel
                    dranotoOrderOrderDateAndQuantityLabel = DranotoOrder.getOrderDateAndQuantityLabel();
                    // read DranotoOrder.dranotoCountText
                    dranotoOrderDranotoCountText = DranotoOrder.getDranotoCountText();
                    // The listener object is created once and reused. setValue points it at the
                    // current view model and returns null when that is null, so the views then get
                    // no listener.
                    if (itemClickListener == null) {
                        itemClickListener = new DranotoItemClickListener();
                    }
                    androidViewViewOnClickListenerJavaLangObjectNull = itemClickListener.setValue(DranotoOrder);
                    // read DranotoOrder.dranotoPrice
                    dranotoOrderDranotoPrice = DranotoOrder.getDranotoPrice();
                    // read DranotoOrder.dataRowTopMargin
                    dataRowTopMargin = DranotoOrder.getDataRowTopMargin();
                    // read DranotoOrder.topViewVisibility
                    topViewVisibility = DranotoOrder.getTopViewVisibility();
                }
                // Both formatted strings are built even when the view model is null, with a null
                // argument. They feed only the content descriptions, while the visible text shows
                // the raw count and price.
                stringFormatQuantityTextAndroidStringDranotoOrderQuantityLabel = quantityText.getResources().getString(R.string.dranoto_order_quantity_label, dranotoOrderDranotoCountText);
                stringFormatValueTextAndroidStringDranotoValueLabel = valueText.getResources().getString(R.string.dranoto_value_label, dranotoOrderDranotoPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // api target 4
                if (getBuildSdkInt() >= 4) {

                    // The spoken descriptions differ from the shown text: purchaseDateText shows
                    // the purchase date but is described by the date-and-quantity label, and the
                    // label view is described by the partner name.
                    this.purchaseDateText.setContentDescription(dranotoOrderOrderDateAndQuantityLabel);
                    this.quantityText.setContentDescription(stringFormatQuantityTextAndroidStringDranotoOrderQuantityLabel);
                    this.valueText.setContentDescription(stringFormatValueTextAndroidStringDranotoValueLabel);
                    this.mLabel.setContentDescription(label);
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDateText, purchaseDate);
            // quantityText and actionContainer share one listener, so a tap on either calls
            // onMyDranotoItemClicked with the tapped view.
            this.quantityText.setOnClickListener(androidViewViewOnClickListenerJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, dranotoOrderDranotoCountText);
            this.dividerView.setVisibility(middleViewVisibility);
            this.topDivider.setVisibility(topViewVisibility);
            this.actionContainer.setOnClickListener(androidViewViewOnClickListenerJavaLangObjectNull);
            // The top margin goes on the action container, not on the row root; it is 0 when there
            // is no view model.
            app.binding2.BindingAdapters.setMarginTop(this.actionContainer, dataRowTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, dranotoOrderDranotoPrice);
            // The logo loads from the view model's logo URL with the offer placeholder drawable;
            // the label view and the partner name are passed to the same adapter.
            app.binding.adapters.ViewBindingAdapters.setImageUrlWithPlaceholderTextNew(this.logoImage, dranotoOrderUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.offer_image_placeholder), mLabel, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel, label);
        }
    }
    // Listener Stub Implementations
    public static class DranotoItemClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose handler receives clicks; each bind replaces it through
         * setValue.
         */
        private app.screens.DranotoOrderViewModel value;
        @Override
        public void onClick(android.view.View view) { 
            this.value.onMyDranotoItemClicked(view); 
        }
        public DranotoItemClickListener setValue(app.screens.DranotoOrderViewModel value) { 
            this.value = value;
            // Returning null for a null view model means the bound views drop the listener in the
            // same pass that sets value to null.
            return value == null ? null : this; 
        }
    }
}
