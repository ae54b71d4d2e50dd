/*
 * Shows a list of strings in a RecyclerView. Collapsed, it shows its first entry plus a toggle
 * row; expanded, it shows every entry followed by the toggle. getItemCount and getItemViewType
 * derive the rows from items and the expanded flag, and the toggle holder flips that flag, updates
 * its icon and rebinds the whole list. A list of one or zero entries gets no toggle row.
 */
package app.snap.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseActionBinding
import app.databinding.SnapItemStoreBinding
import com.fendatia.R

class TextListAdapter(private val viewMoreListener: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<String> = emptyList()
    /**
     * Shared by the adapter and ExpandableViewHolder; submitList does not reset it, so a new list
     * keeps the current mode.
     */
    private var expanded = false

    /**
     * With 3 items collapsed, position 1 is the toggle. Expanded, position 3 (items.size) is the
     * toggle and positions 0 to 2 are text. With 1 item the count is 1, so position 1 is never
     * asked for.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            expanded.not() && position == 1 -> VIEW_TYPE_EXPANDABLE
            expanded && (items.size >= 1 && position == items.size) -> VIEW_TYPE_EXPANDABLE
            else -> VIEW_TYPE_TEXT
        }
    }

    override fun getItemCount(): Int {
        return when {
            // Only lists with more than one entry get the extra toggle row; collapsed, exactly the
            // first entry and the toggle are shown.
            items.size > 1 -> {
                if (expanded) {
                    items.size.plus(1)
                } else {
                    2
                }
            }
            else -> items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EXPANDABLE -> ExpandableViewHolder(
                BaseActionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> TextViewHolder(
                SnapItemStoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_EXPANDABLE -> (holder as ExpandableViewHolder).bind()
            VIEW_TYPE_TEXT -> (holder as TextViewHolder).bind(items[position])
        }
    }

    fun submitList(list: List<String>?) {
        // A null list is treated as empty, which gives a count of 0.
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    inner class TextViewHolder(private val binding: SnapItemStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.storeText.text = item
        }

    }

    /**
     * Inner so that it can read and flip expanded and call notifyDataSetChanged on the adapter.
     */
    inner class ExpandableViewHolder(private val binding: BaseActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The drawable goes in the right-hand slot of the text and is chosen from the current
            // expanded state when the row is bound.
            binding.actionText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (expanded) R.drawable.more_icon_faq_collapse else R.drawable.more_icon_faq_expand,
                0
            )
            binding.root.setOnClickListener {
                // The listener fires on both expand and collapse, before the flag flips.
                viewMoreListener()
                expanded = !expanded
                if (expanded) {
                    binding.actionText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.more_icon_faq_collapse,
                        0
                    )
                } else {
                    binding.actionText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.more_icon_faq_expand,
                        0
                    )
                }
                // Rebinds every row, because both the count and the toggle's position change with
                // expanded.
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val VIEW_TYPE_EXPANDABLE = 1
        const val VIEW_TYPE_TEXT = 2
    }
}
