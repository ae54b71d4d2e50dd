/*
 * Shows an IconTextModel's SpannableString in a single message TextView. The model is not
 * observed: the superclass is given zero observed fields, onFieldChange always returns false, and
 * setViewModel never registers the model. As a result, the text refreshes only when setViewModel
 * or invalidateAll is called.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.IconTextModel;
import com.fendatia.BR;

public class SpannableTextBinding extends SecondaryViewModelBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;

    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView messageText;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation. All bits start set so the view is
     * stale until the first pass.
     */
    private long dirtyFlags = -1L;

    public SpannableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under one lock, so a setViewModel call during this pass stays
        // pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpannableString ss = null;
        IconTextModel textModel = this.viewModel;

        // 3 = 1 + 2, so either a new model or invalidateAll rewrites the text. A null model writes
        // null to the view.
        long dirtyFlagsMod = dirtyFlags & 3;
        if (dirtyFlagsMod != 0) {
            if (textModel != null) {
                ss = textModel.getText();
            }
        }
        if (dirtyFlagsMod != 0) {
            TextViewBindingAdapter.setText(messageText, ss);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough here because mask 3 treats it as a full refresh.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    public void setViewModel(@Nullable IconTextModel textModel) {
        this.viewModel = textModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private SpannableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since this class never calls updateRegistration.
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        messageText = (TextView) bindings[1];
        messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered for observation.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            this.setViewModel((IconTextModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
