/*
 * Builds the rewards screen's item list from a layout fetched from a remote source, and sends
 * product impression analytics in batches. Construction registers the model as a member-info
 * observer and starts a background timer, and onStop undoes both. The timer is created only in
 * init, so a stopped instance does not resume flushing. loadLayout wraps fetchRewardsLayout in a
 * Single, whose callback clears rewardsItems and rebuilds it using the cached memberInfo tier.
 * Impressions collect in a shared set guarded by the instance monitor, are sent when more than
 * nine are unsent or on each timer tick, and are flagged as sent only when the batch callback
 * runs.
 */
package app.screens

import analytics.AnalyticsDataFactory
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.ProductItem
import analytics.AnalyticsProvider
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import callback.TaskCallback
import app.manager.ManagerRegistry
import app.errors.ErrorCode
import app.partners.PartnersManagerProvider
import app.region.AnalyticsTrackable
import datasource.EvoucherDataSource
import auth.listener.MemberInfoListener
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.partners.data.dao.result.Header
import com.fendatia.modules.partners.data.dao.result.MyOrders
import com.fendatia.modules.partners.data.dao.result.RewardsCategory
import com.fendatia.modules.partners.data.dao.result.RewardsComponent
import com.fendatia.modules.partners.data.dao.result.RewardsLayout
import com.fendatia.modules.partners.data.dao.result.TravelAndEvents
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.Timer
import kotlin.concurrent.timer

class DreamRewardsViewModel : MemberInfoListener, PageViewTracker {
    private var rewardsItems: MutableList<AnalyticsTrackable> = mutableListOf()
    private var productImpressions = hashSetOf<ProductItem>()
    override val screen: PageInfo = MerchScreen()
    private var memberInfo: MemberInfo? = null
    /**
     * Created in init and cancelled in onStop; a cancelled Timer cannot schedule tasks again.
     */
    private var batchTimer: Timer


    init {
        ManagerRegistry.getMemberManager().addObserver(this)
        // Any member info that is already loaded is used at once; when none is cached an update is
        // requested, and the result arrives through onMemberInfoUpdated.
        memberInfo = ManagerRegistry.getMemberManager().currentMemberInfo
        if (memberInfo == null) {
            ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(true)
        }

        // The first flush happens 10 s after construction and then every 10 s, on the timer's own
        // thread rather than the caller's, which is why the impression methods are synchronized.
        val tagBatchPeriod = 10000L

        // Periodically sends product impressions that have not been tagged yet
        batchTimer = timer(initialDelay = tagBatchPeriod, period = tagBatchPeriod) {
            tagProductImpressions()
        }
    }


    //Notify Update On MemberInfo Change
    override fun onMemberInfoUpdated(
        currentMemberInfo: MemberInfo?,
        firstMemberInfoUpdate: Boolean,
        shouldForceRefresh: Boolean
    ) {
        // Null updates are ignored, so the last known member info is kept, and with it the tier
        // sent with layout requests.
        if (currentMemberInfo != null) {
            memberInfo = currentMemberInfo
        }
    }

    override fun onMemberInfoError(memberInfoError: FendatiaException) {
        // no-op
    }

    fun onStop() {
        // Cancelling stops further timer flushes; impressions still unsent at this point are not
        // flushed here.
        batchTimer.cancel()
        ManagerRegistry.getMemberManager().removeObserver(this)
    }

    fun loadLayout(): Single<List<AnalyticsTrackable>> {
        // Each subscription starts a new fetch, and the Single completes from the data source
        // callback rather than on subscription.
        return Single.create { emitter ->
            fetchRewardsLayout(emitter)
        }
    }

    fun tagOnTabSelected() {
        tagLinkClick(DreamMilesHeaderEvent())
    }

    @Synchronized
    fun tagProductImpressions(clearAfterTagging: Boolean = false) {
        // Every unsent impression is copied into a separate set, so the shared set can keep
        // changing while the batch is being tagged.
        if (productImpressions.any { !it.sentToAnalytics }) {
            val productImpressionsToBeSent = hashSetOf<ProductItem>()
            productImpressions.forEach {
                if (!it.sentToAnalytics) {
                    productImpressionsToBeSent.add(it)
                }
            }
            // The lambda runs when tagItemBatching calls it back, possibly on another thread, so
            // it takes the view model's monitor again before changing flags or the set.
            tagItemBatching(productImpressionsToBeSent) {
                synchronized(this) {
                    // Marks only the copied batch as sent.
                    productImpressionsToBeSent.forEach {
                        it.sentToAnalytics = true
                    }
                    // The timer always uses the default false, so timer flushes keep sent items in
                    // the set; while an item stays there, an equal ProductItem cannot be added
                    // again.
                    if (clearAfterTagging) {
                        productImpressions.removeAll { it.sentToAnalytics }
                    }
                }
            }
        }
    }

