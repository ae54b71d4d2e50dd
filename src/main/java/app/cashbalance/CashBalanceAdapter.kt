/*
 * Shows a single-row cash balance card in a merged list, choosing between a progress row, a
 * loading row and an error row based on the latest ViewState from the view model. At construction
 * it takes any balance that is already known. It then subscribes to the view model's dataState
 * stream, storing the balance and its state and redrawing row 0 when either changes. The progress
 * row's slider is captured when the view is created and handed to the view model at bind time so
 * it can animate. onDestroy disposes the subscription.
 */
package app.cashbalance

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PlainBaseBinding
import app.databinding.PlainViewBinding
import app.databinding.SnapProgressBaseBinding
import io.reactivex.disposables.CompositeDisposable
import app.paging.MergeAdapter.BaseAdapter
import io.reactivex.subjects.PublishSubject
import app.state.ViewState
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.google.android.material.slider.Slider

internal class CashBalanceAdapter(private val cashBalanceVM: CashBalanceViewModel) : BaseAdapter<BindingViewHolder>() {

    /**
     * Emits once per tap on the info button of the progress row; callers subscribe to react.
     */
    val onRewardsInfoClick = PublishSubject.create<Unit>()

    private var balance:Int? = null
    private var balanceState: ViewState<Int>? = null

    /**
     * Assigned only when a progress row is created; onBindViewHolder reads it only for view type
     * 0, which is always created before it is bound.
     */
    private lateinit var slider: Slider

    private val disposables = CompositeDisposable()

    init {
        bindBalanceState()
    }

    private fun bindBalanceState() {
        // Seeds the state synchronously, so the first layout can show the balance instead of the
        // loading row when member info is already known.
        this.cashBalanceVM.getMemberInfo()?.also {
            balance = it.data
            balanceState = it
            notifyItemChanged(0)
        }

        disposables.add(
                cashBalanceVM.dataState.subscribe {
                    if (it.data != balance || it.state != balanceState?.state) { // only refresh the item when the balance or its state changed
                        balance = it.data
                        balanceState = it
                        notifyItemChanged(0)
                    }
                }
        )
    }

    /**
     * Null state or LOADING gives 1, the loading row. ERROR, or success without data, gives 3,
     * which onCreateViewHolder's else branch turns into the error row. Success with data gives 0,
     * the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        if (balanceState == null) return 1
        return when (balanceState?.state) {
            ViewState.Status.LOADING -> 1
            ViewState.Status.ERROR -> 3
            else -> if (balanceState?.data == null) 3 else 0
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * With both fields cleared, getItemViewType returns 1 until the next emission; because balance
     * is null, that emission always differs and redraws the row.
     */
    fun setDataRefreshing() {
            balanceState = null
            balance = null
            notifyItemChanged(0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
            when (viewType) {
                0 -> {
                    DataBindingUtil.inflate<SnapProgressBaseBinding>(LayoutInflater.from(parent.context), R.layout.cash_balance_progress, parent, false)
                            .apply {
                                this@CashBalanceAdapter.slider = this.slider
                                // Consuming every touch makes the slider display-only.
                                slider.setOnTouchListener { _, _ -> true }
                                infoButton.setOnClickListener {
                                    onRewardsInfoClick.onNext(Unit)
                                }
                    }.run(::BindingViewHolder)
                }
                1 ->
                    BindingViewHolder(DataBindingUtil.inflate<PlainViewBinding>(LayoutInflater.from(parent.context), R.layout.cash_rewards_balance_loading, parent, false))
                else ->
                    BindingViewHolder(DataBindingUtil.inflate<PlainBaseBinding>(LayoutInflater.from(parent.context), R.layout.cash_rewards_balance_error, parent, false))
            }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Only the progress row binds the view model and starts the slider animation; the loading
        // and error rows need no data.
        if (getItemViewType(position) == 0) {
            viewHolder.bindViewModel(cashBalanceVM)
            balanceState?.data?.also {
                cashBalanceVM.setSlider(it, this.slider)
            }
        }
    }

    override fun getItemCount(): Int = 1

    companion object {
    }
}
