/*
 * Shows a list of strings in a RecyclerView, one inflated ListItemDocumentTypeLensBinding row per
 * item, and reports taps on a row's root view to an optional OnItemClickListener.
 */
package com.tortavik.lens.customviews.horizontalPickerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.databinding.ListItemDocumentTypeLensBinding

@StabilityInferred(parameters = 0)
class SliderAdapter : RecyclerView.Adapter<SliderViewHolder>() {

    private val items = arrayListOf<String>()
    private var callback: OnItemClickListener? = null

    /**
     * Copies the given list but sends no change notification, so the caller has to refresh the
     * RecyclerView itself.
     */
    fun setData(data: ArrayList<String>) {
        items.clear()
        items.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val itemBinding = ListItemDocumentTypeLensBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every created row shares one listener, so a recycled row needs no new listener; the
        // tapped view, not a position, is reported.
        itemBinding.root.setOnClickListener(itemClickListener)
        return SliderViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val tvItem = holder.tvItem
        tvItem.text = items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reads callback at tap time, so setCallback can swap or clear it later; with no callback the
     * tap is ignored.
     */
    private val itemClickListener = View.OnClickListener { view ->
        callback?.onItemClicked(view ?: return@OnClickListener)
    }

    interface OnItemClickListener {
        fun onItemClicked(view: View)
    }

    fun setCallback(callback: OnItemClickListener?) {
        this.callback = callback
    }
}
