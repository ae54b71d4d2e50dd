/*
 * A data-binding view model for one offer card. It tracks whether the offer is saved to the card,
 * fires analytics on clicks, and opens the offer detail screen in a Flutter host activity. The
 * init block registers the model with the offers manager and builds a child mechanism view model
 * whose click streams feed back into this class. A save or unsave goes through onAddToCardClick to
 * the manager, which replies through onSaveOfferToCardUpdate or onSaveOfferToCardError; both
 * replace the offer and recompute addToCardState. onStop must be called to unregister from the
 * manager and dispose the child subscriptions.
 */
package app.offer

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.ItemLinkTag
import analytics.OfferItem
import analytics.tracking.LinkTracker
import analytics.AnalyticsProvider
import app.analyticsreport.AnalyticsErrorReporter
import app.data.saveoffer.RewardState
import app.flutter.FlutterHostActivity
import app.flutter.FlutterEngineIds
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.ui.view.SaveToCardView
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.offers.data.dao.request.NewOffers.Mechanism
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.offers.data.dao.request.NewOffers.State
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import offeranalytics.OfferAnalyticsHelper
import detail.OfferDetailParams
import detail.OfferDetailRequest
import app.offers.observers.OfferUpdateObserver
import offers.OffersManagerProvider
import app.resources.AppResources
import services.AppServices
import io.reactivex.subjects.PublishSubject
import validity.getActiveOfferValidityText
import validity.getOnCardOfferValidityText

