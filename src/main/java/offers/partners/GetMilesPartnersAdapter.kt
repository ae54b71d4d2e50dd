/*
 * Shows the partners section as one or two list rows, driven by GetMilesPartnersVM.dataState. Each
 * emitted state sets the loading and error flags, then the item count is recomputed and compared
 * with the previous count to notify changes, inserts or removals. Row 0 is the loading, empty,
 * error or partners row, and row 1 (present when not in error and not empty) is the all-partners
 * button. onDestroy stops listening and clears the view model's data.
 */
package offers.partners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GetMilesAllPartnersButtonBinding
import app.databinding.GetMilesPartnersEmptyOrErrorViewBinding
import app.databinding.GetMilesPartnersRowBinding
import app.databinding.GetMilesPartnersRowLoadingBinding
import app.paging.MergeAdapter
import app.state.ViewState
import app.viewholder.BindingViewHolder
import com.fendatia.R
import io.reactivex.disposables.Disposable

class GetMilesPartnersAdapter(private val getMilesPartnersVM: GetMilesPartnersVM) : MergeAdapter.BaseAdapter<BindingViewHolder>() {
    private var isLoading = false
    private var isError = false
    /**
     * Item count after the last state, used to work out which rows were inserted or removed on the
     * next state.
     */
    private var lastItemCount = 0
    private val subscription: Disposable

    init {
        // Subscribes as soon as the adapter is built, so states emitted before construction are
        // not seen.
        subscription = getMilesPartnersVM.dataState.subscribe { onDataState(it) }
    }

    private fun onDataState(it: ViewState<*>) {
        updateState(it)

        notifyCountChange(lastItemCount, itemCount)
        lastItemCount = itemCount
    }

    /**
     * Example: going from 1 to 2 rows changes row 0 and inserts row 1; going from 2 to 1 changes
     * row 0 and removes row 1.
     */
    private fun notifyCountChange(previousCount: Int, newCount: Int) {
        if (newCount == previousCount) {
            notifyItemRangeChanged(0, newCount)
        } else if (newCount > previousCount) {
            notifyItemRangeChanged(0, previousCount)
            notifyItemRangeInserted(previousCount, newCount - previousCount)
        } else {
            notifyItemRangeChanged(0, newCount)
            notifyItemRangeRemoved(newCount, previousCount - newCount)
        }
    }

    /**
     * Any status other than these three leaves both flags as they were.
     */
    private fun updateState(it: ViewState<*>) {
        when (it.state) {
            ViewState.Status.CONTENT -> {
                isLoading = false
                isError = false
            }
            ViewState.Status.LOADING -> {
                isLoading = true
                isError = false
            }
            ViewState.Status.ERROR -> {
                isLoading = false
                isError = true
            }
            else -> {
            }
        }
    }

    private enum class RowType {
        PARTNERS,
        LOADING,
        EMPTY,
        ERROR,
        ALL_PARTNERS_BUTTON
    }

    /**
     * An error gives ERROR at any position, but getItemCount is then 1, so only row 0 is shown.
     * The returned value is the enum ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isError) {
            RowType.ERROR
        } else {
            if (isLoading) {
                if (position == 0) {
                    RowType.LOADING
                } else {
                    RowType.ALL_PARTNERS_BUTTON
                }
            } else {
                if (position == 0) {
                    if (getMilesPartnersVM.isEmpty()) {
                        RowType.EMPTY
                    } else {
                        RowType.PARTNERS
                    }
                } else {
                    RowType.ALL_PARTNERS_BUTTON
                }
            }
        }.ordinal
    }

    override fun onDestroy() {
        subscription.dispose()
        getMilesPartnersVM.clearData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Converts the ordinal from getItemViewType back into a RowType, so the enum order and
        // that method must stay in step.
        return when (RowType.values()[viewType]) {
            RowType.PARTNERS -> BindingViewHolder(DataBindingUtil.inflate<GetMilesPartnersRowBinding>(
                LayoutInflater.from(parent.context), R.layout.get_miles_partners_row, parent, false))

            RowType.LOADING -> BindingViewHolder(DataBindingUtil.inflate<GetMilesPartnersRowLoadingBinding>(
                LayoutInflater.from(parent.context), R.layout.get_miles_partners_row_loading, parent, false))

            // Empty and error share one layout; the view model bound in onBindViewHolder gives
            // each its own icon and text.
            RowType.EMPTY,
            RowType.ERROR -> BindingViewHolder(DataBindingUtil.inflate<GetMilesPartnersEmptyOrErrorViewBinding>(
                LayoutInflater.from(parent.context), R.layout.get_miles_partners_empty_or_error_view, parent, false))

            RowType.ALL_PARTNERS_BUTTON -> BindingViewHolder(DataBindingUtil.inflate<GetMilesAllPartnersButtonBinding>(
                LayoutInflater.from(parent.context), R.layout.get_miles_all_partners_button, parent, false))
        }
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        // LOADING falls through to the else branch, so nothing is bound to the loading row.
        return when (RowType.values()[getItemViewType(position)]) {
            RowType.PARTNERS -> viewHolder.bindViewModel(getMilesPartnersVM)
            RowType.EMPTY -> viewHolder.bindViewModel(
                PartnersEmptyOrErrorVM(R.drawable.ic_nonconnectivity_smiley_2, R.string.partners_label_emptyState))
            RowType.ERROR -> viewHolder.bindViewModel(
                PartnersEmptyOrErrorVM(R.drawable.ic_errorconnectivity_smiley_2, R.string.error_label_getMilesPartnerError))
            RowType.ALL_PARTNERS_BUTTON -> viewHolder.bindViewModel(getMilesPartnersVM)
            else -> {
            }
        }
    }

    /**
     * Example: an error gives 1 row; not loading with no partners gives 1 (empty); loading or
     * non-empty content gives 2, the second being the all-partners button.
     */
    override fun getItemCount(): Int = if (isError || !isLoading && getMilesPartnersVM.isEmpty()) 1 else 2

    companion object
}
