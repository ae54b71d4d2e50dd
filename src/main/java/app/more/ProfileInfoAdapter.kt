/*
 * Adds one profile info row to the merged More list: more_profile_info_item_view is inflated into
 * a SingleButtonBinding, and each bind gives it the same MoreViewModel the other More sections
 * share.
 */
package app.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SingleButtonBinding
import app.paging.MergeAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R

class ProfileInfoAdapter(private val moreVM: MoreViewModel) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder {
        val binding = DataBindingUtil.inflate<SingleButtonBinding>(
            LayoutInflater.from(parent.context), R.layout.more_profile_info_item_view, parent, false
        )
        return BindingViewHolder(binding)
    }

    /**
     * super is called first, then the view model is bound on every bind.
     */
    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(moreVM)
    }

    /**
     * The count is always one, independent of the view model.
     */
    override fun getItemCount() = 1

}
