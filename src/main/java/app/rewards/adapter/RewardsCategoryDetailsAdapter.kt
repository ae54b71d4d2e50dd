/*
 * Feeds a two-span-capable product grid for one rewards category, as a MergeAdapter section. When
 * products exist, position 0 is a header, and product i sits at position i+1. getItemViewType
 * chooses among the header, loading, and grid layouts, and onCreateViewHolder maps each layout id
 * to the matching RewardsViewHolder subclass. onBindViewHolder then switches on that subclass. All
 * data lives in one CategoryViewModel that the setters append to.
 */
package app.rewards.adapter

import analytics.ProductItem
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RewardsProductGridItemBinding
import app.databinding.RewardsProductRowLoadingBinding
import app.databinding.SimpleViewModelBinding
import app.paging.MergeAdapter
import app.screens.AllProductsHeader
import app.screens.CategoryViewModel
import app.screens.ProductDetailsViewModel
import com.fendatia.R

class RewardsCategoryDetailsAdapter : MergeAdapter.BaseAdapter<RewardsViewHolder>() {
    /**
     * Starts empty and is never replaced. Incoming data is appended to its lists, so previous
     * pages stay.
     */
    private var categoryDetailsVM: CategoryViewModel = CategoryViewModel("", ArrayList(), null, ArrayList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsViewHolder {
        // The view type is itself the layout id, so it is passed straight to inflate.
        return when (viewType) {
            R.layout.rewards_product_row_loading -> {
                val binding = DataBindingUtil.inflate<RewardsProductRowLoadingBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                RewardsViewHolder.LoadingViewHolder(binding)
            }
            R.layout.rewards_products_header -> {
                val binding = DataBindingUtil.inflate<SimpleViewModelBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                RewardsViewHolder.HeaderViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<RewardsProductGridItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                // Strike-through is applied once, when the holder is created, so every product
                // cell keeps it across rebinds.
                binding.includedLayout?.textView?.apply {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                RewardsViewHolder.ProductViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RewardsViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        when (viewHolder) {
            is RewardsViewHolder.HeaderViewHolder -> {
                // Shows pagination.total rather than the number of loaded products. Nothing is
                // bound when pagination is null.
                categoryDetailsVM.pagination?.let { viewHolder.bindViewModel(AllProductsHeader(it.total)) }
            }
            is RewardsViewHolder.ProductViewHolder -> {
                // the header row shifts product positions by one
                val offset =
                    if (hasProducts()) {
                        1
                    } else {
                        0
                    }
                // Example: with 4 products, positions 1 to 4 map to list indexes 0 to 3.
                if (!isLoadingPosition(position)) {
                    viewHolder.bindViewModel(categoryDetailsVM.productsVMList[position - offset])
                }
            }
            else -> {}
        }
    }

    private fun hasProducts(): Boolean {
        return !categoryDetailsVM.productsVMList.isEmpty()
    }

    override fun getItemCount(): Int {
        // Example: 4 products give 5 rows. An empty list gives 0 rows, with no header.
        val extra = if (hasProducts()) HEADER else 0
        return categoryDetailsVM.productsVMList.size + extra
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasProducts() && position == 0) {
            R.layout.rewards_products_header
        } else if (isLoadingPosition(position)) {
            R.layout.rewards_product_row_loading
        } else {
            R.layout.rewards_product_grid_item
        }
    }

    /**
     * The position is used directly as a list index, with no header offset. The call writes the
     * index into the product's own analytics tag object. An index past the end returns null.
     */
    fun getProductImpressionForAnalytics(position: Int): ProductItem? {
        var productItem: ProductItem? = null
        if (position < categoryDetailsVM.productsVMList.size) {
            productItem = categoryDetailsVM.productsVMList[position].productAnalyticsTags
            productItem.productPlacement = position.toString()
        }
        return productItem
    }

    private fun isLoadingPosition(position: Int): Boolean {
        val offset =
            if (hasProducts()) {
                1
            } else {
                0
            }
        // True only for the slot right after the last product: the product count plus the header
        // offset.
        return position == categoryDetailsVM.productsVMList.size + offset
    }

    /**
     * Appends products and subcategories and overwrites pagination. It sends no change
     * notification, so the caller must refresh the list.
     */
    fun setRewardsCategoryDetailsDataVM(rewardsCategoryDetailsDataVM: CategoryViewModel) {
        categoryDetailsVM.productsVMList.addAll(rewardsCategoryDetailsDataVM.productsVMList)
        categoryDetailsVM.pagination = rewardsCategoryDetailsDataVM.pagination
        categoryDetailsVM.subCategoriesVMList.addAll(rewardsCategoryDetailsDataVM.subCategoriesVMList)
    }

    fun addRewardsCategoryDetailsProductsVM(productsVMList: java.util.ArrayList<ProductDetailsViewModel>) {
        // Example: 4 products give itemCount 5, and adding 3 makes it 8, so the range inserted is
        // (5, 3). Starting from empty, adding 3 notifies (0, 4), which includes the header that
        // now appears.
        val startItem = itemCount
        categoryDetailsVM.productsVMList.addAll(productsVMList)
        notifyItemRangeInserted(startItem, itemCount - startItem)
    }

    fun getSpanSize(position: Int): Int {
        // Product cells take one span. The header and loading rows take two.
        return if (getItemViewType(position) == R.layout.rewards_product_grid_item) {
            1
        } else {
            2
        }
    }

    companion object {
        private const val HEADER = 1
    }
}
