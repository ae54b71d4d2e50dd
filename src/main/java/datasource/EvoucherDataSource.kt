/*
 * Declares the data calls for e-vouchers, orders and the rewards catalogue. Every method except
 * the two hint-flag methods returns nothing and hands its result or failure to the TaskCallback
 * passed last, so callers carry on inside the callback; the flag methods return or write the flag
 * directly.
 */
package datasource

import app.network.Pagination
import callback.TaskCallback
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.partners.data.dao.result.DranotoAndroidPayRequest
import com.fendatia.modules.partners.data.dao.result.DranotoOrderRequest
import com.fendatia.modules.partners.data.dao.result.EvouchersOrderResult
import com.fendatia.modules.partners.data.dao.result.EvouchersResult
import com.fendatia.modules.partners.data.dao.result.MyDranotoCountResult
import com.fendatia.modules.partners.data.dao.result.RenriTraResult
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryDetails
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryProducts
import com.fendatia.modules.partners.data.dao.result.RewardsLayout

/**
 * E-vouchers, orders and the rewards catalogue, and the rewards education hint flag.
 */
interface EvoucherDataSource {
    fun getEvouchers(tier: String, dranotoFilter: String?, resultHandler: TaskCallback<EvouchersResult>)
    fun getMyDranotoCount(resultHandler: TaskCallback<MyDranotoCountResult>)
    fun getRenriTra(pagination: Pagination, resultHandler: TaskCallback<RenriTraResult>)
    /**
     * Optional filters are nullable; here page and perPage are strings, while getRewardsProducts
     * takes page as Int?.
     */
    fun getRewardsCategoryDetails(categoryId: String, search: String?, page: String?, perPage: String?, tier: String?, resultHandler: TaskCallback<RewardsCategoryDetails>)
    fun getRewardsProducts(categoryId: String, filter: String?, sortByOption: String?, orderOption: String?, page: Int?, tier: String?, resultHandler: TaskCallback<RewardsCategoryProducts>)
    /**
     * Together with saveRewardsEducationHintShown this reads and sets one flag; the interface
     * offers no way to reset it.
     */
    fun isRewardsEducationHintShownYet(): Boolean
    fun saveRewardsEducationHintShown()
    fun submitDranotoOrder(dranotoOrderRequest: DranotoOrderRequest, resultHandler: TaskCallback<EvouchersOrderResult>)
    /**
     * The layout id is nullable, unlike the category id of the two catalogue calls.
     */
    fun getDreamRewardsLayout(dreamRewardsLayoutId: String?, resultHandler: TaskCallback<RewardsLayout>)
    fun getDranotoAndroidPayToken(dranotoAndroidPayRequest: DranotoAndroidPayRequest, resultHandler: TaskCallback<AndroidPayResult>)
}
