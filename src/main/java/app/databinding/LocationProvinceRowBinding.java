/*
 * Binds one region row to a ProvinceViewModel. setVariable stores the model and marks bit 1, and
 * executeBindings puts the region's name resource on the text and makes a tap call the model's
 * click handler. The model is not observed, so the row changes only when a model is set again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.select.ProvinceViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.location_province_row: one region of the region list; a tap selects it.
 * View 0: the root text.
 */
public class LocationProvinceRowBinding extends ViewDataBinding {
    private final TextView mName;
    @Nullable
    private ProvinceViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public LocationProvinceRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, because the root itself is the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LocationProvinceRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mName = (TextView) bindings[0];
        mName.setTag(null);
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
        if (BR.viewModel == variableId) {
            mViewModel = (ProvinceViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ProvinceViewModel model = mViewModel;
        // A null model leaves the text and the listener from the previous model in place.
        if (dirtyFlags != 0 && model != null) {
            // The int overload of setText treats getProvinceResId as a string resource id and
            // looks the name up in the view's resources.
            mName.setText(model.getProvinceResId());
            mName.setOnClickListener(model::onProvinceClick);
        }
    }
}
