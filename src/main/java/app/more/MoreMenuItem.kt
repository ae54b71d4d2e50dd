/*
 * Models one row of the More menu's link list, identified by its index. onItemClick maps that
 * index to an action, and getIcon and rightPadding use the same index to style the rows that open
 * a web page. When isAppOpenedFromQuebec is true, a privacy preferences entry sits at index 1 and
 * every later action moves down one index, so all three mappings must be changed together. Most
 * actions fire an analytics tag and a link tag before navigating.
 */
package app.more

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.AnalyticsDataFactory
import analytics.HrefLocationTag
import analytics.AnalyticsProvider
import analytics.tracking.LinkTracker
import app.analytics.AnalyticsTracker
import app.binding2.DisplayUtils
import app.consent2.ConsentManager
import app.ui.UiHelper
import com.fendatia.R
import com.fendatia.modules.account.deletion.AccountDeletionActivity
import com.fendatia.modules.account.faq.FaqActivity
import com.fendatia.modules.account.license.LicenseAgreementsActivity

/**
 * position and isAppOpenedFromQuebec are fixed at construction, so an item's icon, padding and
 * click action never change; itemText is not read by this class.
 */
class MoreMenuItem(val itemText: String, private val position: Int, private val isAppOpenedFromQuebec: Boolean = false) : BaseObservable(), LinkTracker {
    /**
     * Both analytics objects are fetched from AnalyticsProvider once, when the item is
     * constructed.
     */
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Each fire...ClickTag method sends one prebuilt data object from the factory to the tracker,
     * and each is called only by its matching open method.
     */
    private fun fireEulaClickTag() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.eulaClickData)
    }

    private fun fireFaqClickTag() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.faqClickData)
    }

    private fun fireLicenseAgreementsClickTag() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.licenseAgreementsClickData)
    }

    private fun firePrivacyPolicyClickTag() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.privacyPolicyClickData)
    }

    private fun fireTermsAndConditionsClickTag() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.termsAndConditionsClickData)
    }

    /**
     * Each web-link action runs in the same order: the analytics tag, then the LinkTracker link
     * tag, then UiHelper.openURL with a URL read from string resources.
     */
    private fun openAppTerms(context: Context) {
        fireEulaClickTag()
        tagLinkClick(AppTermsClickEvent())
        UiHelper.openURL(context.getString(R.string.core_link_appTerms), context)
    }

    /**
     * FAQ opens an in-app activity instead of a URL, but it still fires both tags.
     */
    private fun openFaq(context: Context) {
        fireFaqClickTag()
        tagLinkClick(FaqClickEvent())
        context.startActivity(FaqActivity.getStartIntent(context), null)
    }

    private fun openLicenseAgreements(context: Context) {
        fireLicenseAgreementsClickTag()
        tagLinkClick(LicenseAgreementsClickEvent())
        ContextCompat.startActivity(context, LicenseAgreementsActivity.getStartIntent(context), null)
    }

    private fun openPrivacyPolicy(context: Context) {
        firePrivacyPolicyClickTag()
        tagLinkClick(PrivacyPolicyClickEvent())
        UiHelper.openURL(context.getString(R.string.more_link_privacyPolicy), context)
    }

    private fun openProgramTerms(context: Context) {
        fireTermsAndConditionsClickTag()
        tagLinkClick(ProgramTermsClickEvent())
        UiHelper.openURL(context.getString(R.string.core_link_programTerms), context)
    }

    /**
     * No tags are fired here, and the context must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    private fun openPrivacyPreferences(context: Context) {
        ConsentManager.showOTPreferenceCentre(context as AppCompatActivity)
    }

    /**
     * Like privacy preferences, account deletion fires no tags before its activity starts.
     */
    private fun openAccountDeletion(context: Context) {
        ContextCompat.startActivity(context, AccountDeletionActivity.getStartIntent(context), null)
    }

    // Items that open a web page get the external link icon; the Quebec menu is shifted by its extra preferences entry
    fun getIcon(context: Context): Drawable? =
            if (isAppOpenedFromQuebec) {
                // In the Quebec menu, 2, 3 and 4 are program terms, privacy policy and app terms;
                // FAQ, preferences and every index from 5 get the arrow.
                when (position) {
                    2, 3, 4 -> ContextCompat.getDrawable(context, R.drawable.ic_external_link)
                    else -> ContextCompat.getDrawable(context, R.drawable.ic_arrow_small)
                }
            } else {
                when (position) {
                    1, 2, 3 -> ContextCompat.getDrawable(context, R.drawable.ic_external_link)
                    else -> ContextCompat.getDrawable(context, R.drawable.ic_arrow_small)
                }
            }

    /**
     * Web-link rows get 20 dp and the others get 15 dp, converted by DisplayUtils, using the same
     * index groups as getIcon; the value depends only on constructor values.
     */
    @get:Bindable
    val rightPadding: Int
        get() = if (isAppOpenedFromQuebec) {
            when (position) {
                2, 3, 4 -> DisplayUtils.convertDipToPixels(20)
                else -> DisplayUtils.convertDipToPixels(15)
            }
        } else {
            when (position) {
                1, 2, 3 -> DisplayUtils.convertDipToPixels(20)
                else -> DisplayUtils.convertDipToPixels(15)
            }
        }

    /**
     * These HrefLocationTag subclasses name each tracked link with the location "screen"; a new
     * one is created on every click.
     */
    class FaqClickEvent : HrefLocationTag() {
        override val name = "faq"
        override val location = "screen"
    }

    class ProgramTermsClickEvent : HrefLocationTag() {
        override val name = "program-terms-and-conditions"
        override val location = "screen"
    }

    class PrivacyPolicyClickEvent : HrefLocationTag() {
        override val name = "privacy-policy"
        override val location = "screen"
    }

    class AppTermsClickEvent : HrefLocationTag() {
        override val name = "app-terms-and-conditions"
        override val location = "screen"
    }

    class LicenseAgreementsClickEvent : HrefLocationTag() {
        override val name = "license-agreements"
        override val location = "screen"
    }

    /**
     * For example, index 3 opens app terms in the standard menu but the privacy policy in the
     * Quebec menu; an index with no branch, such as 6 without Quebec, does nothing.
     */
    fun onItemClick(view: View) {
        val context = view.context

        // The Quebec menu has an extra privacy preferences entry at position 1
        if (isAppOpenedFromQuebec) {
            when (position) {
                0 -> openFaq(context)
                1 -> openPrivacyPreferences(context)
                2 -> openProgramTerms(context)
                3 -> openPrivacyPolicy(context)
                4 -> openAppTerms(context)
                5 -> openLicenseAgreements(context)
                6 -> openAccountDeletion(context)
            }
        } else {
            when (position) {
                0 -> openFaq(context)
                1 -> openProgramTerms(context)
                2 -> openPrivacyPolicy(context)
                3 -> openAppTerms(context)
                4 -> openLicenseAgreements(context)
                5 -> openAccountDeletion(context)
            }
        }
    }
}
