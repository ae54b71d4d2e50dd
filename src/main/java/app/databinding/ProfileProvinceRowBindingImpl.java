/*
 * Binds one selectable province row to a ProvinceItemViewModel. The row's text comes from the
 * string resource id of the view model's province code, and a click anywhere on the row is
 * forwarded to the view model. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings clears the bits under the lock and rewrites the row when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileProvinceRowBindingImpl extends BaseViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mProvinceText;
    private ProvinceClickListener mProvinceListener;
    private long mDirtyFlags = -1L;

    public ProfileProvinceRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: slot 0 is the row layout and slot 1 its text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        com.fendatia.modules.location.data.domain.ProvinceCode viewModelProvinceCode = null;
        int viewModelProvinceCodeGetProvinceResId = 0;
        app.onboarding2.ProvinceItemViewModel viewModel = mViewModel;
        ProvinceClickListener viewModelProvinceClickListener = null;

        // The resource id is read in two guarded steps. A null view model or a null province code
        // leaves it at 0, and a null view model also removes the row's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelProvinceClickListener = (((mProvinceListener == null) ? (mProvinceListener = new ProvinceClickListener()) : mProvinceListener)).setValue(viewModel);
                viewModelProvinceCode = viewModel.getProvinceCode();
            }
            if (viewModelProvinceCode != null) {
                viewModelProvinceCodeGetProvinceResId = viewModelProvinceCode.getProvinceResId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mRootLayout.setOnClickListener(viewModelProvinceClickListener);
            // setText(int) treats the value as a string resource id, not as a number to display.
            this.mProvinceText.setText(viewModelProvinceCodeGetProvinceResId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the row refreshes only through setViewModel or invalidateAll.
        return false;
    }

    public void setViewModel(@Nullable app.onboarding2.ProvinceItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The variable id 202 must match the one checked in setVariable, since both name this view
        // model variable.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id.
        if (202 == variableId) {
            setViewModel((app.onboarding2.ProvinceItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ProfileProvinceRowBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProvinceText = (android.widget.TextView) bindings[1];
        this.mProvinceText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the text and the listener.
        invalidateAll();
    }

    /**
     * Forwards a row click to onProvinceClick on the last view model passed to setValue. setValue
     * returns null for null, leaving the row without a listener.
     */
    public static class ProvinceClickListener implements android.view.View.OnClickListener {
        private app.onboarding2.ProvinceItemViewModel mViewModel;

        public ProvinceClickListener setValue(app.onboarding2.ProvinceItemViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }


        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onProvinceClick(arg0);
        }
    }


}
