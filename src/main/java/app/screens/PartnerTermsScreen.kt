/*
 * Supplies a partner terms screen with the image URL, name and terms text, and fires a screen-view
 * analytics tag built from the partner's id and name.
 */
package app.screens

import android.text.SpannableStringBuilder
import app.binding2.HtmlTextUtils
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import app.partner.PartnerImageUrls
import analytics.AnalyticsProvider

class PartnerTermsScreen(private val partner: Partner) {
    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    fun tagScreenView() {
        analyticsFactory.getPartnersTermsConditionScreenViewData(partner.partnerId, partner.partnerName)
                .let { analyticsManager.fireAnalyticsTag(it) }
    }

    val imageUrl: String?
        get() = PartnerImageUrls.getPartnerImageUrl(partner)

    val partnerName: String?
        get() = partner.partnerName

    val termsCondition: SpannableStringBuilder?
        get() {
            val termsCondition = partner.terms
            return if (termsCondition != null) {
                // HTML preparation runs on every read of this property. A partner with no terms
                // yields null, not an empty builder.
                HtmlTextUtils.prepareString(termsCondition)
            } else null
        }
}
