/*
 * Requests the home feed layout for an account tier. It passes true when obtaining the BFF service
 * and enqueues the call, with the result delivered to the handler through ApiCallback. The tier is
 * sent as its enum name lowercased with the default locale, so a constant named ABC_TIER would be
 * sent as abc_tier.
 */
package home.service

import app.resources.AppResources

import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.home.data.dao.result.HomeFeedLayout

import java.util.Locale

import app.home.api.HomeFeedService
import app.network.ApiCallback
import callback.TaskCallback

class HomeFeedRepositoryImpl : HomeFeedService {
    override fun getHomeFeedLayout(
        accountTier: AccountTier,
        responseHandler: TaskCallback<HomeFeedLayout>
    ) {
        AppResources.getHttpBFFConnectionService(true)
            .getHomeFeedLayout(accountTier.name.lowercase(Locale.getDefault()))
            .enqueue(ApiCallback(responseHandler))
    }
}
