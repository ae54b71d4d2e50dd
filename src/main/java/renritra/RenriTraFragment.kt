/*
 * Loads one page of the member's orders through the rewards manager and shows them in a
 * RecyclerView, driving the base fragment's loading states: loading while the request runs, then
 * empty, failure or success. Orders are split by status. Pending ones appear only as a counted
 * note at the top of a MergeAdapter, and completed ones appear as rows whose click streams open
 * DranotoOrderActivity. Orders with any other status are dropped. Click subscriptions are held in
 * disposables and cleared in onDestroyView.
 */
package renritra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DranotoItemBinding
import app.errordialog.ErrorDialogModel
import app.network.Pagination
import app.paging.MergeAdapter
import app.partners.PartnersManagerProvider
import app.rewards.adapter.RenriTraPendingAdapter
import app.screens.DranotoOrderViewModel
import app.screens.PendingOrdersText
import app.screens.RenriTraContent
import app.viewholder.BindingViewHolder
import base.BaseFragment2
import callback.TaskCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.partners.data.dao.result.OrderResponseOrder
import com.fendatia.modules.partners.data.dao.result.OrderStatus
import com.fendatia.modules.partners.data.dao.result.RenriTraResult
import com.fendatia.modules.partners.dranoto.order.DranotoOrderActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * My orders: the member's e-voucher orders, the pending ones counted in a note above the list.
 * A tap on an order opens its vouchers.
 */
class RenriTraFragment : BaseFragment2() {

    /**
     * Shared by every OrdersAdapter that showOrders builds; cleared when the view is destroyed.
     */
    private val disposables = CompositeDisposable()
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.my_dranoto_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.my_dranoto_recycler)!!
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        setUseStates(R.id.content_my_dranoto_stateView)
        doRequest()
    }

    override fun doRequest() {
        startLoadingRequest()
        // Only the first page is requested, limited to PAGE_SIZE (50); this screen loads no orders
        // beyond it.
        PartnersManagerProvider.getRewardsManager().getRenriTra(Pagination(limit = PAGE_SIZE), object : TaskCallback<RenriTraResult> {
            override fun onTaskSuccess(result: RenriTraResult) {
                // The isAdded check drops a callback that arrives after the fragment has left its
                // activity.
                if (isAdded) showOrders(result.orders)
            }

            override fun onTaskFailed(e: FendatiaException?) {
                if (isAdded) endLoadingFailure(ErrorDialogModel(e))
            }
        })
    }

    private fun showOrders(orders: List<OrderResponseOrder>) {
        // Example: statuses COMPLETE, PENDING, COMPLETE and one other status give two completed
        // rows and a pending count of 1; the fourth order is not shown.
        val content = RenriTraContent(
            orders.filter { it.status == OrderStatus.COMPLETE },
            orders.filter { it.status == OrderStatus.PENDING })
        // The empty state appears only when both lists are empty; pending orders alone still
        // produce the note, with no rows under it.
        if (content.completedOrderArray.isEmpty() && content.pendingOrderArray.isEmpty()) {
            endLoadingEmpty()
            return
        }
        val adapter = MergeAdapter<MergeAdapter.BaseAdapter<*>>()
        // Added first so the note sits above the order rows.
        if (content.pendingOrderArray.isNotEmpty()) {
            adapter.addAdapter(RenriTraPendingAdapter(PendingOrdersText(content.pendingOrderArray.size)))
        }
        // Added even when there are no completed orders, which leaves a note-only list.
        adapter.addAdapter(OrdersAdapter(content.completedOrderArray.map { DranotoOrderViewModel(it) }))
        // Each load builds a new MergeAdapter and replaces the previous one.
        recyclerView.adapter = adapter
        endLoadingSuccess()
    }

    private inner class OrdersAdapter(private val items: List<DranotoOrderViewModel>) : MergeAdapter.BaseAdapter<BindingViewHolder>() {
        /**
         * Positions already wired to a click handler. RecyclerView rebinds a position each time it
         * scrolls back into view, and this set limits each item to one subscription.
         */
        private val subscribedPositions = HashSet<Int>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding: DranotoItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.my_dranoto_order_item, parent, false)
            return BindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = items[position]
            // add returns false for a position it has seen before, so a rebind skips subscribing
            // again.
            if (subscribedPositions.add(position)) {
                disposables.add(item.onItemClicked.subscribe { order ->
                    activity?.let { startActivity(DranotoOrderActivity.getIntent(it, order)) }
                })
            }
            holder.bindViewModel(item)
        }

        override fun getItemCount() = items.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the click subscriptions together with the view.
        disposables.clear()
    }

    companion object {
        private const val PAGE_SIZE = 50

        fun newInstance(args: Bundle?): RenriTraFragment {
            val fragment = RenriTraFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
