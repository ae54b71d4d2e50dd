package app.screens

import android.view.View
import app.region.AnalyticsTrackable
import app.ui.UiHelper
import com.fendatia.modules.partners.data.dao.result.MyOrders

/**
 * The "my orders" card of the dream rewards list; its button opens the orders page.
 */
class MyOrdersFeedCard(private val myOrders: MyOrders) : AnalyticsTrackable {
    val title = myOrders.title
    val description = myOrders.description
    val actionTitle = myOrders.actionTitle

    fun onActionClick(view: View) {
        UiHelper.openURL(myOrders.url, view.context)
    }
}
