/*
 * Shows one row whose look depends on the status of a ViewState. While loading, or when the data
 * holds items, the row is a nested list bound to a BrivaTixViewModel. When the data is empty or
 * the status is error, the row is an image-and-message view. Clicks on "view all" and on Dranoto
 * items from the view model and its inner list adapter are forwarded through this adapter's own
 * subjects. The caller pushes new states with setDataState and must call onDestroy to end those
 * forwarding subscriptions.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GetMilesPartnersEmptyOrErrorViewBinding
import app.databinding.ListContentBinding
import app.paging.MergeAdapter
import app.screens.BrivaTixViewModel
import app.state.ViewState
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.Dranoto
import io.reactivex.disposables.CompositeDisposable
import offers.partners.PartnersEmptyOrErrorVM
import io.reactivex.subjects.PublishSubject
import kotlin.Unit

class BrivaTixCategoryAdapter(
    title: String,
    private val emptyImage: Int,
    private val emptyMassage: Int,
    private val errorImage: Int,
    private val errorMassage: Int,
    private val data: ViewState<List<Any>> = ViewState(ArrayList())
) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    /**
     * Outside code subscribes to these subjects, not to the view model's streams, so subscribers
     * are tied only to this adapter.
     */
    private val viewAllClicks: PublishSubject<Unit> = PublishSubject.create()
    private val dranotoClicks: PublishSubject<Dranoto> = PublishSubject.create()

    /**
     * The view model is built with this empty state. init later points dataState at the
     * constructor's data and passes it to the view model, which afterwards receives a new state
     * through setDataState.
     */
    private var dataState: ViewState<List<Any>> = ViewState(ArrayList())
    /**
     * The view model keeps this one instance for every bind, so it gets new data through
     * updateData rather than being rebuilt.
     */
    private val viewModel = BrivaTixViewModel(title, dataState)
    private val disposables = CompositeDisposable()

    val viewAllClick: PublishSubject<Unit>
        get() = viewAllClicks

    val onDranotoItemClicked: PublishSubject<Dranoto>
        get() = dranotoClicks

    init {
        // Both forwarding subscriptions go into disposables, which onDestroy disposes together.
        disposables.add(viewModel.viewAllClick.subscribe { this.emitViewAllClick(it) })
        disposables.add(
            viewModel.brivaTixListAdapter.onDranoToItemClicked
                .subscribe { dranoto -> this.emitDranotoClick(dranoto) })

        dataState = data
        viewModel.updateData(dataState)
    }

    override fun getItemViewType(position: Int): Int {
        // The single row's type comes only from dataState, so the position argument is ignored.
        // For example, any status other than loading or error with a null or empty list gives
        // VIEW_TYPE_EMPTY.
        when (dataState.state) {
            ViewState.Status.LOADING -> return VIEW_TYPE_LOADING
            ViewState.Status.ERROR -> return VIEW_TYPE_ERROR
            else ->
                return if (dataState.data != null && !dataState.data!!.isEmpty())
                    VIEW_TYPE_ITEM
                else
                    VIEW_TYPE_EMPTY
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * The row's view type can change with the new state, for example from loading to error, so the
     * whole set is invalidated to make the RecyclerView re-check the type and rebind.
     */
    fun setDataState(dataState: ViewState<List<Any>>) {
        this.dataState = dataState
        viewModel.updateData(dataState)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Loading and item share the list layout, so the nested list is created once and the view
        // model decides what it shows.
        if (viewType == VIEW_TYPE_ITEM || viewType == VIEW_TYPE_LOADING) {
            val binding = DataBindingUtil.inflate<ListContentBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cash_rewards_category_view, parent, false
            )

            // The spacing is a third of the grid margin, using integer division: a 10 px margin
            // gives 3 px.
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    parent.context.resources
                        .getDimensionPixelSize(R.dimen.rewards_partners_gridMargin) / 3
                )
            )
            binding.recyclerView.addOnItemTouchListener(ScrollStopTouchListener())
            return BindingViewHolder(binding)
        }

        val binding = DataBindingUtil.inflate<GetMilesPartnersEmptyOrErrorViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.get_miles_partners_empty_or_error_view, parent, false
        )

        return BindingViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        when (getItemViewType(position)) {
            // Loading and item bind the same shared view model, while empty and error build a new
            // PartnersEmptyOrErrorVM on each bind from the constructor's image and text resources.
            VIEW_TYPE_ITEM, VIEW_TYPE_LOADING -> viewHolder.bindViewModel(viewModel)

            VIEW_TYPE_EMPTY -> viewHolder.bindViewModel(
                PartnersEmptyOrErrorVM(
                    emptyImage, emptyMassage
                )
            )

            VIEW_TYPE_ERROR -> viewHolder.bindViewModel(
                PartnersEmptyOrErrorVM(
                    errorImage, errorMassage
                )
            )
        }
    }

    /**
     * If a touch goes down while the nested list is still settling after a fling, the list stops
     * scrolling. Returning false never takes the gesture, so the RecyclerView still handles the
     * touch in its normal way.
     */
    class ScrollStopTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                // When the list is settling and we are touching the view, stop the scrolling.
                rv.stopScroll()
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    private fun emitViewAllClick(unit: Unit) {
        viewAllClicks.onNext(unit)
    }

    private fun emitDranotoClick(dranoto: Dranoto) {
        dranotoClicks.onNext(dranoto)
    }

    /**
     * The adapter always supplies exactly one row; getItemViewType picks what that row shows.
     */
    override fun getItemCount(): Int {
        return 1
    }

    companion object {

        // View types returned by getItemViewType
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 2
        private const val VIEW_TYPE_EMPTY = 3
        private const val VIEW_TYPE_ERROR = 4
    }
}
