/*
 * Backs a RecyclerView list of tag names that the user can check or uncheck. setValues loads the
 * full Tag list and setFilter narrows it, and both end in applyFilter, which sorts, copies
 * matching names into the visible list and redraws. Row taps come back from the view holders
 * through onSelect, which updates the shared selected set mTags and tells the TagChangeListener.
 */
package com.tortavik.lens.settings.tags.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.databinding.ListItemCurrentTagLensBinding
import com.tortavik.lens.helpers.models.Tag
import com.tortavik.lens.helpers.models.TagSortKey
import java.util.Collections
import java.util.LinkedList
import java.util.Locale

/**
 * It's an adapter for selecting tags
 */
internal class SelectTagsAdapter(
    private val mTags: MutableSet<String>,
    private val mOnTagChange: TagChangeListener,
    private val mSingle: Boolean
) : RecyclerView.Adapter<SelectTagsViewHolder>(), SelectTagsViewHolder.OnSelectTagListener {

    /**
     * All tags from the last setValues call; this list is sorted in place on every applyFilter.
     */
    private val allTags = LinkedList<Tag>()
    /**
     * Names shown in the list, in sorted order; adapter positions index into this list.
     */
    private val mFilteredTags = LinkedList<String>()
    /**
     * Stored already lowercased; the empty default lets every tag through.
     */
    private var filterText = ""
    /**
     * Only NAME is checked for; any other key sorts by receipt count, highest first.
     */
    private var sortOrder = TagSortKey.NAME

    /**
     * Sort the tags, apply the filter to them and notify the adapter
     */
    @Synchronized
    private fun applyFilter() {
        mFilteredTags.clear()
        Collections.sort(allTags, if (sortOrder == TagSortKey.NAME) TagsSorter.NAME_SORTER else TagsSorter.COUNT_SORTER)
        for (tag in allTags) {
            val name = tag.name!!
            // Example: filter text "Ta" is stored as "ta", so "Taxi" passes while "Food" does not.
            if (name.lowercase(Locale.getDefault()).contains(filterText)) mFilteredTags.add(tag.name!!)
        }
        // Redraws the whole list, since both order and membership may have changed.
        notifyDataSetChanged()
    }

    /**
     * Toggle the tag's selection and notify the listener
     */
    override fun onSelect(tag: String) {
        // A tag that is already selected is deselected instead.
        if (mTags.contains(tag)) {
            mTags.remove(tag)
            mOnTagChange.removeTag(tag)
        } else {
            // In single-selection mode, earlier selections are dropped and their rows redrawn so
            // their check marks clear before the new tag is added.
            if (mSingle) {
                for (existTag in mTags) {
                    val position = mFilteredTags.indexOf(existTag)
                    mTags.remove(existTag)
                    notifyItemChanged(position)
                }
            }
            mTags.add(tag)
            mOnTagChange.addTag(tag)
        }
    }

    /**
     * Set filter text
     */
    fun setFilter(text: CharSequence) {
        // Lowercasing with the same locale used in applyFilter makes the match case-insensitive.
        filterText = text.toString().lowercase(Locale.getDefault())
        applyFilter()
    }

    /**
     * Set values
     */
    @Synchronized
    fun setValues(tags: Array<Tag>) {
        allTags.clear()
        allTags.addAll(listOf(*tags))
        applyFilter()
    }

    /**
     * Bind view holder
     */
    override fun onBindViewHolder(holder: SelectTagsViewHolder, position: Int) {
        // The holder gets the live selected set to decide whether to show the check mark.
        holder.setItem(mFilteredTags[position], mTags)
    }

    /**
     * Create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTagsViewHolder {
        val itemBinding =
            ListItemCurrentTagLensBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The adapter itself receives the row taps.
        return SelectTagsViewHolder(itemBinding, this)
    }

    /**
     * Get item count
     */
    override fun getItemCount(): Int {
        return mFilteredTags.size
    }

    /**
     * Listener for tag change
     */
    internal interface TagChangeListener {
        fun addTag(tagName: String)
        fun removeTag(tagName: String)
    }
}
