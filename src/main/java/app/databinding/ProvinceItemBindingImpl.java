/*
 * Binds one province row: a TextView whose text comes from the province code's string resource and
 * whose clicks go to the item view model. A dirty mask records what changed: setViewModel sets bit
 * 1 and invalidateAll sets bit 2, and each requests a rebind. executeBindings later snapshots and
 * clears the mask under the object lock, then pushes values to the view when either bit is set.
 * One ProvinceClickListener is created lazily and reused across rebinds by swapping the model it
 * forwards to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.modules.location.data.domain.ProvinceCode;
import app.onboarding2.ProvinceItemViewModel;
import com.fendatia.BR;

public class ProvinceItemBindingImpl extends ProvinceItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView provinceName;
    // listeners
    private ProvinceClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ProvinceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is the only mapped view (count 1), so bindings[0] is the TextView itself; there
        // are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProvinceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable registrations are reserved, so onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0);

        this.provinceName = (TextView) bindings[0];
        this.provinceName.setTag(null);

        setRootTag(root);

        // Sets bit 2 so the first pass takes the mask-3 branch even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Snapshot and reset under the lock, so a change made while bindings run sets fresh bits
        // for the next pass instead of being cleared here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ProvinceItemViewModel viewModel = this.viewModel;
        // Defaults used when the view model or its province code is null: resource id 0 and no
        // click listener.
        int androidXviewModelProvinceCodeProvinceResId = 0;
        ProvinceClickListener viewModelMOnProvinceClickAndroidViewViewAndroidXCorewidgetViewOnClickListener = null;
        ProvinceCode viewModelProvinceCode = null;

        // Either bit qualifies: after setViewModel the mask is 1 and 1 & 3 = 1; after
        // invalidateAll it is 2 and 2 & 3 = 2.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // read viewModel.onProvinceClick(android.view.View)
                viewModelMOnProvinceClickAndroidViewViewAndroidXCorewidgetViewOnClickListener = (clickListener == null) ? (clickListener = new ProvinceClickListener()) : clickListener;
                // setValue returns null for a null model, which would detach the handler; here the
                // model is non-null, so the shared listener comes back.
                viewModelMOnProvinceClickAndroidViewViewAndroidXCorewidgetViewOnClickListener = viewModelMOnProvinceClickAndroidViewViewAndroidXCorewidgetViewOnClickListener.setValue(viewModel);
                // read viewModel.getProvinceCode()
                viewModelProvinceCode = viewModel.getProvinceCode();
            }


            // Checked outside the view-model test because viewModelProvinceCode stays null when
            // the view model is null.
            if (viewModelProvinceCode != null) {
                // read viewModel.getProvinceCode().getProvinceResId()
                androidXviewModelProvinceCodeProvinceResId = viewModelProvinceCode.getProvinceResId();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.provinceName.setOnClickListener(viewModelMOnProvinceClickAndroidViewViewAndroidXCorewidgetViewOnClickListener);
            // Passes an int, so the TextView resolves it as a string resource id.
            this.provinceName.setText(androidXviewModelProvinceCodeProvinceResId);
        }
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
            // Only bit 2 is set; setViewModel ORs in bit 1 separately, and executeBindings treats
            // both alike through mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public void setViewModel(@Nullable ProvinceItemViewModel viewModel) {

            // Stored before the dirty bit is set, so the pass triggered below reads the new model.
            this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (BR.viewModel == variableId) {

            setViewModel((ProvinceItemViewModel)variable);

            return true;
        }


        return variableSet;
    }

    /**
     * Click adapter reused for every rebind; it forwards each click to whichever view model
     * setValue last gave it.
     */
    public static class ProvinceClickListener implements View.OnClickListener
 {
        private ProvinceItemViewModel value;

        @Override
        public void onClick(View view) {

            this.value.onProvinceClick(view);
        }

        public ProvinceClickListener setValue(ProvinceItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null to setOnClickListener and
            // so remove the listener.
            return (value == null) ? null : this;
        }
    }
}
