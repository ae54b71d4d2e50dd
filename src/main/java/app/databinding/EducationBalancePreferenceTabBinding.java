/*
 * Concrete binding for a LinearLayout root that holds a TabLayout and a FrameLayout content area,
 * both found by view id. It keeps a dirty-flag word guarded by the instance lock. The constructor
 * maps the views, clears their tags and calls invalidateAll, which schedules a rebind. Its
 * executeBindings writes nothing to the views and only resets the flags, and the view model that
 * setViewModel stores is not read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.education.balance.EducationBalancePreferenceViewModel;

import com.fendatia.R;
import com.fendatia.BR;
import com.google.android.material.tabs.TabLayout;

public class EducationBalancePreferenceTabBinding extends EducationBalancePreferenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true until the first
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Ids map to slots in the bindings array: the tab strip goes to slot 1 and the content
        // frame to slot 2. Slot 0 is the root.
        viewIdMap.put(R.id.tab_education_balance_preference, 1);
        viewIdMap.put(R.id.content_education_balance_preference_tab, 2);
    }

    public EducationBalancePreferenceTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private EducationBalancePreferenceTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the content frame before the tab layout, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TabLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EducationBalancePreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EducationBalancePreferenceViewModel viewModel) {
        this.mViewModel = viewModel;
    }

}
