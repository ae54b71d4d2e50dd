/*
 * Binds the region selection screen to a ProvinceSelectViewModel. On each rebind the info text and
 * the icon and name of the selected region are copied from the model, while the list is only
 * handed to the superclass. setViewModel stores the model and marks bit 1 without registering it,
 * so a change inside the model appears only after setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.location.select.ProvinceSelectViewModel;

import com.fendatia.R;
import com.fendatia.BR;

/**
 * Binding of R.layout.location_provinces_fragment: the info text, the region chosen now (icon and
 * name) and the list of the others. Views: 0 root, 1 info, 2 selected icon, 3 selected name, 4 list.
 */
public class LocationProvincesFragmentBindingImpl extends LocationProvincesFragmentBinding {
    /**
     * Only the list has an id entry, mapped to slot 4; slots 1 to 3 hold the views this class
     * keeps itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.location_provinces_list, 4);
    }

    private final TextView mInfoText;
    private final ImageView mSelectedIcon;
    private final TextView mSelectedName;
    private long mDirtyFlags = -1L;

    public LocationProvincesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LocationProvincesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching setViewModel, which never calls updateRegistration.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        mInfoText = (TextView) bindings[1];
        mInfoText.setTag(null);
        mSelectedIcon = (ImageView) bindings[2];
        mSelectedIcon.setTag(null);
        mSelectedName = (TextView) bindings[3];
        mSelectedName.setTag(null);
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
            setViewModel((ProvinceSelectViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProvinceSelectViewModel viewModel) {
        // viewModel is the field the superclass declares; executeBindings reads the model back
        // from there.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells listeners of this binding that its viewModel property changed, before the views
        // are rebound.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        final ProvinceSelectViewModel model = viewModel;
        // Skipped while no model is set; the three views then keep whatever they showed before.
        if (dirtyFlags != 0 && model != null) {
            mInfoText.setText(model.getInfoText());
            // getSelectedProvinceIcon is used as a drawable resource id by setImageResource.
            mSelectedIcon.setImageResource(model.getSelectedProvinceIcon());
            mSelectedName.setText(model.getSelectedProvinceName());
        }
    }
}
