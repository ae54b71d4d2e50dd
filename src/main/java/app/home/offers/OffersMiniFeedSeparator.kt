/*
 * Category title used as the header between the home feed and the offers mini feed.
 */
package app.home.offers

import app.resources.AppResources
import app.region.CategoryTitleViewModel
import com.fendatia.R

class OffersMiniFeedSeparator : CategoryTitleViewModel("") {
    init {
        titleText = AppResources.resourcesProvider.getString(R.string.home_label_separatorOffersMiniFeed)
    }
}
