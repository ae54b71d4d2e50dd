/*
 * Supplies one row to a merged list by inflating the order-new-card item layout. On every bind it
 * gives the shared MoreViewModel to that row, so the adapter holds no state of its own.
 */
package app.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MoreOrderNewCardItemViewBinding
import app.paging.MergeAdapter.BaseAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R

class MoreOrderNewCardAdapter(private val moreVM: MoreViewModel) : BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: MoreOrderNewCardItemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.more_order_new_card_item_view, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(moreVM)
    }

    /**
     * Fixed at one row, so the viewType given to onCreateViewHolder is not used.
     */
    override fun getItemCount() = 1

}
