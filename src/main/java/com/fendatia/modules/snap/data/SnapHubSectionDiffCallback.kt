/*
 * Tells RecyclerView's DiffUtil which hub sections match across list updates and whether their
 * content changed.
 */
package com.fendatia.modules.snap.data

import androidx.recyclerview.widget.DiffUtil

object SnapHubSectionDiffCallback: DiffUtil.ItemCallback<SnapHubSection>() {
    override fun areItemsTheSame(oldItem: SnapHubSection, newItem: SnapHubSection): Boolean {
        return oldItem.ordinal == newItem.ordinal
    }

    override fun areContentsTheSame(oldItem: SnapHubSection, newItem: SnapHubSection): Boolean {
        // Each constant has one fixed title, so sections that match always compare equal here.
        return oldItem.titleRes == newItem.titleRes
    }
}
