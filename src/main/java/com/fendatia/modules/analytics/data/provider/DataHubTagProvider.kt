/*
 * Forwards each map Google Tag Manager passes to this custom tag straight to the analytics
 * manager's sendDataHubData.
 */
package com.fendatia.modules.analytics.data.provider

import analytics.AnalyticsProvider
import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomTagProvider

@Keep
class DataHubTagProvider : CustomTagProvider {
    override fun execute(map: Map<String, Any>) {
        AnalyticsProvider.getAnalyticsManager().sendDataHubData(map)
    }
}
