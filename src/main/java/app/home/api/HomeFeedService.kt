/*
 * Declares fetching a home feed layout for a given account tier, delivered through a TaskCallback.
 */
package app.home.api

import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.home.data.dao.result.HomeFeedLayout
import callback.TaskCallback

interface HomeFeedService {

    fun getHomeFeedLayout(cardType: AccountTier, resultHandler: TaskCallback<HomeFeedLayout>)
}
