/*
 * Supplies MoreViewModel's moreItems as one section of the merged More list and binds each row
 * through a data-binding view holder. getItemCount and onBindViewHolder both read moreItems
 * directly, so the list must not change without notifying the adapter.
 */
package app.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MoreItemViewBinding
import app.paging.MergeAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R

class MoreItemAdapter(private val moreVM: MoreViewModel) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The cast needs more_item_view to produce a MoreItemViewBinding; otherwise creating the
        // view holder throws.
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.more_item_view,
                parent,
                false
            ) as MoreItemViewBinding
        )
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(moreVM.moreItems[position])
    }

    override fun getItemCount(): Int {
        return moreVM.moreItems.size
    }
}
