/*
 * Binds a constraint layout holding an image and two labels; it has no variables. Its only bound
 * effect is underlining the primary text: invalidateAll sets bit 0x1, and executeBindings applies
 * the underline when it takes that bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmailStatusBinding extends ConstraintImageTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Only the image and the label are mapped by id, to slots 2 and 3; slots 0 and 1 of the
        // four-slot array are found by tag.
        viewIdMap =
                new android.util.SparseIntArray();
        viewIdMap.put(com.fendatia.R.id.image_email_status, 2);
        viewIdMap.put(com.fendatia.R.id.label_email_status, 3);
    }

    private long dirtyFlags = -1;

    public EmailStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private EmailStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared only on the two views taken from tagged slots.
        this.constraintRoot.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so a full invalidation is the only event that
            // makes executeBindings do work.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing other than invalidateAll marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The underline is applied once per invalidation; later passes with no bits set do
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            app.binding.adapters.TextViewBindings.setUnderline(this.primaryText, java.lang.Boolean.TRUE);
        }
    }
}
