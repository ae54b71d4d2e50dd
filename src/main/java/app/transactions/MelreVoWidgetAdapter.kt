/*
 * Supplies one data-bound row to a merged adapter: the view holder is inflated from the
 * missing_miles_widget layout and bound to the MelreVoWidgetVM passed in at construction.
 */
package app.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.paging.MergeAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R

internal class MelreVoWidgetAdapter(context: Context,
    private val melreVoWidgetVM: MelreVoWidgetVM) :
    MergeAdapter.BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.missing_miles_widget, parent, false))
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        // The base bind runs first, then the view model is attached to the holder.
        super.onBindViewHolder(viewHolder, position)
        // Every bind reuses the same melreVoWidgetVM, so all widget rows share its state.
        viewHolder.bindViewModel(melreVoWidgetVM)
    }

    override fun getItemCount(): Int {
        // Fixed at one, so this section always adds exactly one row, at position 0.
        return 1
    }
}
