/*
 * Shows one tag row with its name and a check image whose visibility marks selection. setItem
 * fills the row and wires the click, which reports the tag name to the listener and flips the
 * check image at once, without waiting for a rebind.
 */
package com.tortavik.lens.settings.tags.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.databinding.ListItemCurrentTagLensBinding

/**
 * It's a viewholder class for SelectTagsAdapter
 */
internal class SelectTagsViewHolder(
    private val binding: ListItemCurrentTagLensBinding,
    private val onSelectTag: OnSelectTagListener
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    /**
     * Interface for select tag listener
     */
    internal interface OnSelectTagListener {
        fun onSelect(tag: String)
    }

    /**
     * Report the tapped tag and toggle its check mark
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onRowClick(vh: SelectTagsViewHolder, view: View) {
        // The tag is read back from the row's text, so it is whatever setItem last displayed.
        vh.onSelectTag.onSelect(vh.binding.name.getText().toString())
        if (vh.binding.tagImage.visibility == View.VISIBLE) vh.binding.tagImage.visibility = View.GONE
        else vh.binding.tagImage.visibility = View.VISIBLE
    }

    /**
     * Set item view values
     */
    fun setItem(tagName: String, tags: MutableSet<String>) {
        binding.name.text = tagName
        if (tags.contains(tagName)) binding.tagImage.visibility = View.VISIBLE
        else binding.tagImage.visibility = View.GONE
        // Set on every bind, so a recycled row reports the tag it now shows.
        binding.container.setOnClickListener {
            onRowClick(this, it)
        }
    }
}
