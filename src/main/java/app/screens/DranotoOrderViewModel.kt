/*
 * Turns one order's evouchers into display strings, visibility flags and a top margin for a
 * data-bound list row, and sends row clicks out through a subject. The stacked look rests on the
 * evoucher count. Every value is worked out again from the wrapped order on each call, so nothing
 * is cached.
 */
package app.screens

import android.view.View
import androidx.databinding.BaseObservable
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.OrderResponseOrder
import app.resources.AppResources
import greeting.AnalyticsDateFormatter
import io.reactivex.subjects.PublishSubject

/**
 * Price, logo and partner name come from the first dranoto only. An order with no evouchers shows
 * empty strings for all three.
 */
class DranotoOrderViewModel(private val order: OrderResponseOrder) : BaseObservable() {
    /**
     * Emits the wrapped order each time onMyDranotoItemClicked runs. A PublishSubject does not
     * replay, so a subscriber sees only clicks made after it subscribes.
     */
    val onItemClicked = PublishSubject.create<OrderResponseOrder>()

    fun getDranotoPrice(): String {
        val evouchers = order.evouchers
        return if (!evouchers.isEmpty()) {
            // The first evoucher's priceInCurrency is turned into text with toString and passed as
            // the one format argument of the label resource.
            AppResources.getResourcesProvider().getString(
                    R.string.cash_rewards_progress_bar_achieved_value_label,
                    evouchers[0].priceInCurrency.toString())
        } else {
            ""
        }
    }

    fun getLogo(): String {
        val evouchers = order.evouchers
        return if (!evouchers.isEmpty()) {
            evouchers[0].partnerLogo.orEmpty()
        } else {
            ""
        }
    }

    fun getPartnerName(): String {
        val evouchers = order.evouchers
        return if (!evouchers.isEmpty()) {
            evouchers[0].partnerName
        } else {
            ""
        }
        
    }

    private fun getDranotoCount(): Int {
        return order.evouchers.size
    }

    /**
     * Three evouchers give "(3)", and an order with none gives "(0)".
     */
    fun getDranotoCountText(): String {
        return "(" + getDranotoCount() + ")"
    }

    fun getMiddleViewVisibility(): Int {
        // The middle layer shows from two evouchers up, one step below the three-evoucher
        // threshold of getTopViewVisibility.
        return if (this.getDranotoCount() > 1) View.VISIBLE else View.GONE
    }

    /**
     * The count is formatted as "(n)", matching getDranotoCountText.
     */
    fun getOrderDateAndQuantityLabel(): String {
        return AppResources.getResourcesProvider().getString(
                R.string.dranoto_order_date_and_quantity_label,
                getPurchaseDate(), "(" + getDranotoCount() + ")")

    }

    fun getPurchaseDate(): String {
        return AnalyticsDateFormatter.getMyEvouhcersFormattedDate(order.createdAt)
    }

    fun getTopViewVisibility(): Int {
        return if (this.getDranotoCount() > 2) View.VISIBLE else View.GONE
    }

    fun getDataRowTopMargin(): Int {
        // Counts 0 and 1 share a zero margin. A count of 2 takes the middle dimension, and 3 or
        // more take the large one, so the offset steps up with the same thresholds as the two
        // visibility methods.
        return when (getDranotoCount()) {
            0 -> 0
            1 -> 0
            2 -> AppResources.getResourcesProvider().getDimensionPixelSize(R.dimen.my_evouchers_stack_item_view_top_middle)
            else -> AppResources.getResourcesProvider().getDimensionPixelSize(R.dimen.my_evouchers_stack_item_view_top_large)
        }
    }

    fun onMyDranotoItemClicked(view: View) {
        // Subscribers get the order itself, not the clicked view.
        onItemClicked.onNext(order)
    }
}
