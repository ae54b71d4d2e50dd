/*
 * A MergeAdapter section made of exactly one row: the rewards header layout, bound to the
 * HeaderItem it is given at construction.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DividerBinding
import app.paging.MergeAdapter
import app.screens.HeaderItem
import app.viewholder.BindingViewHolder
import com.fendatia.R

/**
 * Single-row adapter: the title of the dream rewards list.
 */
class RewardsHeaderAdapter(private val headerVM: HeaderItem) : MergeAdapter.BaseAdapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate<DividerBinding>(LayoutInflater.from(parent.context), R.layout.rewards_header_view, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Lets MergeAdapter.BaseAdapter do its own bind work before the header is bound.
        super.onBindViewHolder(holder, position)
        holder.bindViewModel(headerVM)
    }

    /**
     * Always 1, so this section takes one position in the merged list whatever the header holds.
     */
    override fun getItemCount() = 1
}
