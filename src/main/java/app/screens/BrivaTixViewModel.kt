package app.screens

import android.view.View
import androidx.databinding.BaseObservable
import app.resources.AppResources
import app.rewards.adapter.BrivaTixGridAdapter
import app.state.ViewState
import com.fendatia.R
import io.reactivex.subjects.PublishSubject

/**
 * Used by BrivaTixCategoryAdapter: one titled section of the cash-rewards tab, its items in a
 * horizontal list (brivaTixListAdapter) and its view-all link.
 */
class BrivaTixViewModel(val title: String, private var dataState: ViewState<List<Any>>) : BaseObservable() {

    val viewAllClick: PublishSubject<Unit> = PublishSubject.create()

    // Cells as wide as those of the e-vouchers grid (DranotoPartnersFragment): a third of the
    // screen less four margins.
    val brivaTixListAdapter = BrivaTixGridAdapter(
        1,
        AppResources.resourcesProvider.resources.let {
            (it.displayMetrics.widthPixels - 4 * it.getDimensionPixelSize(R.dimen.rewards_partners_gridMargin)) / 3
        },
        PartnersViewModel(true, "cash-rewards")
    )

    val isLoading: Boolean
        get() = dataState.state == ViewState.Status.LOADING

    init {
        brivaTixListAdapter.setData(dataState.data)
    }

    fun updateData(dataState: ViewState<List<Any>>) {
        this.dataState = dataState
        brivaTixListAdapter.setData(dataState.data)
        notifyChange()
    }

    fun onViewAllClick(view: View) {
        viewAllClick.onNext(Unit)
    }
}
