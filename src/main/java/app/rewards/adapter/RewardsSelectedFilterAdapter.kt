package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentViewModelBinding
import app.screens.RewardsFilterOptionViewModel
import app.viewholder.BindingViewHolder
import com.fendatia.R

/**
 * Shows each currently selected filter option as one row, binding the option's view model to the
 * rewards_selected_category_filter_option layout. The list is fixed at construction and there is
 * no setter, so a new selection needs a new adapter. One view type is used for every row.
 */
class RewardsSelectedFilterAdapter(
    private val selectedItems: List<RewardsFilterOptionViewModel>,
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val itemVM = selectedItems[position]
        holder.bindViewModel(itemVM)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ContentViewModelBinding>(
            LayoutInflater.from(parent.context)
            , R.layout.rewards_selected_category_filter_option, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return selectedItems.size
    }
}
