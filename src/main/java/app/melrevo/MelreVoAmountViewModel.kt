/*
 * Backs the amount-entry screen: a bound view sets melreVoAmount, and the continue handler checks
 * it, fires analytics tags and then passes the amount on through a subject. If validation fails, a
 * string resource ID goes out on the error subject instead, and nothing is emitted on the continue
 * subject. Both are PublishSubjects, so a subscriber sees only events emitted after it subscribes.
 */
package app.melrevo

import android.view.View
import androidx.databinding.BaseObservable
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import com.fendatia.R
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class MelreVoAmountViewModel(
    val email: String?,
    val collectorsNumber: String?
) : BaseObservable(), PageViewTracker {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    private val amountErrorSubject = PublishSubject.create<Int>()
    private val onMelreVoContinueClickedSubject = PublishSubject.create<Int>()

    override val screen: PageInfo = AmountEnterPage()

    /**
     * Null means no valid number has been entered; zero is rejected separately in
     * onContinueButtonClicked.
     */
    var melreVoAmount: Int? = null

    /**
     * Each resume fires the screen-load tag and then a start event through a second analytics
     * manager, so coming back to the screen counts again.
     */
    override fun onResume() {
        super.onResume()
        tagPageOnResume()

        // Fire adobe analytics event on start
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(AnalyticsProvider.getAdobeAnalyticsFactory().getMelreVoStartEvent())
    }

    fun onContinueButtonClicked(view: View) {
        // Checks run in order: null gives the invalid-number message and 0 the greater-than-zero
        // message. Either one returns before any tag or continue event, so entering 0 emits only
        // the second message.
        if (melreVoAmount == null) {
            amountErrorSubject.onNext(R.string.missing_miles_enter_valid_number_message)
            return
        } else if (melreVoAmount == 0) {
            amountErrorSubject.onNext(R.string.missing_miles_enter_number_greater_than_zero_message)
            return
        }

        // The three tags fire before the amount is emitted, so tracking is done before any
        // subscriber reacts.
        tagCTALinkClick(ContinueCtaLink())
        tagContinueClicked()
        fireAmountEnteredTag(melreVoAmount!!)

        onMelreVoContinueClickedSubject.onNext(melreVoAmount!!)
    }

    fun getAmountError(): PublishSubject<Int> {
        return amountErrorSubject
    }

    fun getOnMelreVoContinueClicked(): PublishSubject<Int> {
        return onMelreVoContinueClickedSubject
    }

    private fun fireAmountEnteredTag(amount: Int) {
        val amountEnteredTag = analyticsFactory.getMelreVoAmountEntered(amount)
        analyticsManager.fireAnalyticsTag(amountEnteredTag)
    }

    private fun tagContinueClicked() {
        val continueTag = analyticsFactory.melreVoAmountEnterContinueClicked
        analyticsManager.fireAnalyticsTag(continueTag)
    }

    private fun tagPageOnResume() {
        val mainLandingScreen = analyticsFactory.melreVoAmountEnterScreenLoad
        analyticsManager.fireAnalyticsTag(mainLandingScreen)
    }

    private class AmountEnterPage : PageInfo() {
        override val pageName: String = "am_app:help:missing_miles:transaction_information"

        override val pageCategory: String = "account"
    }

    private class ContinueCtaLink : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "continue-btn"

        override val location: String = "screen"
    }
}
