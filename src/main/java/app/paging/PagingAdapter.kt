/*
 * Supplies exactly one row: a data-bound view inflated from core_paging_view and bound to the
 * given LoadingViewModel. Every bind passes that same view model, so the row reflects whatever
 * loading state it holds.
 */
package app.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SingleImageBinding
import app.viewholder.BindingViewHolder
import com.fendatia.R
import loading.LoadingViewModel

/**
 * We will add a single-paging item at any time.
 */
internal class PagingAdapter(
        private val pagingVM: LoadingViewModel
) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SingleImageBinding>(
                inflater,
                R.layout.core_paging_view,
                parent,
                false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The view model is bound after the base class's bind step for this position.
        viewHolder.bindViewModel(pagingVM)
    }

    /**
     * This is constant, so the paging row is always counted no matter what data sits beside it.
     */
    override fun getItemCount(): Int = 1
}
