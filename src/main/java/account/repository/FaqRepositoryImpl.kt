/*
 * Fetches the FAQ list through an asynchronous HTTP call, and ApiCallback passes the outcome to
 * the caller's handler.
 */
package account.repository

import app.resources.AppResources
import app.account.api.FaqService
import app.network.ApiCallback
import com.fendatia.modules.account.data.dao.result.FaqResult
import callback.TaskCallback

internal class FaqRepositoryImpl: FaqService {
    override fun getFendatiaFaqs(responseHandler: TaskCallback<FaqResult>) {
        // Unlike the other repositories shown, this passes true to the connection-service getter.
        AppResources.getHttpBFFConnectionService(true)
                .getFendatiaFaqs()
                .enqueue(ApiCallback(responseHandler))
    }
}
