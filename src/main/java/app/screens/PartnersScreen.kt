package app.screens

import analytics.PageInfo
import analytics.tracking.PageViewTracker

/**
 * Page tracking of the partners grid: the in-store cash partners or the whole partner list.
 */
class PartnersScreen(private val cashPartnersOnly: Boolean) : PageViewTracker {
    override val screen = object : PageInfo() {
        override val pageName: String = if (cashPartnersOnly) "am_app:cash_rewards:in_store_cash_partners" else "am_app:partners"
        override val pageCategory: String = "catalogue"
    }
}
