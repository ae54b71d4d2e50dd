/*
 * Marks each rewards row as loading, header, or product. Because the class is sealed,
 * RewardsCategoryDetailsAdapter can switch on the holder kind when binding. All three subclasses
 * behave like a plain BindingViewHolder.
 */
package app.rewards.adapter

import androidx.databinding.ViewDataBinding
import app.viewholder.BindingViewHolder

sealed class RewardsViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding) {
    class LoadingViewHolder(binding: ViewDataBinding) : RewardsViewHolder(binding) {
        companion object LoadingViewHolderCompanion
    }

    class HeaderViewHolder(binding: ViewDataBinding) : RewardsViewHolder(binding) {
        companion object HeaderViewHolderCompanion
    }

    class ProductViewHolder(binding: ViewDataBinding) : RewardsViewHolder(binding) {
        companion object ProductViewHolderCompanion
    }
}
