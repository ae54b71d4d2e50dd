/*
 * Holds the cash balance used by the adapter and derives slider progress, header and footer texts
 * from it, counting progress in blocks of 95 miles. On creation it registers with the member
 * manager; if no member info is current, it publishes LOADING and triggers a refresh. Updates
 * arrive through onMemberInfoUpdated and publish the balance, while errors fall back to cached
 * member info or publish ERROR. setSlider stores cashMiles and calls notifyChange, so the computed
 * texts reflect the balance only after it runs. onStop unregisters the observer.
 */
package app.cashbalance

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.balance.binding.BalanceSummary
import app.manager.ManagerRegistry
import app.resources.AppResources
import io.reactivex.subjects.PublishSubject
import app.state.ViewState
import auth.listener.MemberInfoListener
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.google.android.material.slider.Slider
import greeting.AmountFormatter

/**
 * ViewModel for Cash Balance widget
 */
class CashBalanceViewModel: BaseObservable(), MemberInfoListener {

    @Bindable
    var lastSeenTime = ""
        private set

    @Bindable
    var progressPercentageLabel = ""
        private set

    @Bindable
    var lastUpdateVisibility = View.GONE
        private set

    private lateinit var sliderView: Slider
    private var memberInfo: MemberInfo? = null
    private var cashMiles = 0

    /**
     * A PublishSubject replays nothing, so subscribers see only states emitted after they
     * subscribe; getMemberInfo supplies the value that is already known.
     */
    private val dataStateSubject: PublishSubject<ViewState<Int>> = PublishSubject.create()

    init {
        ManagerRegistry.getMemberManager().addObserver(this)
        requestMemberInfo()
    }

    /**
     * Animates from the slider's current value to newValue over 1000 ms, after a 500 ms delay and
     * easing out toward the end; zero is set directly without animation.
     */
    private fun animateSlider(newValue: Float) {
        if (newValue > 0) {
            ObjectAnimator.ofFloat(this.sliderView, "value", newValue).apply {
                duration = 1000
                startDelay = 500
                interpolator = DecelerateInterpolator()
                start()
            }
        } else {
            this.sliderView.value = 0f
        }
    }

    /**
     * With member info present, emits its cash balance; otherwise emits ERROR and asks for a new
     * load, which also emits LOADING if nothing is current yet.
     */
    private fun publishMemberInfo() {
        memberInfo?.let {
            dataStateSubject.onNext(ViewState(it.cashBalance))
        } ?: run {
            dataStateSubject.onNext(ViewState(ViewState.Status.ERROR))
            requestMemberInfo()
        }
    }

    private fun setLastUpdateVisibility(visible: Boolean) {
        lastUpdateVisibility = if(visible) View.VISIBLE else View.GONE
        notifyPropertyChanged(BR.lastUpdateVisibility)
    }

    private fun requestMemberInfo() {
        memberInfo = ManagerRegistry.getMemberManager().currentMemberInfo
        if (memberInfo == null) {
            dataStateSubject.onNext(ViewState(ViewState.Status.LOADING))
            ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(true)
        }
    }

    fun getMemberInfo(): ViewState<Int>? =
            memberInfo?.run { ViewState(cashBalance) }

    /**
     * A null update keeps the previous member info, so the last known balance is republished, or
     * ERROR if there was none.
     */
    override fun onMemberInfoUpdated(memberInfo: MemberInfo?, cashBalanceIncreased: Boolean, dreamBalanceIncreased: Boolean) {
        memberInfo?.also {
            this.memberInfo = it
        }
        setLastUpdateVisibility(false)
        publishMemberInfo()
    }

    /**
     * Error fallback: cached info is published as a success and shows a last-updated line built
     * through BalanceSummary; without a cache it publishes ERROR and hides that line.
     */
    private fun showCachedMemberInfo(){
        ManagerRegistry.getMemberManager().cachedMemberInfo?.also {
            setLastUpdateVisibility(true)
            val balanceSummary = BalanceSummary(it)
            balanceSummary.updateLastSeenTime(it)
            dataStateSubject.onNext(ViewState(it.cashBalance))
            lastSeenTime = AppResources.resourcesProvider.getString(R.string.cash_rewards_miles_tab_error_state_last_updated, balanceSummary.lastSeenTime)
            notifyPropertyChanged(BR.lastSeenTime)
        } ?: run {
            setLastUpdateVisibility(false)
            dataStateSubject.onNext(ViewState(ViewState.Status.ERROR))
        }
    }

