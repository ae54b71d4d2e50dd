/*
 * A list adapter that contributes either zero rows or a single row to a merged list. setIsVisible
 * switches between the two and notifies the insert or removal at position 0. A click on the row is
 * forwarded to ManualAddressItem.
 */
package address.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.paging.MergeAdapter
import com.fendatia.R

/**
 * One row, shown once a search has answered, that leads to entering the address by hand.
 */
class EditManuallyAdapter(private val item: ManualAddressItem) :
    MergeAdapter.BaseAdapter<MergeAdapter.BaseAdapter.BaseViewHolder>() {

    private var visible = false

    fun setIsVisible(isVisible: Boolean) {
        // Returning early when nothing changes avoids a second insert or remove notification that
        // would no longer match getItemCount.
        if (visible == isVisible) return
        visible = isVisible
        if (isVisible) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MergeAdapter.BaseAdapter.BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_edit_manually_row, parent, false)
        // The listener is attached when the view is created because onBindViewHolder binds nothing
        // to the row.
        view.setOnClickListener { item.onEditManuallyClick(it) }
        return MergeAdapter.BaseAdapter.BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: MergeAdapter.BaseAdapter.BaseViewHolder, position: Int) {}
}
