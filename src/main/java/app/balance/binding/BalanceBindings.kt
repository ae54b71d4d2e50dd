/*
 * Data binding adapters that pass balance values set on layout attributes to a BalanceView, which
 * does the display and animation.
 */
package app.balance.binding

import androidx.databinding.BindingAdapter
import com.fendatia.core.ui.view.BalanceView

class BalanceBindings {

    companion object {
        @JvmStatic
        @BindingAdapter(
            "bind:cash_balance_raw",
            "bind:dream_balance_raw",
            "bind:animate_cash_balance",
            "bind:animate_dream_balance"
        )
        /**
         * Data binding calls this only when all four attributes are set on the view, because
         * requireAll defaults to true. The raw values and flags go through unchanged.
         */
        fun setBalance(
            balanceView: BalanceView,
            cashBalanceRaw: Int,
            dreamBalanceRaw: Int,
            animateCashBalance: Boolean,
            animateDreamBalance: Boolean
        ) {
            balanceView.setBalance(
                cashBalanceRaw,
                dreamBalanceRaw,
                animateCashBalance,
                animateDreamBalance
            )
        }

        @JvmStatic
        @BindingAdapter(
            "bind:cash_balance",
            "bind:dream_balance"
        )
        fun setBalance(
            balanceView: BalanceView,
            cashBalance: String,
            dreamBalance: String
        ) {
            // Preformatted strings are never animated: both animation flags are always false.
            balanceView.setBalance(cashBalance, dreamBalance, false, false)
        }
    }
}
