/*
 * Describes the account deletion screen as a PageInfo with a fixed page name and category for page
 * view tracking.
 */
package app.deleteaccount

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class DeleteAccountTracker : PageViewTracker {

    override val screen: PageInfo = DeleteAccountScreen()

    class DeleteAccountScreen : PageInfo() {
        override val pageName: String = "am_app:account:delete_account"
        override val pageCategory: String = "account"
    }
}
