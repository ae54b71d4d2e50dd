/*
 * Binds the region row to a RegionSelectionViewModel without a separate base class. The
 * constructor keeps the two text views and sets one click listener on the root, setViewModel
 * observes the model, and every rebind copies the region title and region text from it. Clicks
 * read the current model at the moment they happen, so replacing the model needs no new listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fendatia.BR;

/**
 * Binding of R.layout.location_change_region_view, the More row that shows the offers region and
 * changes it. The view model is observed. Views: 0 root (change region), 1 title, 2 region.
 */
public class LocationIconBinding extends ViewDataBinding {
    @Nullable
    private app.region.RegionSelectionViewModel viewModel;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView regionText;
    /**
     * All bits are set at construction; the constructor's invalidateAll replaces this with bit 1,
     * the only bit any method uses.
     */
    private long mDirtyFlags = -1L;

    public LocationIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LocationIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        regionText = (TextView) bindings[2];
        regionText.setTag(null);
        ((View) bindings[0]).setOnClickListener(view -> {
            // The model is read at click time, so a tap before any model is set, or after it is
            // cleared to null, does nothing.
            app.region.RegionSelectionViewModel model = this.viewModel;
            if (model != null) {
                model.onChangeRegionClick(view);
            }
        });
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
            setViewModel((app.region.RegionSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.region.RegionSelectionViewModel viewModel) {
        // Observes the model as local field 0, which matches the 1 passed to the superclass as the
        // count of observed fields.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public app.region.RegionSelectionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of the observed view model rebinds the views
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.region.RegionSelectionViewModel model = this.viewModel;
        // There is nothing to copy while no model is set; the flags were still cleared above, so a
        // later setViewModel has to mark them again.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // repeated passes caused by property changes cost little.
        TextViewBindingAdapter.setText(titleText, model.getRegionTitleText());
        TextViewBindingAdapter.setText(regionText, model.getRegionText());
    }
}
