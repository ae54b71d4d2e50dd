/*
 * Lets DiffUtil treat FAQ rows with the same question resource id as one item, redrawing when any
 * field, such as selection, differs.
 */
package com.fendatia.modules.snap.data

import androidx.recyclerview.widget.DiffUtil

object SnapFaqDiffCallback : DiffUtil.ItemCallback<SnapFaqItem>() {
    override fun areItemsTheSame(oldItem: SnapFaqItem, newItem: SnapFaqItem): Boolean {
        return oldItem.question == newItem.question
    }

    override fun areContentsTheSame(oldItem: SnapFaqItem, newItem: SnapFaqItem): Boolean {
        return oldItem == newItem
    }
}
