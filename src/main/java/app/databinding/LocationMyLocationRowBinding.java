/*
 * Binds the current-location row to a MyLocationViewModel. setVariable stores the model and marks
 * bit 1, and executeBindings takes the root's click listener, the icon, and the text and its
 * colour from the model. The model is not observed, so a change inside it shows only after the
 * model is set again or invalidateAll is called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.select.MyLocationViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.location_my_location_row: the "my current location" row of the region list,
 * greyed while location can't be used. Views: 0 root (click), 1 icon, 2 text.
 */
public class LocationMyLocationRowBinding extends ViewDataBinding {
    private final View mRoot;
    private final ImageView mIcon;
    private final TextView mText;
    @Nullable
    private MyLocationViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public LocationMyLocationRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LocationMyLocationRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: no registration is ever made, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        mRoot = (View) bindings[0];
        mRoot.setTag(null);
        mIcon = (ImageView) bindings[1];
        mIcon.setTag(null);
        mText = (TextView) bindings[2];
        mText.setTag(null);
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
            // The cast throws ClassCastException if a value of another type is bound to viewModel.
            mViewModel = (MyLocationViewModel) variable;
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
        final MyLocationViewModel model = mViewModel;
        if (dirtyFlags != 0 && model != null) {
            // The method reference is bound to this model instance, so the listener keeps calling
            // it until a later pass with a new model replaces it.
            mRoot.setOnClickListener(model::onMyLocationClick);
            mIcon.setImageResource(model.getMyLocationIcon());
            // Text and colour are resolved through the text view's context, so they follow that
            // context's resources and theme.
            mText.setText(model.getMyLocationText(mText.getContext()));
            mText.setTextColor(model.getMyLocationTextColor(mText.getContext()));
        }
    }
}
