package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewModelHolderBinding
import app.screens.RewardsFilterOptionViewModel
import app.viewholder.BindingViewHolder
import com.fendatia.R

/**
 * Shows one data-bound row per RewardsFilterOptionViewModel, in list order, all using the same
 * filtering-option layout. The row count follows the list passed in at construction; the adapter
 * has no setter.
 */
class RewardsFilteringAdapter(private val filterOptions: List<RewardsFilterOptionViewModel>) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rowLayout = R.layout.rewards_filtering_option_item
        val binder = DataBindingUtil.inflate<ViewModelHolderBinding>(inflater, rowLayout, parent, false)
        return BindingViewHolder(binder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The holder receives the option view model directly, so the layout reads its fields
        // through binding.
        holder.bindViewModel(filterOptions[position])
    }

    override fun getItemCount(): Int {
        return filterOptions.size
    }
}
