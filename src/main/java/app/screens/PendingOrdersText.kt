package app.screens

import app.resources.AppResources
import com.fendatia.R

/**
 * The note above the orders list that tells how many orders are still being processed.
 */
class PendingOrdersText(private val pendingCount: Int) {
    fun getPendingOrderViewText(): String =
        AppResources.getResourcesProvider().getString(R.string.my_dranoto_pending_orders_label, pendingCount)
}
