/*
 * Shows one rewards category as a single adapter row. The row is a loading card, an empty frame,
 * or a frame holding a nested horizontal product list. The row kind comes from the category view
 * model's state, and that same check decides both whether the category is bound and whether an
 * impression lookup can succeed. Impressions travel from scroll events on the nested list, through
 * getProductImpressionForAnalytics, to the productViewed callback.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.ProductItem
import app.databinding.RewardsEmptyCardBinding
import app.databinding.ImpressionsFrameBinding
import app.paging.MergeAdapter
import app.screens.RewardsCategoryViewModel2
import app.viewholder.BindingViewHolder
import com.fendatia.R

class RewardsCategoryAdapter(
  private val category: RewardsCategoryViewModel2?,
  productViewed: ((ProductItem) -> Unit)?
) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

  var productViewed: ((ProductItem) -> Unit)? = productViewed
    private set

  override fun getItemViewType(position: Int): Int {
    // Position is ignored because getItemCount always returns 1. A null category or a null
    // rewardsCategory shows the loading card, and a category with an empty product list shows the
    // empty frame.
    return if (category?.rewardsCategory == null) VIEWTYPE_LOADING
    else if (category.rewardsProductsVMList.isEmpty()) VIEWTYPE_EMPTY_VIEW
    else VIEWTYPE_DEFAULT
  }

  override fun getItemCount(): Int {
    return 1
  }

  /**
   * Here position indexes the products inside the nested list, not this adapter's single row. The
   * method returns null outside the default state, for a negative or out-of-range index, or when
   * the entry is null.
   */
  fun getProductImpressionForAnalytics(position: Int): ProductItem? {
    var productAnalyticsTags: ProductItem? = null
    if (getItemViewType(position) == VIEWTYPE_DEFAULT) {
      val size = category?.rewardsProductsVMList?.size ?: 0
      if (position >= 0 && position < size) {
        val productVm = category?.rewardsProductsVMList?.get(position)
        if (productVm != null) {
          productAnalyticsTags = productVm.productAnalyticsTags
          // Placement is categoryPosition times ten plus the one-based product index, so product 0
          // in category 2 gives "21". The tag object is taken from the product view model and
          // changed in place before it is returned.
          productAnalyticsTags.productPlacement =
            ((category?.categoryPosition ?: 0) * 10 + (position + 1)).toString()
        }
      }
    }
    return productAnalyticsTags
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
    return if (viewType == VIEWTYPE_LOADING) {
      val emptyBinding = DataBindingUtil.inflate<RewardsEmptyCardBinding>(
        LayoutInflater.from(parent.context),
        R.layout.rewards_empty_card,
        parent,
        false
      )
      BindingViewHolder(emptyBinding)
    } else if (viewType == VIEWTYPE_EMPTY_VIEW) {
      val emptyBinding = DataBindingUtil.inflate<ImpressionsFrameBinding>(
        LayoutInflater.from(parent.context),
        R.layout.rewards_category_view,
        parent,
        false
      )
      // Gives the empty frame the same minimum height as a product grid, so the row keeps its size
      // when the category has no products.
      emptyBinding.frame.minimumHeight =
        parent.context.resources.getDimensionPixelSize(R.dimen.rewards_product_grid_height)
      BindingViewHolder(emptyBinding)
    } else {
      val binding = DataBindingUtil.inflate<ImpressionsFrameBinding>(
        LayoutInflater.from(parent.context),
        R.layout.rewards_category_view,
        parent,
        false
      )
      binding.impressionsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          // A non-null result is read as an inclusive pair of inner positions, first at index 0
          // and last at index 1.
          val positions: IntArray? = binding.impressionsRecycler.andResetImpressionPositions
          if (positions != null) {
            for (i in positions[0]..positions[1]) {
              // Every position before the last counts as viewed. The last one counts only when at
              // least half of it is visible. The cast requires the inner list to use a
              // LinearLayoutManager.
              if (i < positions[1] || binding.impressionsRecycler.itemIsAtLeastHalfVisible(
                  binding.impressionsRecycler.layoutManager as LinearLayoutManager, i
                )
              ) {
                val product: ProductItem? = getProductImpressionForAnalytics(i)
                if (product != null) {
                  productViewed?.invoke(product)
                }
              }
            }
          }
        }
      })
      BindingViewHolder(binding)
    }
  }

  override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    // The loading card gets no view model, and the other two layouts bind the category.
    if (getItemViewType(position) == VIEWTYPE_DEFAULT || getItemViewType(position) == VIEWTYPE_EMPTY_VIEW) {
      holder.bindViewModel(category)
    }
  }

  companion object {
    private const val VIEWTYPE_LOADING = 0
    private const val VIEWTYPE_DEFAULT = 1
    private const val VIEWTYPE_EMPTY_VIEW = 2
  }
}
