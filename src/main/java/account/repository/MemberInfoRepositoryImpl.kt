/*
 * Keeps the member profile in memory, copies its balances, tier and name into the Balances shared
 * preferences, and passes each change on to MemberInfoListener observers, analytics and the
 * home-screen widgets. Fetches go through the HTTP connection service. A successful reply passes
 * through handleMemberInfo, which fixes up the name and tier, updates the collector GUID, checks
 * whether the balances rose against the cache before overwriting it, and then notifies observers.
 * A failure notifies observers of the error and tells the balance widget to show its last-updated
 * state. The class registers as a SessionListener when it is built, so a login seeds the cached
 * tier and a logout wipes the cache and the in-memory profile.
 */
package account.repository

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.resources.AppResources
import app.account.api.MemberInfoService
import app.account.api.SessionService
import app.analytics.AdobeAnalytics
import app.analytics.AnalyticsTracker
import app.binding2.HtmlTextUtils
import app.network.ApiCallback
import app.observers.ObservableSource
import auth.listener.MemberInfoListener
import auth.listener.SessionListener
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.account.data.dao.result.CachedMemberInfo
import com.fendatia.modules.account.data.dao.result.CashAccountLocked
import com.fendatia.modules.account.data.dao.result.LoginResult
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.widget.provider.BalanceInfoWidgetProvider
import com.fendatia.modules.widget.provider.BarcodeWidgetProvider
import callback.TaskCallback
import java.util.Locale
import preferences.LocationPreferences

