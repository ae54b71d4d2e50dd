/*
 * Binds a PartnersEmptyOrErrorVM to a LinearLayout holding an icon and a message. setViewModel
 * stores the model, sets bit 0 and requests a rebind; the later pass reads two resource ids from
 * the model, sets the icon through ViewBindingAdapters and sets the message from its string
 * resource. Nothing inside the model is observed, so only setViewModel or invalidateAll cause a
 * new read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import offers.partners.PartnersEmptyOrErrorVM;

public class GetMilesPartnersEmptyOrErrorViewBindingImpl extends GetMilesPartnersEmptyOrErrorViewBinding {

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
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView messageView;

    public GetMilesPartnersEmptyOrErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root LinearLayout, 1 the ImageView and 2 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GetMilesPartnersEmptyOrErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes the 0x3 test in executeBindings, so the first pass after
                // construction reads the model if one has been set.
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
            // Only id 202 is taken, and the object must be a PartnersEmptyOrErrorVM or the cast
            // throws; other ids return false.
            if (202 == variableId) {
                setViewModel((PartnersEmptyOrErrorVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable PartnersEmptyOrErrorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 202 that setVariable accepts.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelMessageResId = 0;
        int viewModelIconImageResId = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one lock, so a setViewModel arriving after this
            // point sets a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        PartnersEmptyOrErrorVM viewModel = this.mViewModel;

        if (((dirtyFlags & 0x3L) != 0)) {



                // With a null view model both ids stay 0 and are not pushed to the views.
                if (viewModel != null) {
                    // read viewModel.messageResId
                    viewModelMessageResId = viewModel.getMessageResId();
                    // read viewModel.iconImageResId
                    viewModelIconImageResId = viewModel.getIconImageResId();
                }
        }
        // Because the model must be non-null here, setting the model to null leaves the previous
        // icon and message on screen.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            ViewBindingAdapters.setImageViewResource(this.iconView, viewModelIconImageResId);
            // TextView.setText with an int treats the value as a string resource id, so
            // getMessageResId has to return an existing one.
            this.messageView.setText(viewModelMessageResId);
        }
    }
    // dirty flag: bit 0 marks the view model, bit 1 forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
