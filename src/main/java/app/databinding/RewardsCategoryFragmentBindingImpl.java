/*
 * Binds the rewards category screen: a CategoryViewModel2 drives the subcategory container's
 * visibility and two included sub-bindings, and three included layouts are registered as child
 * bindings. Dirty bits 1, 4 and 8 come from changes on registrations 0, 2 and 3. Bit 2 means the
 * view model changed as a whole, bit 16 marks one specific view-model property, and bit 32 is a
 * full invalidation. executeBindings uses mask 34 for values that depend on the whole model and
 * mask 50 for visibility, which also reacts to that one property. Invalidation, pending checks and
 * lifecycle owners are forwarded to the three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.CategoryViewModel2;
import app.ui.dialog.ActionButtonModel;

public class RewardsCategoryFragmentBindingImpl extends ImpressionsListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    static {
            // The view tagged in slot 1 (middleContainer) includes two layouts that fill slots 4
            // and 5, and slot 2 (subCategoriesContainer) includes one in slot 3; these indexes
            // must match the casts in the private constructor.
            sIncludes.setIncludes(1,
                            new String[] {"rewards_sort_by_filter_view", "rewards_products_list_with_filter_empty_state_view"},
                            new int[] {4, 5},
                            new int[] { com.fendatia.R.layout.rewards_sort_by_filter_view,
                                com.fendatia.R.layout.rewards_products_list_with_filter_empty_state_view});
            sIncludes.setIncludes(2,
                            new String[] {"rewards_subcategory_list"},
                            new int[] {3},
                            new int[] { com.fendatia.R.layout.rewards_subcategory_list});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views with no expressions, numbered after the include slots at 6 to 9.
        sViewsWithIds.put(com.fendatia.R.id.content_rewardDetails_contentState, 6);
        sViewsWithIds.put(com.fendatia.R.id.subcategory_toolbar, 7);
        sViewsWithIds.put(com.fendatia.R.id.list_category_products, 8);
        sViewsWithIds.put(com.fendatia.R.id.view_category_filterBarShadow, 9);
    }
    // views
    @NonNull
    private final LinearLayout topContainer;
    @NonNull
    private final LinearLayout middleContainer;
    @NonNull
    private final FrameLayout subCategoriesContainer;

    private long mDirtyFlags = -1L;

    public RewardsCategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 2 are tagged containers, 3 to 5 are includes, and 6 to 9 are id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RewardsCategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable registrations, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4, (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[6]
            , (app.databinding.RecyclerViewBinding) bindings[3]
            , (app.databinding.LinearLayoutBinding) bindings[5]
            , (com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView) bindings[8]
            , (app.databinding.NoticeBinding) bindings[4]
            , (com.fendatia.core.ui.view.NonClickableToolbar) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Marks each included binding as contained in this one; the same three children receive
        // invalidation, lifecycle and pending-binding calls below.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.headerSection);

        this.topContainer = (LinearLayout) bindings[0];
        this.topContainer.setTag(null);

        this.middleContainer = (LinearLayout) bindings[1];
        this.middleContainer.setTag(null);

        this.subCategoriesContainer = (FrameLayout) bindings[2];
        this.subCategoriesContainer.setTag(null);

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

        final CategoryViewModel2 viewModel = this.viewModel;
        // reading viewModel.emptyStateContent
        ActionButtonModel viewModelEmptyStateContent = null;
        // reading viewModel.subCategoriesVisibility
        int viewModelSubCategoriesVisibility = 0;

        // 50 = 32 | 16 | 2: a full invalidation, a new model, or the property change flagged 0x10.
        // Example: when only that property changes the mask is 16, so 16 & 50 = 16 but 16 & 34 =
        // 0, and only visibility is recomputed.
        if ((dirtyFlags & 50L) != 0) {
            // 34 = 32 | 2: empty-state content is read again only when the whole model changed or
            // everything was invalidated.
            if ((dirtyFlags & 34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyStateContent
                    viewModelEmptyStateContent = viewModel.getEmptyStateContent();
                }
            }


            if (viewModel != null) {
                // read viewModel.subCategoriesVisibility
                viewModelSubCategoriesVisibility = viewModel.getSubCategoriesVisibility();
            }
        }
        // headerSection receives the empty-state content and footerSection the whole model; both
        // get null when the view model is null.
        if ((dirtyFlags & 34L) != 0) {
            this.headerSection.setViewModel(viewModelEmptyStateContent);
            this.footerSection.setViewModel(viewModel);
        }
        if ((dirtyFlags & 50L) != 0) {
            // Gets 0, which is View.VISIBLE, when the view model is null.
            this.subCategoriesContainer.setVisibility(viewModelSubCategoriesVisibility);
        }
        // Children run their own pending bindings on every pass, whatever bits this binding had.
        executeBindingsOn(emptyState);
        executeBindingsOn(footerSection);
        executeBindingsOn(headerSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock, then each child, so pending work in any
            // child makes the whole binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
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
            // 32 is the full-invalidation bit; each child keeps its own mask, so each is
            // invalidated separately.
            mDirtyFlags = 32L;
        }
        emptyState.invalidateAll();
        footerSection.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; setViewModel registers the model in slot 1.
        switch (localFieldId) {
            case 0 :
                return onChangeSortByFilterViewModel((app.databinding.NoticeBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((app.screens.CategoryViewModel2) object, fieldId);
            case 2 :
                return onChangeEmptyStateViewModel((app.databinding.LinearLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSubCategoryListViewModel((app.databinding.RecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortByFilterViewModel(app.databinding.NoticeBinding SortByFilterViewModel, int fieldId) {
        // fieldId 0, the same value as BR._all, means the whole observable changed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.screens.CategoryViewModel2 Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateViewModel(app.databinding.LinearLayoutBinding EmptyStateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubCategoryListViewModel(app.databinding.RecyclerViewBinding SubCategoryListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable CategoryViewModel2 viewModel) {
        // Moves registration slot 1 to the new model, so its later changes reach onChangeViewModel
        // through case 1.
        updateRegistration(1, viewModel);
            this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id that setVariable matches below.
        notifyPropertyChanged(202);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (202 == variableId) {

            setViewModel((CategoryViewModel2)variable);

            return true;
        }


        return variableSet;
    }

}