internal class MemberInfoRepositoryImpl(
        private val context: Context,
        private val sessionManager: SessionService,
        private val analyticsManager: AnalyticsTracker,
        private val adobeAnalyticsManager: AdobeAnalytics) :
        ObservableSource<MemberInfoListener>(), MemberInfoService, SessionListener {

    /**
     * Holds the last result seen by handleMemberInfo; only this class writes it, and resetSession
     * sets it back to null.
     */
    override var currentMemberInfo: MemberInfo? = null
        private set

    @Volatile private var isUpdating: Boolean = false;

    init {
        // Subscribes during construction so that login and logout events reach this instance from
        // the start.
        sessionManager.addObserver(this)
    }

    override fun getAndroidPayToken(resultHandler: TaskCallback<AndroidPayResult>) {
        AppResources.getHttpBFFConnectionService()
            .getAndroidPayToken()
            .enqueue(ApiCallback(resultHandler))
    }

    /**
     * Rebuilds a snapshot from preferences on every read; the -1 defaults mark values that were
     * never stored.
     */
    override val cachedMemberInfo: CachedMemberInfo? get() {
        val sharedPreferences = context.getSharedPreferences("Balances", 0)
        val cashBalance = sharedPreferences.getInt("CashBalance", -1)
        val dreamBalance = sharedPreferences.getInt("DreamBalance", -1)
        // A missing tier falls back to BLUE.
        val tier = sharedPreferences.getString("Tier", AccountTier.BLUE.name) ?: AccountTier.BLUE.name
        val name = sharedPreferences.getString("MemberName", "") ?: ""
        val cacheDate = sharedPreferences.getLong("CacheDate", -1)
        val cashToMilesRatio = sharedPreferences.getInt("CashToMilesRatio", -1)
        val cashToMilesAmount = sharedPreferences.getInt("CashToMilesAmount", -1)

        // Both balances must be zero or more and the cache date must be positive. For example,
        // cash 0, dream 120 and a set date give a snapshot, while a missing dream balance (-1)
        // gives null. The ratio and amount may still be -1.
        return if (cashBalance >= 0 && dreamBalance >= 0 && cacheDate > 0) {
            CachedMemberInfo(
                    cashBalance, dreamBalance, AccountTier.valueOf(tier),
                    cacheDate, name, cashToMilesRatio, cashToMilesAmount)
        } else {
            null
        }
    }

    override fun isCashAccountLockEnabled(resultHandler: TaskCallback<CashAccountLocked>) {
        AppResources.getHttpBFFConnectionService()
                .isCashAccountLockEnabled()
                .enqueue(ApiCallback(resultHandler))
    }

    /**
     * The wrapper runs the shared post-processing before the caller's handler, so observers and
     * widgets are updated first and the caller receives the same normalised object. Only a cache
     * value of true persists the reply; null or false do not.
     */
    override fun getMemberInfo(resultHandler: TaskCallback<MemberInfo>, cache: Boolean?) {
        val resultHandlerWrapper = object : TaskCallback<MemberInfo> {
            override fun onTaskSuccess(memberInfo: MemberInfo?) {
                handleMemberInfo(memberInfo, cache)
                resultHandler.onTaskSuccess(memberInfo)
            }

            override fun onTaskFailed(fendatiaException: FendatiaException) {
                notifyMemberInfoError(fendatiaException)
                // Passing true marks the widget balance as last updated rather than live.
                updateBalanceWidget(true)
                resultHandler.onTaskFailed(fendatiaException)
            }
        }

        AppResources.getHttpBFFConnectionService()
                .getMemberInfo()
                .enqueue(ApiCallback(resultHandlerWrapper))
    }

    override fun triggerMemberInfoUpdate(force: Boolean) {
        // While a refresh is in flight, any further call is dropped, even a forced one, and not
        // queued; the running refresh still notifies observers.
        if (isUpdating) {
            return
        }

        isUpdating = true

        val resultCallback = object : TaskCallback<MemberInfo> {
            override fun onTaskFailed(fendatiaException: FendatiaException) {
                notifyMemberInfoError(fendatiaException)
                updateBalanceWidget(true)
                isUpdating = false
            }

            override fun onTaskSuccess(memberInfo: MemberInfo?) {
                // Always persists the result, unlike getMemberInfo, where the caller decides.
                handleMemberInfo(memberInfo, true)
                isUpdating = false
            }
        }

        // Without force, a loaded profile is replayed synchronously through the same callback.
        // This notifies observers again and rewrites the cache with no network call, and
        // isUpdating is already false again when this method returns.
        if (!force && currentMemberInfo != null) {
            resultCallback.onTaskSuccess(currentMemberInfo!!)
        } else {
            AppResources.getHttpBFFConnectionService()
                    .getMemberInfo()
                    .enqueue(ApiCallback(resultCallback))
        }
    }

    override fun enableCashAccountLock(enabled: Boolean, resultHandler: TaskCallback<CashAccountLocked>) {
        AppResources.getHttpBFFConnectionService()
                .enableCashAccountLock(CashAccountLocked(enabled))
                .enqueue(ApiCallback(resultHandler))
    }

    private fun handleMemberInfo(memberInfo: MemberInfo?, cache: Boolean?) {
        // Changes the first name's capitalisation in place on the shared object.
        if (memberInfo?.firstName != null) {
            memberInfo.firstName = HtmlTextUtils.capitalizeFirstLettersOfFirstName(memberInfo.firstName)
        }

        // A reply without a tier takes the cached tier, or BLUE if none is stored.
        if (memberInfo?.tier == null) {
            memberInfo?.tier = loadCachedTier()
        }

        // Only a non-empty member id updates the session's collector GUID; isNullOrEmpty is true
        // for a null receiver, so the !! operators run only when memberInfo is not null.
        if (!memberInfo?.memberId.isNullOrEmpty()) {
            sessionManager.updateCollectorGUID(memberInfo!!.memberId!!)
        }

        // Must be set before the comparisons below, which read the new balances from it.
        currentMemberInfo = memberInfo

        // Without cached balances both flags are set
        val cachedInfo = cachedMemberInfo
        // Must run before cacheMemberInfo overwrites the stored values. Example: cached 500, new
        // 300 gives false; cached 300, new 500 gives true.
        val cashBalanceIncreased = if (cachedInfo != null) memberInfo != null && cachedInfo.cashBalance < currentMemberInfo!!.cashBalance else true
        val dreamBalanceIncreased = if (cachedInfo != null) memberInfo != null && cachedInfo.dreamBalance < currentMemberInfo!!.dreamBalance else true

        // Without persisting, the previous cache stays, so the next comparison is still made
        // against those older values.
        if (cache == true) {
            cacheMemberInfo(currentMemberInfo)
        }

        notifyMemberInfoUpdated(currentMemberInfo, cashBalanceIncreased, dreamBalanceIncreased)
        sendUserProperties(currentMemberInfo)
        updateBalanceWidget(false)
    }

    private fun cacheMemberInfo(memberInfo: MemberInfo?) {
        // A null reply leaves the existing cache in place instead of clearing it.
        if (memberInfo == null) return

        val sharedPreferences = context.getSharedPreferences("Balances", 0)
        val editor = sharedPreferences.edit()
        editor.putInt("CashBalance", memberInfo.cashBalance)
        editor.putInt("DreamBalance", memberInfo.dreamBalance)
        // Putting a null tier or name removes that key, so later reads fall back to BLUE and an
        // empty name.
        editor.putString("Tier", memberInfo.tier?.name)
        editor.putString("MemberName", memberInfo.firstName)
        // cachedMemberInfo accepts a snapshot only with a positive date, which this timestamp
        // supplies.
        editor.putLong("CacheDate", System.currentTimeMillis())
        editor.putInt("CashToMilesRatio", memberInfo.cashToMileRatio)
        editor.putInt("CashToMilesAmount", memberInfo.cashToMileAmount)
        // apply writes to disk asynchronously, but reads of these preferences in the same process
        // see the new values at once.
        editor.apply()
    }

    /**
     * Removes every key that cacheMemberInfo writes, so cachedMemberInfo returns null and the tier
     * falls back to BLUE; it also resets two seen flags in LocationPreferences to false.
     */
    private fun clearCache() {
        val sharedPreferences = context.getSharedPreferences("Balances", 0)
        val editor = sharedPreferences.edit()
        editor.remove("CashBalance")
        editor.remove("DreamBalance")
        editor.remove("CacheDate")
        editor.remove("Tier")
        editor.remove("MemberName")
        editor.remove("CashToMilesRatio")
        editor.remove("CashToMilesAmount")
        editor.apply()
        LocationPreferences.setSnapOnboardingSeen(false, context)
        LocationPreferences.setRalviRixIntroSeen(false, context)
    }

    /**
     * Writes only the tier and leaves the balances alone, so a login can seed memberTier before
     * any member info arrives.
     */
    private fun cacheTier(tier: AccountTier) {
        val sharedPreferences = context.getSharedPreferences("Balances", 0)
        val editor = sharedPreferences.edit()
        editor.putString("Tier", tier.name)
        editor.apply()
    }

    private fun loadCachedTier(): AccountTier {
        val sharedPreferences = context.getSharedPreferences("Balances", 0)
        val tier = sharedPreferences.getString("Tier", AccountTier.BLUE.name) ?: AccountTier.BLUE.name
        return AccountTier.valueOf(tier)
    }

    /**
     * Uses the in-memory tier and reads preferences only when no profile is loaded.
     */
    override val memberTier: AccountTier get() {
        return currentMemberInfo?.tier ?: loadCachedTier()
    }

    /**
     * Login caches the tier if there is one and refreshes both widgets; it does not fetch member
     * info itself.
     */
    override fun onUserLoggedIn(loginResult: LoginResult) {
        val tier = loginResult.tier
        if (tier != null) {
            cacheTier(tier)
        }

        updateBalanceWidget(false)
        updateBarcodeWidget()
    }

    private fun notifyMemberInfoUpdated(memberInfo: MemberInfo?, cashBalanceIncreased: Boolean, dreamBalanceIncreased: Boolean) {
        notifyObservers { notifyUpdatedListener(memberInfo, cashBalanceIncreased, dreamBalanceIncreased, it) }
    }

    private fun notifyMemberInfoError(e: FendatiaException) {
        notifyObservers { notifyErrorListener(e, it) }
    }

    private fun sendUserProperties(memberInfo: MemberInfo?) {
        if (memberInfo == null) return

        // Sent in lower case using the default locale, or empty when missing; for example, BLUE
        // becomes blue.
        val tier = memberInfo.tier?.name?.lowercase(Locale.getDefault()) ?: ""

        // Falls back to the session's collector number when the reply has no card number; if both
        // are null, only the tier property is set.
        val collectorNumber = if (memberInfo.cardNumber == null) {
            sessionManager.collectorNumber
        } else {
            memberInfo.cardNumber
        }

        if (collectorNumber != null) {
            analyticsManager.setGTMUserProperty(context.getString(R.string.userProperty_collectorNumber), collectorNumber)
        }

        analyticsManager.setGTMUserProperty(context.getString(R.string.userProperty_collectorTier), tier)
    }

    private fun updateBalanceWidget(isCachedBalance: Boolean) {
        val widgetManager = AppWidgetManager.getInstance(context)
        // Targets every placed balance widget; with none placed, the broadcast carries an empty id
        // array.
        val ids = widgetManager.getAppWidgetIds(ComponentName(context, BalanceInfoWidgetProvider::class.java))
        val updateIntent = Intent(context, BalanceInfoWidgetProvider::class.java)
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        // True on fetch failures, so the provider can show the balance as last updated instead of
        // live.
        updateIntent.putExtra("SHOW_LAST_UPDATED", isCachedBalance)
        // Sends the standard update action straight to the provider so it updates the listed ids.
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        context.sendBroadcast(updateIntent)
    }

    private fun updateBarcodeWidget() {
        val widgetManager = AppWidgetManager.getInstance(context)
        val ids = widgetManager.getAppWidgetIds(ComponentName(context, BarcodeWidgetProvider::class.java))
        val updateIntent = Intent(context, BarcodeWidgetProvider::class.java)
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        context.sendBroadcast(updateIntent)
    }

    /**
     * Shared by normal and forced logout; the cache and profile are cleared before the widget
     * refreshes run.
     */
    private fun resetSession() {
        clearCache()
        currentMemberInfo = null
        updateBalanceWidget(false)
        updateBarcodeWidget()
    }

    override fun onUserLoggedOut() {
        resetSession()
    }

    override fun onUserForcedLogOut() {
        resetSession()
    }

    private fun notifyUpdatedListener(memberInfo: MemberInfo?, cashBalanceIncreased: Boolean, dreamBalanceIncreased: Boolean, observer: MemberInfoListener) {
        observer.onMemberInfoUpdated(memberInfo, cashBalanceIncreased, dreamBalanceIncreased)
    }

    private fun notifyErrorListener(e: FendatiaException, observer: MemberInfoListener) {
        observer.onMemberInfoError(e)
    }
}
