/*
 * Backs one selectable product cell on a partner voucher screen through data binding. It shows
 * price and balance texts, a quantity picker bounded by the miles balance and by a per-order
 * currency limit, and banners for an unavailable product or a reached limit. Callers supply the
 * balance through setCashBalance; until then it is -1 and the balance texts show a dash. Clicking
 * the cell selects the product and emits its id, the plus and minus clicks adjust the quantity and
 * restyle the buttons, and Continue fires analytics and emits the order data. Most setters call
 * notifyChange only when their value changes, which refreshes every bound property.
 */
package app.screens

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.AnalyticsProvider
import app.resources.AppResources.resourcesProvider
import io.reactivex.subjects.PublishSubject
import app.ui2.toTitleCase
import analytics.CashMilesItem
import analytics.ItemLinkTag
import analytics.tracking.LinkTracker
import greeting.AmountFormatter
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.DranotoOrderReviewData
import com.fendatia.modules.partners.data.dao.result.DranotoProduct
import com.fendatia.modules.partners.data.dao.result.DranotoStatus

internal class DranotoProductViewModel(dranoToPartnerName: String, dranoToId: String, dranoToProduct: DranotoProduct) : BaseObservable(), LinkTracker {

    /**
     * Emits the order summary built in onContinueClick; subscribers reach it through the
     * onContinueClick property.
     */
    private val continueClickSubject = PublishSubject.create<DranotoOrderReviewData>()
    private val product = dranoToProduct
    private val partnerName = dranoToPartnerName
    private val voucherId = dranoToId
    /**
     * Filled lazily by ensureItemViewModels.
     */
    private val itemViewModels: ArrayList<DranotoProductInfoItem> = ArrayList()

    private val analyticsManager = AnalyticsProvider.analyticsManager
    private val analyticsFactory = AnalyticsProvider.analyticsFactory

    val onContinueClick get() = this.continueClickSubject
    /**
     * -1 means no balance has been set yet; getTotalCashBalanceText and getMilesLeftText check for
     * it.
     */
    private var cashBalance = -1
    /**
     * Compared in canIncrementQuantity with quantity times priceInCurrency, not with miles.
     */
    private val perOrderLimit = dranoToProduct.perOrderLimit

    private var currentQuantity = 1
    private var perOrderLimitReached = false

    private var selected = false

    private var quantityPickerVisibility: Int = View.GONE
    private var errorMessageVisibility: Int = View.GONE

    /**
     * The initial styles match a quantity of 1: decrement looks unclickable and increment looks
     * clickable.
     */
    private var decrementButtonBg: Int = R.drawable.button_left_side_rounded_corners_unclickable
    private var incrementButtonBg: Int = R.drawable.button_right_side_rounded_corners_clickable

    private var decrementIconColor: Int = R.color.core_blue_primary
    private var incrementIconColor: Int = R.color.white

    private val productGridCellClickSubject = PublishSubject.create<Int>()
    val onProductGridCellItemClicked get() = this.productGridCellClickSubject

    val dranotoPartnerName get() = partnerName

    val continueButtonText = resourcesProvider.getString(R.string.dranoto_continue_button_text).toTitleCase()

    /**
     * Builds five items only on the first call, so later calls return the same instances.
     */
    private fun ensureItemViewModels(): ArrayList<DranotoProductInfoItem> {
        if (itemViewModels.isEmpty()) {
            for (i in 0 until 5) {
                itemViewModels.add(DranotoProductInfoItem(i, partnerName, product, voucherId))
            }
        }

        return itemViewModels
    }

    fun getItemVM(position: Int): DranotoProductInfoItem? {
        val viewModels = ensureItemViewModels()
        if (position < viewModels.size)
            return viewModels[position]
        // Positions 5 and above get null.
        return null
    }

    @Bindable
    private  fun setPerOrderLimitReached(value: Boolean) {
            if (this.perOrderLimitReached != value) {
                this.perOrderLimitReached = value
                notifyChange()
            }
    }

    @Bindable
    fun getTopBannerErrorMessage(): String? {
        // Unavailability takes precedence, so a product that is both unavailable and at its limit
        // shows only the unavailable banner.
        if (!this.isProductAvailable) {
            return resourcesProvider.getString(R.string.dranoto_detail_currently_unavailable_banner_label)
        } else if (perOrderLimitReached) {
            return resourcesProvider.getString(R.string.evouchers_details_error_per_order_limit, perOrderLimit)
        }

        return null
    }

    @Bindable
    fun getTopBannerErrorMessageVisibility(): Int {
        // Visible in exactly the cases where getTopBannerErrorMessage returns text.
        if (!this.isProductAvailable || perOrderLimitReached) {
            return View.VISIBLE
        }

        return View.GONE
    }

    @Bindable
    fun getProductBorderBg(): Int {
        return if (this.isProductAvailable) R.drawable.dranoto_product_border_selector else R.drawable.dranoto_unavailable_product_border_selector
    }

    fun getIncrementButtonBg(): Int {
        return this.incrementButtonBg
    }

