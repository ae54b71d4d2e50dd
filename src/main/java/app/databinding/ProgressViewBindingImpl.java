/*
 * Shows one product tag by copying the name, text colour and background of a ProductTagDisplay
 * into the root TextView. setViewModel stores the model, sets bit 1 and requests a rebind, and
 * executeBindings later clears the flags and writes the three properties. The flags start at -1,
 * so a fresh binding reports pending work even before the constructor's invalidateAll sets them to
 * 1.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.ProductTagDisplay;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_product_tags_item, one tag of a product: its name in its colours.
 * Views: 0 the text (root).
 */
public class ProgressViewBindingImpl extends ProgressViewBinding {
    @NonNull
    private final TextView tagText;
    private long mDirtyFlags = -1L;

    public ProgressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ProgressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tagText = (TextView) bindings[0];
        tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((ProductTagDisplay) variable);
        return true;
    }

    public void setViewModel(@Nullable ProductTagDisplay viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        // Clearing the flags before reading the model means a model set during this pass marks the
        // flags again and gets a pass of its own.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // With a null view model the flags are still cleared, but the text view keeps whatever
        // text, colour and background it showed before.
        if (viewModel != null) {
            tagText.setText(viewModel.getName());
            tagText.setTextColor(viewModel.getTextColor());
            tagText.setBackground(viewModel.getTagBackground());
        }
    }
}
