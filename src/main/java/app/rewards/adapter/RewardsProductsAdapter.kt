/*
 * Shows product detail view models as horizontal cards and sizes each card from the screen width
 * when the adapter is attached. The two static binding adapters let layouts set "rewardsProducts"
 * and "rewardsProductTags" on a RecyclerView. Each time the bound value changes, they install a
 * new adapter of the matching type in place of the old one.
 */
package app.rewards.adapter

import android.app.Activity
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardContainerBinding
import app.screens.ProductDetailsViewModel
import app.screens.ProductTagDisplay
import app.viewholder.BindingViewHolder
import com.fendatia.R

class RewardsProductsAdapter(
    private val rewardsProductVMList: List<ProductDetailsViewModel>
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Stays null until onAttachedToRecyclerView runs; holders created before then keep the width
     * from the layout.
     */
    private var cardWidth : Int? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val displayMetrics = DisplayMetrics()
        (recyclerView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The value is in pixels, since both widthPixels and getDimension give pixels. Two cards,
        // three gaps and one strip of rewards_card_third_card_width fill the screen. For example,
        // 1080 px minus 3 × 16 px minus 100 px is 932 px, and halving gives 466 px per card.
        val dpWidth = displayMetrics.widthPixels -
                recyclerView.context.resources.getDimension(R.dimen.rewards_card_space_between_products) -
                recyclerView.context.resources.getDimension(R.dimen.rewards_card_space_between_products) -
                recyclerView.context.resources.getDimension(R.dimen.rewards_card_space_between_products) -
                recyclerView.context.resources.getDimension(R.dimen.rewards_card_third_card_width)
        cardWidth = Math.round(dpWidth / 2.toFloat())
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        val itemVM = rewardsProductVMList[position]
        viewHolder.bindViewModel(itemVM)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<CardContainerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.rewards_product_horizontal_item, parent, false
        )
        if (cardWidth != null) {
            binding.cardContainer.layoutParams.width = cardWidth!!
        }
        // The strike-through flag is added once when the holder is created, so every rebind of
        // this holder keeps it.
        binding.headerView
            ?.textView
            ?.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return rewardsProductVMList.size
    }

    companion object {

        @JvmStatic
        @BindingAdapter("rewardsProductTags")
        fun setRewardsProductTags(recyclerView: RecyclerView, items: List<ProductTagDisplay>) {
            recyclerView.adapter =
                RewardsProductTagsAdapter(
                    items
                )
        }

        @JvmStatic
        @BindingAdapter("rewardsProducts")
        fun setRewardsProducts(recyclerView: RecyclerView, items: List<ProductDetailsViewModel>) {
            recyclerView.adapter =
                RewardsProductsAdapter(
                    items
                )
        }
    }
}
