/*
 * Loads the profile and exposes its cash/dream split to a data-bound card, reporting progress
 * through subjects. loadProfile or onRetryClick runs fetchProfile, which emits LOADING on
 * dataState. On success it derives both percentages from amCashRatio, stores the default-rewards
 * preference, reports on emailState whether an email exists and emits itself as content. On
 * failure it clears the percentages, shows the retry button and emits the error. Bindable getters
 * read the stored percentages and retry flag. goToBalancePreference sends a Balance only when both
 * percentages pass the range check.
 */
package app.more

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.HrefLocationTag
import analytics.AnalyticsProvider
import analytics.tracking.LinkTracker
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.ProfileResult
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.preferences2.AccountPrefs
import app.state.ViewState
import callback.TaskCallback
import io.reactivex.subjects.PublishSubject
import app.manager.ManagerRegistry

class BalancePreferenceViewModel : BaseObservable(), LinkTracker {

    class BalancePreferenceLink(override val name: String = "balance-preference",
                                override val location: String = "screen") : HrefLocationTag()

    val onBalancePreferenceClick: PublishSubject<Balance> = PublishSubject.create()
    val errorToast: PublishSubject<ErrorDialogModel> = PublishSubject.create()
    val dataState: PublishSubject<ViewState<BalancePreferenceViewModel>> = PublishSubject.create()
    val emailState: PublishSubject<Boolean> = PublishSubject.create()

    private var retryButtonVisible: Boolean = false
    /**
     * Null until a load supplies a ratio and reset to null on failure; while null, the formatters
     * show a dash and isBalanceAvailable is false.
     */
    private var cashPercent: Int? = null
    private var dreamPercent: Int? = null

    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    private fun fetchProfile(showErrorToast: Boolean) {
        dataState.onNext(ViewState(ViewState.Status.LOADING))
        notifyChange()

        ManagerRegistry.getProfileInformationManager().getProfile(object : TaskCallback<ProfileResult> {

            override fun onTaskSuccess(result: ProfileResult?) {
                // Only a non-null ratio updates the split; a profile without one keeps the earlier
                // percentages but still emits content below.
                result?.profile?.preferenceDetails?.amCashRatio?.let {
                    calculateBalancePreferences(it)
                    notifyChange()
                    retryButtonVisible = false

                    // Default rewards to cash when the cash share is at least 50%
                    applyDefaultRewardsCash(it)
                }
                result?.profile?.let {
                    // emailState gets false when contact details are missing or the email is null
                    // or empty, and true otherwise; nothing is emitted when the profile is null.
                    if (it.contactDetails != null) {
                        it.contactDetails?.let { contactDetails ->
                            if (contactDetails.email.isNullOrEmpty()) {
                                emailState.onNext(false)
                            } else {
                                emailState.onNext(true)
                            }
                        }
                    } else {
                        emailState.onNext(false)
                    }
                    // The email is copied to the profile manager even when it is null.
                    ManagerRegistry.getProfileInformationManager().email = (it.contactDetails?.email)
                }
                // Emitted even when result or profile was null; the adapter treats it as content
                // because its data is this view model.
                dataState.onNext(ViewState(this@BalancePreferenceViewModel))
            }

            override fun onTaskFailed(exception: FendatiaException) {
                tagLoadFailed()
                dataState.onNext(ViewState(exception))
                notifyChange()
                retryButtonVisible = true
                cashPercent = null
                dreamPercent = null

                // Only the retry path shows a toast; a failed first load shows just the retry
                // button and the error layout.
                if (showErrorToast) {
                    val errorModel = ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR))
                    errorModel.message = AppResources.getResourcesProvider().getString(R.string.account_error_balancePreferenceNoAccess)
                    errorToast.onNext(errorModel)
                }
            }
        })
    }

    fun calculateBalancePreferences(balancePercent: Int) {
        cashPercent = balancePercent
        // Example: 30 gives cash 30 and dream 70; 120 would give dream -20, which isValidPercent
        // later rejects.
        dreamPercent = 100 - balancePercent
    }

    @Bindable
    fun getErrorInfoText(): String? {
        // Non-null whenever the split is missing or out of range, so the card shows the no-data
        // message.
        if (!isBalanceAvailable()) {
            return AppResources.getResourcesProvider().getString(R.string.account_error_balancePreferenceNoData)
        }
        return null
    }

    @Bindable
    fun getFormattedCashBalance(): String {
        // For example, 30 gives "30%", and null gives a dash.
        return cashPercent?.let { "$it%" } ?: "—"
    }

    @Bindable
    fun getFormattedDreamBalance(): String {
        return dreamPercent?.let { "$it%" } ?: "—"
    }

    fun goToBalancePreference(view: View) {
        if (isBalanceAvailable()) {
            // Copies of the mutable fields, so the null check holds for the exact values sent in
            // the Balance.
            val cash = cashPercent
            val dream = dreamPercent
            if (cash != null && dream != null) {
                onBalancePreferenceClick.onNext(Balance(cash, dream))
                tagGoToBalancePreference()
            }
        }
    }

    fun isBalanceAvailable(): Boolean {

        // Both values must be set and within 0..100 inclusive for the split to count as available.
        if (cashPercent != null && dreamPercent != null &&
                cashPercent?.let { isValidPercent(it) } == true &&
                dreamPercent?.let { isValidPercent(it) } == true) {
            return true
        }
        return false
    }

    @Bindable
    fun isRetryButtonVisible() = retryButtonVisible

    fun loadProfile() {
        fetchProfile(showErrorToast = false)
    }

    fun onRetryClick(view: View) {
        fetchProfile(showErrorToast = true)
        tagRetryClick()
    }

    @Bindable
    fun getMoreBalancePreferenceCardIcon() =
            if (isRetryButtonVisible() || !isBalanceAvailable()) android.R.color.transparent else R.drawable.ic_arrow_small

    fun tagGoToBalancePreference() {
        tagLinkClick(BalancePreferenceLink())
    }

    fun tagLoadFailed() {
        val tagData = analyticsFactory.accountBalancePreferenceErrorData
        analyticsManager.fireAnalyticsTag(tagData)
    }

    fun tagRetryClick() {
        val tagData = analyticsFactory.accountBalancePreferenceRetryClickData
        analyticsManager.fireAnalyticsTag(tagData)
    }

    private fun isValidPercent(balance: Int): Boolean {
        // The bound is 101, so 100 is accepted and the valid range is 0..100.
        return (balance >= 0 && balance < 101)
    }

    private fun applyDefaultRewardsCash(balancePercent: Int) {
        // Example: 50 sets cash as the default reward, and 49 does not.
        AccountPrefs.setDefaultRewardsCash(balancePercent >= 50)
    }
}
