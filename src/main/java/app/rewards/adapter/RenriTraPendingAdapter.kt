/*
 * Supplies a single pending-orders row, inflated from the pending e-voucher item layout, to a
 * MergeAdapter section; the PendingOrdersText view model given at construction is bound on every
 * bind.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ViewModelHolderBinding
import app.paging.MergeAdapter
import app.screens.DranotoOrderViewModel
import app.screens.PendingOrdersText
import app.viewholder.BindingViewHolder
import com.fendatia.R
import java.util.ArrayList

class RenriTraPendingAdapter(private val renriTraPendingItemVM: PendingOrdersText) : MergeAdapter.BaseAdapter<BindingViewHolder>() {
    private var items : ArrayList<DranotoOrderViewModel> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewModelHolderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.my_evouchers_pending_item,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(vh: BindingViewHolder, position: Int) {
        super.onBindViewHolder(vh, position)
        // Only the one constructed view model is bound, so the position argument selects no data.
        vh.bindViewModel(renriTraPendingItemVM)
    }

    override fun getItemCount() = 1
}
