/*
 * Lists sort options as rows and marks them against one selected value. On each bind, the adapter
 * writes that value into the option before binding it, so each row can compare itself with the
 * current selection.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import app.screens.SortOptionScreen
import app.viewholder.BindingViewHolder
import com.fendatia.R

class RewardsSortingAdapter(
    private val sortingOptions: List<SortOptionScreen>,
    private val selectedOption: String?
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // This changes the shared SortOptionScreen object, not a copy, so the value stays on the
        // option after binding. A null selectedOption is written through as null.
        sortingOptions[position].selectedOption = selectedOption
        val itemVM = sortingOptions[position]
        holder.bindViewModel(itemVM)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<app.databinding.ItemBinding>(
            LayoutInflater.from(parent.context)
            , R.layout.rewards_sorting_option_item, parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sortingOptions.size
    }

    companion object {

    }
}
