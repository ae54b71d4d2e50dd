/*
 * Supplies a single account-lock switch row to a merged list. It inflates one data-bound layout
 * and gives the shared AccountLockViewModel to the holder on every bind, so the row's state lives
 * in that view model and not in the adapter.
 */
package app.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.accountlock.AccountLockViewModel
import app.databinding.SwitchSettingBinding
import app.paging.MergeAdapter.BaseAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R

class AccountLockAdapter(private val cashAccountLockVM: AccountLockViewModel) : BaseAdapter<BindingViewHolder>() {

    /**
     * Only one layout exists, so viewType is not consulted when inflating.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: SwitchSettingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.more_account_lock_item_view, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(cashAccountLockVM)
    }

    override fun getItemCount() = 1

}
