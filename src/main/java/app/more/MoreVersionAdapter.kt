/*
 * Supplies one row to a merged list by inflating the version view layout. On every bind it gives
 * the shared MoreViewModel to that row, so the version shown comes from that view model, not from
 * this adapter.
 */
package app.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MoreVersionViewBinding
import app.paging.MergeAdapter.BaseAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R

class MoreVersionAdapter(private val moreVM: MoreViewModel) : BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: MoreVersionViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.more_version_view, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(moreVM)
    }

    /**
     * Fixed at one row; with a single layout, viewType is never consulted.
     */
    override fun getItemCount() = 1

}
