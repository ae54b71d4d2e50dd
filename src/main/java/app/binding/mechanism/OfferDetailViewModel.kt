/*
 * Backs an offer details screen, reading each shown value from the wrapped offer card view model
 * at access time rather than storing it. The init block subscribes to that model's opt-in state
 * stream, so each emission re-reads its mechanism view model and notifies the binding; onStop ends
 * that subscription. Back and digital card clicks fire analytics tags, and onResume builds an
 * offer item for the page view tag.
 */
package app.binding.mechanism

import android.app.Activity
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.OfferItem
import analytics.PageInfo
import analytics.AnalyticsProvider
import analytics.tracking.PageViewTracker
import app.offer.OfferBarcodeCardViewModel
import app.offer.OfferCardViewModel
import offeranalytics.OfferAnalyticsHelper
import app.partner.PartnerImageUrls
import app.resources.AppResources
import services.AppServices
import app.support.AnalyticsHelper
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.offers.data.dao.request.NewOffers.Tier
import io.reactivex.disposables.CompositeDisposable

class OfferDetailViewModel(val offerVM: OfferCardViewModel?, private val partner: Partner?, private val activity: Activity?) : BaseObservable(), PageViewTracker {

    /**
     * Holds the last value passed to the setter, used only to detect a change; the bindable getter
     * reads the card view model directly.
     */
    private var mechanismTypeVM: OfferBarcodeCardViewModel? = null
    private val subscriptions = CompositeDisposable()
    /**
     * Supplies the fixed page category and name defined by the nested OfferPageInfo.
     */
    override val screen: PageInfo = OfferPageInfo()

    val offerLabelText: String?
        get() = offerVM?.labelText

    val offerImage: String?
        get() = offerVM?.offer?.image?.path

    val offerDetailMechanismTypeVM: OfferBarcodeCardViewModel?
        @Bindable
        get() = offerVM?.offerMechanismTypeVM

    val isLabelTextVisible: Boolean?
        get() = offerVM?.isLabelTextVisible()

    val partnerName: String?
        get() = offerVM?.partner?.partnerName

    val partnerImageUrl: String?
        get() = PartnerImageUrls.getPartnerImageUrl(offerVM?.partner)

    val description: String?
        get() = offerVM?.offer?.description

    val termsAndCond: String?
        get() = offerVM?.offer?.legalText

    val redemption: List<Tier>?
        get() = offerVM?.offer?.tiers

    /**
     * Hidden when the description is null or has zero length, including when the offer or its view
     * model is missing.
     */
    val descriptionVisibility: Int
        get() = if (offerVM?.offer?.description.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * A missing offer or base cash redemption counts as length 0, so the section shows only when
     * that text has at least one character.
     */
    val redemptionVisibility: Int
        get() = if (offerVM?.offer?.baseCashRedemption?.length ?: 0 > 0) View.VISIBLE else View.GONE

    val digitalCardVisibility: Int
        get() {
            // Only an explicit true shows the card; a null from a missing view model hides it.
            return if (offerVM?.offerDetailsShowDigitalCard == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    init {
        // When no opt-in stream is exposed, nothing is subscribed and the mechanism view model is
        // never refreshed here.
        offerVM?.optinOfferStateUpdateListener?.let {
            val disposable = it.subscribe(this::onOptinOfferStateChanged)
            if (disposable != null) {
                // Kept so that onStop can dispose it.
                subscriptions.add(disposable)
            }
        }
    }

    fun onStop() {
        offerVM?.onStop()
        // After this, opt-in state changes no longer refresh this view model.
        subscriptions.dispose()
    }

    fun onAddToCardClick(view: View) {
        // Set before delegating so the card view model handles the click as coming from the
        // details screen.
        offerVM?.isDetailsScreen = true
        offerVM?.onAddToCardClick(view)
    }

    fun setOfferDetailMechanismTypeVM(value: OfferBarcodeCardViewModel?) {
        // Equal values skip the notification, so repeated refreshes with the same view model do
        // not rebind.
        if (mechanismTypeVM != value) {
            mechanismTypeVM = value
            notifyPropertyChanged(BR.offerDetailMechanismTypeVM)
        }
    }

    /**
     * The Unit carries no data; any emission triggers a refresh.
     */
    private fun onOptinOfferStateChanged(updated: Unit) {
        refreshMechanismTypeVM()
    }

    fun onBackButtonClick(view: View) {
        tagCloseDetailsScreen()
        tagBackButtonInternalLink()
        // With a null activity, both tags still fire but nothing closes.
        activity?.finish()
    }

    fun onDigitalCardClick(view: View) {
        val context = view.context
        context.startActivity(DigitalLoyaltyCardActivity.getStartIntent(context))
        AnalyticsHelper.fireCardClickAnalytics(offerVM?.analyticsScreenName)
    }

    private fun refreshMechanismTypeVM() {
        setOfferDetailMechanismTypeVM(offerVM?.offerMechanismTypeVM)
    }

    override fun onResume() {
        // With no offer, the item is null and tagScreenView receives null. Partner name and id
        // fall back to an empty string, and only the first mechanism's type is sent. Tier award
        // values "5", a blank one and "10" join to "5|10".
        val offerItem = offerVM?.offer?.let { offer ->
            OfferItem(
                    offer.awardShort,
                    offer.id,
                    partner?.partnerName ?: "",
                    partner?.partnerId ?: "",
                    offer.mechanisms.firstOrNull()?.mechanismType?.name,
                    offer.offerType,
                    offer.qualifier,
                    offer.awardType,
                    AppServices.locationManager.knownProvince.name,
                    "",
                    null,
                    null,
                    // award values of the tiers that have one, separated by "|"
                    offer.tiers?.filter { !it.awardValue.isNullOrBlank() }?.joinToString("|") { it.awardValue },
                    promotionLabel = offer.promotionLabel,
                    experienceName = offer.experienceName,
                    activityName = offer.activityName,
                    isMassOffer = offer.massOffer == true)
        }
        tagScreenView(offerItem)
    }

    fun tagCloseDetailsScreen() {
        // Fills the analytics manager's default data object in place, adds offer fields, then
        // fires it; nothing fires when offerVM is null.
        AppResources.getResourcesProvider().run {
            val analyticsDefaultData = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData
            offerVM?.run {
                analyticsDefaultData.apply {
                    type = getString(R.string.paramValue_type_screenInteraction)
                    category = getString(R.string.paramValue_category_partners)
                    // The back-screen string is formatted with the card view model's analytics
                    // screen name.
                    interaction = getString(
                            R.string.paramValue_interaction_backScreen,
                            analyticsScreenName
                    )
                    screenName = getString(R.string.paramValue_interaction_offerDetails)
                }.also {
                    OfferAnalyticsHelper.populateOfferData(it, offer, partner, analyticsScreenName)
                    AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(it)
                }
            }
        }
    }

    class OfferPageInfo : PageInfo() {

        override val pageCategory: String
            get() {
                return "product"
            }
        override val pageName: String
            get() {
                return "am_app:offers:offer_details"
            }
    }
}
