/*
 * Wraps the BFF service calls for vouchers, Dranoto counts and lists, reward categories, reward
 * products, layouts, orders and pay tokens, and keeps one SharedPreferences flag for the rewards
 * education hint. Each network method builds a call from AppResources, wraps the caller's
 * TaskCallback in ApiCallback and enqueues it, either directly or through a small private adapter.
 * Results therefore arrive asynchronously, and each method returns at once. Most adapters forward
 * results unchanged, but the two rewards-category adapters unwrap an inner result before
 * forwarding it. The hint flag is the only state kept between calls, stored in a private
 * preferences file reached through the constructor's Context.
 */
package partners

import app.resources.AppResources

import android.content.Context

import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.partners.data.dao.result.DranotoAndroidPayRequest
import com.fendatia.modules.partners.data.dao.result.DranotoOrderRequest
import com.fendatia.modules.partners.data.dao.result.EvouchersOrderResult
import com.fendatia.modules.partners.data.dao.result.EvouchersResult
import com.fendatia.modules.partners.data.dao.result.MyDranotoCountResult
import com.fendatia.modules.partners.data.dao.result.RenriTraResult
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryDetails
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryDetailsResult
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryProducts
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryProductsResult
import com.fendatia.modules.partners.data.dao.result.RewardsLayout

import callback.TaskCallback
import app.network.ApiCallback
import app.network.Pagination
import datasource.EvoucherDataSource

/**
 * Dranoto and rewards lookups against the BFF service, plus one locally stored flag for the
 * rewards education hint.
 */
public class DranotoRepository constructor(context: Context) : EvoucherDataSource {
    /**
     * This callback, MyDranotoCountCallback, RenriTraCallback and DranotoOrderCallback pass
     * success and failure through to the wrapped handler unchanged.
     */
    private class EvouchersCallback constructor(resultHandler: TaskCallback<EvouchersResult>) : TaskCallback<EvouchersResult> {
        private val resultHandler: TaskCallback<EvouchersResult>

        init {
            this.resultHandler = resultHandler
        }

        override fun onTaskFailed(e: FendatiaException?) {
            resultHandler.onTaskFailed(e)
        }

        override fun onTaskSuccess(result: EvouchersResult) {
            resultHandler.onTaskSuccess(result)
        }
    }

    private class MyDranotoCountCallback constructor(resultHandler: TaskCallback<MyDranotoCountResult>) : TaskCallback<MyDranotoCountResult> {
        private val resultHandler: TaskCallback<MyDranotoCountResult>

        init {
            this.resultHandler = resultHandler
        }

        override fun onTaskFailed(e: FendatiaException?) {
            resultHandler.onTaskFailed(e)
        }

        override fun onTaskSuccess(result: MyDranotoCountResult) {
            resultHandler.onTaskSuccess(result)
        }
    }

    private class RenriTraCallback constructor(resultHandler: TaskCallback<RenriTraResult>) : TaskCallback<RenriTraResult> {
        private val resultHandler: TaskCallback<RenriTraResult>

        init {
            this.resultHandler = resultHandler
        }

        override fun onTaskFailed(e: FendatiaException?) {
            resultHandler.onTaskFailed(e)
        }

        override fun onTaskSuccess(result: RenriTraResult) {
            resultHandler.onTaskSuccess(result)
        }
    }

    /**
     * Adapts the response type RewardsCategoryDetailsResult to the caller's
     * RewardsCategoryDetails, because the request yields the wrapper while the caller wants only
     * its result field.
     */
    private class RewardsCategoryDetailsCallback constructor(
        resultHandler: TaskCallback<RewardsCategoryDetails>,
    ) : TaskCallback<RewardsCategoryDetailsResult?> {

        private val resultHandler: TaskCallback<RewardsCategoryDetails>

        init {
            this.resultHandler = resultHandler
        }

        override fun onTaskFailed(e: FendatiaException?) {
            resultHandler.onTaskFailed(e)
        }

        override fun onTaskSuccess(rewardsCategoryDetailsResult: RewardsCategoryDetailsResult?) {
            // If the response body or its result field is null, the handler gets null as a success
            // rather than a failure, so callers must cope with a null success value.
            resultHandler.onTaskSuccess(rewardsCategoryDetailsResult?.result)
        }
    }

    /**
     * Same unwrapping as RewardsCategoryDetailsCallback, from RewardsCategoryProductsResult to its
     * RewardsCategoryProducts result.
     */
    private class RewardsCategoryProductsCallback constructor(
        resultHandler: TaskCallback<RewardsCategoryProducts>,
    ) : TaskCallback<RewardsCategoryProductsResult?> {
        private val resultHandler: TaskCallback<RewardsCategoryProducts>

        init {
            this.resultHandler = resultHandler
        }

        override fun onTaskFailed(e: FendatiaException?) {
            resultHandler.onTaskFailed(e)
        }

        override fun onTaskSuccess(rewardsCategoryProductsResult: RewardsCategoryProductsResult?) {
            // A null body or null result reaches the handler as a null success.
            resultHandler.onTaskSuccess(rewardsCategoryProductsResult?.result)
        }
    }

    private class DranotoOrderCallback constructor(resultCallback: TaskCallback<EvouchersOrderResult>) : TaskCallback<EvouchersOrderResult> {
        private val resultCallback: TaskCallback<EvouchersOrderResult>

        init {
            this.resultCallback = resultCallback
        }

        override fun onTaskFailed(e: FendatiaException?) {
            resultCallback.onTaskFailed(e)
        }

