/*
 * Shows one education tile, backed by an OfferEducationViewModel, inside a MergeAdapter and
 * removes it when the view model signals closure. The constructor subscribes to isClosed. On
 * completion a flag drops the item count to zero and position 0 is reported as removed. onDestroy
 * disposes the subscription.
 */
package app.account.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.paging.MergeAdapter
import app.viewholder.BindingViewHolder
import com.fendatia.R
import io.reactivex.disposables.Disposable
import app.databinding.CommonCardEducationTileBinding

class OfferEducationAdapter(private val viewModel: OfferEducationViewModel) :
    MergeAdapter.BaseAdapter<BindingViewHolder>() {
    /**
     * Once true it stays true, so this adapter instance never shows the tile again.
     */
    private var itemRemoved: Boolean = false
    private val closeSubscription: Disposable

    init {
        closeSubscription = viewModel.isClosed.subscribe { onViewModelClosed() }
    }

    private fun onViewModelClosed() {
        itemRemoved = true
        notifyItemRemoved(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        closeSubscription.dispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding =
            DataBindingUtil.inflate<CommonCardEducationTileBinding>(
                LayoutInflater.from(parent.context),
                R.layout.common_card_education_tile,
                parent,
                false
            )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.bindViewModel(viewModel)
        // Fires the shown event on every bind, so rebinding the same tile sends it again.
        viewModel.fireOfferEducationShown()
    }

    override fun getItemCount(): Int {
        return if (!itemRemoved) 1 else 0
    }
}
