/*
 * Declares a new cards order; its TaskCallback carries Unit, so no result data.
 */
package app.account.api

import com.fendatia.modules.account.data.dao.request.NewCardsRequest
import callback.TaskCallback

interface NewCardsService {

    fun orderNewCards(newCardsRequest: NewCardsRequest, resultHandler: TaskCallback<Unit>)
}
