/*
 * Binds an icon-and-text model to an image view and a text view inside a LinearLayout container.
 * setViewModel or invalidateAll sets a dirty bit under the instance lock and requests a rebind.
 * executeBindings then snapshots and clears the flags, reads the text, icon resource and icon
 * visibility from the model, and writes them to the views. Views are found by binding tags alone,
 * since no id map is set.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.ui.dialog.IconTextModel;
import com.fendatia.BR;

public class IconTextBinding extends ReceiptBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final TextView mboundView2;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything was invalidated. The value
     * -1 marks all bits as pending at creation.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared inside the lock, so a setViewModel call made during the
            // view writes sets a fresh bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int bindingIconResId = 0;
        int visibility = 0;
        SpannableString text = null;
        IconTextModel viewModel = this.viewModel;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2; after
        // setViewModel they are 1, and 1 & 3 = 1. Either case runs the writes.
        long temp = dirtyFlags & 3L;

        // With a null model the defaults stay: resource 0, visibility 0 (VISIBLE) and null text.
        // These are still written below, so the views get reset.
        if (temp != 0L && viewModel != null) {
            text = viewModel.getText();
            bindingIconResId = viewModel.getBindingIconResId();
            visibility = viewModel.getIconVisibility();
        }

        if (temp != 0L) {
            ViewBindingAdapters.setImageViewResource(this.iconView, bindingIconResId);
            this.iconView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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

    public void setViewModel(@Nullable IconTextModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon and slot 0 the container. Slot 2, the text view, is kept in a local
        // field.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0]
        );
        this.iconView.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.containerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IconTextModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
