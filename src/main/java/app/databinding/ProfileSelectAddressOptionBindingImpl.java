/*
 * Binds the address-options layout, mapping three view slots: the root goes in slot 0, and through
 * sViewsWithIds the content state view goes in slot 1 and the list in slot 2, both handed to the
 * base class. A single boolean takes the place of dirty flag bits. invalidateAll and setViewModel
 * set it and request a rebind, executeBindings clears it, and hasPendingBindings reports it, all
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import address.search.AddressSearchViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;
import com.fendatia.R;

/**
 * Binding of R.layout.profile_select_address_option_fragment: the addresses of one looked-up suggestion, inside the screen's content state.
 */
public class ProfileSelectAddressOptionBindingImpl extends ProfileSelectAddressOptionBinding {
    private boolean mDirty = true;

    /**
     * Keys are view ids and values are the slots read back in the private constructor; slot 0 is
     * left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_addressOptions_state, 1);
        sViewsWithIds.put(R.id.list_address_options, 2);
    }

    public ProfileSelectAddressOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileSelectAddressOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ContentStateView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
        // Any id other than BR.viewModel returns false and stores nothing.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((AddressSearchViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AddressSearchViewModel value) {
        this.viewModel = value;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes no views; it only clears the flag, so hasPendingBindings returns false
        // until the next invalidateAll or setViewModel call.
        synchronized (this) {
            mDirty = false;
        }
    }
}
