/*
 * A sealed view holder type built on a data binding; ItemViewHolder passes its binding up to
 * BindingViewHolder.
 */
package app.education.balance

import androidx.databinding.ViewDataBinding
import app.viewholder.BindingViewHolder

sealed class EducationViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding) {

    class ItemViewHolder(binding: ViewDataBinding) : EducationViewHolder(binding) {
        companion object Factory {

        }
    }
}
