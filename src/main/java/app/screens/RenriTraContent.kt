/*
 * Holds an account's completed orders and pending orders in two separate lists.
 */
package app.screens

import com.fendatia.modules.partners.data.dao.result.OrderResponseOrder

data class RenriTraContent(
    val completedOrderArray: List<OrderResponseOrder>,
    val pendingOrderArray: List<OrderResponseOrder>)
