/*
 * Binds a checkout view model to a FrameLayout card showing a partner logo image, a title, a price
 * text and two buttons. setViewModel registers the model as observed field 0, sets dirty bit 0x1
 * and requests a rebind; a whole-object change from the model sets the same bit. executeBindings
 * snapshots the flags, reads the logo, name, price and button text from the model, prepares the
 * two click listeners, then writes everything to the views in one pass. Each listener object is
 * created once, cached in a field, and pointed at the current model on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.DranoToCheckoutViewModel;
import com.fendatia.BR;
import com.fendatia.R;

public class PartnerOfferBinding extends TitleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final Button mboundView4;

    @NonNull
    private final Button mboundView5;

    /**
     * Cached so that repeated binding passes reuse one listener object per button instead of
     * allocating a new one. setValue points it at the current model.
     */
    @Nullable
    private BackToBrivaTixClickListener mViewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener;

    @Nullable
    private MyDranotoClickListener mViewModelOnViewMyDranotoClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the view model was set or changed, and bit 0x2 means invalidateAll ran.
     * Starting at -1 keeps a pass pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public PartnerOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, located by binding tags since no id map is set.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private boolean onViewModelChanged(DranoToCheckoutViewModel viewModel,
                                            int syntheticFieldId) {
        switch (syntheticFieldId) {
            // Only the all-properties notification marks the binding dirty. A change to a single
            // property id returns false, so no views are refreshed because of it.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BackToBrivaTixClickListener viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener = null;
        String partnerName = null;
        DranoToCheckoutViewModel viewModel = this.viewModel;

        String viewModelGetPartnerLogo = null;
        MyDranotoClickListener viewModelOnViewMyDranotoClickAndroidViewViewOnClickListener = null;
        String viewModelGetDranotoOrderButtonText = null;
        BackToBrivaTixClickListener viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListenerNew = null;
        String viewModelGetProductPriceText = null;
        // Mask 0x3 takes both bits. For example, flags of 1 after setViewModel give 1, and flags
        // of 2 after invalidateAll give 2. A result of 0 skips all writes.
        long dirtyFlagsAnd = dirtyFlags & 0x3L;


        if (dirtyFlagsAnd != 0) {
            // With a null model every local stays null, so below the texts are cleared and both
            // buttons get a null listener.
            if (viewModel != null) {
                viewModelGetPartnerLogo = viewModel.getPartnerLogo();
                viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener = mViewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener;
                if (viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener == null) {
                    viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener = new BackToBrivaTixClickListener();
                    mViewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener = viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener;
                }
                // The result goes to a separate local. A null model never reaches this line, so
                // the result is the cached listener itself.
                viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListenerNew = viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListener.setValue(viewModel);
                partnerName = viewModel.getPartnerName();
                viewModelOnViewMyDranotoClickAndroidViewViewOnClickListener = mViewModelOnViewMyDranotoClickAndroidViewViewOnClickListener;
                if (viewModelOnViewMyDranotoClickAndroidViewViewOnClickListener == null) {
                    viewModelOnViewMyDranotoClickAndroidViewViewOnClickListener = new MyDranotoClickListener();
                    mViewModelOnViewMyDranotoClickAndroidViewViewOnClickListener = viewModelOnViewMyDranotoClickAndroidViewViewOnClickListener;
                }
                viewModelOnViewMyDranotoClickAndroidViewViewOnClickListener = viewModelOnViewMyDranotoClickAndroidViewViewOnClickListener.setValue(viewModel);
                viewModelGetDranotoOrderButtonText = viewModel.getDranotoOrderButtonText();
                viewModelGetProductPriceText = viewModel.getProductPriceText();
            }

        }

        if (dirtyFlagsAnd != 0) {
            // Besides the image view, the logo URL and a placeholder drawable, the adapter also
            // receives the title view and the partner name.
            ViewBindingAdapters.setImageUrlWithPlaceholderTextNew(this.mboundView1,
                    viewModelGetPartnerLogo,
                    AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.offer_image_placeholder),
                    this.titleView,
                    partnerName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGetProductPriceText);
            this.mboundView4.setOnClickListener(viewModelOnViewMyDranotoClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelGetDranotoOrderButtonText);
            this.mboundView5.setOnClickListener(viewModelOnBackToBrivaTixClickAndroidViewViewOnClickListenerNew);

            // The title text is written last, after the image adapter that was handed the same
            // title view.
            TextViewBindingAdapter.setText(this.titleView, partnerName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DranoToCheckoutViewModel viewModel) {
        // Registering at local id 0 routes the model's change notifications to onFieldChange and
        // replaces any earlier registration in that slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that its viewModel variable changed, then schedules the
        // pass.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private PartnerOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent owns the title view, slot 2. Local field count 1 matches the single observed
        // model.
        super(bindingComponent, root, 1, (TextView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DranoToCheckoutViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the state
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((DranoToCheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards clicks to the model's back handler. executeBindings calls setValue with a non-null
     * model before attaching this listener to the button.
     */
    public static class BackToBrivaTixClickListener implements View.OnClickListener {
        private DranoToCheckoutViewModel value;
        @Override
        public void onClick(View arg0) {
            value.onBackToBrivaTixClick(arg0);
        }

        // Returns null without a view model, so the button's listener is cleared.
        public BackToBrivaTixClickListener setValue(DranoToCheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern for the order button, forwarding clicks to onViewMyDranotoClick.
     */
    public static class MyDranotoClickListener implements View.OnClickListener {
        private DranoToCheckoutViewModel value;
        @Override
        public void onClick(View arg0) {
            value.onViewMyDranotoClick(arg0);
        }

        // Returns null without a view model, so the button's listener is cleared.
        public MyDranotoClickListener setValue(DranoToCheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
