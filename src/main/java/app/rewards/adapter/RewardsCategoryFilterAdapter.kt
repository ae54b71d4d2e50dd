/*
 * Lists category filter options, one data-bound row per RewardsCategoryFilterViewModel, in list
 * order. The companion also supplies a data-binding attribute that fills a RecyclerView with the
 * selected options through RewardsSelectedFilterAdapter.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding
import app.screens.RewardsCategoryFilterViewModel
import app.screens.RewardsFilterOptionViewModel
import app.viewholder.BindingViewHolder
import com.fendatia.R

class RewardsCategoryFilterAdapter(private val filterOptions: List<RewardsCategoryFilterViewModel>) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rowLayout = R.layout.rewards_category_filter_option_item
        val binder = DataBindingUtil.inflate<RecyclerBinding>(inflater, rowLayout, parent, false)
        return BindingViewHolder(binder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindViewModel(filterOptions[position])
    }

    override fun getItemCount(): Int {
        return filterOptions.size
    }

    companion object SelectedFilterBindings {
        /**
         * Layouts use this as app:selectedFilterOptions on a RecyclerView.
         */
        @BindingAdapter("selectedFilterOptions")
        @JvmStatic
        fun setSelectedFilterOptions(recyclerView: RecyclerView, selectedFilterOptions: List<RewardsFilterOptionViewModel>?) {
            // A null list leaves whatever adapter is already set.
            if (selectedFilterOptions != null) {
                // A new adapter is created each time the binding value changes.
                val adapter = RewardsSelectedFilterAdapter(selectedFilterOptions)
                recyclerView.adapter = adapter
            }
        }
    }
}
