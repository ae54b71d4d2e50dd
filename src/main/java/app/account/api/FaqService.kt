/*
 * Declares a single call that delivers FAQ content through a TaskCallback.
 */
package app.account.api

import com.fendatia.modules.account.data.dao.result.FaqResult
import callback.TaskCallback

interface FaqService {

    fun getFendatiaFaqs(resultHandler: TaskCallback<FaqResult>)
}
