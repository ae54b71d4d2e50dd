/*
 * Pages through the vouchers of one order. Each row inflates the voucher layout with data binding,
 * and each bind builds a fresh DranoToViewModel from the voucher at that position. The list is
 * fixed when the adapter is built, and nothing here signals changes to it.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DranoToVoucherBinding
import app.screens.DranoToViewModel
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.OrderResponseDranoto

/**
 * The vouchers of one order, one page each: partner, value, barcode and PIN.
 */
class DranotoOrderAdapter(private val evouchers: List<OrderResponseDranoto>) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding: DranoToVoucherBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.dranoto_order_voucher_item, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // A new view model is built on every bind, so a recycled page carries no state over from
        // its previous voucher.
        holder.bindViewModel(DranoToViewModel(evouchers[position]))
    }

    /**
     * An empty list shows no pages.
     */
    override fun getItemCount() = evouchers.size
}
