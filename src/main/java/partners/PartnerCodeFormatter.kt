package partners

import android.content.Context
import analytics.AnalyticsProvider
import com.fendatia.R

/**
 * A partner's sponsor codes as one analytics value, joined with "|"; null without codes.
 */
object PartnerCodeFormatter {
    @JvmStatic
    fun formatPartnerCodes(partnerCodes: List<String>?): String? =
        partnerCodes?.takeIf { it.isNotEmpty() }?.joinToString("|")

    /** Screen view of the partners grid: the in-store cash partners or the whole partner list. */
    @JvmStatic
    fun firePartnersScreenViewAnalytics(context: Context?, cashPartnersOnly: Boolean) {
        context ?: return
        val data = AnalyticsProvider.analyticsFactory.getAnalyticsDefaultData()
        data.type = context.getString(R.string.paramValue_type_screenView)
        data.category = context.getString(categoryOf(cashPartnersOnly))
        data.interaction = if (cashPartnersOnly) "partners-in-store-screen" else "partners-list-screen"
        data.screenName = data.interaction
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    /** Error state of the partners grid, named by its error code. */
    @JvmStatic
    fun fireRewardsErrorStateAnalytics(context: Context?, errorCode: Any?, cashPartnersOnly: Boolean) {
        context ?: return
        val data = AnalyticsProvider.analyticsFactory.getAnalyticsDefaultData()
        data.type = context.getString(R.string.paramValue_type_screenInteraction)
        data.category = context.getString(categoryOf(cashPartnersOnly))
        data.interaction = context.getString(R.string.paramValue_interaction_errorMessage)
        data.errorMessageType = errorCode?.toString()
        data.errorMessage = data.errorMessageType
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    private fun categoryOf(cashPartnersOnly: Boolean) =
        if (cashPartnersOnly) R.string.paramValue_category_brivaTix else R.string.paramValue_category_partners
}

fun formatPartnerCodes(partnerCodes: List<String>?): String? = PartnerCodeFormatter.formatPartnerCodes(partnerCodes)
