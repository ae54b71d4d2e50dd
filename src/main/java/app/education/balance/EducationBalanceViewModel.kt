package app.education.balance

import app.resources.AppResources
import analytics.AnalyticsDataFactory
import analytics.tracking.LinkTracker
import app.analytics.AnalyticsTracker
import analytics.AnalyticsProvider
import app.resources.ResourcesProvider

/**
 * The base class for the education view model.
 */
abstract class EducationBalanceViewModel : LinkTracker {

    /**
     * Looked up once per instance, so subclasses can fire tags without fetching a tracker each
     * time.
     */
    protected val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    protected val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()
    internal val resourcesProvider: ResourcesProvider = AppResources.resourcesProvider

    /**
     * Subclasses fill this in their init blocks. The fragments pass this same list to the adapter,
     * so insertion order is grid order.
     */
    val educationItems: MutableList<TabItem> = mutableListOf()

    /**
     * This is the title for the education page.
     */
    abstract val title: String

    /**
     * This is the description that appears under the title for the education page.
     */
    abstract val description: String

    /**
     * Determines the cash conversion label visibility for both dream and cash
     */
    abstract val cashConversionVisibility: Int?

}
