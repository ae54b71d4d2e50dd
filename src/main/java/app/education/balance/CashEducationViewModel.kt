/*
 * Supplies the cash tab's title, description and four grid entries from string resources, and sets
 * the cash conversion label to shown. It also fires the cash screen analytics tags.
 */
package app.education.balance

import android.view.View.VISIBLE
import analytics.HrefLocationTag
import com.fendatia.R

/**
 * This view model controls the education tab for the cash balance.
 */
class CashEducationViewModel: EducationBalanceViewModel() {
    override val title: String = resourcesProvider.getString(R.string.balance_label_cashMilesRedeemFor)
    override val description: String = resourcesProvider.getString(R.string.balance_label_cashMilesExplanation)

    override val cashConversionVisibility: Int = VISIBLE

    private val accentColor: Int

    /**
     * Superclass initializers run first, so resourcesProvider and the empty educationItems list
     * are ready here. Items are added in the order the grid shows them.
     */
    init {
        accentColor = R.color.core_green
        educationItems.add(TabItem(R.drawable.ic_groceries, resourcesProvider.getString(R.string.balance_label_cashMilesGasTitle)))
        educationItems.add(TabItem(R.drawable.ic_health_beauty, resourcesProvider.getString(R.string.balance_label_cashMilesHealthBeautyTitle)))
        educationItems.add(TabItem(R.drawable.ic_movies, resourcesProvider.getString(R.string.balance_label_cashMilesMoviesTitle)))
        educationItems.add(TabItem(R.drawable.ic_restaurants, resourcesProvider.getString(R.string.balance_label_cashMilesRestaurantsTitle)))
    }

    /**
     * Fires the cash screen tag first, then reports a link click named cash-rewards at location
     * header through the inherited tagLinkClick.
     */
    fun tagCashView() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.educationBalancePrefCashScreenData)
        tagLinkClick(object : HrefLocationTag() {
            override val name: String = "cash-rewards"
            override val location: String = "header"
        })
    }
}
