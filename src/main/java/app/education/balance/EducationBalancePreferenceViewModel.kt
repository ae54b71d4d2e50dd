/*
 * Supplies the page view tracker with one fixed PageInfo for an account page in the account
 * category; every read of screen returns the same ScreenInfo instance.
 */
package app.education.balance

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class EducationBalancePreferenceViewModel : PageViewTracker {
    private val screenInfo: PageInfo = ScreenInfo()

    override val screen: PageInfo
        get() {
            return screenInfo
        }

    private class ScreenInfo : PageInfo() {
        override val pageName: String
            get() = "am_app:account:what_can_i_use_my_miles_for"

        override val pageCategory: String
            get() = "account"
    }
}
