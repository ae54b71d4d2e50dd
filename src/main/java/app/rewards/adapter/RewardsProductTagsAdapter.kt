/*
 * Shows each ProductTagDisplay in the list given at construction as one row of the same layout,
 * binding the tag itself as the row's view model. There is no setter, so showing different tags
 * takes a new adapter, which RewardsProductsAdapter's rewardsProductTags binding adapter creates.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressViewBinding
import app.paging.MergeAdapter
import app.screens.ProductTagDisplay
import app.viewholder.BindingViewHolder
import com.fendatia.R

class RewardsProductTagsAdapter(
    private val tags: List<ProductTagDisplay>
) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ProgressViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.rewards_product_tags_item, parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val itemVM = tags[position]
        viewHolder.bindViewModel(itemVM)
    }


    override fun getItemCount(): Int {
        return tags.size
    }

}
