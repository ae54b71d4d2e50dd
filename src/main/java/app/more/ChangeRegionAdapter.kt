package app.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.LocationIconBinding
import app.paging.MergeAdapter
import app.region.RegionSelectionViewModel
import app.viewholder.BindingViewHolder
import com.fendatia.R

/**
 * Contributes the change-region row to the merged More list. It binds RegionSelectionViewModel,
 * not the MoreViewModel the other sections use. viewType is ignored.
 */
class ChangeRegionAdapter(private val changeRegionVM: RegionSelectionViewModel) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder {
        val binding = DataBindingUtil.inflate<LocationIconBinding>(
            LayoutInflater.from(parent.context),
            R.layout.location_change_region_view,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(changeRegionVM)
    }

    /**
     * Fixed at one, so this section always shows exactly one row.
     */
    override fun getItemCount() = 1
}
