/*
 * Binds an IconTextModel to a row with an image, a main text and a secondary text inside a
 * LinearLayout container. setViewModel stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, reads five values from the model and pushes them to
 * the three views. The image and container come from the ImageRowBinding base class, while the two
 * text views are kept here.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.ViewBindingAdapters;
import com.fendatia.BR;

public class OfferItemBindingImpl extends ImageRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView textView;
    @NonNull
    private final android.widget.TextView secondaryTextView;

    // dirty flag: 0x1 viewModel, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container in 0, the image in 1 and the two text views in 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.image.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        this.secondaryTextView = (android.widget.TextView) bindings[3];
        this.secondaryTextView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, so the first pass after construction binds every
                // view even if no model was ever set.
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
        // Only the viewModel id is handled; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.dialog.IconTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.ui.dialog.IconTextModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending full rebind, so a model set right after construction still
            // binds all views.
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
        synchronized(this) {
            // Clearing under the lock lets a setter called during binding mark a new pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        SpannableString viewModelText = null;
        SpannableString viewModelTextSecondary = null;
        int viewModelTextSecondaryVisibility = 0;
        app.ui.dialog.IconTextModel viewModel = mViewModel;
        int viewModelBindingIconResId = 0;
        int viewModelIconVisibility = 0;

        // 0x3 matches either a model change or a full rebind, so a single block serves both.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default: both texts null, icon id 0 and
                // both visibilities 0, which equals View.VISIBLE. The text views are cleared but
                // stay visible.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.bindingIconResId
                    viewModelBindingIconResId = viewModel.getBindingIconResId();
                    // read viewModel.textSecondary
                    viewModelTextSecondary = viewModel.getTextSecondary();
                    // read viewModel.textSecondaryVisibility
                    viewModelTextSecondaryVisibility = viewModel.getTextSecondaryVisibility();
                    // read viewModel.iconVisibility
                    viewModelIconVisibility = viewModel.getIconVisibility();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setImageViewResource(this.image, viewModelBindingIconResId);
            this.image.setVisibility(viewModelIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, viewModelTextSecondary);
            this.secondaryTextView.setVisibility(viewModelTextSecondaryVisibility);
        }
    }
}
