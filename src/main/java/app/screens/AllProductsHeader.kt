package app.screens

import app.resources.AppResources
import com.fendatia.R

/**
 * Header row of a product grid: how many products the category or sub-category holds.
 */
class AllProductsHeader(private val total: Int) {
    fun getHeaderText(): String =
        AppResources.getResourcesProvider().getQuantityString(R.plurals.rewards_label_allProducts, total, total)
}
