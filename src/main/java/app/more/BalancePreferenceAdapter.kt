/*
 * Shows one balance-preference card whose layout follows the view model's dataState stream:
 * loading, error or content. The adapter subscribes when it is built and turns each emitted
 * ViewState into two flags. It then asks for row 0 to be redrawn. getItemViewType reads those
 * flags, so onCreateViewHolder and onBindViewHolder choose the layout and decide whether to bind.
 * A CONTENT state carrying a view model replaces the one being bound. onDestroy must be called to
 * dispose the subscription.
 */
package app.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MoreBalancePreferenceCardLoadingBinding
import app.databinding.StatusBinding
import app.paging.MergeAdapter.BaseAdapter
import app.state.ViewState
import app.viewholder.BindingViewHolder
import com.fendatia.R
import io.reactivex.disposables.Disposable

class BalancePreferenceAdapter(private var moreBalancePreferenceVM: BalancePreferenceViewModel) : BaseAdapter<BindingViewHolder>() {

    /**
     * Both flags start false, so before any emission the card is treated as content; showLoading
     * is checked first in getItemViewType.
     */
    private var showLoading = false
    private var showError: Boolean = false
    /**
     * Subscribed during construction; a PublishSubject does not replay, so only states emitted
     * after the adapter exists reach it.
     */
    private val dataStateSubscription: Disposable = moreBalancePreferenceVM.dataState.subscribe({ dataState -> onDataState(dataState) })

    private inline fun onDataState(dataState: ViewState<BalancePreferenceViewModel>) {
        // The item count is fixed at 1, so the old and new counts passed to refreshItem are always
        // equal.
        val oldCount = itemCount
        handleDataState(dataState)
        refreshItem(oldCount, itemCount)
    }

    private fun handleDataState(dataState: ViewState<BalancePreferenceViewModel>) {
        when (dataState.state) {
            ViewState.Status.LOADING -> {
                showLoading = true
                showError = false
            }
            ViewState.Status.CONTENT -> {
                // CONTENT without data is shown as the error layout rather than an empty card.
                if (dataState.data == null) {
                    showLoading = false
                    showError = true
                } else {
                    dataState.data?.run {
                        showLoading = false
                        showError = false
                        // The emitted view model becomes the one bound from now on; fetchProfile
                        // emits its own instance, so in that case the bound object does not
                        // change.
                        moreBalancePreferenceVM = this
                    }
                }
            }
            ViewState.Status.ERROR -> {
                showLoading = false
                showError = true
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            showLoading -> LAYOUT_LOADING
            showError -> LAYOUT_ERROR
            else -> LAYOUT_MODEL
        }
    }

    override fun onDestroy() {
        dataStateSubscription.dispose()
        super.onDestroy()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingViewHolder {
        return when (getItemViewType(position)) {
            // Only loading inflates a separate placeholder; error and content share the same card
            // layout and differ only through the view model's bindable values.
            LAYOUT_LOADING -> BindingViewHolder(DataBindingUtil.inflate<MoreBalancePreferenceCardLoadingBinding>(LayoutInflater.from(parent.context), R.layout.more_balance_preference_card_loading, parent, false))
            LAYOUT_ERROR -> BindingViewHolder(DataBindingUtil.inflate<StatusBinding>(LayoutInflater.from(parent.context), R.layout.more_balance_preference_card, parent, false))
            else -> BindingViewHolder(DataBindingUtil.inflate<StatusBinding>(LayoutInflater.from(parent.context), R.layout.more_balance_preference_card, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The placeholder gets no view model; error and content bind it, and its getters supply
        // the no-data text, retry button and percentages.
        if (getItemViewType(position) != LAYOUT_LOADING) {
            holder.bindViewModel(moreBalancePreferenceVM)
        }
    }

    override fun getItemCount() = 1

    private fun refreshItem(oldCount: Int, newCount: Int) {
        // RecyclerView creates a new holder when the view type of a changed item differs, so the
        // switch between placeholder and card happens through this call.
        notifyItemChanged(0)
    }

    companion object {
        private const val LAYOUT_MODEL = 0
        private const val LAYOUT_LOADING = 1
        private const val LAYOUT_ERROR = 2
    }
}