class OfferCardViewModel(
    partner: Partner,
    offer: Offer,
    val analyticsScreenName: String,
    private val offerPosition: Int
) : BaseObservable(), OfferUpdateObserver, LinkTracker {
    var partner: Partner = partner
        private set
    var offer: Offer = offer
        private set
    /**
     * Emits only from onSaveOfferToCardError, so subscribers learn only of failed save or unsave
     * attempts.
     */
    val saveOfferToCardResult = PublishSubject.create<RewardState>()
    /**
     * Emits when an update arrives while this card shows LOADING and the offer's new state is
     * UNSAVED, meaning a pending change ended with the offer off the card.
     */
    val offerRemovedFromCard = PublishSubject.create<Offer>()
    /**
     * Emits Unit when an OPT_IN offer's saved-for-first-time flag changes.
     */
    val optinOfferStateUpdateListener = PublishSubject.create<Unit>()
    private val disposables =
        CompositeDisposable() // Subscriptions to the mechanism view model's events, disposed in onStop

    /**
     * Assigned once in init and never rebuilt when the offer is replaced, so its mechanism data
     * stays that of the constructor offer.
     */
    @get:Bindable
    var offerMechanismTypeVM: OfferBarcodeCardViewModel? = null
        private set

    /**
     * Built once from the constructor offer, so link tags keep the initial save flag and fields
     * even after updateOffer swaps in a newer offer.
     */
    val offerAnalyticsTag: OfferItem
    val imageUrl: String?
    @get:Bindable
    var addToCardState: SaveToCardView.CardState = SaveToCardView.CardState.NOT_ADDED
        set(value) {
            field = value
            notifyPropertyChanged(BR.addToCardState)
        }
    var isDetailsScreen = false
    var offerDetailsShowDigitalCard: Boolean = false
    /**
     * offerAnalyticsTag must be assigned before createMechanismTypeVM runs, because the child view
     * model receives it.
     */
    init {
        // The tier argument joins non-blank award values with "|": values "5", "" and "10" give
        // "5|10". The last argument is true for any save state other than UNSAVED.
        offerAnalyticsTag = OfferItem(
            offer.awardShort,
            offer.id,
            partner.partnerName,
            partner.partnerId,
            offer.mechanisms.firstOrNull()?.mechanismType?.name,
            offer.offerType,
            offer.qualifier,
            offer.awardType,
            AppServices.locationManager.knownProvince.name,
            offerPosition.toString(),
            null,
            null,
            offer.tiers?.filter { !it.awardValue.isNullOrBlank() }
                ?.joinToString("|") { it.awardValue },
            offer.promotionLabel,
            offer.experienceName,
            offer.activityName,
            offer.massOffer == true,
            offer.saveState.value != State.StateValueEnum.UNSAVED.name
        )
        refreshAddToCardState()
        offerMechanismTypeVM = createMechanismTypeVM(offer)
        // From this point the manager can call back into this object, and it keeps doing so until
        // onStop removes it.
        OffersManagerProvider.offersManager.saveOfferUpdateObserver(this)
        offerDetailsShowDigitalCard = true
        imageUrl = offer.image?.path

    }

    /**
     * Starts from the manager's default analytics data, sets the partners category and screen
     * context, and lets the helper add offer, partner and position fields.
     */
    private fun buildAnalyticsData(): AnalyticsData {
        val resourcesProvider = AppResources.resourcesProvider
        val analyticsData = AnalyticsProvider.analyticsManager.analyticsDefaultData
        analyticsData.category =
            resourcesProvider.getString(R.string.paramValue_category_partners)

        analyticsData.offerContext = analyticsScreenName
        OfferAnalyticsHelper.populateOfferData(
            analyticsData,
            offer,
            partner,
            offerPosition,
            analyticsScreenName
        )
        return analyticsData
    }

    /**
     * Reads only the offer's first mechanism. Both subscriptions go into disposables, so they end
     * when onStop disposes them.
     */
    private fun createMechanismTypeVM(offer: Offer): OfferBarcodeCardViewModel {
        val firstMechanism = offer.firstMechanism
        val vm = OfferBarcodeCardViewModel(
            firstMechanism.mechanismType,
            firstMechanism.mechanismValue,
            offer.awardShort,
            offer.qualifierShort,
            offer.isOptinOfferSavedForFirstTime,
            buildAnalyticsData(),
            firstMechanism.mechanismLabel,
            offerAnalyticsTag,
        )
        disposables.add(vm.onOfferButtonClickTag.subscribe { context ->
            fireOfferDetailsAnalytics(context)
        })
        disposables.add(vm.onOfferOptInClick.subscribe { view ->
            onAddToCardClick(view)
        })
        return vm
    }

    /**
     * notifyChange refreshes every bindable property from the new offer; refreshAddToCardState
     * then recomputes the button state and notifies it again.
     */
    private fun updateOffer(offer: Offer) {
        this.offer = offer
        notifyChange()
        refreshAddToCardState()
    }

    /**
     * Analytics and the link tag are sent before the save request, so they fire even if the save
     * later fails. Calling refreshAddToCardState right after the request shows LOADING if the
     * manager already marks the offer as being updated.
     */
    private fun addOfferToCard(view: View) {
        fireOptinAnalytics(offer.isOptinOfferSavedForFirstTime)
        tagCTALinkClick(object : ItemLinkTag<OfferItem>(item = offerAnalyticsTag) {
            override val name: String = "offer-save-icon"
            // The same save action is tagged as coming from the card or from the full screen,
            // depending on isDetailsScreen.
            override val location: String = if (!isDetailsScreen) "offer-card" else "screen"
        })
        OffersManagerProvider.offersManager.saveOfferToCard(offer)

        refreshAddToCardState()
        fireOfferAddedAnalytics()
    }

    private fun fireOfferAddedAnalytics() {
        val analyticsData = AnalyticsProvider.analyticsManager.analyticsDefaultData
        analyticsData.let { analytics ->
            analytics.type =
                AppResources.resourcesProvider.getString(R.string.ab_interaction_home_offers_offerAddedCard)
            analytics.category =
                AppResources.resourcesProvider.getString(R.string.paramValue_category_home)

            AnalyticsProvider.analyticsManager.fireAnalyticsTag(analytics)
        }
    }

    private fun fireOptinAnalytics(optinOfferSavedForFirstTime: Boolean) {
        val analyticsData = AnalyticsProvider.analyticsManager.analyticsDefaultData
        analyticsData.let { analytics ->
            analytics.type =
                AppResources.resourcesProvider.getString(R.string.paramValue_interaction_offer)
            analytics.category =
                AppResources.resourcesProvider.getString(R.string.paramValue_category_offers)
            // Chooses the opt-in interaction string when the offer is being saved for the first
            // time, otherwise the plain saved string.
            analytics.interaction =
                if (optinOfferSavedForFirstTime) AppResources.resourcesProvider.getString(R.string.paramValue_interaction_optin_offer_saved)
                else AppResources.resourcesProvider.getString(R.string.paramValue_interaction_offer_saved)
            analytics.promotionLabel = offer.promotionLabel?.get(0)?.toString()?.trim()
            analytics.massOffer = offer.massOffer.toString()
            analytics.offerType = offer.offerType
            analytics.awardType = offer.awardType

            OfferAnalyticsHelper.populateOfferData(
                analytics, offer, partner, offerPosition, analyticsScreenName
            )
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(analytics)
        }
    }

    /**
     * Sends the screen name in two argument slots and tags the failure with the add-to-card error
     * string.
     */
    private fun reportAddToCardError() {
        val category = AppResources.resourcesProvider.getString(R.string.paramValue_category_offers)
        val offerId = offer.id
        val promotionLabel = offer.promotionLabel?.get(0)?.toString()?.trim()
        AnalyticsErrorReporter.fireRequestDataFailed(
            R.string.paramValue_errorAddToCard,
            category,
            analyticsScreenName,
            analyticsScreenName,
            offerId,
            promotionLabel,
            offer.massOffer.toString(),
            offer.offerType,
            offer.awardType
        )
    }

    /**
     * Takes its strings from the clicked view's context and uses the populateOfferData overload
     * that takes no offer position.
     */
    private fun fireOfferDetailsAnalytics(context: Context) {
        val analyticsData = AnalyticsProvider.analyticsManager.analyticsDefaultData
        analyticsData.let { analytics ->
            analytics.type = context.getString(R.string.paramValue_type_screenInteraction)
            analytics.category = context.getString(R.string.paramValue_category_partners)
            analytics.interaction = context.getString(R.string.paramValue_interaction_creditCardApply)
            analytics.screenName = context.getString(R.string.paramValue_interaction_offerDetails)
            OfferAnalyticsHelper.populateOfferData(
                analytics, offer, partner, analyticsScreenName
            )
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(analytics)
        }
    }

    /**
     * Mirrors addOfferToCard: request, state refresh, then analytics, with the result reported
     * later through the observer callbacks.
     */
    private fun removeOfferFromCard(view: View) {
        OffersManagerProvider.offersManager.removeOfferFromCard(offer)
        refreshAddToCardState()
        fireRemoveFromCardAnalytics()
    }

    private fun reportUnSaveError() {
        val category = AppResources.resourcesProvider.getString(R.string.paramValue_category_offers)
        val offerId = offer.id
        val promotionLabel = offer.promotionLabel?.get(0)?.toString()?.trim()
        AnalyticsErrorReporter.fireRequestDataFailed(
            R.string.paramValue_errorUnSaveOffer,
            category,
            analyticsScreenName,
            analyticsScreenName,
            offerId,
            promotionLabel,
            offer.massOffer.toString(),
            offer.offerType,
            offer.awardType
        )

    }

    /**
     * LOADING takes priority over the saved state. Otherwise an UNSAVED offer gives NOT_ADDED, and
     * anything else gives ADDED, including a null saveState, because isOfferUnsaved is false for
     * it.
     */
    private fun refreshAddToCardState() {
        val offersManager = OffersManagerProvider.offersManager
        addToCardState = when {
            offersManager.isTargetBeingUpdated(offer.id) -> SaveToCardView.CardState.LOADING
            isOfferUnsaved() -> SaveToCardView.CardState.NOT_ADDED
            else -> SaveToCardView.CardState.ADDED
        }
    }

    /**
     * Returns the trimmed promotion label, or an empty string when the label is null or empty: "
     * New " becomes "New", and "   " becomes "", which hides the label.
     */
    val labelText: String
        get() {
            var labelText = ""

            if (offer.promotionLabel?.isNotEmpty() == true) {
                labelText = offer.promotionLabel.trim()
            }
            return labelText

        }


    fun onAddToCardClick(view: View) {
        // Taps are ignored while the manager is still updating this offer, so a second tap cannot
        // send a competing save or unsave.
        if (OffersManagerProvider.offersManager.isTargetBeingUpdated(offer.id)) {
            return
        }
        if (isOfferUnsaved()) {
            addOfferToCard(view)
        } else {
            removeOfferFromCard(view)
        }
    }

    /**
     * Builds a JSON request holding the offer id, the screen name and the position. It starts a
     * Flutter engine on the offer detail route, registers the method-call handler, then launches
     * the host activity with that engine.
     */
    fun onOfferClick(view: View) {
        tagCTALinkClick(object : ItemLinkTag<OfferItem>(item = offerAnalyticsTag) {
            override val name: String = "offer-detail"
            override val location: String = "offer-card"
        })
        val context = view.context
        val payload = OfferDetailRequest(
            OfferDetailParams(
                offer.id,
                analyticsScreenName,
                offer_position = offerPosition.toString(),
            ))
        val jsonPayload: String = Gson().toJson(payload)
        // The id comes from the current time, so each open gets its own engine, and
        // destroyEngineWithActivity ends that engine with the activity.
        val uniqueEngineId = FlutterEngineIds.flutterOfferDetailEngineId(System.currentTimeMillis())
        FlutterHostActivity.initialiseFlutterEngine(context,
            "/offer_detail_page/:id",
            uniqueEngineId,
            "com.fendatia.flutter.channel.native_integration",
            jsonPayload)
        FlutterHostActivity.registerMethodCallHandler(context)
        val intent = FlutterHostActivity
            .createBuilder(uniqueEngineId)
            .destroyEngineWithActivity(true)
            .build(context)
        context.startActivity(intent)
    }

    /**
     * Uses a strict comparison, so an offer whose start time equals the current millisecond still
     * counts as not started.
     */
    private val isOfferStarted: Boolean
        get() = offer.startDate.time < System.currentTimeMillis()

    /**
     * Before the start date, the text covers both start and end dates; after it, only the end date
     * is used.
     */
    @get:Bindable
    val validityText: String?
        get() = if (!isOfferStarted) {
            getOnCardOfferValidityText(offer.startDate, offer.endDate)
        } else {
            getActiveOfferValidityText(offer.endDate)
        }

    @Bindable
    private fun isOfferUnsaved(): Boolean {
        // A null saveState gives false, so the offer is treated as saved.
        return offer.saveState?.value == State.StateValueEnum.UNSAVED.name
    }

    /**
     * True only for PLU, coupon code and the four barcode mechanism types; OPT_IN and any other
     * type give false.
     */
    fun isOfferBarcodePluType(): Boolean {
        return offer.firstMechanism.mechanismType == Mechanism.MechanismType.PLU ||
                offer.firstMechanism.mechanismType == Mechanism.MechanismType.COUPON_CODE ||
                offer.firstMechanism.mechanismType == Mechanism.MechanismType.BARCODE_CODE128 ||
                offer.firstMechanism.mechanismType == Mechanism.MechanismType.BARCODE_CODE39 ||
                offer.firstMechanism.mechanismType == Mechanism.MechanismType.BARCODE_EAN ||
                offer.firstMechanism.mechanismType == Mechanism.MechanismType.BARCODE_UPC
    }

    /**
     * Updates for other offers are ignored. The LOADING check reads the state from before
     * updateOffer recomputes it, so it detects a pending change that finished as unsaved.
     */
    override fun onSaveOfferToCardUpdate(offer: Offer) {
        if (this.offer.id == offer.id) {
            if (addToCardState == SaveToCardView.CardState.LOADING &&
                offer.saveState.value == State.StateValueEnum.UNSAVED.name) {
                offerRemovedFromCard.onNext(offer)
            }
            updateOffer(offer)
        }
    }

    /**
     * Unregisters from the manager, stops the child view model and disposes its click
     * subscriptions; the order among these has no dependency in this class.
     */
    fun onStop() {
        OffersManagerProvider.offersManager.removeOfferUpdateObserver(this)
        offerMechanismTypeVM?.onStop()
        disposables.dispose()
    }

    /**
     * The offer is replaced first, so RewardState carries the save state the manager reports after
     * the failure, plus whether the failed action was a save (savingToCard true) or an unsave.
     */
    override fun onSaveOfferToCardError(offer: Offer, savingToCard: Boolean) {
        if (this.offer.id == offer.id) {
            updateOffer(offer)
            val value: String = offer.saveState.value
            val isPlu: Boolean = isOfferBarcodePluType()
            val rewardState = RewardState(state = value, isBarcodePluType = isPlu,
                isSavingOffer = savingToCard)
            saveOfferToCardResult.onNext(rewardState)
            if (savingToCard) {
                reportAddToCardError()
            } else {
                reportUnSaveError()
            }

        }
    }

    private fun fireRemoveFromCardAnalytics() {
        val analyticsData = AnalyticsProvider.analyticsManager.analyticsDefaultData
        analyticsData.let { analytics ->
            analytics.type =
                AppResources.resourcesProvider.getString(R.string.paramValue_interaction_offer)
            analytics.category =
                AppResources.resourcesProvider.getString(R.string.paramValue_category_offers)
            analytics.interaction =
                AppResources.resourcesProvider.getString(R.string.paramValue_interaction_offer_unsaved)
            analytics.promotionLabel = offer.promotionLabel?.get(0)?.toString()?.trim()
            analytics.massOffer = offer.massOffer.toString()
            analytics.offerType = offer.offerType
            analytics.awardType = offer.awardType
            OfferAnalyticsHelper.populateOfferData(
                analytics, offer, partner,
                offerPosition, analyticsScreenName
            )
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(analytics)
        }
    }

    override fun onOptinOfferSavedForFirstTimeUpdate(offer: Offer) {
        // Reacts only when the ids match and the offer's first mechanism is OPT_IN; the child view
        // model then gets the new first-time flag.
        if (this.offer.id == offer.id &&
            offer.firstMechanism.mechanismType == Mechanism.MechanismType.OPT_IN) {
            offerMechanismTypeVM?.updateIsOptinOfferSavedFirstTime(offer.isOptinOfferSavedForFirstTime)
            optinOfferStateUpdateListener.onNext(Unit)
        }
    }

    /**
     * Visible exactly when labelText is non-empty, so a label of only whitespace stays hidden.
     */
    @Bindable
    fun isLabelTextVisible(): Boolean {
        return labelText.isNotEmpty()
    }

    /**
     * Hidden when the chosen validity text is null or empty.
     */
    @Bindable
    fun isValidityTextVisible(): Boolean {
        return !validityText.isNullOrEmpty()
    }
}
