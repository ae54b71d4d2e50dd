/*
 * Backs a sort-by panel. It builds the sort choices once on creation, tags the screen view, and on
 * close tags a link click and then signals listeners. Each choice carries a label, a selected
 * label read from string resources, and the activity. Because the close path fires analytics
 * before emitting on onClose, subscribers act after the tag has been sent.
 */
package app.screens

import android.app.Activity
import android.view.View
import analytics.HrefLocationTag
import analytics.tracking.LinkTracker
import com.fendatia.R
import app.resources.AppResources
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

/**
 * Sort choices are built once here. A null brivaTixSort takes the else branch and gets the
 * six-option list.
 */
class SortOptionsScreen(private val activity: Activity, brivaTixSort: Boolean?) : LinkTracker {

    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Filled in init, so the list is complete by the time the constructor returns.
     */
    val sortingOptions = ArrayList<SortOptionScreen>()

    val onClose = PublishSubject.create<Unit>()

    init {
        val resourcesProvider = AppResources.getResourcesProvider()

        // The true branch offers featured, A to Z and Z to A. Featured passes the same string as
        // both its label and its selected label, just as newest does in the other branch.
        if (brivaTixSort == true) {
            sortingOptions.add(SortOptionScreen(resourcesProvider.getString(R.string.rewards_label_sortBy_featured), resourcesProvider.getString(R.string.rewards_label_sortBy_featured), activity = activity))
            sortingOptions.add(SortOptionScreen(resourcesProvider.getString(R.string.rewards_label_sortBy_aToZ), resourcesProvider.getString(R.string.rewards_label_sortBy_aToZ_Selected), activity = activity))
            sortingOptions.add(SortOptionScreen(resourcesProvider.getString(R.string.rewards_label_sortBy_zToA), resourcesProvider.getString(R.string.rewards_label_sortBy_zToA_Selected), activity = activity))
        } else {
            // Options are added in this order: newest, price low to high, price high to low, A to
            // Z, then Z to A.
            sortingOptions.add(SortOptionScreen(resourcesProvider.getString(R.string.rewards_label_sortBy_newest), resourcesProvider.getString(R.string.rewards_label_sortBy_newest), activity = activity))
            sortingOptions.add(SortOptionScreen(resourcesProvider.getString(R.string.rewards_label_sortBy_lowToHigh), resourcesProvider.getString(R.string.rewards_label_sortBy_lowToHigh_Selected), activity = activity))
            sortingOptions.add(SortOptionScreen(resourcesProvider.getString(R.string.rewards_label_sortBy_highToLow), resourcesProvider.getString(R.string.rewards_label_sortBy_highToLow_Selected), activity = activity))
            sortingOptions.add(SortOptionScreen(resourcesProvider.getString(R.string.rewards_label_sortBy_aToZ), resourcesProvider.getString(R.string.rewards_label_sortBy_aToZ_Selected), activity = activity))
            sortingOptions.add(SortOptionScreen(resourcesProvider.getString(R.string.rewards_label_sortBy_zToA), resourcesProvider.getString(R.string.rewards_label_sortBy_zToA_Selected), activity = activity))
        }
    }

    fun onCloseClick(view: View) {
        // The link tag is sent before onClose emits.
        tagLinkClick(SortCloseLink())
        onClose.onNext(Unit)
    }

    fun tagScreenView() {
        analyticsFactory.getSortByScreenViewData().let { analyticsManager.fireAnalyticsTag(it) }
    }

    /**
     * A fixed name and location identify the close icon of the sort-by panel in link-click tags.
     */
    class SortCloseLink : HrefLocationTag() {
        override val name = "close-icon"
        override val location = "sort-by"
    }
}
