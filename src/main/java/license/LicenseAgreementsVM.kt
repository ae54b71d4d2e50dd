/*
 * Handles clicks on the license links of the license agreements screen. Each handler first records
 * a link-click tag and then opens the matching license page through UiHelper, using the clicked
 * view's context. As a PageViewTracker it supplies LicenseScreen as its screen. Libraries under
 * the Apache license share one tag type that differs only by name, while two libraries have their
 * own tag classes with fixed names and addresses.
 */
package license

import android.view.View
import analytics.HrefTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.ui.UiHelper

class LicenseAgreementsVM : PageViewTracker {

    override val screen: PageInfo = LicenseScreen()

    fun onFbLicenseUrlClicked(view: View) {
        tagLinkClick(FacebookSdkLink())
        UiHelper.openURL("https://github.com/facebook/facebook-android-sdk/blob/master/LICENSE.txt",
                view.context)
    }

    fun onGlideLicenseUrlClicked(view: View) {
        tagLinkClick(GlideLink())
        UiHelper.openURL("https://github.com/bumptech/glide/blob/master/LICENSE", view.context)
    }

    fun onJodaTimeUrlClicked(view: View) {
        tagApacheLicenseExitLink("joda-time")
        UiHelper.openURL("http://www.apache.org/licenses/LICENSE-2.0.html", view.context)
    }

    fun onLottieUrlClicked(view: View) {
        tagApacheLicenseExitLink("lottie")
        UiHelper.openURL("http://www.apache.org/licenses/LICENSE-2.0.html", view.context)
    }

    fun onRetrofitLicenseUrlClicked(view: View) {
        tagApacheLicenseExitLink("retrofit")
        UiHelper.openURL("http://www.apache.org/licenses/LICENSE-2.0.html", view.context)
    }

    fun onRoverUrlClicked(view: View) {
        tagApacheLicenseExitLink("rover")
        UiHelper.openURL("http://www.apache.org/licenses/LICENSE-2.0.html", view.context)
    }

    fun onZebraCrossingUrlClicked(view: View) {
        tagApacheLicenseExitLink("zebra-crossing")
        UiHelper.openURL("http://www.apache.org/licenses/LICENSE-2.0.html", view.context)
    }

    /**
     * Used by the five Apache-licensed handlers; the tag's href is fixed to the Apache license
     * page, so only the name varies.
     */
    fun tagApacheLicenseExitLink(name: String) {
        tagLinkClick(ApacheLicenseLink(name))
    }

    companion object Companion

    private class ApacheLicenseLink(override val name: String) : HrefTag() {
        override val href = "http://www.apache.org/licenses/LICENSE-2.0.html"
    }

    private class FacebookSdkLink : HrefTag() {
        override val name = "facebook-sdk"
        override val href = "https://github.com/facebook/facebook-android-sdk/blob/master/LICENSE.txt"
    }

    private class GlideLink : HrefTag() {
        override val name = "glide"
        override val href = "https://github.com/bumptech/glide/blob/master/LICENSE"
    }

    /**
     * Identifies this screen by page name and category for page-view tracking.
     */
    private class LicenseScreen : PageInfo() {
        override val pageName: String = "am_app:account:license_agreements"
        override val pageCategory: String = "account"
    }
}
