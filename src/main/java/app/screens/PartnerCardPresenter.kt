/*
 * Presents one partner on an offers card. It derives display values from a Partner and its offer
 * view models, such as a name fallback, preview images, distance text and partner type. It also
 * turns clicks into analytics events plus navigation. Logo, item and "view all" clicks fire a link
 * tag and a logo-click event, then open a Flutter partner-detail screen; the on-card view-all
 * opens a native activity instead. The tracking calls read values stored by setAnalyticsInfo, so
 * it should run before any click handler. onStop stops and clears the offer view models, after
 * which hasOffers is false.
 */
package app.screens

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.resources.AppResources
import analytics.HrefLocationTag
import analytics.HrefTag
import analytics.tracking.LinkTracker
import app.flutter.FlutterEngineIds
import app.flutter.FlutterHostActivity
import app.offer.OfferCardViewModel
import com.fendatia.R
import com.fendatia.modules.account.partneroffer.DigitalCardOffersByPartnerActivity
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.partners.data.dao.result.PartnerClosestLocation
import com.google.gson.Gson
import analytics.AnalyticsProvider
import detail.PartnerDetailParams
import detail.PartnerDetailRequest
import partners.PartnerCodeFormatter
import app.partner.PartnerImageUrls
import java.util.Locale

/**
 * offerViewModels is the caller's own list, not a copy, so onStop's clear empties it for the
 * caller as well; totalOffers feeds the count text and the plus-icon check and is passed on to the
 * offers activity.
 */
