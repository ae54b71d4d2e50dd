/*
 * A MergeAdapter section made of one row: the travel or event layout, bound to the TravelEventItem
 * it is given at construction.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ViewModelBinding
import app.paging.MergeAdapter
import app.screens.TravelEventItem
import app.viewholder.BindingViewHolder
import com.fendatia.R

/**
 * Single-row adapter: one travel or event link of the dream rewards list.
 */
class TravelEventsAdapter(private val travelEventVM: TravelEventItem) : MergeAdapter.BaseAdapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate<ViewModelBinding>(LayoutInflater.from(parent.context), R.layout.rewards_travel_event_view, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Lets MergeAdapter.BaseAdapter do its own bind work before the item is bound.
        super.onBindViewHolder(holder, position)
        holder.bindViewModel(travelEventVM)
    }

    /**
     * Always 1, so each travel or event link needs its own instance of this adapter.
     */
    override fun getItemCount() = 1
}
