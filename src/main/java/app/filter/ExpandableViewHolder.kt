package app.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of app.expandable.BaseFilterAdapter (headers and option rows alike).
 */
open class ExpandableViewHolder(view: View) : RecyclerView.ViewHolder(view)
