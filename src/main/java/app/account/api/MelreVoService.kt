package app.account.api

import com.fendatia.modules.account.data.dao.request.MelreVoRequest
import com.fendatia.modules.account.data.dao.result.MelreVoResult
import callback.TaskCallback

interface MelreVoService {

    /**
     * The outcome comes back asynchronously through resultHandler as a MelreVoResult.
     */
    fun submitMelreVoRequest(orderRequest: MelreVoRequest, resultHandler: TaskCallback<MelreVoResult>)
}
