/*
 * Flattens a list of day groups into RecyclerView rows, where each group gives one date row
 * followed by its transaction rows. getItemViewType, groupAt and transactionAt each map a position
 * by walking the groups with a running start index, and getItemCount sums each group's size plus
 * one. Older pages are appended at the end, and a group that falls on the same day as the last
 * held group is merged into it. Newer transactions are prepended, either into matching days or as
 * new top groups, with insert notifications. setTransactions and addLoadMoreTransactions send no
 * change notifications themselves.
 */
package app.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TransactionsListDateBinding
import app.databinding.TransactionsListRowBinding
import app.paging.MergeAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R
import greeting.AnalyticsDateFormatter

class TransactionsAdapter : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    private enum class RowType {
        DATE, TRANSACTION
    }

    private val groups = ArrayList<TransactionGroup>()

    // Each group takes one date row followed by its transaction rows
    private fun transactionAt(globalIndex: Int): TransactionItem? {
        // Example: groups of 2 and 3 give row 0 as date A, rows 1–2 as A's transactions, row 3 as
        // date B and rows 4–6 as B's transactions. For index 5, the first group's rangeEnd is 2
        // and 5<3 fails, so currentIndex becomes 3. In the second group rangeEnd is 6 and 5<7
        // holds, so it returns transactions[5-3-1], which is index 1.
        var currentIndex = 0
        groups.forEach { group ->
            val transactionSize = group.transactions.size
            val rangeEnd = currentIndex + transactionSize
            if (globalIndex < (rangeEnd + 1)) {
                // Precondition: globalIndex is not a date row, since for one this index computes
                // to -1.
                return group.transactions[globalIndex - currentIndex - 1]
            }
            currentIndex = rangeEnd + 1
        }
        return null
    }

    /**
     * Uses the same walk as transactionAt but returns the owning group for any row in its range.
     * Returns null past the last row.
     */
    private fun groupAt(globalIndex: Int): TransactionGroup? {
        var currentIndex = 0
        groups.forEach { group ->
            val transactionSize = group.transactions.size
            val rangeEnd = currentIndex + transactionSize
            if (globalIndex < (rangeEnd + 1)) {
                return group
            }
            currentIndex = rangeEnd + 1
        }
        return null
    }

    /**
     * Joins a page boundary. If the incoming first group is the same day as the held last group,
     * its transactions are appended there and it is removed from the caller's list, so that day
     * shows one date row. Does nothing if either list is empty.
     */
    private fun mergeLeadingGroup(list: ArrayList<TransactionGroup>) {
        if (list.size > 0 && groups.size > 0) {
            val leadingGroup = list[0]
            val lastGroup = groups[groups.size-1]
            if (AnalyticsDateFormatter.isSameDay(leadingGroup.date.time, lastGroup.date.time)) {
                lastGroup.transactions.addAll(leadingGroup.transactions)
                list.remove(leadingGroup)
            }
        }
    }

    fun addLoadMoreTransactions(transactionsByDate: ArrayList<TransactionGroup>) {
        mergeLeadingGroup(transactionsByDate)
        groups.addAll(transactionsByDate)
    }

    /**
     * Walks the incoming groups from last to first, so groups inserted at index 0 keep their
     * incoming order at the top. A matching day gets its new transactions prepended in place.
     */
    fun addSeenAndNewTransactions(transactionsByDate: ArrayList<TransactionGroup>){
        var newDateDisplayed = false
        var newDayfound = false
        var position  = transactionsByDate.size
        while (position > 0) {
            position --
            newDateDisplayed = false
            val newGroup = transactionsByDate[position]
            groups.forEach { group ->
                newDayfound = AnalyticsDateFormatter.isSameDay(group.date.time, newGroup.date.time)
                if(newDayfound){
                    group.transactions.addAll(0,newGroup.transactions)
                    //Direction flows to into existing group
                    newDateDisplayed = true
                }
            }
            when {
                // No held day matched, so the group goes to the top and its date row plus
                // transactions are notified. For example, 3 transactions insert 4 rows starting at
                // 0.
                !newDateDisplayed && !newDayfound -> {
                    //Direction flows to a new added position
                    groups.add(0, newGroup)
                    val rowStart = 0
                    val rowCount = newGroup.transactions.size + 1
                    notifyItemRangeInserted(rowStart, rowCount)
                    newDateDisplayed = false
                }
                newDateDisplayed && newDayfound -> {
                    //Direction flows to the updated position
                    val rowStart = getItemCount() - groups[groups.size - 1].transactions.size
                    val rowCount = newGroup.transactions.size
                    notifyItemRangeInserted(rowStart, rowCount)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty group still counts one row for its date.
        return groups.fold(0) { acc, transactionGroup -> acc + transactionGroup.transactions.size + 1 }
    }

    /**
     * Returns the DATE ordinal at the first row of a group's range and the TRANSACTION ordinal
     * otherwise. Positions past the end fall back to 1.
     */
    override fun getItemViewType(position: Int): Int {
        var currentIndex = 0
        groups.forEach { group ->
            val transactionCount = group.transactions.size
            val rangeEnd = currentIndex + transactionCount
            if (position < (rangeEnd + 1)) {
                return if (currentIndex == position) RowType.DATE.ordinal else RowType.TRANSACTION.ordinal
            }
            currentIndex = rangeEnd + 1
        }
        return 1
    }

    fun setTransactions(transactionsByDates: ArrayList<TransactionGroup>) {
        groups.clear()
        groups.addAll(transactionsByDates)
    }

    /**
     * Counts only transaction rows and excludes date rows.
     */
    fun visibleTransactions(): Int = groups.fold(0) { acc, group -> acc + group.transactions.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // viewType is an ordinal produced by getItemViewType, mapped back to its enum.
        val rowType = RowType.values()[viewType]
        return when (rowType) {
            RowType.DATE -> BindingViewHolder(DataBindingUtil.inflate<TransactionsListDateBinding>(LayoutInflater.from(parent.context), R.layout.transactions_list_date, parent, false))
            RowType.TRANSACTION -> BindingViewHolder(DataBindingUtil.inflate<TransactionsListRowBinding>(LayoutInflater.from(parent.context), R.layout.transactions_list_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Date rows bind their group and all other rows bind their transaction.
        if (getItemViewType(position) == RowType.DATE.ordinal) {
            holder.bindViewModel(groupAt(position))
        } else {
            holder.bindViewModel(transactionAt(position))
        }
    }
}
