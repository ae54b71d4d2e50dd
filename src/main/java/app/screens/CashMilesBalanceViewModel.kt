/*
 * Exposes the member's cash and dream miles balances to data binding, with labels and colors that
 * turn red when the member manager has no cached data. Construction registers this object as a
 * member-info observer and renders at once from the manager's cache. Later updates and errors
 * re-run the same render path. onStop is the only place the observer is removed.
 */
package app.screens

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.resources.AppResources
import app.balance.binding.BalanceSummary
import app.manager.ManagerRegistry
import auth.listener.MemberInfoListener
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.MemberInfo

class CashMilesBalanceViewModel : BaseObservable(), MemberInfoListener {
    /**
     * Notifies only on an actual change; updateBalances calls notifyChange afterwards anyway.
     */
    @set:Bindable
    var isAnimationEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    @Bindable
    var cashBalance: String = "\u2014"
        private set

    @Bindable
    var dreamBalance: String = "\u2014"
        private set

    @Bindable
    var cashBalanceLabel: String = ""
        private set

    @Bindable
    var dreamBalanceLabel: String = ""
        private set

    @Bindable
    var cashTabTitle: String = AppResources.getResourcesProvider().getString(R.string.balance_label_balanceCashMiles)
        private set
    @Bindable
    var dreamTabTitle: String = AppResources.getResourcesProvider().getString(R.string.balance_label_balanceDreamMiles)
        private set

    private var memberInfo: MemberInfo? = null

    @Bindable
    private var hasError: Boolean = false

    init {
        ManagerRegistry.getMemberManager().addObserver(this)
        memberInfo = ManagerRegistry.getMemberManager().currentMemberInfo
        if (memberInfo == null) {
            // There is no current member info, so a refresh is requested; the render below still
            // uses whatever is cached.
            ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(true)
        }
        updateBalances(false)
    }

    @Bindable
    fun getCashBalanceColor(): Int {
        // Red in the error state, otherwise the balance-specific color; both color getters read
        // hasError, which only updateBalances sets.
        return if (hasError) R.color.core_red else R.color.fendatia_cash_green
    }

    @Bindable
    fun getDreamBalanceColor(): Int {
        return if (hasError) R.color.core_red else R.color.fendatia_dream_purple
    }

    private fun updateBalances(animate: Boolean) {
        // Reads the manager's cache, not the memberInfo field; a null cache switches to the error
        // state with placeholder balances.
        val cachedMemberInfo = ManagerRegistry.getMemberManager().cachedMemberInfo
        if (cachedMemberInfo == null) {
            hasError = true
            cashBalance = "\u2014"
            dreamBalance = "\u2014"
        } else {
            hasError = false
            val balanceVM = BalanceSummary(cachedMemberInfo)
            cashBalance = balanceVM.cashBalance
            dreamBalance = balanceVM.dreamBalance
            // The labels embed the formatted balances from BalanceSummary into the tab label
            // strings.
            cashBalanceLabel = AppResources.getResourcesProvider().getString(R.string.rewards_cash_miles_tab_label, cashBalance)
            dreamBalanceLabel = AppResources.getResourcesProvider().getString(R.string.rewards_dream_miles_tab_label, dreamBalance)
        }
        isAnimationEnabled = animate
        // Refreshes every binding, including the color getters, which have no setter of their own
        // to notify.
        notifyChange()
    }

    /**
     * A null update keeps the previous member info. Only a cash balance increase redraws, and it animates.
     */
    override fun onMemberInfoUpdated(updatedMemberInfo: MemberInfo?, cashBalanceIncreased: Boolean, dreamBalanceIncreased: Boolean) {
        // Update member info
        if (updatedMemberInfo != null) {
            memberInfo = updatedMemberInfo
        }

        // if the cash balance increased, update balances
        if (cashBalanceIncreased) {
            updateBalances(true)
        }
    }

    override fun onMemberInfoError(error: FendatiaException) {
        // Re-renders from the cache without animation; error coloring appears only if the cache is
        // also empty.
        updateBalances(false)
    }

    fun onStop() {
        ManagerRegistry.getMemberManager().removeObserver(this)
    }
}
