/*
 * Shows an icon and a message from a string resource id. setMessageResId stores the id and
 * requests a full pass. executeBindings clears the flag and sets the text from the id, and leaves
 * the text unchanged when the id is null. The icon is only mapped and exposed to the base class.
 * Nothing here binds to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;
import com.fendatia.R;

/**
 * Binding of R.layout.profile_no_address_suggestions_view: an icon and the message whose string id is set.
 */
public class MessageIconBindingImpl extends MessageIconBinding {
    private final TextView mMessage;

    private boolean mDirty = true;

    /**
     * Maps the icon's id to index 2, so mapBindings can find it by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_message_icon, 2);
    }

    public MessageIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the message at 1 and the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MessageIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The icon goes to the base class, and the message stays here.
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        mMessage = (TextView) bindings[1];
        mMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.messageResId) {
            return false;
        }
        // A value that is not an Integer throws ClassCastException here. Null passes through.
        setMessageResId((Integer) variable);
        return true;
    }

    @Override
    public void setMessageResId(@Nullable Integer value) {
        // Stores the id and invalidates everything, so the next pass sets the text.
        this.mMessageResId = value;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        Integer resId = mMessageResId;
        // A null id leaves the current text in place instead of clearing it.
        if (resId != null) {
            // setText with an int loads a string resource, so the value must be a valid string id,
            // or Resources throws NotFoundException.
            mMessage.setText(resId);
        }
    }
}
