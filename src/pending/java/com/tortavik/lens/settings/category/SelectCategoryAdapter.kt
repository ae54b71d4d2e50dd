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
    BaseCategoryFilteredAdapter<CategoryViewHolder2>(), CategoryViewHolder2.OnSelectListener,
    CategoryViewHolder2.CurrentCategoryProvider {

    interface CategoryChangeListener {
        fun addCategory(category: Category)
        fun removeCategory(category: Category)
    }

    /**
     * Tapping the row whose id is current clears the selection. With no current id or name, the
     * tap selects. Otherwise the name decides between deselecting and switching. A null category
     * throws here.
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
        categoryChangeListener.removeCategory(category)
        var position = getIndexOf(category.id)
        // If the id lookup gives the default position, look the row up by name instead, since rows
        // are also marked by name.
        if (position == SelectCategoryAdapterLiterals.selectCase1Default()) position = getIndexOf(category.name!!)
        if (position >= SelectCategoryAdapterLiterals.selectCase1GteDefault()) notifyItemChanged(position)
    }

    private fun selectCategory(category: Category) {
        // Redraw the previously selected row before the new one is set, so its mark is refreshed.
        if (currentCategoryId != null) {
            var previousPosition = getIndexOf(currentCategoryId)
            currentCategoryId = null
            if (previousPosition == SelectCategoryAdapterLiterals.selectCase3Default()) {
                previousPosition = getIndexOf(currentCategoryName!!)
            }
            if (previousPosition >= SelectCategoryAdapterLiterals.selectCase3GteDefault()) {
                notifyItemChanged(
                    previousPosition
                )
            }
        }
        currentCategoryId = category.id
        currentCategoryName = category.name
        var position = getIndexOf(currentCategoryId)
        if (position == SelectCategoryAdapterLiterals.selectCase3IfDefault()) {
            position = getIndexOf(currentCategoryName!!)
        }
        if (position >= SelectCategoryAdapterLiterals.selectCase3Gte2Default()) {
            notifyItemChanged(
                position
            )
        }
        // The listener hears about the change only after both rows have been notified.
        categoryChangeListener.addCategory(category)
    }

    private fun deselectIfCurrent(category: Category) {
        // A category without a name is ignored on this path.
        if (category.name != null) {
            if (currentCategoryName == category.name) {
                currentCategoryId = null
                categoryChangeListener.removeCategory(category)
                var position = getIndexOf(category.name!!)
                if (position >= SelectCategoryAdapterLiterals.selectCase2Default()) {
                    notifyItemChanged(position)
                }
            } else {
                selectCategory(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder2 {
        val binding = ListItemCurrentCategoryLensBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            SelectCategoryAdapterLiterals.inflateBindingDefault()
        )
        return CategoryViewHolder2(binding, this, this)
    }
}