    @Synchronized
    fun addProductImpressions(productImpression: ProductItem) {
        // An item equal to one already stored is not added, so it is neither counted nor sent
        // again.
        productImpressions.add(productImpression)
        val unsentProductImpressionCount = productImpressions.filter {
            !it.sentToAnalytics
        }.size
        val maxProductBatchSize = 9
        // The threshold is strictly greater than nine: with 9 unsent, adding one more gives 10 > 9
        // and sends a batch of all 10.
        if (unsentProductImpressionCount > maxProductBatchSize) {
            val productImpressionsToBeSent = hashSetOf<ProductItem>()
            productImpressions.forEach {
                if (!it.sentToAnalytics) {
                    productImpressionsToBeSent.add(it)
                }
            }
            // Unlike tagProductImpressions, this path never removes sent items from the set.
            tagItemBatching(productImpressionsToBeSent) {
                synchronized(this) {
                    productImpressionsToBeSent.forEach {
                        it.sentToAnalytics = true
                    }
                }
            }
        }
    }

    private fun buildRewardsItems(rewardsLayout: List<RewardsComponent>?): List<AnalyticsTrackable> {
        rewardsLayout?.let {
            // Only rewardCategory components are counted, so in a layout of header,
            // rewardCategory, myOrders, rewardCategory the two categories get positions 0 and 1.
            var rewardsCategoryPosition = 0
            for (component in rewardsLayout) {
                // Any type not listed is skipped. Each cast assumes the data matches the type
                // string and throws ClassCastException otherwise.
                when (component.type) {
                    "noRewardCategories" -> {
                        rewardsItems.add(RewardsCategoryViewModel2(null, memberInfo))
                    }
                    "rewardCategory" -> {
                        rewardsItems.add(
                            RewardsCategoryViewModel2(
                                component.data as RewardsCategory,
                                memberInfo, rewardsCategoryPosition,
                            )
                        )
                        rewardsCategoryPosition++
                    }
                    "header" -> rewardsItems.add(
                        (HeaderItem(component.data as Header))
                    )
                    "myOrders" -> rewardsItems.add(MyOrdersFeedCard(component.data as MyOrders))
                    "event",
                    "travel" -> rewardsItems.add(
                        TravelEventItem(
                            component.data as TravelAndEvents, component.type
                        )
                    )
                }
            }
        }
        // Items are appended to the shared rewardsItems list, which fetchRewardsLayout clears
        // first, and that same list instance is returned; a null layout list therefore yields the
        // cleared, empty list.
        return rewardsItems
    }



    private fun fetchRewardsLayout(emitter: SingleEmitter<List<AnalyticsTrackable>>) {
        // When memberInfo or its tier is null, null is passed as the tier argument.
        rewardsManager.getDreamRewardsLayout(memberInfo?.tier?.value, object : TaskCallback<RewardsLayout> {
            override fun onTaskSuccess(rewardsLayout: RewardsLayout?) {
                // The list is cleared before building because buildRewardsItems appends rather
                // than replacing.
                rewardsItems.clear()

                if (rewardsLayout != null) {
                    val layout = buildRewardsItems(rewardsLayout.layout)
                    emitter.onSuccess(layout)
                } else {
                    // A null layout is treated as a generic error and goes through the same
                    // failure path, including its analytics tag.
                    onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                }
            }

            override fun onTaskFailed(e: FendatiaException) {
                rewardsItems.clear()
                tagLoadRewardsLayoutFailed()
                // tryOnError keeps the error away from RxJava's global error handler when the
                // downstream is already disposed or terminated.
                if (!emitter.isDisposed) {
                    emitter.tryOnError(e)
                }
            }
        })
    }

    fun tagLoadRewardsLayoutFailed() {
        val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
        val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()
        val dataToTrack = analyticsFactory.errorLoadRewardsLayoutData
        analyticsManager.fireAnalyticsTag(dataToTrack)
    }

    /**
     * Looked up from the provider on every access rather than cached.
     */
    private val rewardsManager : EvoucherDataSource
        get() = PartnersManagerProvider.getRewardsManager()

    class MerchScreen : PageInfo() {
        override val pageName: String = "am_app:merch"
        override val pageCategory: String = "catalogue"
    }

    class DreamMilesHeaderEvent : HrefLocationTag() {
        override val name = "dream-miles"
        override val location = "header"
    }

}
