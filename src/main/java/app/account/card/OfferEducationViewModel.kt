/*
 * Backs the offer education tile: it picks the title, decides from stored flags whether to show,
 * reports show and dismiss events to analytics, and records dismissal. The EducationScreen value
 * passed in selects which flag, which analytics strings and which title apply. onCloseButtonClick
 * saves the flag, tracks the dismissal, hides the tile and completes isClosed, which
 * OfferEducationAdapter listens to before removing its row.
 */
package app.account.card

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.resources.AppResources
import app.binding2.DisplayUtils
import app.support.AnalyticsHelper
import com.fendatia.R
import offers.OffersManagerProvider
import analytics.AnalyticsProvider
import app.partners.PartnersManagerProvider
import io.reactivex.subjects.CompletableSubject

class OfferEducationViewModel(
    val iconResId: Int?,
    val descriptionResId: Int,
    private val screenContext: EducationScreen
) : BaseObservable() {
    val title: String

    /**
     * A CompletableSubject completes at most once; later onComplete calls do nothing, and
     * subscribers that arrive after completion are notified at once.
     */
    private val closedSubject: CompletableSubject = CompletableSubject.create()
    val isClosed: CompletableSubject
        get() = closedSubject
    /**
     * Read through showOfferEducation; it is set once in init and cleared on close, and nothing
     * here sets it back to true.
     */
    private var offerEducationVisible: Boolean

    init {
        // Only CASH_REWARDS gets its own title; the other three screens share the offers education
        // title.
        title =
            if (screenContext === EducationScreen.CASH_REWARDS) AppResources.getResourcesProvider()
                .getString(R.string.cash_rewards_education_title)
            else AppResources.getResourcesProvider().getString(R.string.offers_label_educationTitle)
        // GET_MILES has no branch of its own and falls to else, so it reads the same home flag as
        // HOME_FEED, matching onCloseButtonClick, where both save the home flag.
        offerEducationVisible = when (screenContext) {
            EducationScreen.DIGITAL_CARD -> OffersManagerProvider.getOffersManager()
                .isOfferEducationDigitalCardNotShownYet()
            EducationScreen.CASH_REWARDS -> PartnersManagerProvider.getRewardsManager()
                .isRewardsEducationHintShownYet()
            else -> OffersManagerProvider.getOffersManager().isOfferEducationHomeNotShownYet()
        }
    }

    /**
     * Builds the dismiss event on the object from analyticsDefaultData and then fires it. Type and
     * category are fixed, while interaction, offerContext and screenName depend on the screen. The
     * interaction is the howToDismiss format filled with a per-screen word, for example the scan
     * string for DIGITAL_CARD.
     */
    private fun trackDismissInteraction() {
        val resourcesProvider = AppResources.getResourcesProvider()
        val defaultData = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData
        defaultData.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
        defaultData.category = resourcesProvider.getString(R.string.paramValue_category_onboarding)
        when (screenContext) {
            EducationScreen.GET_MILES -> {
                defaultData.interaction = resourcesProvider.getString(
                    R.string.paramValue_interaction_howToDismiss,
                    resourcesProvider.getString(R.string.paramValue_get_miles)
                )
                defaultData.offerContext =
                    resourcesProvider.getString(R.string.paramValue_interaction_offersScreen)
                defaultData.screenName =
                    resourcesProvider.getString(R.string.paramValue_interaction_offersScreen)
            }
            EducationScreen.HOME_FEED -> {
                defaultData.interaction = resourcesProvider.getString(
                    R.string.paramValue_interaction_howToDismiss,
                    resourcesProvider.getString(R.string.paramValue_active)
                )
                defaultData.offerContext =
                    resourcesProvider.getString(R.string.paramValue_interaction_homeScreen)
                defaultData.screenName =
                    resourcesProvider.getString(R.string.paramValue_interaction_homeScreen)
            }
            EducationScreen.DIGITAL_CARD -> {
                defaultData.interaction = resourcesProvider.getString(
                    R.string.paramValue_interaction_howToDismiss,
                    resourcesProvider.getString(R.string.paramValue_scan)
                )
                defaultData.offerContext =
                    resourcesProvider.getString(R.string.paramValue_interaction_cardScreen)
                defaultData.screenName =
                    resourcesProvider.getString(R.string.paramValue_interaction_cardScreen)
            }
            EducationScreen.CASH_REWARDS -> {
                defaultData.interaction = resourcesProvider.getString(
                    R.string.paramValue_interaction_howToDismiss,
                    resourcesProvider.getString(R.string.paramValue_use_miles)
                )
                // Unlike the other screens, context and screen name here are literal strings, the
                // same value fireOfferEducationShown passes.
                defaultData.offerContext = "cash-rewards-screen"
                defaultData.screenName = "cash-rewards-screen"
            }
            else -> {
            }
        }
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(defaultData)
    }

    /**
     * Sends the shown event with a howToMessage string, filled with the same per-screen word used
     * on dismissal, plus that screen's name; the adapter calls it on each bind.
     */
    fun fireOfferEducationShown() {
        val resourcesProvider = AppResources.getResourcesProvider()
        when (screenContext) {
            EducationScreen.GET_MILES -> AnalyticsHelper.fireOfferEducationShow(
                resourcesProvider.getString(
                    R.string.paramValue_interaction_howToMessage,
                    resourcesProvider.getString(R.string.paramValue_get_miles)
                ), resourcesProvider.getString(R.string.paramValue_interaction_offersScreen)
            )
            EducationScreen.HOME_FEED -> AnalyticsHelper.fireOfferEducationShow(
                resourcesProvider.getString(
                    R.string.paramValue_interaction_howToMessage,
                    resourcesProvider.getString(R.string.paramValue_active)
                ),
                resourcesProvider.getString(R.string.paramValue_interaction_homeScreen)
            )
            EducationScreen.DIGITAL_CARD -> AnalyticsHelper.fireOfferEducationShow(
                resourcesProvider.getString(
                    R.string.paramValue_interaction_howToMessage,
                    resourcesProvider.getString(R.string.paramValue_scan)
                ), resourcesProvider.getString(R.string.paramValue_interaction_cardScreen)
            )
            EducationScreen.CASH_REWARDS -> AnalyticsHelper.fireOfferEducationShow(
                resourcesProvider.getString(
                    R.string.paramValue_interaction_howToMessage,
                    resourcesProvider.getString(R.string.paramValue_use_miles)
                ), "cash-rewards-screen"
            )
            else -> {
            }
        }
    }

    /**
     * End margin for the description in pixels: 3 dp when there is no icon and 16 dp when
     * iconResId is set, converted through DisplayUtils on every read.
     */
    @get:Bindable
    val descriptionMarginEnd: Int
        get() = DisplayUtils.convertDipToPixels(if (iconResId == null) 3 else 16)

    /**
     * The view argument is not read; the handler works from screenContext alone.
     */
    fun onCloseButtonClick(view: View?) {
        when (screenContext) {
            EducationScreen.GET_MILES, EducationScreen.HOME_FEED -> OffersManagerProvider.getOffersManager().saveOfferEducationHomeShown()
            EducationScreen.DIGITAL_CARD -> OffersManagerProvider.getOffersManager()
                .saveOfferEducationDigitalCardShown()
            EducationScreen.CASH_REWARDS -> PartnersManagerProvider.getRewardsManager()
                .saveRewardsEducationHintShown()
            else -> {
            }
        }
        trackDismissInteraction()
        offerEducationVisible = false
        // Completing last means the adapter removes the tile only after the flag is saved and the
        // dismissal is tracked.
        closedSubject.onComplete()
    }

    fun showOfferEducation(): Boolean = offerEducationVisible

    enum class EducationScreen {
        HOME_FEED, DIGITAL_CARD, GET_MILES, CASH_REWARDS
    }
}
