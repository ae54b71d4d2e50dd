/*
 * Fetches a page of transaction history by enqueuing an asynchronous BFF call, with the result
 * delivered to the handler through ApiCallback. The nexPage value, including null, is passed to
 * the service unchanged.
 */
package account.repository

import app.resources.AppResources

import com.fendatia.modules.account.data.dao.result.TransactionsDaoResult

import app.network.ApiCallback
import callback.TaskCallback
import app.account.api.TransactionHistoryService

class TransactionHistoryRepositoryImpl(): TransactionHistoryService {

    override fun getTransactionHistory(
        nexPage: Int?,
        handler: TaskCallback<TransactionsDaoResult>
    ) =
        AppResources.getHttpBFFConnectionService().getTransactionHistory(nexPage).enqueue(ApiCallback(handler))
}
