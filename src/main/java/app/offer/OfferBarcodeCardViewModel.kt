/*
 * Drives an offer card whose mechanism is a barcode, a web link or an opt-in. For barcode offers,
 * the bitmap is built lazily on the first read of barcodeBitmap, sized from dimension resources,
 * and kept until onStop clears it; showFocusMode opens a full-screen barcode activity. Button and
 * opt-in clicks fire link and CTA analytics tags whose names and locations depend on
 * isOfferDetailsScreen, then emit on PublishSubjects for the host to act on. Screen-interaction
 * tags write into the shared analyticsData object before sending it, so its type, interaction and
 * screenName keep the values of the last tag sent.
 */
package app.offer

import analytics.HrefTag
import analytics.ItemLinkTag
import analytics.OfferItem
import analytics.tracking.LinkTracker
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.ui.UiHelper
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.offers.barcode.OfferBarcodeFocusActivity
import com.fendatia.modules.offers.data.dao.request.NewOffers.Mechanism
import com.google.zxing.BarcodeFormat
import barcode.BarcodeGenerator
import analytics.AnalyticsProvider
import app.resources.AppResources
import io.reactivex.subjects.PublishSubject

// For the offer card
open class OfferBarcodeCardViewModel(
    val mechanismType: Mechanism.MechanismType?,
    val mechanismValue: String?,
    val focusModeAwardShort: String?,
    val focusModeQualifierShort: String?,
    var isOptinOfferSavedFirstTime: Boolean,
    private val analyticsData: AnalyticsData,

    private val buttonTitle: String? = null,
    private val offerAnalyticsTag: OfferItem? = null
) : LinkTracker {

    /**
     * Emits the clicked view's Context after the URL is opened and all tags are fired.
     * onOfferOptInClick emits the View itself, and onBarcodeFragmentClose emits after the close
     * tag is sent.
     */
    val onOfferButtonClickTag: PublishSubject<Context> = PublishSubject.create()
    val onOfferOptInClick: PublishSubject<View> = PublishSubject.create()
    val onBarcodeFragmentClose: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Returns the cached barcode bitmap.
     * If no bitmap has been generated yet, it is generated and cached;
     * the result is null when the mechanism is not a barcode or has no value.
     */
    var barcodeBitmap: Bitmap? = null
        get() = field ?: generateBarcodeBitmap()
        /**
         * The cache is written only by generateBarcodeBitmap and onStop. A null result is never
         * stored, so a failed generation is retried on every read.
         */
        private set(value) {
            field = value
        }

    /**
     * Read only when a bitmap is generated, so a changed size shows up only once the cache is
     * empty, for example after onStop.
     */
    var barcodeWidth: Int
    var barcodeHeight: Int

    init {
        barcodeWidth = AppResources.getResourcesProvider().getDimensionPixelSize(R.dimen.offer_barcode_width)
        barcodeHeight = AppResources.getResourcesProvider().getDimensionPixelSize(R.dimen.offer_barcode_height)
    }

    /**
     * Flag for disabling the bar code focus mode.
     */
    var showFocusMode = true

    /**
     * Whether the card is shown on the offer details screen.
     */
    var isOfferDetailsScreen: Boolean = false

    private fun generateBarcodeBitmap(): Bitmap? {

        if (!isBarcodeMechanism()) {
            // Q: should handle with exception or signal error? mechanism is not barcode for this offer
            return null
        }

        val offerBarcodeValue = mechanismValue

        if (offerBarcodeValue.isNullOrEmpty()) {
            // Q: should handle with exception or signal error?
            return null
        }

        // UPC A barcode: a 12 digit value has its last (check) digit removed before encoding.

        val trimmedBarcodeValue =
            if (mechanismType == Mechanism.MechanismType.BARCODE_UPC && offerBarcodeValue.length == 12) {
                // Example: a 12-character BARCODE_UPC value drops its final character, so 11
                // characters are encoded, while the format is still chosen from the untrimmed
                // value, giving UPC_A. An 8-character UPC value passes through unchanged and maps
                // to UPC_E.
                offerBarcodeValue.substring(0, offerBarcodeValue.length - 1)
            } else {
                offerBarcodeValue
            }

        return BarcodeGenerator.createBarcodeImage(
            barcodeWidth, barcodeHeight,
            trimmedBarcodeValue, getBarcodeFormat(mechanismType, offerBarcodeValue)
        )?.also {
            // Assigning through the private setter stores the bitmap, so later reads of the getter
            // return it without regenerating.
            barcodeBitmap = it
        }
    }

    private fun getBarcodeFormat(
        barcodeType: Mechanism.MechanismType?,
        offerBarcodeValue: String
    ): BarcodeFormat {
        // BARCODE_EAN with 13 or 8 characters gives EAN_13 or EAN_8. Other EAN lengths, BARCODE_UPC
        // and null fall to the length check: 8 characters give UPC_E, and any other length gives UPC_A.
        return when (barcodeType) {
            Mechanism.MechanismType.BARCODE_EAN -> when (offerBarcodeValue.length) {
                13 -> BarcodeFormat.EAN_13
                8 -> BarcodeFormat.EAN_8
                else -> BarcodeFormat.UPC_A
            }
            Mechanism.MechanismType.BARCODE_CODE128 -> BarcodeFormat.CODE_128
            Mechanism.MechanismType.BARCODE_CODE39 -> BarcodeFormat.CODE_39
            else -> if (offerBarcodeValue.length == 8) {
                BarcodeFormat.UPC_E
            } else {
                BarcodeFormat.UPC_A
            }
        }
    }

    /**
     * OPT_IN, any other type and null all give false, which blocks both bitmap generation and
     * focus mode.
     */
    private fun isBarcodeMechanism(): Boolean {
        return mechanismType == Mechanism.MechanismType.BARCODE_CODE128 ||
                mechanismType == Mechanism.MechanismType.BARCODE_CODE39 ||
                mechanismType == Mechanism.MechanismType.BARCODE_EAN ||
                mechanismType == Mechanism.MechanismType.BARCODE_UPC
    }

    private fun fireCloseScreenTag(context: Context) {
        // Overwrites fields of the shared analyticsData. screenName is copied from offerContext,
        // so the tag reports the offer's context as its screen.
        analyticsData.type = context.getString(R.string.paramValue_type_screenInteraction)
        // The close interaction string is a format resource, with the barcode-view label inserted
        // as its argument.
        analyticsData.interaction = context.getString(
            R.string.paramValue_interaction_closeScreen,
            context.getString(R.string.paramValue_interaction_cardOfferBarcodeView)
        )
        analyticsData.screenName = analyticsData.offerContext

        val analyticsManager = AnalyticsProvider.getAnalyticsManager()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    private fun fireBarcodeClickTag() {
        val resourcesProvider = AppResources.getResourcesProvider()
        analyticsData.type =
            resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
        analyticsData.interaction =
            resourcesProvider.getString(R.string.paramValue_interaction_cardOfferBarcodeClick)
        analyticsData.screenName = analyticsData.offerContext

        val analyticsManager = AnalyticsProvider.getAnalyticsManager()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun close(view: View) {
        val context: Context = view.context
        // The tag is sent before close observers are notified.
        fireCloseScreenTag(context)
        onBarcodeFragmentClose.onNext(Unit)
    }

    fun getButtonTitleText(): String {

        // If mechanism is optin, use the opt-in button label
        if (mechanismType == Mechanism.MechanismType.OPT_IN) {
            return AppResources.getResourcesProvider().getString(R.string.offer_type_optin_button_text).toTitleCase()
        }

        // Q: should we extend base button name with e.g. -btn, -link suffix to denote the component that is?

        // else use the button title value if available else LINK TO WEB
        return buttonTitle?.let { it.toTitleCase() }
            ?: AppResources.getResourcesProvider().getString(R.string.rewards_button_linkToWeb).toTitleCase()
    }

    fun onOfferButtonClick(view: View) {
        val context: Context = view.context
        UiHelper.openURL(mechanismValue, context)

        tagLinkClick(object : HrefTag() {
            // Name and href are computed once, when the tag object is built. On the details screen
            // the name is the title-cased button text plus -btn, elsewhere a fixed visit-website
            // label; a null mechanismValue becomes an empty href.
            private val linkName =
                if (isOfferDetailsScreen) getButtonTitleText() + "-btn" else "visit-website-to-complete"
            private val linkHref = mechanismValue.orEmpty()
            override val href: String get() = linkHref
            override val name: String get() = linkName
        })

        // A CTA tag is sent only when offerAnalyticsTag is set. The card sends OfferWebsiteCtaLink
        // with location offer-card and the URL; the details screen sends an item tag at location
        // screen without passing an href.
        if (!isOfferDetailsScreen) offerAnalyticsTag?.let {
            tagCTALinkClick(OfferWebsiteCtaLink(it, this.mechanismValue.orEmpty()))
        } else {

            offerAnalyticsTag?.let {
                tagCTALinkClick(object : ItemLinkTag<OfferItem>(item = it) {
                    private val linkName = getButtonTitleText() + "-btn"
                    private val linkLocation = "screen"
                    override val location: String get() = linkLocation
                    override val name: String get() = linkName
                })
            }
        }

        onOfferButtonClickTag.onNext(context)
    }

    fun onOptinClick(view: View) {
        // Same card-versus-details split as the website button: OptInCtaLink on the card,
        // OptInButtonCtaLink on the details screen, and no tag when offerAnalyticsTag is null. The
        // View is emitted in every case.
        if (!isOfferDetailsScreen) offerAnalyticsTag?.let {
            tagCTALinkClick(OptInCtaLink(it))
        } else {
            offerAnalyticsTag?.let {
                tagCTALinkClick(OptInButtonCtaLink(it))
            }
        }

        onOfferOptInClick.onNext(view)
    }

    fun updateIsOptinOfferSavedFirstTime(saved: Boolean) {
        isOptinOfferSavedFirstTime = saved
    }

    /**
     * Opens the barcode focus screen.
     */
    fun showFocusMode(view: View) {
        // showFocusMode here is the flag property, not this function. If any check fails, the
        // click does nothing and no tag is sent.
        if (showFocusMode && mechanismValue != null && mechanismType != null && isBarcodeMechanism()) {
            // The barcode click tag is sent just before the focus activity starts; the offer id,
            // description and context are taken from analyticsData.
            fireBarcodeClickTag()
            view.context.startActivity(
                OfferBarcodeFocusActivity.getStartIntent(
                    view.context, mechanismValue, mechanismType,
                    focusModeAwardShort, focusModeQualifierShort,
                    analyticsData.offerID, analyticsData.offerDescription,
                    analyticsData.offerContext
                )
            )
        }
    }

    fun onStop() {
        // Drops the cached bitmap, so the next read of barcodeBitmap generates a new one.
        barcodeBitmap = null
    }

    /**
     * The three CTA tags differ only in name, location and href: opt-in on the card, the website
     * link on the card with the URL, and opt-in-btn on the details screen.
     */
    class OptInCtaLink(item: OfferItem) : ItemLinkTag<OfferItem>(item = item) {
        private val linkName = "opt-in"
        private val linkLocation = "offer-card"
        override val location: String get() = linkLocation
        override val name: String get() = linkName
    }

    class OfferWebsiteCtaLink(item: OfferItem, href: String) :
        ItemLinkTag<OfferItem>(href, item) {
        private val linkName = "visit-website-to-complete"
        private val linkLocation = "offer-card"
        override val location: String get() = linkLocation
        override val name: String get() = linkName
    }

    class OptInButtonCtaLink(item: OfferItem) : ItemLinkTag<OfferItem>(item = item) {
        private val linkName = "opt-in-btn"
        private val linkLocation = "screen"
        override val location: String get() = linkLocation
        override val name: String get() = linkName
    }
}
