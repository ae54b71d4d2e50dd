/*
 * Renders a list of TabItem entries as data-bound grid cells, one cell per entry.
 */
package app.education.balance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EducationItemBinding
import app.viewholder.BindingViewHolder
import com.fendatia.R

/**
 * This class is used to create the grid of tab items for the dream and cash education screens.
 */
class EducationAdapter(private val educationOptions: List<TabItem>): RecyclerView.Adapter<BindingViewHolder>() {

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        // The adapter reads the list it was given and sends no change notifications. The view
        // models fill that list in their init blocks, before the adapter is built.
        val value = educationOptions[position]
        viewHolder.bindViewModel(value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<EducationItemBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return educationOptions.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns this layout id, which onCreateViewHolder receives as viewType and
        // inflates, so all cells share one layout.
        return R.layout.account_education_grid_item
    }
}
