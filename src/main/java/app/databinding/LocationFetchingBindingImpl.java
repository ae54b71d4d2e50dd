/*
 * Binds the location fetching screen to a LocationViewModel. setViewModel registers the model as
 * observed field 0 and marks bit 1, and a property change of the model sets the same bit through
 * onFieldChange. executeBindings then copies the subtitle, the hint and the fetching state from
 * the model into the views, the last through LocationFetchingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.LocationFetchingBindings;
import app.snap.locationfetch.LocationViewModel;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.modules.welcome.locationfetching.view.LocationFetchingView;

/**
 * Binding of R.layout.location_fetching_fragment: subtitle, hint and the animation's fetching state
 * follow the LocationViewModel. Views: 0 root, 1 title, 2 subtitle, 3 hint, 4 location view.
 */
public class LocationFetchingBindingImpl extends LocationFetchingBinding {
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 4 must match the casts in
     * the private constructor, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.location_fetching_title, 1);
        sViewsWithIds.put(R.id.location_fetching_subtitle, 2);
        sViewsWithIds.put(R.id.location_fetching_hint, 3);
        sViewsWithIds.put(R.id.location_fetching_view, 4);
    }

    private long mDirtyFlags = -1L;

    public LocationFetchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LocationFetchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration that
        // setViewModel makes.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (LocationFetchingView) bindings[4]);
        ((View) bindings[0]).setTag(null);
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
            setViewModel((LocationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LocationViewModel viewModel) {
        // Registers the model as local field 0 so its property changes reach onFieldChange; a null
        // model drops the registration.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the view model, is ever registered, so any other id is ignored and returns
        // false.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LocationViewModel model = mViewModel;
        // A null model skips the pass and leaves the views with the last values they were given,
        // even though the flags were already cleared.
        if (dirtyFlags != 0 && model != null) {
            subtitleView.setText(model.getSubtitleText());
            hintView.setText(model.getHintText());
            LocationFetchingBindings.setFetchingState(locationView, model.getFetchingState());
        }
    }
}
