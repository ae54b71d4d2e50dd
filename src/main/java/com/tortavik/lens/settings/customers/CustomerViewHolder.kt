/*
 * Base row type that bounds the filtered adapter's view holder parameter; it adds only a static
 * integer.
 */
package com.tortavik.lens.settings.customers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmField
        val viewHolderLiteralInt = CustomerViewHolderLiterals.classInt()
    }
}
