/*
 * Holds the state for an order review screen bound through data binding. setData copies review
 * data into private fields, and the bindable getters turn those fields into labels. The terms
 * checkbox and email validation flags together gate the order button, and both setters call
 * notifyChange only when the value actually changes. Clicks are pushed to two PublishSubjects for
 * the screen to observe, and clicks, resume and errors fire analytics tags built from the same
 * five fields. submitDranotoOrder wraps the rewards manager callback in a Single and, on success,
 * saves a local order record and fires a purchase event.
 */
package app.screens

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.resources.AppResources
import analytics.AnalyticsItem
import analytics.CashMilesItem
import analytics.PageInfo
import analytics.PurchaseTag
import analytics.tracking.PageViewTracker
import app.preferences.PreferenceSettingsHolder
import app.region.AnalyticsTrackable
import app.ui2.toTitleCase
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.partners.data.dao.result.DranotoOrderRequest
import com.fendatia.modules.partners.data.dao.result.DranotoOrderReviewData
import com.fendatia.modules.partners.data.dao.result.DranotoProduct
import com.fendatia.modules.partners.data.dao.result.EvouchersOrderResult
import greeting.AmountFormatter
import callback.TaskCallback
import analytics.AnalyticsProvider
import app.partners.PartnersManagerProvider
import io.reactivex.subjects.PublishSubject
import java.util.Calendar

