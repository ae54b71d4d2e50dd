/*
 * Drives a pager over one order's evouchers. position selects the current voucher, and every
 * bindable getter derives visibility, texts and help content from that voucher's type.
 * updatePosition and updateShowAddToAndroidPayProgress change state and call notifyChange, so all
 * bindings recompute. Click handlers fire analytics tags and then emit on PublishSubjects for the
 * view. The save-to-pay flow requests a token through the rewards manager and reports the result
 * or the error as a ViewState. Help and button strings are resolved once in the companion object.
 */
package app.screens

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.partners.data.dao.result.DranotoAndroidPayRequest
import com.fendatia.modules.partners.data.dao.result.DranotoType
import com.fendatia.modules.partners.data.dao.result.OrderResponseDranoto
import com.fendatia.modules.partners.data.dao.result.OrderResponseOrder
import app.resources.AppResources
import analytics.AnalyticsDataFactory
import analytics.CashMilesItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import app.errors.ErrorCode
import app.state.ViewState
import app.ui2.toTitleCase
import callback.TaskCallback
import analytics.AnalyticsProvider
import app.partners.PartnersManagerProvider
import io.reactivex.subjects.PublishSubject

class DranoToItemViewModel(
    private val orderResponseOrder: OrderResponseOrder

) : BaseObservable(), PageViewTracker {

    /**
     * position indexes into this list; with an empty list, getCurrentDranoto throws
     * IndexOutOfBoundsException.
     */
    private val evouchers: List<OrderResponseDranoto> = orderResponseOrder.evouchers

    private var position: Int = 0
    /**
     * True while a pay token request is in flight; it drives the three progress-related getters.
     */
    private var showAddToAndroidPayProgress = false
    val onLinkClicked = PublishSubject.create<DranoToLinkData>()
    val onTermsAndCondClicked = PublishSubject.create<OrderResponseDranoto>()
    /**
     * Each emission wraps either the token result or the exception in a ViewState.
     */
    val onSaveToAndroidPayClicked = PublishSubject.create<ViewState<AndroidPayResult>>()

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()

    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    override val screen: PageInfo = DranoToOrdersScreen()

    @Bindable
    private fun getCurrentDranoto(): OrderResponseDranoto {
        // There is no bounds check here, so position must lie within evouchers as set by
        // updatePosition.
        return evouchers[position]
    }

    @Bindable
    fun getAndroidPayAreaVisibility(): Int {
        // The pay area hides and the progress bar shows while a request runs; these two getters
        // always return opposite values.
        return if (showAddToAndroidPayProgress) View.GONE else View.VISIBLE
    }

    @Bindable
    fun getAndroidPayImageAlpha(): Float {
        return if (showAddToAndroidPayProgress) 0.1f else 1f
    }

    @Bindable
    fun getAndroidPayProgressBarVisibility(): Int {
        return if (showAddToAndroidPayProgress) View.VISIBLE else View.GONE
    }

    @Bindable
    fun getDranoToOrderHelpContent(): String {
        return when (getCurrentDranoto().type) {
            DranotoType.PIN -> pinHelpContent
            DranotoType.LINK -> linkHelpContent
            // Only the no-asset type appends the order id to its help text; BARCODE, BARCODEPIN
            // and any other type fall through to the barcode text.
            DranotoType.NOASSET -> noAssetHelpContent + orderResponseOrder.id
            else -> barcodeHelpContent
        }
    }

    @Bindable
    fun getGooglePayButtonVisibility(): Int {
        // Visible only for BARCODE and BARCODEPIN vouchers.
        return if (getCurrentDranoto().type != DranotoType.BARCODE &&
            getCurrentDranoto().type != DranotoType.BARCODEPIN)
            View.GONE else View.VISIBLE
    }

    @Bindable
    fun getItemCountText(): String {
        // One-based display: position 0 with 3 vouchers reads "1/3".
        return String.format("%s/%s", (position + 1).toString(), evouchers.size.toString())
    }

    @Bindable
    fun getItemCountTextLabel(): String {
        return AppResources.getResourcesProvider().getString(
            R.string.dranoto_detail_orders_ordinal_label, (position + 1).toString(),
            evouchers.size.toString()
        )
    }

    @Bindable
    fun getLinkButtonVisibility(): Int {
        // && binds tighter than ||, so LINK vouchers always show the button, PIN vouchers show it
        // only with a non-empty linkValue, and every other type hides it.
        return if (getCurrentDranoto().type == DranotoType.LINK
            || getCurrentDranoto().type == DranotoType.PIN && !getCurrentDranoto().linkValue.isNullOrEmpty()
        ) View.VISIBLE else View.GONE
    }

    @Bindable
    fun getLinkText(): String {
        return when (getCurrentDranoto().type) {
            // Types without a redeem button get an empty string.
            DranotoType.PIN -> pinRedeemButtonText.toTitleCase()
            DranotoType.LINK -> linkRedeemButtonText.toTitleCase()
            else -> ""
        }
    }

    @Bindable
    fun getTermAndCondTextVisibility(): Int {
        // The terms text and the warning text are mutually exclusive, switched on the NOASSET
        // type.
        return if (getCurrentDranoto().type == DranotoType.NOASSET)
            View.GONE else View.VISIBLE
    }

    @Bindable
    fun getWarningTextVisibility(): Int {
        return if (getCurrentDranoto().type == DranotoType.NOASSET)
            View.VISIBLE else View.GONE
    }


    fun onLinkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Two tags fire before the emission: an order-item tag and a redeem-now link tag that
        // carries the product data.
        tagDranoToOrderItemLinkClick()
        val productData = createProductData()
        tagCTALinkClick(RedeemNowClickEvent(productData))
        // Subscribers receive the current voucher's pin, link and package name, and any of them
        // may be null.
        val linkDataHolder = DranoToLinkData(getCurrentDranoto().pinValue,
            getCurrentDranoto().linkValue, getCurrentDranoto().packageName)
        onLinkClicked.onNext(linkDataHolder)
    }

    fun onTermsAndCondClick(@Suppress("UNUSED_PARAMETER") view: View) {
        tagLinkClick(PartnerDetailsLinkEvent())
        onTermsAndCondClicked.onNext(getCurrentDranoto())
    }

    fun saveToAndroidPayClick(@Suppress("UNUSED_PARAMETER") view: View) {
        tagOnSaveToAndroidPayClick()
        // Progress is shown before the request, so the pay area hides at once.
        updateShowAddToAndroidPayProgress(true)
        val androidPayRequest = DranotoAndroidPayRequest(getCurrentDranoto().id, orderResponseOrder.id)
        PartnersManagerProvider.rewardsManager.getDranotoAndroidPayToken(androidPayRequest, object : TaskCallback<AndroidPayResult> {
            override fun onTaskFailed(e: FendatiaException) {
                // Progress is cleared on every outcome before the result is emitted.
                updateShowAddToAndroidPayProgress(false)
                onSaveToAndroidPayClicked.onNext(ViewState<AndroidPayResult>(e))
                tagDranoToAppleWalletFailed()
            }

            override fun onTaskSuccess(result: AndroidPayResult?) {
                updateShowAddToAndroidPayProgress(false)
                if (result != null) {
                    onSaveToAndroidPayClicked.onNext(ViewState<AndroidPayResult>(result))
                } else {
                    // A null success result is routed through onTaskFailed, so progress is cleared
                    // again, a generic error is emitted and the failure tag fires.
                    onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                }
            }
        })
    }

    fun shouldMaximizeBrightness(): Boolean {
        // Checks only the first voucher, whatever the current position.
        return !evouchers.isEmpty() && (evouchers[0].type == DranotoType.BARCODE ||
            evouchers[0].type == DranotoType.BARCODEPIN)
    }

    fun updatePosition(position: Int) {
        // Tags a screen view for the newly shown voucher, then refreshes every binding.
        this.position = position
        tagScreenView()
        notifyChange()
    }

    fun updateShowAddToAndroidPayProgress(progress: Boolean) {
        showAddToAndroidPayProgress = progress
        notifyChange()
    }

    private fun createProductData(): CashMilesItem {
        // name and partnerName both take the partner name, partnerId takes the voucher id, and
        // cashMiles stays empty.
        return  CashMilesItem(
            name = getCurrentDranoto().partnerName,
            id = getCurrentDranoto().productId.toString(),
            partnerName = getCurrentDranoto().partnerName,
            partnerId = getCurrentDranoto().id,
            value = getCurrentDranoto().priceInCurrency.toString(),
            cashMiles = ""
        )
    }

    private fun tagDranoToOrderItemLinkClick() {
        val analyticsData: AnalyticsData = analyticsFactory.getDranoToOrderItemLinkClickData(getCurrentDranoto().partnerName,
            getCurrentDranoto().id, getCurrentDranoto().type.name, getCurrentDranoto().productId,
            orderResponseOrder.id, getCurrentDranoto().priceInCurrency)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Failure tag for the pay token flow; it sends the same voucher and order fields as the other
     * tags.
     */
    fun tagDranoToAppleWalletFailed() {
        val analyticsData: AnalyticsData = analyticsFactory.getDranoToAppleWalletFailedData(getCurrentDranoto().partnerName,
            getCurrentDranoto().id, getCurrentDranoto().type.name,
            getCurrentDranoto().productId, orderResponseOrder.id, getCurrentDranoto().priceInCurrency)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagOnSaveToAndroidPayClick() {
        val analyticsData: AnalyticsData = analyticsFactory.getDranoToItemSaveToAndroidPayClickData(getCurrentDranoto().partnerName,
            getCurrentDranoto().id, getCurrentDranoto().type.name, getCurrentDranoto().productId,
            orderResponseOrder.id, getCurrentDranoto().priceInCurrency)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagCloseButtonInternalLink() {
        tagLinkClick(CloseButtonLinkEvent())
    }

    override fun onResume() {
        // The resume tag carries the current voucher as item data, while updatePosition uses the
        // no-argument tagScreenView instead.
        tagScreenView(createProductData())
    }

    fun tagScreenView() {
        val analyticsData: AnalyticsData = analyticsFactory.getDranoToOrderItemScreenViewData(getCurrentDranoto().partnerName,
            getCurrentDranoto().id, getCurrentDranoto().type.name, getCurrentDranoto().productId,
            orderResponseOrder.id, getCurrentDranoto().priceInCurrency)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Plain holder emitted through onLinkClicked.
     */
    class DranoToLinkData(
        var pin: String?,
        var url: String?,
        var packageName: String?
    )

    class CloseButtonLinkEvent: HrefLocationTag() {
        override val name = "close-icon"
        override val location = "header"
    }

    class RedeemNowClickEvent(item: CashMilesItem?):
            ItemLinkTag<CashMilesItem>(item = item) {
        override val name = "redeem-dranoto-now-btn"
        override val location = "screen"
    }

    class DranoToOrdersScreen : PageInfo() {
        override val pageName = "am_app:cash_rewards:dranoto_orders:order_details"
        override val pageCategory = "account"
    }

    class PartnerDetailsLinkEvent(
    ) : HrefLocationTag() {
        override val name = "partner-details"
        override val location = "screen"
    }


    companion object {
        /**
         * These strings are resolved once, when the companion is first initialized, and shared by
         * all instances, so the resources provider must be ready by then.
         */
        private val pinHelpContent = AppResources.getResourcesProvider().getString(R.string.dranoto_order_pin_help_content)
        private val linkHelpContent = AppResources.getResourcesProvider().getString(R.string.dranoto_order_link_help_content)
        private val barcodeHelpContent = AppResources.getResourcesProvider().getString(R.string.dranoto_order_barcode_help_content)
        private val noAssetHelpContent = AppResources.getResourcesProvider().getString(R.string.dranoto_no_asset_help_content)
        private val pinRedeemButtonText = AppResources.getResourcesProvider().getString(R.string.dranoto_order_pin_redeem_button_text)
        private val linkRedeemButtonText = AppResources.getResourcesProvider().getString(R.string.dranoto_order_link_redeem_button_text)
    }

}
