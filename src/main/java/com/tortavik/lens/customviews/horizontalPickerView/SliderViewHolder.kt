/*
 * Holds the row's documentType TextView, looked up once from the binding, so SliderAdapter can set
 * text on each bind without searching again.
 */
package com.tortavik.lens.customviews.horizontalPickerView

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.databinding.ListItemDocumentTypeLensBinding

@StabilityInferred(parameters = 0)
class SliderViewHolder(itemBinding: ListItemDocumentTypeLensBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val tvItem: TextView = itemBinding.documentType
}
