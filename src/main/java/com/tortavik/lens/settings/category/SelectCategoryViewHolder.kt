/*
 * Binds one row of a category list: the category name, a type label made of two money strings
 * joined by a literal, and an image shown when the row matches the current category. The provider
 * is asked for the current id and name on every bind, and a tap hands the bound category to the
 * listener.
 */
package com.tortavik.lens.settings.category

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.resource.ids.AppStrings
import com.tortavik.lens.databinding.ListItemCurrentCategoryLensBinding
import com.tortavik.lens.helpers.models.Category

/**
 * Both callbacks are kept for the holder's life, so the provider's answers must be current
 * whenever setItem runs.
 */
class SelectCategoryViewHolder(
    private val binding: ListItemCurrentCategoryLensBinding,
    private val onSelectListener: OnSelectListener,
    private val currentCategoryProvider: CurrentCategoryProvider
) :
    CategoryViewHolder(binding.root) {

    /**
     * Taken once from the row view and used to resolve the label strings.
     */
    private val context: Context = itemView.context

    /**
     * Null until the first setItem. The click handler reads this field rather than a captured
     * argument.
     */
    private var category: Category? = null

    interface OnSelectListener {
        /**
         * The parameter is nullable to match the field, though setItem assigns a category before
         * it sets the click.
         */
        fun onSelect(category: Category?)
    }

    /**
     * The id is compared first. The name is used only when the ids differ.
     */
    interface CurrentCategoryProvider {
        fun getCurrentCategory(): Int?
        fun getCurrentCategoryName(): String?
    }

    /**
     * Any unrecognised type is labelled with the money-out and expense strings.
     */
    private fun getCategoryTypeLabel(type: String): String =
        when (type) {
            "mo_cogs" -> context.getString(AppStrings.tortavik_lens_money_out) + SelectCategoryViewHolderLiterals.`String$arg_0$call_plus$$this$call_plus$branch$when$fun_getCategoryType$class_SelectCategoryViewHolder`() + context.getString(
                AppStrings.tortavik_lens_money_cost
            )
            "mi_income" -> context.getString(AppStrings.tortavik_lens_money_in) + SelectCategoryViewHolderLiterals.`String$arg_0$call_plus$$this$call_plus$branch_1$when$fun_getCategoryType$class_SelectCategoryViewHolder`() + context.getString(
                AppStrings.tortavik_lens_money_income
            )
            "mi_refund" -> context.getString(AppStrings.tortavik_lens_money_in) + SelectCategoryViewHolderLiterals.`String$arg_0$call_plus$$this$call_plus$branch_2$when$fun_getCategoryType$class_SelectCategoryViewHolder`() + context.getString(
                AppStrings.tortavik_lens_money_refund
            )
            "mo_expense" -> context.getString(AppStrings.tortavik_lens_money_out) + SelectCategoryViewHolderLiterals.`String$arg_0$call_plus$$this$call_plus$branch_3$when$fun_getCategoryType$class_SelectCategoryViewHolder`() + context.getString(
                AppStrings.tortavik_lens_money_expense
            )
            else -> context.getString(AppStrings.tortavik_lens_money_out) + SelectCategoryViewHolderLiterals.`String$arg_0$call_plus$$this$call_plus$else$when$fun_getCategoryType$class_SelectCategoryViewHolder`() + context.getString(
                AppStrings.tortavik_lens_money_expense
            )
        }

    @SuppressLint("ResourceAsColor")
    override fun setItem(category: Category) {
        this.category = category
        binding.name.text = this.category?.name
        // A null type leaves categoryType's text untouched, so a recycled row can keep the label
        // of its earlier item.
        this.category?.type?.let {
            binding.categoryType.text = getCategoryTypeLabel(it)
        }

        // A matching id always marks the row. Otherwise the name decides, so a row whose id
        // differs from the current one still shows as selected when the names match. Two null ids
        // also count as a match.
        if (category.id == currentCategoryProvider.getCurrentCategory()) {
            if (category.id == currentCategoryProvider.getCurrentCategory()) {
                binding.categoryImage.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the image takes no space in the row when it is
                // hidden.
                binding.categoryImage.visibility = View.GONE
            }
        } else {
            // Example: with current id 7 and name "Food", a row with id 9 named "Food" shows the
            // image, while id 9 named "Fuel" hides it.
            if (category.name == currentCategoryProvider.getCurrentCategoryName()) {
                binding.categoryImage.visibility = View.VISIBLE
            } else {
                binding.categoryImage.visibility = View.GONE
            }
        }

        // The click reads the category bound at tap time, so a recycled holder reports its latest
        // item.
        binding.container.setOnClickListener {
            onSelectListener.onSelect(this.category)
        }
    }
}
