/*
 * Drives a single-choice category list. A tap on a row arrives at onSelect, which clears the
 * current choice, sets a new one, or compares names to decide between the two. The selected id and
 * name live in two fields that the view holders read back through getCurrentCategory and
 * getCurrentCategoryName, because the adapter passes itself as both listener and provider. Each
 * change finds the affected row by id, falls back to a lookup by name, and redraws only that row.
 * It then reports the change to the CategoryChangeListener so the owner can keep its own copy in
 * step.
 */
package com.tortavik.lens.settings.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortavik.lens.databinding.ListItemCurrentCategoryLensBinding
import com.tortavik.lens.helpers.models.Category

class SelectCategoryAdapter(
    private var currentCategoryId: Int?,
    private var currentCategoryName: String?,
    private val categoryChangeListener: CategoryChangeListener
) :
    BaseCategoryFilteredAdapter<SelectCategoryViewHolder>(), SelectCategoryViewHolder.OnSelectListener,
    SelectCategoryViewHolder.CurrentCategoryProvider {

    /**
     * Each call comes after the adapter's own fields have been updated, and removeCategory
     * receives the row that was tapped.
     */
    interface CategoryChangeListener {
        fun addCategory(category: Category)
        fun removeCategory(category: Category)
    }

    /**
     * Three cases are checked in order. Tapping the row whose id is current clears it. With no
     * current id or no current name, the tap selects. Otherwise deselectIfCurrent compares names.
     * Example: with current id 3 named "Food", a tap on id 5 "Travel" falls to the third case and
     * ends as a new selection.
     */
    override fun onSelect(category: Category?) {
        when {
            currentCategoryId != null && currentCategoryId == category!!.id -> {
                clearSelectionFor(category)
            }
            currentCategoryId == null || currentCategoryName == null -> {
                selectCategory(category!!)
            }
            else -> {
                deselectIfCurrent(category!!)
            }
        }
    }

    override fun getCurrentCategory(): Int? {
        return currentCategoryId
    }

    override fun getCurrentCategoryName(): String? {
        return currentCategoryName
    }

    private fun clearSelectionFor(category: Category) {
        currentCategoryId = null
        currentCategoryName = null
        categoryChangeListener.removeCategory(category)
        // The id lookup is tried first, and the name is used only when it returns the value
        // compared next. A position below the lower bound on the following line redraws nothing.
        var position = getIndexOf(category.id)
        if (position == SelectCategoryAdapterLiterals.`Int$arg_1$call_EQEQ$cond$if$fun_onSelectCase1$class_SelectCategoryAdapter`()) position = getIndexOf(category.name!!)
        if (position >= SelectCategoryAdapterLiterals.`Int$arg_1$call_greaterOrEqual$cond$if_1$fun_onSelectCase1$class_SelectCategoryAdapter`()) notifyItemChanged(position)
    }

    private fun selectCategory(category: Category) {
        if (currentCategoryId != null) {
            // The old name is still held in currentCategoryName here, so it can serve as the
            // fallback lookup key; it is overwritten only further down.
            var previousPosition = getIndexOf(currentCategoryId)
            currentCategoryId = null
            if (previousPosition == SelectCategoryAdapterLiterals.`Int$arg_1$call_EQEQ$cond$if$branch$if$fun_onSelectCase3$class_SelectCategoryAdapter`()) {
                previousPosition = getIndexOf(currentCategoryName!!)
            }
            if (previousPosition >= SelectCategoryAdapterLiterals.`Int$arg_1$call_greaterOrEqual$cond$if_1$branch$if$fun_onSelectCase3$class_SelectCategoryAdapter`()) {
                notifyItemChanged(
                    previousPosition
                )
            }
        }
        // The new choice is stored and its row redrawn, and the listener is told last, so both the
        // previous row and the new row get refreshed.
        currentCategoryId = category.id
        currentCategoryName = category.name
        var position = getIndexOf(currentCategoryId)
        if (position == SelectCategoryAdapterLiterals.`Int$arg_1$call_EQEQ$cond$if_1$fun_onSelectCase3$class_SelectCategoryAdapter`()) {
            position = getIndexOf(currentCategoryName!!)
        }
        if (position >= SelectCategoryAdapterLiterals.`Int$arg_1$call_greaterOrEqual$cond$if_2$fun_onSelectCase3$class_SelectCategoryAdapter`()) {
            notifyItemChanged(
                position
            )
        }
        categoryChangeListener.addCategory(category)
    }

    private fun deselectIfCurrent(category: Category) {
        // A tapped category without a name is ignored and the selection stays as it was. Matching
        // here is by name only, so a tap on id 7 named "Food" clears a current id 3 that is also
        // named "Food".
        if (category.name != null) {
            if (currentCategoryName == category.name) {
                currentCategoryId = null
                currentCategoryName = null
                categoryChangeListener.removeCategory(category)
                // Unlike the other paths, only the name is used to find the row here.
                var position = getIndexOf(category.name!!)
                if (position >= SelectCategoryAdapterLiterals.`Int$arg_1$call_greaterOrEqual$cond$if$branch$if$branch$if$fun_onSelectCase2$class_SelectCategoryAdapter`()) {
                    notifyItemChanged(position)
                }
            } else {
                // With a different name this switches the selection, which also redraws the
                // previously selected row.
                selectCategory(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCategoryViewHolder {
        val binding = ListItemCurrentCategoryLensBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            SelectCategoryAdapterLiterals.`Boolean$arg_2$call_inflate$val_itemBinding$fun_onCreateViewHolder$class_SelectCategoryAdapter`()
        )
        // The adapter is passed twice, as select listener and as current-category provider, so
        // both taps and the selected-state queries route back to this instance.
        return SelectCategoryViewHolder(binding, this, this)
    }
}