class DranotoOrderReviewViewModel :
    BaseObservable(),
    AnalyticsTrackable,
    PageViewTracker {
    /**
     * A PublishSubject does not replay, so an observer that subscribes after a click never sees
     * that click.
     */
    val onTermsAndConditionsClick: PublishSubject<Unit> = PublishSubject.create()
    val onOrderNowClick: PublishSubject<Unit> = PublishSubject.create()
    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    private var emailValid = false
    /**
     * Quantity and product id start at -1 until setData runs, so any tag fired earlier sends "-1"
     * for them.
     */
    private var quantity = -1
    private var productId = -1
    private var priceInCurrency = 0
    private var product: DranotoProduct? = null
    private var orderSource: String? = null
    private var termAndConditionAccepted = false
    var logo: String = ""
        private set
    /**
     * Kept as a string but parsed with toInt in totalBalance, so it must hold an integer; the
     * default "0" formats as zero.
     */
    private var totalCashMilesAmount: String = "0"
    @Bindable
    var partnerName: String? = null
        private set
    var milesBeingUsed: String = "0"
        private set
    private var balanceAfterOrder: String = "0"

    override val screen: PageInfo = DranotoCheckoutPageInfo()

    /**
     * The string is resolved and title-cased once, when the view model is constructed.
     */
    val orderNowButtonText: String = AppResources.getResourcesProvider().getString(R.string.dranoto_order_review_order_now).toTitleCase()

    class DranotoCheckoutPageInfo : PageInfo() {
        override val pageName: String
            get() = "am_app:cash_rewards:dranoto_checkout"

        override val pageCategory: String
            get() = "checkout"
    }

    fun goToTermsAndCondition(view: View) {
        onTermsAndConditionsClick.onNext(Unit)
        // The subject emits first and the tag fires afterwards, using whatever field values are
        // current at that moment.
        tagDranoToOrderReviewTermClick()
    }

    override fun onResume() {
        super<PageViewTracker>.onResume()
        // Fires the screen-view tag with the current fields, so a resume before setData reports
        // the default values.
        tagScreenView()
    }

    fun orderNowClicked(view: View) {
        onOrderNowClick.onNext(Unit)
        tagDranoToOrderNowButtonClick()
    }

    /**
     * @param data DranotoOrderReviewData
     * @param source String
     */
    fun setData(data: DranotoOrderReviewData?, source: String?) {
        // Null data leaves every field unchanged and triggers no binding refresh.
        data?.let {
            logo = data.logo ?: ""
            priceInCurrency = data.dranotoProduct.priceInCurrency
            // A null source is stored as is, and orderSource.toString() then sends the text "null"
            // in every tag.
            orderSource = source
            productId = data.dranotoProduct.id
            milesBeingUsed = data.milesUsedOnOrder
            balanceAfterOrder = data.balanceAfterOrder
            totalCashMilesAmount = data.totalCashMiles
            quantity = data.quantity
            partnerName = data.partnerName
            product = data.dranotoProduct

            // One notifyChange refreshes all bindings at once, because many bound values change
            // together.
            notifyChange()
        }
    }

    fun getTermAndConditionCheck(): Boolean {
        return termAndConditionAccepted
    }

    // Updates the terms and conditions checkbox state and notifies bindings on change
    fun setTermAndConditionCheck(value: Boolean) {
        if (termAndConditionAccepted != value) {
            termAndConditionAccepted = value
            notifyChange()
        }
    }
    fun tagDranoToOrderNowButtonClick() {
        // Numeric fields are sent as strings, so the defaults appear as "-1" and "0" if setData
        // has not run.
        val analyticsData: AnalyticsData = analyticsFactory.getDranoToOrderNowButtonClickData(
                partnerName,
                orderSource.toString(), productId.toString(), priceInCurrency.toString(),
                quantity.toString()
        )
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagDranoToOrderReviewProfileInfoMissingError() {
        val analyticsData: AnalyticsData =
                analyticsFactory.getDranoToOrderReviewProfileInfoMissingErrorData(
                        partnerName,
                        orderSource.toString(), productId.toString(), priceInCurrency.toString(),
                        quantity.toString()
                )
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagDranoToOrderReviewProfileLoadError() {
        val analyticsData: AnalyticsData =
                analyticsFactory.getDranoToOrderReviewProfileLoadErrorData(
                        partnerName,
                        orderSource.toString(), productId.toString(), priceInCurrency.toString(),
                        quantity.toString()
                )
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagDranoToOrderReviewTermClick() {
        val analyticsData: AnalyticsData = analyticsFactory.getDranoToOrderReviewTermClickData(
                partnerName,
                orderSource.toString(), productId.toString(), priceInCurrency.toString(),
                quantity.toString()
        )
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagDranoToOrderSubmitError() {
        val analyticsData: AnalyticsData = analyticsFactory.getDranoToOrderSubmitErrorData(
                partnerName,
                orderSource.toString(), productId.toString(), priceInCurrency.toString(),
                quantity.toString()
        )
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagDranoToOrderSuccess(purchaseId: String) {
        // Reads from product, not from the productId and priceInCurrency fields, so a null product
        // gives the text "null" for the id and both prices.
        val productId = product?.id.toString()
        val productName = product?.name
        val productBrand = partnerName
        val price = product?.priceInCurrency.toString()
        val priceInMiles = product?.priceInMiles.toString()

        val cashMilesItem = CashMilesItem(productName, productId, productBrand, orderSource, price, priceInMiles)
        // The quantity field is passed unchanged, which is -1 if setData never ran.
        val adobeAnalyticsEvent = ProductPurchaseEvent(purchaseId, cashMilesItem, quantity)

        AnalyticsProvider.getAdobeAnalyticsManager()
                .fireAnalyticsEvent(AnalyticsProvider.getAdobeAnalyticsFactory().getProductPurchaseEventData(adobeAnalyticsEvent))
    }

    class ProductPurchaseEvent(purchaseId: String, cashMilesItem: CashMilesItem, quantity: Int) :
            PurchaseTag(purchaseId, quantity, cashMilesItem)

    override fun tagScreenView(analyticsItem: AnalyticsItem?) {
        super<PageViewTracker>.tagScreenView(analyticsItem)
    }

    private fun tagScreenView() {
        val analyticsData: AnalyticsData = analyticsFactory.getDranoToOrderReviewScreenViewData(
                partnerName,
                orderSource.toString(), productId.toString(), priceInCurrency.toString(),
                quantity.toString()
        )
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Inserts milesBeingUsed, as received from setData, into the progress header format string.
     */
    val totalCashMiles: String
        get() = AppResources.getResourcesProvider().getString(R.string.cash_miles_progress_header, milesBeingUsed)

    /**
     * Example: "1500" is passed as 1500 to AmountFormatter.
     */
    val totalBalance: String
        get() = AmountFormatter.formatAmount(totalCashMilesAmount.toInt())

    val balanceRemaining: String
        get() = balanceAfterOrder

    // Order now button is enabled only when the terms are accepted and the email is valid
    val orderNowEnable: Boolean
        get() = termAndConditionAccepted && emailValid

    fun updateEmailValidation(isValid: Boolean) {
        // Refreshes bindings only on a real change, so repeated identical validation results do
        // not rebind.
        if (emailValid != isValid) {
            emailValid = isValid
            notifyChange()
        }
    }

    fun onTermsCheckChange(b: Boolean) {
        setTermAndConditionCheck(b)
    }

    fun submitDranotoOrder(dranotoOrderRequest: DranotoOrderRequest): Single<EvouchersOrderResult> {
        // Single.create runs the lambda once per subscription, so each subscriber submits a
        // separate order.
        return Single
                .create<EvouchersOrderResult> { emitter: SingleEmitter<EvouchersOrderResult> ->
                    PartnersManagerProvider.getRewardsManager().submitDranotoOrder(dranotoOrderRequest, object : TaskCallback<EvouchersOrderResult> {
                        override fun onTaskFailed(e: FendatiaException) {
                            // tryOnError does not route the error to the RxJava global handler
                            // when the subscriber has already disposed; the error tag fires in
                            // either case.
                            emitter.tryOnError(e)
                            tagDranoToOrderSubmitError()
                        }

                        override fun onTaskSuccess(evouchersResult: EvouchersOrderResult) {
                            // Subscribers receive the result before the order record is saved and
                            // the purchase event fires.
                            emitter.onSuccess(evouchersResult)
                            saveOrderRecord(evouchersResult)
                            tagDranoToOrderSuccess(evouchersResult.orderId)
                        }
                    })
                }
    }

    // Stores the order id with the current time and the ordered quantity
    private fun saveOrderRecord(result: EvouchersOrderResult) {
        // The save is skipped when preferenceSettingsManager is null; the time is stored as epoch
        // milliseconds in string form.
        PreferenceSettingsHolder.preferenceSettingsManager?.saveDranotoOrder(result.orderId, Calendar.getInstance().timeInMillis.toString(), quantity)
    }

    fun getDollarDranoto(): String {
        // For example, quantity 3 and price 25 use the quantity format with 3 and 25, while
        // quantity 1, or the unset -1, uses the plain amount format with 25.
        return if (quantity > 1)
            AppResources.getResourcesProvider().getString(R.string.dranoto_review_order_quantity_x, quantity, priceInCurrency) else
            AppResources.getResourcesProvider().getString(R.string.dranoto_order_review_amount, priceInCurrency)
    }

    /*
     * Label with quantity and unit amount when more than one e-voucher is ordered,
     * otherwise only the amount
     */
    val dollarDranotoLabel: String
        get() {
            // Uses a different multi-quantity string resource from getDollarDranoto, while the
            // single-item branch uses the same one.
            return if (quantity > 1) {
                AppResources.getResourcesProvider().getString(R.string.dranoto_order_counts_label, quantity, priceInCurrency)
            } else {
                AppResources.getResourcesProvider().getString(R.string.dranoto_order_review_amount, priceInCurrency)
            }
        }
}
