package app.screens

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BaseObservable
import app.resources.AppResources
import com.fendatia.R
import io.reactivex.subjects.PublishSubject

/**
 * The sort and filter bar over a partner's offers: how many offers show (of how many before any
 * filter) and whether filters are applied. The bar shows once the partner is known to have offers.
 */
class SortFilterViewModel(
    private val offersCount: Int,
    private val filterCount: Int,
    private val initialOffersCount: Int
) : BaseObservable() {

    private val resources = AppResources.getResourcesProvider()

    val filterSelected: PublishSubject<Unit> = PublishSubject.create()
    val sortSelected: PublishSubject<Unit> = PublishSubject.create()

    val isFilterChecked: Boolean
        get() = filterCount > 0

    /** Sorting never narrows the offers, so it never shows as applied. */
    val isSortChecked: Boolean = false

    /** "3 offers", or "2 of 5 offers" while filters are applied. */
    val title: String
        get() = if (isFilterChecked && initialOffersCount >= 0) {
            resources.getString(R.string.partner_details_filtered_offers_count, offersCount, initialOffersCount)
        } else {
            resources.getQuantityString(R.plurals.partner_details_offers_count, offersCount, offersCount)
        }

    fun isSortFilterVisible(): Int = if (initialOffersCount > 0 || isFilterChecked) View.VISIBLE else View.GONE

    fun getFilterCheckboxDescription(): String =
        resources.getString(if (isFilterChecked) R.string.checkbox_selected_label else R.string.checkbox_unselected_label) +
            resources.getString(R.string.partner_details_filter_label)

    fun getFilterLeftDrawable(): Drawable? = drawable(R.drawable.ic_partner_filter)

    fun getSortLeftDrawable(): Drawable? = drawable(R.drawable.ic_partner_sort)

    fun getFilterRightDrawable(): Drawable? = if (isFilterChecked) drawable(R.drawable.rewards_filter_selected) else null

    fun getSortRightDrawable(): Drawable? = if (isSortChecked) drawable(R.drawable.rewards_filter_selected) else null

    fun filterClicked(view: View) {
        filterSelected.onNext(Unit)
    }

    fun sortClicked(view: View) {
        sortSelected.onNext(Unit)
    }

    private fun drawable(id: Int): Drawable? = ResourcesCompat.getDrawable(resources.resources, id, null)
}
