/*
 * Exposes a dranoto order's partner, PIN, price and barcode to data binding. The visibility and
 * label getters are recomputed on each read, depending on whether barcodeValue and pin are null.
 * The barcode image is drawn on first read, at a size taken from dimension resources, and then
 * kept.
 */
package app.screens

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.OrderResponseDranoto
import com.google.zxing.BarcodeFormat
import barcode.BarcodeGenerator

class DranoToViewModel (orderResponseDranoto: OrderResponseDranoto): BaseObservable() {
    private val barcodeValue: String? = orderResponseDranoto.barcodeValue
    val barcodeAltText: String? = orderResponseDranoto.barcodeAltText
    val logo: String? = orderResponseDranoto.partnerLogo
    private val priceInCurrency: String = orderResponseDranoto.priceInCurrency.toString()
    val pin: String? = orderResponseDranoto.pinValue
    val partnerName: String? = orderResponseDranoto.partnerName

    @get:Bindable
    var barcodeBitmap: Bitmap? = null
            get() = if (field == null) createBarcodeBitmap() else field
        private set

    
    private fun createBarcodeBitmap() : Bitmap? {
        // Only a non-empty value is encoded, as CODE_128; an empty string returns null without
        // calling the generator.
        return if (barcodeValue != null && barcodeValue.isNotEmpty()) {
            val bitmap = BarcodeGenerator.createBarcodeImage(
                barcodeWidth, barcodeHeight, barcodeValue, BarcodeFormat.CODE_128
            )
            if (bitmap != null) {
                barcodeBitmap = bitmap
            }
            bitmap
        } else {
            null
        }
    }

    @get:Bindable
    val pinAccessibilityLabel: String
        get() = if (barcodeValue != null)
            AppResources.getResourcesProvider().getString(R.string.enter_pin_label) else
            AppResources.getResourcesProvider().getString(R.string.enter_code_label)

    @get:Bindable
    val pinLabel: String
        get() = if (barcodeValue != null)
            AppResources.getResourcesProvider().getString(R.string.dranoto_order_pin_title) else
            ""

    @get:Bindable
    val barCodeVisibility: Int
        get() = if (barcodeValue != null) View.VISIBLE else View.GONE

    @get:Bindable
    val pinVisibility: Int
        get() = if (pin != null) View.VISIBLE else View.GONE

    @get:Bindable
    val priceInCurrencyText: String
        get() = AppResources.getResourcesProvider().getString(R.string.cash_rewards_progress_bar_achieved_value_label, priceInCurrency)

    companion object {

        private val barcodeWidth = AppResources.getResourcesProvider().getDimensionPixelSize(R.dimen.dranoTo_order_barcode_width)
        private val barcodeHeight = AppResources.getResourcesProvider().getDimensionPixelSize(R.dimen.dranoTo_order_barcode_height)
    }
}
