/*
 * Submits a MelreVoRequest as an asynchronous call on the shared HTTP connection service, and
 * ApiCallback turns the network reply into success or failure on the given handler.
 */
package account.repository

import app.resources.AppResources
import app.account.api.MelreVoService
import app.network.ApiCallback
import com.fendatia.modules.account.data.dao.request.MelreVoRequest
import com.fendatia.modules.account.data.dao.result.MelreVoResult
import callback.TaskCallback

internal class MelreVoRepositoryImpl : MelreVoService {

    override fun submitMelreVoRequest(melreVoRequest: MelreVoRequest, handler: TaskCallback<MelreVoResult>) {
        AppResources.getHttpBFFConnectionService()
                .submitMelreVoRequest(melreVoRequest)
                .enqueue(ApiCallback(handler))
    }
}