        override fun onTaskSuccess(result: EvouchersOrderResult) {
            resultCallback.onTaskSuccess(result)
        }
    }

    /**
     * Used only to open the offer SharedPreferences; the network methods never touch it.
     */
    private val context: Context

    init {
        this.context = context
    }

    /**
     * tier and the optional dranotoFilter are forwarded as received, so a null filter reaches the
     * service call as null.
     */
    override fun getEvouchers(tier: String, dranotoFilter: String?, resultHandler: TaskCallback<EvouchersResult>) {
        val callback = EvouchersCallback(resultHandler)
        val evouchersCall = AppResources.getHttpBFFConnectionService(true).getEvouchers(tier, dranotoFilter)
        evouchersCall.enqueue(ApiCallback(callback))
    }

    override fun getMyDranotoCount(resultHandler: TaskCallback<MyDranotoCountResult>) {
        val callback = MyDranotoCountCallback(resultHandler)
        // The service is requested without an argument here, as in getRenriTra and
        // getDranotoAndroidPayToken.
        val dranotoCall = AppResources.getHttpBFFConnectionService().getRenriTraCount()
        dranotoCall.enqueue(ApiCallback(callback))
    }

    /**
     * Only offset and limit are taken from pagination, and offset is passed first.
     */
    override fun getRenriTra(pagination: Pagination, resultHandler: TaskCallback<RenriTraResult>) {
        val callback = RenriTraCallback(resultHandler)
        val dranotoCall = AppResources.getHttpBFFConnectionService().getRenriTra(pagination.offset, pagination.limit)
        dranotoCall.enqueue(ApiCallback(callback))
    }

    override fun getRewardsCategoryDetails(
        categoryId: String,
        search: String?,
        page: String?,
        perPage: String?,
        tier: String?,
        resultHandler: TaskCallback<RewardsCategoryDetails>,
    ) {
        // The adapter is needed because the call's result type differs from what resultHandler
        // expects.
        val callback = RewardsCategoryDetailsCallback(resultHandler)
        val rewardsCategoryDetailsCall =
            AppResources.getHttpBFFConnectionService(true).getRewardCategoryDetails(categoryId, search, perPage, page, tier)
        rewardsCategoryDetailsCall.enqueue(ApiCallback(callback))
    }

    override fun getRewardsProducts(
        categoryId: String,
        filter: String?,
        sortByOption: String?,
        orderOption: String?,
        page: Int?,
        tier: String?,
        resultHandler: TaskCallback<RewardsCategoryProducts>,
    ) {
        val callback = RewardsCategoryProductsCallback(resultHandler)
        // filter, sort, order, page and tier may all be null, and they are forwarded in the order
        // received.
        val rewardsProductsCall =
            AppResources.getHttpBFFConnectionService(true).getRewardProducts(categoryId, filter, sortByOption, orderOption, page, tier)
        rewardsProductsCall.enqueue(ApiCallback(callback))
    }

    override fun isRewardsEducationHintShownYet(): Boolean {
        val sharedPreferences = context.getSharedPreferences(OFFER_SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // Returns true when nothing has been stored yet; once saveRewardsEducationHintShown has
        // written false, it returns false for as long as that value stays in this preferences
        // file.
        return sharedPreferences.getBoolean(REWARDS_EDUCATION_HINT_SHOWN, true)
    }

    override fun saveRewardsEducationHintShown() {
        val sharedPreferences = context.getSharedPreferences(OFFER_SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Writes false, which is the value isRewardsEducationHintShownYet reads back, so both
        // methods must keep agreeing on this key and this polarity.
        editor.putBoolean(REWARDS_EDUCATION_HINT_SHOWN, false)
        // apply() updates the in-memory preferences at once and saves to disk asynchronously, so a
        // read made right after this already sees false.
        editor.apply()
    }

    override fun submitDranotoOrder(dranotoOrderRequest: DranotoOrderRequest, resultHandler: TaskCallback<EvouchersOrderResult>) {
        val callback = DranotoOrderCallback(resultHandler)
        // Uses the service obtained with false, unlike the lookups in this class that pass true or
        // no argument.
        val request = AppResources.getHttpBFFConnectionService(false).submitDranotoOrder(dranotoOrderRequest)
        request.enqueue(ApiCallback(callback))
    }

    /**
     * No adapter is needed because resultHandler already matches the RewardsLayout response type;
     * a null layout id is passed on unchanged.
     */
    override fun getDreamRewardsLayout(dreamRewardsLayoutId: String?, resultHandler: TaskCallback<RewardsLayout>) {
        AppResources.getHttpBFFConnectionService(true)
            .getDreamRewardsLayout(dreamRewardsLayoutId).enqueue(ApiCallback(resultHandler))
    }

    /**
     * Like getDreamRewardsLayout, this hands resultHandler straight to ApiCallback with no
     * adapter.
     */
    override fun getDranotoAndroidPayToken(
        dranotoAndroidPayRequest: DranotoAndroidPayRequest,
        resultHandler: TaskCallback<AndroidPayResult>,
    ) {
        AppResources.getHttpBFFConnectionService()
            .getDranotoAndroidPayToken(dranotoAndroidPayRequest).enqueue(ApiCallback(resultHandler))
    }

    /**
     * The two constants are shared by the hint methods; renaming either one makes previously saved
     * hint state unreachable.
     */
    public companion object {
        private const val REWARDS_EDUCATION_HINT_SHOWN: String = "rewards_education_hint_shown"
        private const val OFFER_SHARED_PREF_NAME: String = "shared_pref_offer"
    }
}
