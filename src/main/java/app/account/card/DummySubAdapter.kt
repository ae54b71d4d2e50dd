package app.account.card

import android.view.LayoutInflater
import android.view.ViewGroup
import app.paging.MergeAdapter
import com.fendatia.R

/**
 * An empty first row as tall as the card header laid over the list, so the offers start below it.
 * Its shadow shows once the list scrolls under the header.
 */
class DummySubAdapter(private val height: Int) : MergeAdapter.BaseAdapter<MergeAdapter.BaseAdapter.BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.loyaltycard_header_space, parent, false)
        view.layoutParams.height = height
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int = 1
}
