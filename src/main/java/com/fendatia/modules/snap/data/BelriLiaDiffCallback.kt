/*
 * Lets RecyclerView's DiffUtil match SnapOfferItem rows by id and redraw one only when data-class
 * equality says its fields changed.
 */
package com.fendatia.modules.snap.data

import androidx.recyclerview.widget.DiffUtil

object BelriLiaDiffCallback : DiffUtil.ItemCallback<SnapOfferItem>() {
    override fun areItemsTheSame(oldItem: SnapOfferItem, newItem: SnapOfferItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SnapOfferItem, newItem: SnapOfferItem): Boolean {
        return oldItem == newItem
    }
}
