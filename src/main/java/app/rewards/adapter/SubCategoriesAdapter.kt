package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.screens.SubCategoryItem
import app.viewholder.BindingViewHolder

/**
 * One row of the given layout per sub-category: the strip above a category's products and the
 * list of all sub-categories.
 */
class SubCategoriesAdapter(
    private val subCategories: List<SubCategoryItem>,
    @LayoutRes private val rowLayout: Int
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), rowLayout, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindViewModel(subCategories[position])
    }

    override fun getItemCount() = subCategories.size
}
