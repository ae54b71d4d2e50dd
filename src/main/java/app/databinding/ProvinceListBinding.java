/*
 * Wraps the province list layout as a data-binding object: the constructor maps the root
 * LinearLayout and the view with id list_profile_provinces into a two-slot array and hands the
 * RecyclerView to the parent binding. A view model can be stored through setVariable or
 * setViewModel, but executeBindings writes nothing to the views, and the dirty-flag methods only
 * track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;
import com.fendatia.BR;

import profile.province.ProfileProvinceViewModel;

public class ProvinceListBinding extends ProfileProvinceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the list into slot 1 of the mapped array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.list_profile_provinces, 1);
    }
    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ProvinceListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProvinceListBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (RecyclerView) objects[1]);
        this.mRootLayout = (LinearLayout) objects[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProfileProvinceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileProvinceViewModel viewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested here.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
