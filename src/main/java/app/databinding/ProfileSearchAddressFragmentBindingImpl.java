/*
 * Binds an AddressSearchViewModel to a search field and a list, but only stores the model:
 * executeBindings clears the dirty flag and writes nothing to either view. Setting the model or
 * invalidating still schedules a pass, so hasPendingBindings stays true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fendatia.core.ui.view.CoreEditText;
import address.search.AddressSearchViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;
import com.fendatia.R;

/**
 * Binding of R.layout.profile_search_address_fragment: the search field and the list of suggestions (the manual-entry row first).
 */
public class ProfileSearchAddressFragmentBindingImpl extends ProfileSearchAddressFragmentBinding {
    private boolean mDirty = true;

    /**
     * Slot 0 is the root. The search field takes slot 1 and the list takes slot 2, matching the 3
     * passed to mapBindings and the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_search_address, 1);
        sViewsWithIds.put(R.id.list_search_address, 2);
    }

    public ProfileSearchAddressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileSearchAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CoreEditText) bindings[1], (RecyclerView) bindings[2]);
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
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((AddressSearchViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AddressSearchViewModel value) {
        this.viewModel = value;
        // The scheduled pass binds nothing, so a new model does not change what either view shows.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so the model's own changes never trigger a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
    }
}
