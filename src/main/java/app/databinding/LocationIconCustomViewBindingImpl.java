/*
 * Backs a location icon layout: a FrameLayout root holding a loading view and a pin image, with no
 * variables or expressions to bind. The two child views are found by id and handed to the
 * superclass. executeBindings only clears the dirty flag, so rebinding never changes any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public class LocationIconCustomViewBindingImpl extends LocationIconCustomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 and 2; slot 0 is the tagged root container.
        viewsWithIds.put(R.id.location_icon_loading, 1);
        viewsWithIds.put(R.id.location_icon_pin, 2);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout locationContainer;
    public LocationIconCustomViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewsWithIds));
    }
    private LocationIconCustomViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.locationContainer = (android.widget.FrameLayout) bindings[0];
        this.locationContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here, as there is no view-model bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; there is nothing in this layout to
        // bind it to.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which makes hasPendingBindings false
            // afterwards.
            dirtyFlags = 0;
        }
    }
}
