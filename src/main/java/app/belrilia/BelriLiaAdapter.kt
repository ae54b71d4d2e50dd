/*
 * Shows receipt history entries in a RecyclerView, split into a pending section and a finished
 * section, each under its own header row. Positions are mapped to headers or list indexes only
 * from the number of pending items. The rows group correctly only when the list given to
 * submitList has all pending items before the others. Each item row takes its status icon, text,
 * background and colour from the ReceiptState mapping extensions. A row tap passes the bound item
 * to the constructor callback.
 */
package app.belrilia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BelriLiaHeaderBinding
import app.databinding.SnapItemHistoryBinding
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.snap.data.ReceiptState
import com.fendatia.modules.snap.data.BelriLiaItem
import com.fendatia.modules.snap.data.isPending
import greeting.AmountFormatter
import greeting.AnalyticsDateFormatter

class BelriLiaAdapter(
    private val onClickListener: (BelriLiaItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<BelriLiaItem> = emptyList()
    /**
     * Recounted with a full pass over items on every read, and getItemCount, getItemViewType and
     * onBindViewHolder all read it, so each bound position costs a scan of the list.
     */
    private val countPending: Int get() = items.count { it.pending }

    override fun getItemCount(): Int =
        if (items.isEmpty()) {
            0
        } else {
            // header title + items + 'Finished' title if we have processing/pending items
            val headerBetween = if (countPending > 0 && countPending < items.size) 1 else 0
            // Example: 5 items of which 2 are pending gives 5 + 1 + 1 = 7 rows. With none or all
            // of them pending only one header is added, giving 6.
            items.size + 1 + headerBetween
        }

    /**
     * When anything is pending, position 0 is the pending header and the finished header sits
     * right after the last pending item, at countPending + 1. With nothing pending, position 0
     * reaches the finished header only through the final || position == 0, since && binds tighter
     * than ||. Example: 2 pending of 5 puts headers at 0 and 3.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && countPending != 0 -> TYPE_HEADER_MAIN
        position - 1 == countPending && countPending != 0 && countPending < items.size || position == 0 -> TYPE_HEADER_FINISHED
        else -> TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER_MAIN -> (holder as HeaderViewHolder).bind(true)
            TYPE_HEADER_FINISHED -> (holder as HeaderViewHolder).bind(false)
            TYPE_ITEM -> {
                // Items before the finished header are shifted by one header row, and those after
                // it by two. Example: 2 pending of 5, position 2 gives idx 1 and position 4 gives
                // idx 2. With all items pending no position exceeds countPending, so the one-row
                // shift holds throughout.
                val idx = if (position > countPending && countPending != 0) {
                    position - 2
                } else {
                    position - 1
                }
                (holder as ItemViewHolder).bind(items[idx])
            }
        }
    }

    /**
     * Both header types share one layout and holder, and HeaderViewHolder.bind picks the text. Any
     * other type gets an item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER_MAIN,
        TYPE_HEADER_FINISHED -> HeaderViewHolder(
            BelriLiaHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> ItemViewHolder(SnapItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so every header and row position is
     * recomputed from the new pending count.
     */
    fun submitList(items: List<BelriLiaItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    // region ViewHolders

    inner class HeaderViewHolder(private val binding: BelriLiaHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pending: Boolean) {
            // true gives the pending header text and false the finished one.
            binding.headerText.setText(if (pending) R.string.snap_history_header_pending else R.string.snap_history_header_finished)
        }
    }

    inner class ItemViewHolder(private val binding: SnapItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * All four visuals come from the same state and claim flag, so a pending claim overrides
         * the receipt state everywhere: grey text, yellow background, pending icon and the short
         * submitted text.
         */
        private fun bindMessage(state: ReceiptState, isClaimPending: Boolean) = with(binding) {
            with(valueText) {
                setCompoundDrawablesWithIntrinsicBounds(state.mapToMessageIcon(isClaimPending), 0, 0, 0)
                setText(state.mapToMessageText(isClaimPending))
                setBackgroundResource(state.mapToMessageBackground(isClaimPending))
                setTextColor(
                    AppResources.getResourcesProvider().getColor(
                        state.mapToMessageColor(isClaimPending)
                    )
                )
            }
        }

        fun bind(item: BelriLiaItem) = with(binding) {
            bottomDivider.setBackgroundResource(
                when {
                    // Checked in order, pending first, so a pending item shows yellow even when
                    // its state is ISSUED. After that ISSUED gets teal and every other state gets
                    // the light blue.
                    item.pending -> R.color.functional_yellow
                    item.state == ReceiptState.ISSUED -> R.color.functional_teal
                    else -> R.color.functional_blue_lightened
                }
            )
            // Set again on every bind so a recycled row reports the item it now shows.
            root.setOnClickListener {
                onClickListener(item)
            }
            // Pending items are shown as NEW whatever their real state. Unless the claim is
            // pending, this gives the yellow background, the pending icon and the pending title
            // text.
            bindMessage(if (item.pending) ReceiptState.NEW else item.state, item.claim.isPending())
            // Pending items always use the fixed pending title. Others fall back to the default
            // title when the retailer or its name is null.
            tvOfferTitle.text = tvOfferTitle.run {
                if (item.pending) {
                    resources.getString(R.string.snap_history_pending_title)
                } else {
                    item.retailer?.name
                        ?: resources.getString(R.string.snap_history_default_title)
                }
            }

            // Both branches set visibility because rows are recycled. Without the GONE branch, a
            // row with no total would keep the previous item's total on screen.
            if (item.receiptTotal != null) {
                footerText.visibility = View.VISIBLE
                footerText.text = footerText.run {
                    buildSpannedString {
                        append(resources.getString(R.string.snap_history_details_total))
                        // Only the amount is bold. The formatter's output is trimmed and prefixed
                        // with a space and a dollar sign, so an output of " 12.50 " becomes "
                        // $12.50".
                        bold {
                            append(
                                " $${
                                    AmountFormatter.formatAmount(item.receiptTotal)
                                        .trim()
                                }"
                            )
                        }
                    }
                }
            } else {
                footerText.visibility = View.GONE
            }

            labelText.text = labelText.run {
                val submissionDate = AnalyticsDateFormatter.formatSnapDateFull(item.submissionDate)
                resources.getString(R.string.snap_history_submission_date, submissionDate)
            }
            // Zero miles shows a slash. Any other value gets a plus prefix, so 150 becomes +150.
            titleText.text =
                if (item.awardedMiles == 0) {
                    "/"
                } else {
                    "+${item.awardedMiles}"
                }
        }
    }

    /**
     * View type ids used only inside this adapter; the three values only need to differ.
     */
    companion object {
        private const val TYPE_HEADER_MAIN = 1
        private const val TYPE_HEADER_FINISHED = 2
        private const val TYPE_ITEM = 3
    }

    // endregion
}
