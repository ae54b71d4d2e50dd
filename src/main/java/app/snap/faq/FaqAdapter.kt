/*
 * Renders SnapFaqItem rows in a RecyclerView, letting SnapFaqDiffCallback diff each submitted list
 * so only changed rows are rebound. Each row resolves its question and reply from string resources
 * and picks its icon from isItemSelected. It also sets reply visibility and accessibility text
 * from the item's own helpers. A tap passes the bound item to the onClick callback given by the
 * owner, and the adapter keeps no selection state of its own.
 */
package app.snap.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SnapItemFaqBinding
import com.fendatia.R
import com.fendatia.modules.snap.data.SnapFaqDiffCallback
import com.fendatia.modules.snap.data.SnapFaqItem

class FaqAdapter(private val onClick: (SnapFaqItem) -> Unit)
    : ListAdapter<SnapFaqItem, FaqAdapter.FaqViewHolder>(SnapFaqDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = SnapItemFaqBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FaqViewHolder(private val binding: SnapItemFaqBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SnapFaqItem) {
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // shows now and not the one it showed before.
            binding.card.setOnClickListener { onClick(item) }
            binding.answerText.text = binding.answerText.context.getString(item.question)
            // Selected items show the collapse icon and all others show the expand icon.
            binding.faqIcon.setImageDrawable(
                    if (item.isItemSelected)
                        ContextCompat.getDrawable(binding.card.context, R.drawable.more_icon_faq_collapse)
                    else
                        ContextCompat.getDrawable(binding.card.context, R.drawable.more_icon_faq_expand)
            )

            with(binding.questionText) {
                contentDescription = context.getString(item.contentDescription())
                text = context.getString(item.reply)
                visibility = item.answerVisibility()
            }
        }
    }
}
