/*
 * Lists the provinces from ProvinceSelectViewModel, with an optional my-location row in front.
 * Whether that row exists is worked out again by coordinateLocation for every count, type and
 * position lookup, so all three agree. When the row exists, each province sits one position below
 * its list index. Type 0 rows bind the shared myLocationVM; type 1 rows bind a ProvinceViewModel.
 */
package app.location.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocationMyLocationRowBinding
import app.databinding.LocationProvinceRowBinding
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.modules.location.data.domain.UserLocation

class ProvinceListAdapter(
    private val selectedProvinceVM: ProvinceSelectViewModel,
    private val unsavedLocation: UserLocation?,
    private val changingDranotoLocation: Boolean
) : RecyclerView.Adapter<BindingViewHolder?>() {
    // true when the first row is the my-location row
    private val coordinateLocation: Boolean
        /**
         * Examples: unsavedLocation null and canUseMyLocation true gives false, so there is no
         * extra row. unsavedLocation null and canUseMyLocation false gives true. An
         * unsavedLocation with a null latitude gives true. An unsavedLocation with a latitude
         * gives false in every case.
         */
        private get() = (unsavedLocation != null || !selectedProvinceVM.canUseMyLocation) &&
                unsavedLocation?.latitude == null

    /**
     * Example: with the extra row, position 3 reads list index 2. Position 0 is never passed here
     * in that case, because getItemViewType gives it type 0.
     */
    private fun getProvinceViewModelAt(position: Int): ProvinceViewModel {
        return if (coordinateLocation) {
            selectedProvinceVM.provincesVMList.get(position - 1)
        } else {
            selectedProvinceVM.provincesVMList.get(position)
        }
    }

    override fun getItemCount(): Int {
        return if (coordinateLocation) {
            selectedProvinceVM.provincesVMList.size + 1 //+1 for coordinate row
        } else {
            selectedProvinceVM.provincesVMList.size
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Types 0 and 1 match TYPE_MY_LOCATION and TYPE_PROVINCE, and the same myLocationVM
        // instance is bound each time.
        if (getItemViewType(position) == 0) {
            holder.bindViewModel(selectedProvinceVM.myLocationVM)
        } else if (getItemViewType(position) == 1) {
            holder.bindViewModel(getProvinceViewModelAt(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Any view type other than 0 inflates a province row.
        if (viewType == 0) {
            val mylocbinding = DataBindingUtil.inflate<LocationMyLocationRowBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.location_my_location_row, parent, false
            )
            return BindingViewHolder(mylocbinding)
        } else {
            val binding = DataBindingUtil.inflate<LocationProvinceRowBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.location_province_row, parent, false
            )
            return BindingViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (coordinateLocation && position == 0) {
            0
        } else {
            1
        }
    }

    companion object {
        const val TYPE_MY_LOCATION: Int = 0
        const val TYPE_PROVINCE: Int = 1
    }
}
