/*
 * Backs the More screen: it builds the ordered menu entries once when constructed, turns taps on
 * the screen's views into analytics tags and events, and exposes the taps the host must handle
 * through four PublishSubjects. For those taps the view model only emits Unit, and subscribers
 * decide what happens next. Profile info and the Auth0 conversion are handled here directly. The
 * first starts ProfileActivity; the second logs out through the session manager and then opens a
 * formatted URL. Nested classes supply the page info and the link tags sent to analytics.
 */
package app.more

import app.resources.AppResources
import account.repository.ProfileType
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import app.manager.ManagerRegistry
import app.ui.UiHelper
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.profile.ProfileActivity
import callback.TaskCallback
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class MoreViewModel(private val shouldShowPreferenceCentre: Boolean) : PageViewTracker {

    /**
     * Each subject is a PublishSubject, so a tap emitted before anything subscribes is not
     * replayed to later subscribers.
     */
    val onOrderNewCardClick: PublishSubject<Unit> = PublishSubject.create()
    val onReportMelreVoClick: PublishSubject<Unit> = PublishSubject.create()
    val onSignOutClick: PublishSubject<Unit> = PublishSubject.create()
    val onPreferenceSettingsClick: PublishSubject<Unit> = PublishSubject.create()

    val moreItems: ArrayList<MoreMenuItem> = ArrayList()
    /**
     * Built once from the localized label plus a fixed version number; the private setter keeps
     * writes inside this class.
     */
    var versionText: String = "${AppResources.resourcesProvider.getString(R.string.more_label_version)} 5.30.1"
        private set

    private val analyticsManager = AnalyticsProvider.analyticsManager
    private val analyticsFactory = AnalyticsProvider.analyticsFactory

    /**
     * Reported as the tracked page through PageViewTracker; MoreScreen holds its name and
     * category.
     */
    override val screen: PageInfo = MoreScreen()

    init {
        buildMoreItems()
    }

    /**
     * Called once from init, so the list is full before any caller reads moreItems. The second
     * argument is a running position starting at 0. With the preference centre, that entry takes 1
     * and every later entry moves up by one, so program terms is 2 instead of 1 and the last index
     * is 6 instead of 5. Only that branch passes true as the third argument.
     */
    private fun buildMoreItems() {
        val resources = AppResources.resourcesProvider
        moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_faq), 0))

        if (shouldShowPreferenceCentre) {
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_otsdk_preference), 1, true))
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_programTerms), 2, true))
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_privacyPolicy), 3, true))
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_appTerms), 4, true))
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_licenseAgreements), 5, true))
            moreItems.add(MoreMenuItem(resources.getString(R.string.delete_account), 6, true))
        } else {
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_programTerms), 1))
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_privacyPolicy), 2))
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_appTerms), 3))
            moreItems.add(MoreMenuItem(resources.getString(R.string.more_label_licenseAgreements), 4))
            moreItems.add(MoreMenuItem(resources.getString(R.string.delete_account), 5))
        }
    }

    private fun trackProfileInfoClick() {
        val profileInfoClickData = analyticsFactory.getProfileInfoClickData()
        analyticsManager.fireAnalyticsTag(profileInfoClickData)
    }

    private fun trackReportMelreVoClick() {
        val reportMelreVoClickData = analyticsFactory.getReportMelreVoClickData()
        analyticsManager.fireAnalyticsTag(reportMelreVoClickData)
    }

    private fun trackSignOutClick() {
        val signOutClickData = analyticsFactory.getSignOutClickData()
        analyticsManager.fireAnalyticsTag(signOutClickData)
    }


    fun getReportMelreVoSubtitle(): Spannable {
        val fullString = AppResources.resourcesProvider.getString(R.string.account_missing_miles_subtitle)
        val underlinedString = AppResources.resourcesProvider.getString(R.string.account_missing_miles_subtitle_underlined)
        val spannable: Spannable = SpannableString(fullString)
        // The underlined text must occur inside the full text, because indexOf returns -1
        // otherwise and the spans below would get a negative start. For example, if a 10-character
        // underlined part starts at index 20, both spans cover 20 to 30.
        val startIndex = spannable.indexOf(underlinedString)
        val endIndex = startIndex + underlinedString.length
        val blueSpan = ForegroundColorSpan(AppResources.resourcesProvider.getColor(R.color.functional_blue))

        spannable.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(blueSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }


    fun onAuth0ConversionClicked(view: View) {
        // Read before logOut is called, so the callback gets the number the session held before
        // sign-out began.
        val collectorNumber = ManagerRegistry.getSessionManager().collectorNumber
        ManagerRegistry.getSessionManager().logOut(Auth0ConversionCallback(view, collectorNumber))
    }

    fun onOrderNewCardClicked(view: View) {
        tagLinkClick(OrderNewCardTag())
        onOrderNewCardClick.onNext(Unit)
    }

    fun onProfileInfoClicked(view: View) {
        // One tap fires two separate analytics records, the factory's profile-info data and the
        // ProfileInfoTag link tag. It then starts ProfileActivity from the tapped view's context.
        trackProfileInfoClick()

        tagLinkClick(ProfileInfoTag())
        val context = view.context
        val startIntent = ProfileActivity.getStartIntent(context, ProfileType.PROFILE)
        context.startActivity(startIntent)
    }

    fun onReportMelreVoClicked(view: View) {
        trackReportMelreVoClick()
        onReportMelreVoClick.onNext(Unit)
    }

    /**
     * Only records analytics and emits on onSignOutClick; ending the session is left to the
     * subscribers.
     */
    fun signOut(view: View) {
        trackSignOutClick()
        tagCTALinkClick(SignOutCtaTag())
        onSignOutClick.onNext(Unit)
    }

    fun tagMoreScreenView() {
        val moreScreenViewData = analyticsFactory.getMoreScreenViewData()
        analyticsManager.fireAnalyticsTag(moreScreenViewData)
    }

    fun tagUserSignedOut(collectorNumber: String?) {
        val loggedOut = AnalyticsProvider.adobeAnalyticsFactory.getLoggedOutEventData(collectorNumber)
        // A null collector number still reaches setIdentity, as the text null, because Kotlin's
        // toString on a null receiver returns that string.
        AnalyticsProvider.adobeAnalyticsManager.setIdentity(collectorNumber.toString(), AuthenticatedState.LOGGED_OUT)
        AnalyticsProvider.adobeAnalyticsManager.fireAnalyticsEvent(loggedOut)
    }

    // Visible only when the build environment is the development one
    fun isPreferenceSettingsVisible(): Boolean = "prd" == "dev"

    fun preferenceSettings(view: View) {
        onPreferenceSettingsClick.onNext(Unit)
    }

    /**
     * Page name and category reported for this screen's page view.
     */
    class MoreScreen : PageInfo() {
        override val pageName = "am_app:account"
        override val pageCategory = "account"
    }

    /**
     * Keeps the tapped view so its context can format and open the conversion URL once log-out
     * succeeds.
     */
    class Auth0ConversionCallback(
            private val view: View,
            private val collectorNumber: String?,
    ) : TaskCallback<String> {
        override fun onTaskSuccess(successObject: String) {
            val context = view.context
            // The URL comes from a format string resource chosen by the server info provider, with
            // the collector number filled in as its argument.
            val url = context.getString(AppResources.serverInfoProvider.auth0ConversionUrlResId, collectorNumber)
            UiHelper.openURL(url, context)
        }

        /**
         * A failed log-out stops here without opening anything or informing the user.
         */
        override fun onTaskFailed(exception: FendatiaException) {
        }
    }

    /**
     * Passed to tagCTALinkClick in signOut; it names the tapped element and where it sits on the
     * screen.
     */
    class SignOutCtaTag : ItemLinkTag<AnalyticsItem>() {
        override val name = "sign-out"
        override val location = "screen"
    }

    /**
     * Link tag sent by onOrderNewCardClicked before it emits on onOrderNewCardClick.
     */
    class OrderNewCardTag : HrefLocationTag() {
        override val name = "order-cards"
        override val location = "screen"
    }

    class ProfileInfoTag : HrefLocationTag() {
        override val name = "profile-information"
        override val location = "screen"
    }
}
