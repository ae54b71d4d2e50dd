/*
 * Binds an OfferBarcodeCardViewModel to a LinearLayout container, a RelativeLayout and a Button.
 * setViewModel or invalidateAll sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock, reads the button title, and wires one reusable click
 * listener that forwards taps on the RelativeLayout to the view model. Nothing inside the view
 * model is observed, so new values reach the views only through another setViewModel or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.offer.OfferBarcodeCardViewModel;
import com.fendatia.BR;

public class ButtonBinding extends WalletHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final Button button;
    // listeners
    private ButtonClickListener clickListener;

    public ButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: slot 0 is the container, slot 1 the RelativeLayout and
        // slot 2 the Button, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, which fits onFieldChange returning false for every id.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the tag used to locate each view once its reference has been taken.
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 falls inside the 0x3 mask that executeBindings tests, so the next pass
                // rewrites both views even if no view model was set.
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
            // Only the viewModel id is accepted; any other id returns false so the caller can tell
            // the variable does not belong to this layout.
            if (BR.viewModel == variableId) {
                setViewModel((OfferBarcodeCardViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OfferBarcodeCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelButtonTitleText = null;
        ButtonClickListener viewModelButtonClickListener = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferBarcodeCardViewModel viewModel = this.mViewModel;

        if (((dirtyFlags & 0x3L) != 0)) {



                if (viewModel != null) {
                    // read viewModel.buttonTitleText
                    viewModelButtonTitleText = viewModel.getButtonTitleText();

                    // A single listener is created on first use and reused; setValue points it at
                    // the current view model, and because that model is non-null here it returns
                    // the listener itself.
                    viewModelButtonClickListener = (((clickListener == null) ? (clickListener = new ButtonClickListener()) : clickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both locals stay null, so the click listener is removed and
            // the button text is set to null.
            this.rootLayout.setOnClickListener(viewModelButtonClickListener);
            TextViewBindingAdapter.setText(this.button, viewModelButtonTitleText);
        }
    }
    public static class ButtonClickListener implements View.OnClickListener{
        private OfferBarcodeCardViewModel value;
        public ButtonClickListener setValue(OfferBarcodeCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to whichever view model setValue stored last.
            this.value.onOfferButtonClick(arg0);
        }
    }
    // dirty flag: bit 0 marks the view model, bit 1 forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
