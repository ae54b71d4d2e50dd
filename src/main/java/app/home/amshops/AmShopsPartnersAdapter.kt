/*
 * A MergeAdapter section with exactly one row. It inflates the partner-logo layout and binds the
 * shared AmShopsComponentVM to it, so the row and the owning component read the same view model.
 */
package app.home.amshops

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.paging.MergeAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R

class AmShopsPartnersAdapter(private val componentVM: AmShopsComponentVM) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.home_am_shops_view_partner_logos,
                parent,
                false
            )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        // The base class binding runs before the view model is attached.
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(componentVM)
    }

    /**
     * Lets whoever owns the merged list report the impression without holding a reference to the
     * view model.
     */
    fun fireAMShopsImpression() {
        componentVM.fireAMShopsImpression()
    }

    override fun getItemCount(): Int {
        // The count is fixed at one, whatever the data.
        return 1
    }

}
