/*
 * Holds a mutable list of transaction items sharing one date, and renders that date as display
 * text through the analytics date formatter.
 */
package app.transactions

import android.content.Context
import greeting.AnalyticsDateFormatter
import java.util.ArrayList
import java.util.Date

/**
 * A grouping of transactions by date
 */
class TransactionGroup(val date: Date) {
    val transactions: ArrayList<TransactionItem> = ArrayList()

    fun getDateText(context: Context): String = AnalyticsDateFormatter.getTransactionDateText(context.resources, date)
}