class PartnerCardPresenter(
        val partner: Partner,
        val offerViewModels: MutableList<OfferCardViewModel>,
        private val previewOffers: List<Offer>?,
        var totalOffers: Int) : ProductItem(), LinkTracker {

    val partnerClosestLocation: PartnerClosestLocation?
        get() = partner.closestLocation

    private var offerPosition: Int = 0
    private var analyticsCategory: String? = null
    private var analyticsScreenName: String? = null
    val isViewAllButtonVisible = true
    private var locationOnPage: String = ""
    /**
     * Once set by enableDistanceLimit it stays true, because nothing here resets it.
     */
    private var distanceLimitEnabled = false

    /**
     * When partnerName is null or empty, the value comes from a string resource formatted with
     * partnerId.
     */
    val partnerNameOrIdAnalytics: String
        get() {
            val resources = AppResources.resourcesProvider
            return if (partner.partnerName.isNullOrEmpty()) {
                resources.getString(R.string.paramValue_interaction_partnerNA, partner.partnerId)
            } else {
                partner.partnerName
            }
        }

    override val imageUrl: String
        get() = PartnerImageUrls.getPartnerImageUrl(partner)

    /**
     * The size check passes while 0 to 3 paths are held, so at most four entries are collected.
     * With six preview offers the fifth returns early with four. Offers without an image add a
     * null entry, which still counts toward the four.
     */
    val previewOfferImages: List<String?>
        get() {
            val imageUrls = ArrayList<String?>()

            previewOffers?.forEach {
                when {
                    imageUrls.size <= 3 ->
                        imageUrls.add(it.image?.path)
                    else -> {
                        return imageUrls
                    }
                }
            }

            return imageUrls
        }


    /**
     * With totalOffers 10, two view models and four previews, 10 > 6 gives true. It is false
     * whenever previewOffers is null.
     */
    val showPreviewOffersPlusIcon: Boolean
        get() = (previewOffers != null) && (totalOffersCount > offerViewModels.size + previewOffers.size)

    val totalOffersCount: Int
        get() = totalOffers

    val totalOfferText: String
        get() {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val totalOffers = totalOffers
            return AppResources.resourcesProvider.getQuantityString(
                    R.plurals.offer_label_seeSavedOffers_format,
                    totalOffers,
                    totalOffers
            )
        }

    val id: String
        get() = partner.partnerId

    val hasOffers: Boolean
        get() = offerViewModels.isNotEmpty()

    override val name
        get() = partner.partnerName

    val baseEarnRate: String?
        get() = partner.baseEarnRate

    val maxCashMiles: String?
        get() = partner.maxCashMiles

    val sponsorCodes: List<String>?
        get() = partner.sponsorCodes

    /**
     * Distance is treated as kilometres, since values under 1 are multiplied by 1000 for the
     * metres text. For example, 0.4 gives "400" with the metres resource and 12.34 gives "12.3"
     * with the kilometres one. The default locale decides the decimal separator. The under-1
     * branch is checked first, so short distances are shown even with the limit on, and exactly 25
     * still shows "25.0".
     */
    val distanceText: String
        get() {
            if (isClosestLocationAvailable().not()) return ""

            val distance = partner.closestLocation.distance

            val appResources = AppResources.resourcesProvider
            return when {
                distance < 1 -> {
                    val distanceFormat = "%.0f"
                    val distanceMetres = String.format(Locale.getDefault(), distanceFormat, distance * 1000)
                    appResources.getString(R.string.partner_label_distanceMeters_format, distanceMetres)
                }
                // With the limit enabled, distances above 25 km are not shown
                distanceLimitEnabled && distance > 25 -> ""
                else -> {
                    val distanceFormat = "%.1f"
                    val kilometres = String.format(Locale.getDefault(), distanceFormat, distance)
                    appResources.getString(R.string.partner_label_distanceKilometers_format, kilometres)
                }
            }
        }

    /**
     * Matches distanceText: it is false when there is no usable location or when the limit hides a
     * distance over 25.
     */
    val isDistanceVisible: Boolean
        get() {
            if (isClosestLocationAvailable().not()) return false
            return (distanceLimitEnabled && (partner.closestLocation.distance > 25)).not()
        }

    companion object

    /**
     * The coordinates place the map and the encoded address becomes the q query, so spaces and
     * reserved characters in the address don't break the geo URI.
     */
    private fun buildMapsIntent(latitude: Double, longitude: Double, partnerAddress: String): Intent {
        val uri = "geo:$latitude,$longitude?q=${Uri.encode(partnerAddress)}"
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    val locationAddress: String?
        get() {
            return if (isClosestLocationAvailable()) partner.closestLocation.address.addressLine1 else null
        }

    /**
     * A location counts only with a non-empty addressLine1 and a non-null distance. distanceText,
     * isDistanceVisible and locationAddress call this before dereferencing closestLocation.
     */
    fun isClosestLocationAvailable(): Boolean {
        val closestLocation = partner.closestLocation
        return closestLocation?.address?.addressLine1.isNullOrEmpty()
                .not() && partner.closestLocation.distance != null
    }

    fun goToPartnerDetails(view: View) {
        val context = view.context
        // The tag name embeds the partner name, and the location is whatever setAnalyticsInfo
        // stored, which is "" by default.
        tagLinkClick(object : HrefLocationTag() {
            override val name: String = "partner-logo-${partner.partnerName}"

            override val location: String =
                    locationOnPage
        })
        trackLogoClick(context)
        openFlutterPartnerDetails(context)
    }

    /**
     * Fires the global-category view-all event, then opens the native offers list with the partner
     * and its total count.
     */
    fun goToPartnerOffersOnCard(view: View) {
        val context = view.context
        trackViewAllOnCard(context)
        context.startActivity(DigitalCardOffersByPartnerActivity.getIntent(context, partner, totalOffers))
    }

    val isFinancialPartner: Boolean
        get() {
            // Each type string is compared to the enum name ignoring case, so "fi" matches FI. A
            // null type list yields false, and a partner may be both financial and cash.
            return partner.type?.any {
                Partner.Type.FI.name.equals(other = it, ignoreCase = true)
            } ?: false
        }

    val isCashPartner: Boolean
        get() {
            return partner.type?.any {
                Partner.Type.CASH.name.equals(other = it, ignoreCase = true)
            } ?: false
        }

    /**
     * Each view model is stopped before the list is emptied; clearing first would leave nothing to
     * stop.
     */
    fun onStop() {
        for (offerCardViewModel in offerViewModels) {
            offerCardViewModel.onStop()
        }

        offerViewModels.clear()
    }

    /**
     * Omitted arguments reset offerPosition to 0 and locationOnPage to "", so values from an
     * earlier call don't carry over.
     */
    fun setAnalyticsInfo(analyticsCategory: String, analyticsScreenName: String,
                         offerPosition: Int = 0, locationOnPage: String = "") {
        this.analyticsCategory = analyticsCategory
        this.analyticsScreenName = analyticsScreenName
        this.offerPosition = offerPosition
        this.locationOnPage = locationOnPage
    }

    class ViewAllOffersLink : HrefLocationTag() {
        override val name: String = "view-all-offers"

        override val location: String = "partner"
    }

    /**
     * The directions icon is tagged twice per tap: this plain href form and the "screen" location
     * form below.
     */
    class DirectionsIconLink : HrefTag() {
        override val name: String = "directions-icon"

        override val href: String = ""
    }

    class DirectionsIconScreenLink : HrefLocationTag() {
        override val name: String = "directions-icon"

        override val location: String = "screen"
    }

    fun enableDistanceLimit() {
        this.distanceLimitEnabled = true
    }

    /**
     * Fills the manager's default data object and fires it. The category comes from
     * setAnalyticsInfo, unlike the logo and view-all events, which use fixed resource categories.
     * offerContext repeats the screen name.
     */
    private fun trackInteraction(interaction: String) {
        val analyticsData = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData
        analyticsData.type = AppResources.resourcesProvider.getString(R.string.paramValue_type_screenInteraction)

        analyticsData.partnerID = partner.partnerId
        analyticsData.partnerCode = PartnerCodeFormatter.formatPartnerCodes(partner.sponsorCodes)
        analyticsData.partnerName = partner.partnerName
        analyticsData.category = analyticsCategory
        analyticsData.interaction = interaction
        analyticsData.screenName = analyticsScreenName
        analyticsData.offerContext = analyticsScreenName

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData)
    }

    fun showPartnerDirectionsInMap(context: Context) {
        // The location-click event fires before the launch attempt; the location-open event fires
        // only when startActivity does not throw.
        trackInteraction(context.getString(R.string.paramValue_interaction_partnerLocationClick))
        val partnerClosestLocation = partner.closestLocation
        val latitude = partnerClosestLocation.location.lat
        val longitude = partnerClosestLocation.location.lon
        val intent = buildMapsIntent(latitude, longitude, partnerClosestLocation.address.addressLine1)

        try {
            context.startActivity(intent)
            trackInteraction(context.getString(R.string.paramValue_interaction_partnerLocationOpen))
        } catch (ex: ActivityNotFoundException) {
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setMessage(context.getString(R.string.location_dialog_errorNoMapsText))
            alertDialogBuilder.setPositiveButton(R.string.core_button_ok) { dialog, _ -> dialog.dismiss() }
            alertDialogBuilder.show()
        }
    }

    fun viewInMap(view: View) {
        val context = view.context
        showPartnerDirectionsInMap(context)
        // These tags fire after the map attempt, so they are sent even when no maps app was found.
        tagLinkClick(DirectionsIconLink())
        tagLinkClick(DirectionsIconScreenLink())
    }

    /**
     * Behaves like goToPartnerDetails and differs only in the link tag it sends.
     */
    fun viewAllOffersClicked(view: View) {
        val context = view.context
        tagLinkClick(ViewAllOffersLink())
        trackLogoClick(context)
        openFlutterPartnerDetails(context)
    }

    override fun onItemClick(view: View) {
        goToPartnerDetails(view)
    }

    private fun openFlutterPartnerDetails(context: Context) {
        val partnerDetailParams = PartnerDetailParams(partner.partnerId, analyticsScreenName, null)
        val partnerDetailRequest = PartnerDetailRequest(partnerDetailParams)
        val requestJson = Gson().toJson(partnerDetailRequest)
        // The engine id is built from the current time, so each open asks for a fresh cached
        // engine rather than reusing an earlier one.
        val cachedEngineId = FlutterEngineIds.flutterPartnerDetailEngineId(System.currentTimeMillis())
        val flutterIntegrationCompanion = FlutterHostActivity
        // The engine is started with the detail route, the channel name and the JSON request
        // carrying the partner id and screen name. The method-call handler is then registered, and
        // only then is the intent built for the same engine id.
        flutterIntegrationCompanion.initialiseFlutterEngine(context,
                "/partner_detail_page/:id", cachedEngineId,
                "com.fendatia.flutter.channel.native_integration", requestJson)
        flutterIntegrationCompanion.registerMethodCallHandler(context)

        // destroyEngineWithActivity ties the engine's lifetime to the launched activity, so each
        // per-open engine ends with it.
        val intent = flutterIntegrationCompanion.createBuilder(cachedEngineId)
                .destroyEngineWithActivity(true)
                .build(context)
        context.startActivity(intent)
    }

    /**
     * Uses the fixed offers category and an interaction text formatted with the partner name. The
     * stored offerPosition is sent as a string, which is "0" unless setAnalyticsInfo supplied one.
     */
    private fun trackLogoClick(context: Context) {
        val data: AnalyticsData = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData

        data.type = context.getString(R.string.paramValue_type_screenInteraction)
        data.category = context.getString(R.string.paramValue_category_offers)
        data.interaction = context.getString(R.string.paramValue_interaction_logoClick, partner.partnerName)

        data.partnerID = partner.partnerId
        data.partnerCode = PartnerCodeFormatter.formatPartnerCodes(partner.sponsorCodes)
        data.partnerName = partner.partnerName
        data.screenName = analyticsScreenName
        data.offerContext = analyticsScreenName
        data.offerPosition = offerPosition.toString()

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }

    /**
     * Uses the global category and sends no offer position, unlike trackLogoClick.
     */
    private fun trackViewAllOnCard(context: Context) {
        val analyticsData = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData

        analyticsData.type = context.getString(R.string.paramValue_type_screenInteraction)
        analyticsData.category = context.getString(R.string.paramValue_category_global)
        analyticsData.interaction = context.getString(R.string.paramValue_interaction_cardViewAllOffersClick)

        analyticsData.partnerID = partner.partnerId
        analyticsData.partnerCode = PartnerCodeFormatter.formatPartnerCodes(partner.sponsorCodes)
        analyticsData.partnerName = partner.partnerName
        analyticsData.screenName = analyticsScreenName
        analyticsData.offerContext = analyticsScreenName

        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData)
    }
}
