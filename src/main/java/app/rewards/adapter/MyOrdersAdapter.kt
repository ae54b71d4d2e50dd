/*
 * Shows one row, inflated from the rewards my-orders layout and bound to the MyOrdersFeedCard
 * given at construction, as one section of a MergeAdapter.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RewardsMyOrdersViewBinding
import app.paging.MergeAdapter
import app.screens.MyOrdersFeedCard
import app.viewholder.BindingViewHolder
import com.fendatia.R

class MyOrdersAdapter(private val myOrdersVM: MyOrdersFeedCard) : MergeAdapter.BaseAdapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: RewardsMyOrdersViewBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.rewards_my_orders_view,
                parent,
                false
            )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The base binding runs first, then the same view model is bound; with getItemCount fixed
        // at 1, only position 0 ever arrives here.
        holder.bindViewModel(myOrdersVM)

    }

    override fun getItemCount() = 1

}
