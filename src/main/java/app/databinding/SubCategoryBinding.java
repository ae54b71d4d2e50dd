/*
 * Binds the subcategory screen: a SubCategoryScreen model feeds two included sub-bindings,
 * headerSection with its empty-state content and footerSection with the model itself. Dirty bits
 * 1, 2 and 4 come from onFieldChange for registration slots 0 to 2, with bit 2 also set by
 * setViewModel, and invalidateAll sets bit 8. executeBindings updates the children only when bit 2
 * or 8 is set, then calls executeBindingsOn for both children on every pass. Invalidation, pending
 * checks and lifecycle owners are passed on to the two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.SubCategoryScreen;
import app.screens.RewardsCategoryViewModel;
import app.ui.dialog.ActionButtonModel;
import com.google.android.material.appbar.AppBarLayout;
import com.fendatia.BR;

public class SubCategoryBinding extends ContentRecyclerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    static {
            // Slot 1 (the AppBarLayout) includes the sort-by filter view in slot 3, and slot 2
            // (the FrameLayout) includes the empty-state view in slot 4.
            sIncludes.setIncludes(1,
                            new String[] {"rewards_sort_by_filter_view"},
                            new int[] {3},
                            new int[] { com.fendatia.R.layout.rewards_sort_by_filter_view});
            sIncludes.setIncludes(2,
                            new String[] {"rewards_products_list_with_filter_empty_state_view"},
                            new int[] {4},
                            new int[] { com.fendatia.R.layout.rewards_products_list_with_filter_empty_state_view});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views in slots 5 to 7, numbered after the include slots.
        sViewsWithIds.put(com.fendatia.R.id.content_rewards_subCategoryState, 5);
        sViewsWithIds.put(com.fendatia.R.id.grid_subCategory_products, 6);
        sViewsWithIds.put(com.fendatia.R.id.view_subcategory_filterBarShadow, 7);
    }
    // views
    @NonNull
    private final LinearLayout mainContainer;
    @NonNull
    private final AppBarLayout appBar;
    @NonNull
    private final FrameLayout contentFrame;

    private long mDirtyFlags = -1L;

    public SubCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 to 2 are tagged containers, 3 and 4 are includes, and 5 to 7 are id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SubCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable registrations, matching localFieldId 0 to 2 in
        // onFieldChange; the casts must match the include and id slots set up above.
        super(bindingComponent, root, 3, (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[5]
            , (app.databinding.LinearLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (app.databinding.NoticeBinding) bindings[3]
            , (android.view.View) bindings[7]
            );
        setContainedBinding(this.headerSection);

        this.mainContainer = (LinearLayout) bindings[0];
        this.mainContainer.setTag(null);

        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);

        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);

        setContainedBinding(this.footerSection);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final SubCategoryScreen viewModel = this.viewModel;
        // reading viewModel.emptyStateContent
        ActionButtonModel viewModelEmptyStateContent = null;

        // 10 = 8 | 2: a full invalidation or a new model. Example: setViewModel sets 2, and 2 & 10
        // = 2, so the content is read again; bits 1 and 4 alone (mask 5) give 5 & 10 = 0 and skip
        // it.
        if ((dirtyFlags & 10L) != 0) {
            if (viewModel != null) {
                // read viewModel.emptyStateContent
                viewModelEmptyStateContent = viewModel.getEmptyStateContent();
            }
        }
        if ((dirtyFlags & 10L) != 0) {
            // With a null model both children receive null.
            this.headerSection.setViewModel(viewModelEmptyStateContent);
            this.footerSection.setViewModel(viewModel);
        }
        // Each child runs its pending bindings on every pass, even when none of this binding's
        // bits were set.
        executeBindingsOn(footerSection);
        executeBindingsOn(headerSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock first; then any child with pending work also
            // makes this binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks full invalidation; the children keep their own masks and are invalidated
            // separately.
            mDirtyFlags = 8L;
        }
        footerSection.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortByFilterViewModel((app.databinding.NoticeBinding) object, fieldId);
            case 1 :
                return onChangeProductsViewModel((app.screens.RewardsCategoryViewModel) object, fieldId);
            case 2 :
                return onChangeEmptyStateViewModel((app.databinding.LinearLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortByFilterViewModel(app.databinding.NoticeBinding SortByFilterViewModel, int fieldId) {
        // Only a change of the whole observable counts; specific property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductsViewModel(app.screens.RewardsCategoryViewModel ProductsViewModel, int fieldId) {
        // Sets bit 2, the same bit setViewModel uses, so a whole-object change on slot 1 takes the
        // mask-10 branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateViewModel(app.databinding.LinearLayoutBinding EmptyStateViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable SubCategoryScreen viewModel) {
        // Registration slot 1 matches case 1 in onFieldChange.
        updateRegistration(1, viewModel);
            this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id that setVariable matches below.
        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (BR.viewModel == variableId) {

            setViewModel((SubCategoryScreen)variable);

            return true;
        }


        return variableSet;
    }

}
