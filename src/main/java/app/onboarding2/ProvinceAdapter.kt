/*
 * Feeds the onboarding province list to a RecyclerView. An optional current-location banner sits
 * at position 0, followed by one row per province. Every method asks the view model's
 * canShowCurrentLocation, so the count, view type and index offset all follow its value at the
 * moment of the call.
 */
package app.onboarding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBinding
import app.databinding.ProvinceSelectionBinding
import app.viewholder.BindingViewHolder
import com.fendatia.R

class ProvinceAdapter(private val viewModel: OnboardingProvincesViewModel, private val clickListener: View.OnClickListener) :
    RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * With the banner shown, N provinces give N + 1 rows.
     */
    override fun getItemCount(): Int = if (viewModel.canShowCurrentLocation()) {
        viewModel.provincesList.size + 1
    } else {
        viewModel.provincesList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            holder.bindViewModel(viewModel.currentLocationVM)
            // Only the banner gets the screen's click listener. Province rows are bound to their
            // item view model alone.
            holder.itemView.setOnClickListener(clickListener)
        } else {
            // If location banner is shown the province item count will be offset by one.
            val provincePosition = if (viewModel.canShowCurrentLocation()) position - 1 else position
            holder.bindViewModel(viewModel.provincesVM[provincePosition])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // View type 0 is the banner and 1 is a province row. onCreateViewHolder inflates layouts
        // by the same numbers.
        return if (position == 0 && viewModel.canShowCurrentLocation()) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.onboarding_current_location_row, parent, false)
            return BindingViewHolder(binding as BannerBinding)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.onboarding_location_province_row, parent, false)
            return BindingViewHolder(binding as ProvinceSelectionBinding)
        }
    }
}
