/*
 * Fires one order-info screen-view tag from a dranoto order response plus a separately supplied
 * product id. If the response is null, nothing is sent; a null dranoToProductId is still passed
 * through.
 */
package app.screens

import com.fendatia.modules.partners.data.dao.result.OrderResponseDranoto
import analytics.AnalyticsProvider

class DranoToOrderInfoTracker(
    private val dranoTo: OrderResponseDranoto?,
    private val dranoToProductId: String?
) {
    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    fun tagScreenView() {
        dranoTo?.let {
            analyticsManager.fireAnalyticsTag(
                analyticsFactory.getDranoToOrderInfoScreenViewData(
                    dranoTo.partnerName,
                    dranoTo.id,
                    dranoTo.type.name,
                    dranoTo.productId,
                    dranoToProductId,
                    dranoTo.priceInCurrency
                )
            )
        }
    }    
}