    @Bindable
    fun setIncrementButtonBg(shouldBeClickable: Int) {
        if (this.incrementButtonBg != shouldBeClickable) {
            this.incrementButtonBg = shouldBeClickable
            notifyChange()
        }
    }

    fun getDecrementButtonBg(): Int {
        return this.decrementButtonBg
    }

    @Bindable
    fun setDecrementButtonBg(shouldBeClickable: Int) {
        if (this.decrementButtonBg != shouldBeClickable) {
            this.decrementButtonBg = shouldBeClickable
            notifyChange()
        }
    }

    fun getIncrementIconColor(): Int {
        return this.incrementIconColor
    }

    @Bindable
    fun setIncrementIconColor(backgroundColor: Int) {
        if (this.incrementIconColor != backgroundColor) {
            this.incrementIconColor = backgroundColor
            notifyChange()
        }
    }

    fun getDecrementIconColor(): Int {
        return this.decrementIconColor
    }

    @Bindable
    fun setDecrementIconColor(backgroundColor: Int) {
        if (this.decrementIconColor != backgroundColor) {
            this.decrementIconColor = backgroundColor
            notifyChange()
        }
    }

    @Bindable
    fun getTotalCashBalanceText(): String {
        if (cashBalance != -1) {
            return AmountFormatter.formatAmount(cashBalance)
        }
        return "—"
    }

    @Bindable
    fun getPriceInMilesText(): String {
        // The miles title is appended with no separator added here, e.g. 500 followed directly by
        // the resolved title string.
        return product.priceInMiles.toString() + milesTitle
    }

    @Bindable
    fun getPriceInCurrencyText(): String {
        return (resourcesProvider.getString(R.string.cash_rewards_progress_bar_achieved_value_label, product.priceInCurrency))
    }

    @Bindable
    fun getMaxQuantity(): Int {
        // Integer division rounds down: a balance of 250 and a price of 100 give 2. While the
        // balance is still -1 and the price is above 1, the result is 0.
        return cashBalance / product.priceInMiles
    }

    private fun fireContinueClickAnalytics(
        partnerName: String,
        voucherId: String,
        id: Int,
        quantity: Int,
        price: Int
    ) {
        val data = analyticsFactory.getDranoToDetailContinueClickData(
            partnerName, voucherId, id, quantity, price)
        analyticsManager.fireAnalyticsTag(data)
    }

    @Bindable
    fun isContinueButtonEnabled(): Boolean {
        // Requires the balance to cover only one unit, not the whole current quantity; the
        // increment path keeps the quantity at or below getMaxQuantity.
        if (selected && currentQuantity >= 1 && isProductAvailable && cashBalance >= product.priceInMiles) {
            return true
        }

        return false
    }

    @Bindable
    fun getCurrentQuantityText(): String {
        return resourcesProvider.getString(R.string.dranoto_product_picker_quantity_title, currentQuantity)
    }

    @Bindable
    fun getErrorMessage(): String? {
        // Unlike the top banner, this also reports a balance below one unit's price; status is
        // checked first.
        if (product.status != DranotoStatus.AVAILABLE)
            return resourcesProvider.getString(R.string.dranoto_detail_currently_unavailable_label)
        else if (cashBalance < product.priceInMiles)
            return resourcesProvider.getString(R.string.dranoto_detail_not_enough_miles_error_label)


        return null
    }

    fun productTextColor(context: Context): Int {
        // Selection wins over availability, so a selected unavailable product still gets white
        // text.
        return if (selected) {
            ContextCompat.getColor(context, R.color.core_white)
        } else if (this.isProductAvailable) {
            ContextCompat.getColor(context, R.color.core_blue_primary)
        } else {
            ContextCompat.getColor(context, R.color.core_grey_light)
        }
    }

    @Bindable
    fun getMilesLeftText(): String {
        // Shows the balance minus the miles used, e.g. 250 - 2 × 100 = 50; otherwise it shows a
        // dash.
        if (cashBalance != -1 && this.selected && cashBalance >= product.priceInMiles) {
            return AmountFormatter.formatAmount(cashBalance - calculateMilesUsed())
        }
        return "—"
    }

    @Bindable
    fun getMilesUsedText(): String {
        if (this.selected && cashBalance >= product.priceInMiles) {
            return AmountFormatter.formatAmount(calculateMilesUsed())
        }
        return "—"
    }

    /**
     * Returns the cell to its initial state; each setter notifies only if its value changes.
     */
    fun resetProduct() {
        setProductSelected(false)
        setPerOrderLimitReached(false)
        setCurrentQuantity(1)
    }

    fun isProductSelected(): Boolean {
        return selected
    }

    @get:Bindable
    val isProductAvailable: Boolean
        get() = product.status == DranotoStatus.AVAILABLE

    @Bindable
    fun setProductSelected(selected: Boolean) {
        if (this.selected != selected) {
            this.selected = selected
            notifyChange()
        }
    }