    fun setSlider(cashMiles: Int, slider: Slider) {
        sliderView = slider
        // Gives the percentage through the current 95-mile block: 100 miles gives 5 * 100 / 95 ≈
        // 5.26, and 190 miles gives 0.
        val newValue = cashMiles % 95 * 100f / 95
        animateSlider(newValue)
        progressPercentageLabel = AppResources.resourcesProvider.getString(R.string.cash_rewards_progress_label, newValue)
        this.cashMiles = cashMiles
        // Refreshes every bindable property, including the computed header, footer and
        // progressBarVisibility, which have no individual notifications.
        notifyChange()
    }

    val dataState
        get() = dataStateSubject

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space while no cached info exists.
     */
    @get:Bindable
    val progressBarVisibility
        get() = if (ManagerRegistry.getMemberManager().cachedMemberInfo == null) View.INVISIBLE else View.VISIBLE

    override fun onMemberInfoError(exception: FendatiaException) {
        showCachedMemberInfo()
    }

    val progressFooter: SpannableString
        get() {
            // For example, 100 miles gives 90 miles to go and a next reward of (1 + 1) * 10 = 20;
            // the bold span covers the first occurrence of the miles-to-go text.
            val milesToGo = AmountFormatter.formatAmount(95 - (cashMiles%95))
            val nextCashToEarn = AmountFormatter.formatAmount((cashMiles / 95 + 1) * 10)
            val message = AppResources.resourcesProvider.getString(R.string.progress_message_cashmiles_to_reach, milesToGo, nextCashToEarn)
            val startIndex = message.indexOf(milesToGo)
            val endIndex = startIndex + milesToGo.length
            val messageSpan = SpannableString(message)
            messageSpan.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return messageSpan
        }

    val progressHeader: CharSequence
        get() {
            when {
                cashMiles == 0 -> {
                    return AppResources.resourcesProvider.getString(R.string.motivation_message_lets_get_started)
                }
                // The percentage is of 95 in total, not of the current block, using integer
                // division: 24 gives 25 (keep going), 25 gives 26, 94 gives 98, and 95 or more
                // falls to the else branch.
                cashMiles * 100 / 95 in 1..25 -> {
                    return AppResources.resourcesProvider.getString(R.string.motivation_message_keep_it_going)
                }
                cashMiles * 100 / 95 in 26..75 -> {
                    return AppResources.resourcesProvider.getString(R.string.motivation_message_youre_on_your_way)
                }
                cashMiles * 100 / 95 in 76..99 -> {
                    return AppResources.resourcesProvider.getString(R.string.motivation_message_almost_there)
                }
                else -> {
                    // Cash earned so far is 10 per full 95 miles; for example, 200 miles is 2
                    // blocks, giving 20.
                    val cash = AmountFormatter.formatAmount((cashMiles / 95) * 10)
                    val message = AppResources.resourcesProvider.getString(R.string.motivation_message_after_reaching_95_miles, cash)
                    // The span starts one character before the amount and ends right after it, so
                    // that preceding character is colored green too.
                    val startIndex = message.indexOf(cash) - 1
                    val endIndex = startIndex + cash.length + 1
                    //Color the cash amount in green
                    val messageSpan = SpannableString(message)
                    val greenColor = AppResources.resourcesProvider.getColor(R.color.fendatia_cash_green)
                    messageSpan.setSpan(ForegroundColorSpan(greenColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    return messageSpan
                }
            }
        }

    companion object {
    }

    /**
     * Undoes the registration made in init so that member updates stop reaching this instance.
     */
    fun onStop() {
        ManagerRegistry.getMemberManager().removeObserver(this)
    }

}
