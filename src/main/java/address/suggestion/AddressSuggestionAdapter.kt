/*
 * Drives a RecyclerView that shows one of three things: one row per address suggestion, a single
 * "no results" message row, or a single error message row. Its state is the suggestions list plus
 * an error flag. getItemCount and getItemViewType both derive from that state, and the error takes
 * priority over an empty list. setSuggestions and onSuggestionsError change the state and then
 * report the change in count as range notifications. Message rows get their text when created, and
 * only suggestion rows bind a view model.
 */
package address.suggestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fendatia.R
import app.databinding.MessageIconBinding
import app.paging.MergeAdapter
import app.viewholder.BindingViewHolder

class AddressSuggestionAdapter : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    companion object {
        private const val TYPE_ERROR = 2
        private const val TYPE_SUGGESTIONS = 0
        private const val TYPE_NO_SUGGESTIONS = 1
    }

    /**
     * Null before the first setSuggestions, which shows no rows at all. An empty list shows the
     * single "no results" row.
     */
    private var suggestions: ArrayList<AddressSuggestionItem>? = null

    private var hasError = false
        private set

    /**
     * Examples: an error gives 1, an empty list gives 1, null gives 0, and five suggestions give
     * 5.
     */
    override fun getItemCount(): Int {
        return if (hasError || suggestions?.isEmpty() == true) {
            1
        } else {
            suggestions?.size ?: 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            hasError -> TYPE_ERROR
            suggestions?.isEmpty() == true -> TYPE_NO_SUGGESTIONS
            else -> TYPE_SUGGESTIONS
        }
    }

    fun onSuggestionsError() {
        // The count is taken before the state changes so notifyCountChanged can compare old and
        // new. The clear also empties the list passed to setSuggestions, because that list is
        // stored without copying.
        val oldCount = itemCount
        suggestions?.clear()
        hasError = true
        notifyCountChanged(oldCount, itemCount)
    }

    fun setSuggestions(suggestions: ArrayList<AddressSuggestionItem>) {
        val oldCount = itemCount
        this.suggestions = suggestions
        hasError = false
        notifyCountChanged(oldCount, itemCount)
    }

    /**
     * Example: going from the single empty-results row (1) to 5 suggestions marks position 0 as
     * changed and inserts 4 rows at position 1.
     */
    private fun notifyCountChanged(oldCount: Int, newCount: Int) {
        when {
            newCount == oldCount -> notifyItemRangeChanged(0, newCount)
            newCount > oldCount -> {
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeInserted(oldCount, newCount - oldCount)
            }
            else -> {
                notifyItemRangeChanged(0, oldCount)
                notifyItemRangeRemoved(newCount, oldCount - newCount)
            }
        }
    }

    /**
     * Both message layouts use the same binding type and differ only in the message resource set
     * on it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            TYPE_SUGGESTIONS -> {
                BindingViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.profile_address_suggestion_row, parent, false
                    )
                )
            }
            TYPE_NO_SUGGESTIONS -> {
                DataBindingUtil.inflate<MessageIconBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.profile_no_address_suggestions_view, parent, false
                ).apply { messageResId = R.string.address_label_emptyResults }.run {
                    BindingViewHolder(this)
                }
            }
            else -> {
                DataBindingUtil.inflate<MessageIconBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.profile_no_address_suggestions_view, parent, false
                ).apply { messageResId = R.string.address_error_noAddresses }.run {
                    BindingViewHolder(this)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Message rows are skipped because their position does not index into suggestions.
        if (getItemViewType(position) == TYPE_SUGGESTIONS) {
            suggestions?.let { viewHolder.bindViewModel(it[position]) }
        }
    }
}