    /**
     * Selects the product, then shows either the quantity picker, restyled for the current
     * quantity, or the error message when the product is unavailable or one unit costs more than
     * the balance.
     */
    fun setProductSelected() {
        setProductSelected(true)

        if (this.isProductAvailable && cashBalance >= product.priceInMiles) {
            setErrorMessageVisibility(View.GONE)
            setQuantityPickerVisibility(View.VISIBLE)
            updateQuantityButtons()
        } else {
            setErrorMessageVisibility(View.VISIBLE)
            setQuantityPickerVisibility(View.GONE)
        }

        // Notifies even when none of the setters above changed anything.
        notifyChange()
    }

    @Bindable
    fun setCashBalance(cashBalance: Int) {
        if (this.cashBalance != cashBalance) {
            this.cashBalance = cashBalance
            notifyChange()
        }
    }

    @Bindable
    fun setCurrentQuantity(quantity: Int) {
        if (currentQuantity != quantity) {
            currentQuantity = quantity
            notifyChange()
        }
    }

    @Bindable
    private fun calculateMilesUsed(): Int {
        return currentQuantity * product.priceInMiles
    }

    @Bindable
    private fun canIncrementQuantity(): Boolean {
        // Checks the next quantity against the per-order limit in currency. With a price of 20 and
        // a limit of 100, going from 4 to 5 is allowed (100 ≤ 100), but going from 5 to 6 is not
        // (120 > 100).
        return (currentQuantity + 1) * product.priceInCurrency <= perOrderLimit
    }

    fun getQuantityPickerVisibility(): Int {
        return quantityPickerVisibility
    }

    /**
     * Increment looks clickable only below getMaxQuantity, and decrement only above 1. The
     * per-order limit is not considered here; the banner reports it instead.
     */
    private fun updateQuantityButtons() {
        if (currentQuantity < getMaxQuantity()) {
            setIncrementButtonBg(R.drawable.button_right_side_rounded_corners_clickable)
            setIncrementIconColor(R.color.white)
        } else {
            setIncrementButtonBg(R.drawable.button_right_side_rounded_corners_unclickable)
            setIncrementIconColor(R.color.core_blue_primary)
        }

        if (currentQuantity > 1) {
            setDecrementButtonBg(R.drawable.button_left_side_rounded_corners_clickable)
            setDecrementIconColor(R.color.white)
        } else {
            setDecrementButtonBg(R.drawable.button_left_side_rounded_corners_unclickable)
            setDecrementIconColor(R.color.core_blue_primary)
        }
        notifyChange()
    }

    @Bindable
    fun setQuantityPickerVisibility(visibility: Int) {
        if (quantityPickerVisibility != visibility) {
            quantityPickerVisibility = visibility
            notifyChange()
        }
    }

    fun getErrorMessageVisibility(): Int {
        return errorMessageVisibility
    }

    @Bindable
    fun setErrorMessageVisibility(visibility: Int) {
        if (errorMessageVisibility != visibility) {
            errorMessageVisibility = visibility
            notifyChange()
        }
    }

    fun onContinueClick(view: View) {
        // Both analytics tags fire before the order data is emitted.
        fireContinueClickAnalytics(partnerName, voucherId,product.id, currentQuantity, product.priceInCurrency)

        tagCTALinkClick(ContinueClickLink(CashMilesItem(product.name, product.id.toString(),
            partnerName, voucherId, product.priceInCurrency.toString(), product.priceInMiles.toString())))

        // The miles texts come from the getters, so they are a dash when nothing is selected or
        // the balance is short.
        continueClickSubject.onNext(DranotoOrderReviewData(product, cashBalance.toString(), getMilesUsedText(), getMilesLeftText(), currentQuantity))
    }

    fun onDecrementClick(view: View) {
        if (currentQuantity > 1) {
            setCurrentQuantity(currentQuantity - 1)
        }

        // After stepping down, the limit banner is cleared if one more unit would fit the
        // per-order limit again.
        if (canIncrementQuantity()) {
            setPerOrderLimitReached(false)
        }
        updateQuantityButtons()
    }

    fun onIncrementClick(view: View) {
        // The limit flag is set only when the per-order limit blocks. If only the balance blocks,
        // the quantity stays the same and only the restyle runs.
        if (currentQuantity < getMaxQuantity() && canIncrementQuantity()) {
            setCurrentQuantity(currentQuantity + 1)
        } else if (!canIncrementQuantity()) {
            setPerOrderLimitReached(true)
        }
        updateQuantityButtons()
    }

    fun onProductGridCellItemClick(view: View) {
        // Acts only on a view not yet selected, so repeated clicks on a selected cell emit no
        // further id.
        if (!view.isSelected) {
            view.isSelected = true
            setProductSelected()
            productGridCellClickSubject.onNext(product.id)
        }
    }
     
    class ContinueClickLink(item: CashMilesItem) : ItemLinkTag<CashMilesItem>(item = item) {
        private val linkName = "continue-btn"
        private val linkLocation = "screen"
        override val location: String get() = linkLocation
        override val name: String get() = linkName
    }

    companion object {
        /**
         * Resolved once and shared by all instances.
         */
        private val milesTitle = resourcesProvider.getString(R.string.dranoto_product_miles_title)
    }
}
