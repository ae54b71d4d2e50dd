/*
 * Backs a cash account lock switch with a four-valued lockState and an isLocked flag. Its bindable
 * getters derive visibility, icon and enabled state from lockState. When defaultState is null,
 * refreshLockStatus reads the current status and applyLockChange requests a change. Each first
 * sets loading and calls notifyChange so every binding re-reads, and its callback then sets the
 * final state. When defaultState is given, both paths are blocked and the switch is not clickable.
 * Failures emit an ErrorDialogModel on errorToast and fire analytics error reports.
 */
package app.accountlock

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTag
import analytics.HrefLocationTag
import analytics.tracking.LinkTracker
import app.analyticsreport.AnalyticsErrorReporter
import app.binding2.DisplayUtils
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.CashAccountLocked
import com.fendatia.modules.account.lock.CashAccountLockDialogActivity
import callback.TaskCallback
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class AccountLockViewModel(@Bindable val topMargin: Int, private val defaultState: Int? = null) : BaseObservable(), LinkTracker {

    private var ready = true
    /**
     * True only when defaultState equals STATE_LOCKED. A null defaultState gives false until the
     * status call returns.
     */
    @Bindable
    var isLocked = defaultState == STATE_LOCKED
    /**
     * Starts at loading when no defaultState is given, so the spinner shows until
     * refreshLockStatus completes.
     */
    @get:Bindable
    var lockState = defaultState ?: STATE_LOADING

    /**
     * PublishSubject does not replay, so an error emitted with no subscriber attached is lost.
     */
    val errorToast: PublishSubject<ErrorDialogModel> = PublishSubject.create()

    /**
     * showToastOnFail is true for a user retry and false for refreshAccountLock, so silent
     * refreshes only switch to the failed state and report analytics.
     */
    private fun refreshLockStatus(showToastOnFail: Boolean) {
        if (defaultState != null) return
        lockState = STATE_LOADING
        notifyChange()
        ManagerRegistry.getMemberManager().isCashAccountLockEnabled(object : TaskCallback<CashAccountLocked> {
            override fun onTaskFailed(result: FendatiaException) {
                lockState = STATE_STATUS_FAILED
                notifyChange()
                if (showToastOnFail) {
                    errorToast.onNext(ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)).apply {
                        message = AppResources.getResourcesProvider().getString(R.string.more_error_cashAccountCouldntRetrieve)
                    })
                }
                tagStatusLockFailure()
            }

            override fun onTaskSuccess(result: CashAccountLocked?) {
                // A null result is routed to onTaskFailed, so it ends in STATE_STATUS_FAILED like
                // a real error.
                result?.run {
                    isLocked = cashRedemptionLocked
                    lockState = if (!cashRedemptionLocked) {
                        STATE_UNLOCKED
                    } else {
                        STATE_LOCKED
                    }
                    notifyChange()
                } ?: onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
            }
        })
    }

    private fun tagLockStateChange(context: Context) {
        // Called after applyLockChange has already set isLocked to the requested value, so the tag
        // reports the new state.
        val toBeSet = if (isLocked) context.getString(R.string.paramValue_lockCashLocked) else context.getString(R.string.paramValue_lockCashUnlocked)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(context.getString(R.string.paramValue_type_screenInteraction),
                context.getString(R.string.paramValue_category_global),
                context.getString(R.string.paramValue_interaction_lockCash, toBeSet), PAGE_NAME)
    }

    private fun tagLockFailure() {
        val resourceProvider = AppResources.getResourcesProvider()
        AnalyticsErrorReporter.fireRequestDataFailed(R.string.paramValue_errorLockAccount, resourceProvider.getString(R.string.paramValue_category_accountManagement),
                resourceProvider.getString(R.string.paramValue_interaction_moreScreen), resourceProvider.getString(R.string.paramValue_interaction_moreScreen))
    }

    private fun tagStatusLockFailure() {
        val resourceProvider = AppResources.getResourcesProvider()
        AnalyticsErrorReporter.fireRequestDataFailed(R.string.paramValue_errorStatusLockAccount, AppResources.getResourcesProvider().getString(R.string.paramValue_category_accountManagement),
                null, resourceProvider.getString(R.string.paramValue_interaction_moreScreen))
    }

    /**
     * Updates isLocked optimistically before the request, so the switch shows the requested
     * position during loading.
     */
    private fun applyLockChange(carriedLockState: Boolean) {
        isLocked = carriedLockState
        lockState = STATE_LOADING
        notifyChange()

        ManagerRegistry.getMemberManager().enableCashAccountLock(
                carriedLockState,
                object : TaskCallback<CashAccountLocked> {
                    override fun onTaskFailed(result: FendatiaException) {
                        // Reverts to the previous state. For example, a failed request to lock
                        // (carriedLockState true) returns to unlocked with isLocked false.
                        lockState = if (carriedLockState) {
                            STATE_UNLOCKED
                        } else {
                            STATE_LOCKED
                        }
                        isLocked = !carriedLockState
                        notifyChange()
                        errorToast.onNext(ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)).apply {
                            message = AppResources.getResourcesProvider().getString(R.string.more_error_cashAccountLockFailed)
                        })
                        tagLockFailure()
                    }

                    // On success only lockState follows the server value, while isLocked keeps the
                    // requested value. A null result takes the failure path and reverts.
                    override fun onTaskSuccess(result: CashAccountLocked?) {
                        result?.run {
                            lockState = if (!cashRedemptionLocked) {
                                STATE_UNLOCKED
                            } else {
                                STATE_LOCKED
                            }
                            notifyChange()
                        } ?: onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                    }
                })
    }

    fun highLight(activity: FragmentActivity?, isBalancePreferenceErrorShown: Boolean) {
        activity?.run {
            // The margin is computed in dip and converted to pixels. The dialog also receives the
            // current lockState.
            startActivity(CashAccountLockDialogActivity.getStartIntent(this, DisplayUtils.convertDipToPixels(calculateCashAccountLockTopMargin(isBalancePreferenceErrorShown)), lockState))
        }
    }

    fun onCheckedChanged(parent: View, checked: Boolean) {
        if (defaultState != null) {
            return
        }
        // Skips the change when checked already equals isLocked, such as when a binding update
        // echoes the current value back, so no duplicate request or tag is sent.
        if (checked != isLocked) {
            applyLockChange(checked)
            tagLockStateChange(parent.context)
            tagCashAccountSwitchStateChange(isLocked)
        }
    }

    fun onRetryClick(view: View) {
        refreshLockStatus(true)
        tagRetryClick()
    }

    private fun tagRetryClick() {
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(R.string.paramValue_type_screenInteraction, R.string.paramValue_category_accountManagement,
                R.string.paramValue_interaction_lockCashRetry, PAGE_NAME)
    }

    /**
     * With the balance preference error shown the result is 35 + 185 + 1 = 221, otherwise 186,
     * both in dip.
     */
    fun calculateCashAccountLockTopMargin(isBalancePreferenceErrorShown: Boolean): Int {
        var generalSettingInitialMargin = 0
        if (isBalancePreferenceErrorShown) {
            generalSettingInitialMargin += 35
        }
        return generalSettingInitialMargin + 185 + 1
    }

    @Bindable
    fun getLoadingIndicatorVisibility(): Int {
        return if (lockState == STATE_LOADING) View.VISIBLE else View.GONE
    }

    @Bindable
    fun getLockIcon(): Int {
        return if (lockState == STATE_LOCKED) R.drawable.ic_padlock_locked else R.drawable.ic_padlock_unlocked
    }

    @Bindable
    fun getRetryButtonVisibility(): Int {
        return if (lockState == STATE_STATUS_FAILED) View.VISIBLE else View.GONE
    }

    @Bindable
    fun getSwitchButtonVisibility(): Int {
        return if (lockState == STATE_STATUS_FAILED) View.GONE else View.VISIBLE
    }

    /**
     * True only in STATE_LOCKED or STATE_UNLOCKED, so the switch is disabled while loading or
     * after a failed status read.
     */
    @Bindable
    fun isLockEnabled(): Boolean {
        return lockState != STATE_STATUS_FAILED && lockState != STATE_LOADING
    }

    @Bindable
    fun isSwitchClickable(): Boolean {
        return defaultState == null
    }

    fun refreshAccountLock() {
        refreshLockStatus(false)
    }

    /**
     * Tags that the user has changed the cash account lock switch.
     * @param isToBeLocked Indicates the new switch state.
     */
    fun tagCashAccountSwitchStateChange(isToBeLocked: Boolean) {
        val lockStatus = if (isToBeLocked) "on" else "off"
        tagLinkClick(CashLockLinkTag(lockStatus))
    }

    /**
     * Produces link tags named "cash-account-lock-on" or "cash-account-lock-off" with location
     * "screen".
     */
    internal class CashLockLinkTag(lockStatus: String) : HrefLocationTag() {
        private val tagName = "cash-account-lock-$lockStatus"
        private val tagLocation = "screen"
        override val location = tagLocation
        override val name = tagName
    }

    companion object {
        const val PAGE_NAME = "more-screen"

        /**
         * Values of lockState. Because STATE_LOCKED is 0, a Bundle default of 0 is read as locked.
         */
        private const val STATE_LOCKED = 0
        private const val STATE_UNLOCKED = 1
        private const val STATE_LOADING = 2
        private const val STATE_STATUS_FAILED = 3
    }
}
