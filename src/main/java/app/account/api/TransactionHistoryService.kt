/*
 * Declares paged transaction history fetching; nextTransactionPage is nullable, so a caller may
 * pass no page.
 */
package app.account.api

import com.fendatia.modules.account.data.dao.result.TransactionsDaoResult
import callback.TaskCallback

interface TransactionHistoryService {

    fun getTransactionHistory(nextTransactionPage: Int?, handler: TaskCallback<TransactionsDaoResult>)
}
