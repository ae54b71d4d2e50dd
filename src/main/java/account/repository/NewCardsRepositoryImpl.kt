/*
 * Orders new cards by sending the request on the shared HTTP connection service; the handler gets
 * Unit on success, so it learns only of completion or failure.
 */
package account.repository

import app.resources.AppResources
import app.account.api.NewCardsService
import app.network.ApiCallback
import com.fendatia.modules.account.data.dao.request.NewCardsRequest
import callback.TaskCallback

internal class NewCardsRepositoryImpl: NewCardsService {
    override fun orderNewCards(newCardsRequest: NewCardsRequest, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService()
                .orderNewCards(newCardsRequest)
                .enqueue(ApiCallback(responseHandler))
    }
}
