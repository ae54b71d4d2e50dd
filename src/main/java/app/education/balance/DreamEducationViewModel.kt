/*
 * Supplies the dream tab's title, description and four grid entries from string resources, and
 * sets the cash conversion label to GONE. It also fires the dream screen analytics tags.
 */
package app.education.balance

import android.view.View.GONE
import analytics.HrefLocationTag
import com.fendatia.R

/**
 * This view model controls the education tab for the dream balance.
 */
class DreamEducationViewModel: EducationBalanceViewModel() {

    override val title: String = resourcesProvider.getString(R.string.balance_label_dreamMilesRedeemFor)
    override val description: String =  resourcesProvider.getString(R.string.balance_label_dreamMilesExplanation)
    override val cashConversionVisibility: Int = GONE

    private val accentColor: Int

    /**
     * Base-class fields are initialized before this block runs, so resourcesProvider can be used
     * here. The add order is the order the cells appear in the grid.
     */
    init {
        accentColor = R.color.core_purple
        educationItems.add(TabItem(R.drawable.ic_vacation, resourcesProvider.getString(R.string.balance_label_dreamMilesVacationTitle)))
        educationItems.add(TabItem(R.drawable.ic_travel, resourcesProvider.getString(R.string.balance_label_dreamMilesFlightTitle)))
        educationItems.add(TabItem(R.drawable.ic_theme_parks, resourcesProvider.getString(R.string.balance_label_dreamMilesParksTitle)))
        educationItems.add(TabItem(R.drawable.ic_merchandise, resourcesProvider.getString(R.string.balance_label_dreamMilesMerchTitle)))
    }

    /**
     * Sends the dream screen tag, then a link-click tag named dream-rewards with location header
     * via the inherited tagLinkClick.
     */
    fun tagDreamView() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.educationBalancePrefDreamScreenData)
        tagLinkClick(object : HrefLocationTag() {
            override val name: String = "dream-rewards"
            override val location: String = "header"
        })
    }
}
