/*
 * Holds an editable split of a balance between cash and dream as two whole percentages, driven by
 * a seek bar with 11 positions, exposes them to data binding, and saves the cash share through the
 * profile information manager. Results and UI requests reach the fragment through PublishSubjects.
 * saveState carries LOADING and then either CONTENT or an error, and onToolTipClicked asks for the
 * explanation dialog. User actions also fire analytics tags through the tracker and factory
 * obtained from AnalyticsProvider.
 */
package app.account.balancepreference

import android.view.View
import android.widget.SeekBar
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.resources.AppResources
import app.analytics.AnalyticsTracker
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.preferences2.AccountPrefs
import app.state.ViewState
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.balance.education.EducationBalancePreferenceActivity
import com.fendatia.modules.account.data.dao.result.BalancePreference
import callback.TaskCallback
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

internal class BalancePreferenceViewModel(cashBalance: Int, dreamBalance: Int) :
    BaseObservable(), PageViewTracker {
    /**
     * Set to true by the first user-driven slider change and never reset; the fragment reads it to
     * decide whether leaving needs confirmation.
     */
    var hasAnyFieldBeenUpdated = false
        private set
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()
    /**
     * Holds no last value, so a state emitted while nothing is subscribed is lost.
     */
    val saveState : PublishSubject<ViewState<Unit>> = PublishSubject.create()
    val onCancelConfirmationPrompt = PublishSubject.create<Unit>()
    val onToolTipClicked = PublishSubject.create<Unit>()
    private var cashBalance: Int = cashBalance
    private var dreamBalance: Int = dreamBalance
    /**
     * Resolved once at construction and converted to title case.
     */
    val saveButtonText: String = AppResources.getResourcesProvider().getString(R.string.balance_button_setMyPreference).toTitleCase()

    /**
     * Only the cash percentage is sent; the dream share is implied as 100 minus it. On success,
     * CONTENT is emitted before the default-rewards preference is updated. On failure, the error
     * is tagged and then emitted wrapped in a ViewState.
     */
    private fun saveBalancePreference() {
        val balancePreference = BalancePreference(this.cashBalance)
        ManagerRegistry.getProfileInformationManager()
            .updateBalancePreference(balancePreference, object : TaskCallback<Unit> {
                override fun onTaskFailed(exception: FendatiaException) {
                    tagUpdateFail()
                    saveState.onNext(ViewState(exception))
                }

                override fun onTaskSuccess(result: Unit?) {
                    saveState.onNext(ViewState(ViewState.Status.CONTENT))
                    updateDefaultRewardsCash()
                }
            })
    }

    // Each seek bar step moves 10% of the balance to dream; the rest stays in cash.
    private fun calculateBalancePreferences(progress: Int) {
        this.dreamBalance = progress * 10
        this.cashBalance = 100 - this.dreamBalance
    }

    /**
     * Programmatic seek bar changes are ignored, so they neither mark the form as changed nor
     * overwrite the values. After a user change, notifyChange refreshes every bindable getter. For
     * example, progress 3 gives 30% dream and 70% cash.
     */
    fun calculateNewValues(progress: Int, fromUser: Boolean) {
        if (fromUser) {
            hasAnyFieldBeenUpdated = true
            calculateBalancePreferences(progress)
            notifyChange()
        }
    }

    /**
     * Opens the education screen straight from the view's context instead of signalling the
     * fragment through a subject.
     */
    fun onHowItWorksClick(view: View) {
        tagLinkClick(HowItWorksLinkEvent())
        with(view.context) {
            startActivity(EducationBalancePreferenceActivity.getStartIntent(this))
        }
    }

    override fun onResume() {
        super.onResume()
        tagScreenView()
    }

    /**
     * LOADING is emitted before the request starts so the fragment shows its spinner. Without a
     * stored email no request is made, and an exception with BALANCE_PREFERENCE_MISSING_EMAIL goes
     * directly to saveState.
     */
    fun onSetPreferenceClick(view: View) {
        tagSaveClick()
        tagCTALinkClick(SaveClickEvent())
        if (AccountPrefs.getHasEmail(view.context)) {
            saveState.onNext(ViewState<Unit>(ViewState.Status.LOADING))
            saveBalancePreference()
        } else {
            tagUpdateFail()
            saveState.onNext(ViewState<Unit>(FendatiaException(ErrorCode.BALANCE_PREFERENCE_MISSING_EMAIL)))
        }
    }

    /**
     * Fires the tooltip tag, asks the fragment for the dialog, then tags the link, in that order.
     */
    fun onTooltipClick(@Suppress("UNUSED_PARAMETER") view: View) {
        tagTooltipClick()
        onToolTipClicked.onNext(Unit)
        tagLinkClick(TooltipLinkEvent())
    }

    fun tagSaveClick() {
        val analyticsData = analyticsFactory.accountBalancePreferenceUpdateScreenSaveClickData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagTooltipClick() {
        val analyticsData = analyticsFactory.accountBalancePreferenceUpdateScreenTooltipClickData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagUpdateFail() {
        val analyticsData = analyticsFactory.accountBalancePreferenceUpdateScreenUpdateFailData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagScreenView() {
        val analyticsData = analyticsFactory.accountBalancePreferenceUpdateScreenData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    // Rewards default to cash when at least half of the balance goes to cash.
    private fun updateDefaultRewardsCash() {
        // A split of 50/50 gives true, and 40% cash gives false.
        val keepInCash = cashBalance >= 50
        AccountPrefs.setDefaultRewardsCash(keepInCash)
    }

    @Bindable
    fun getFormattedCashBalance() : String {
        return "${cashBalance}%"
    }

    @Bindable
    fun getFormattedDreamBalance() : String {
        return "${dreamBalance}%"
    }

    /**
     * Inverts the step mapping with integer division, so 30% dream starts the bar at 3 and a value
     * such as 35 would round down to 3.
     */
    @Bindable
    fun getInitialProgress() : Int {
        return dreamBalance / 10
    }

    @Bindable
    fun getMaxProgress() : Int {
        // Ten steps of 10% each cover 0 to 100% dream.
        return 10
    }

    /**
     * Binding entry point for seek bar changes; the SeekBar itself is not used.
     */
    fun onSeekBarChanged(@Suppress("UNUSED_PARAMETER") seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        calculateNewValues(progress, fromUser)
    }

    /**
     * Page identity that the PageViewTracker side uses for screen-view analytics.
     */
    override val screen: PageInfo = ScreenInfo()

    /**
     * Link tag fired alongside tagSaveClick when the save button is pressed.
     */
    class SaveClickEvent : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "save"
        override val location: String = "screen"
    }

    /**
     * Link tag fired after the tooltip is requested.
     */
    class TooltipLinkEvent : HrefLocationTag() {
        override val name: String = "how-do-balance-preferences-work"
        override val location: String = "screen"
    }

    class ScreenInfo : PageInfo() {
        override val pageName: String = "am_app:account:balance_preference"
        override val pageCategory: String = "account"
    }

    /**
     * Link tag fired before the education screen is launched.
     */
    class HowItWorksLinkEvent : HrefLocationTag() {
        override val name: String = "what-can-i-use-my-cash-and-dream-miles-for"
        override val location: String = "screen"
    }
}
