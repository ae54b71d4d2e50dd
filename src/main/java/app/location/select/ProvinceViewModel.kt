/*
 * Row model for one province in the region list. A click stores the province as the newly selected
 * region through the location manager. It then fires a link tag named after the province's
 * localized name and a screen-interaction tag, and finishes the given activity if one was passed.
 * changingDranotoLocation decides the analytics category and whether ON and TB show their
 * dedicated labels.
 */
package app.location.select

import android.app.Activity
import android.content.res.Resources
import android.view.View
import analytics.HrefLocationTag
import analytics.tracking.LinkTracker
import com.fendatia.R
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.location.data.domain.ProvinceCode
import analytics.AnalyticsProvider
import services.AppServices

class ProvinceViewModel(
    private val provinceCode: ProvinceCode,
    private val activity: Activity?,
    private val changingDranotoLocation: Boolean
) : LinkTracker {
    /**
     * The link name is built at construction as "select-region-" followed by the given name.
     * Clicks pass the name from resources, so the tag text follows the app's current language.
     */
    class ProvinceLink(provinceName: String) : HrefLocationTag() {
        override val name: String
            get() = linkName

        private val linkName: String

        override val location: String
            get() = linkLocation

        private val linkLocation = "screen"

        init {
            linkName = "select-region-$provinceName"
        }
    }

    /**
     * The interaction text formats the set-province string with the province code's own label, not
     * with the displayed provinceResId. So ON is tagged with its own label even when the row shows
     * the excluding-TB label.
     */
    private fun fireProvinceAnalytics(resources: Resources) {
        val analyticsData: AnalyticsData =
            AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData()
        analyticsData.type = resources.getString(R.string.paramValue_type_screenInteraction)
        if (changingDranotoLocation) {
            analyticsData.category = resources.getString(R.string.paramValue_category_brivaTix)
        } else {
            analyticsData.category = resources.getString(R.string.paramValue_category_accountManagement)
            analyticsData.offerContext = resources.getString(R.string.paramValue_interaction_moreScreen)
        }
        analyticsData.interaction =
            resources.getString(
                R.string.paramValue_interaction_setProvince,
                resources.getString(provinceCode.provinceResId)
            )
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData)
    }

    /**
     * Outside the dranoTo flow, ON and TB show dedicated region labels. The dranoTo flow always
     * uses the code's own label.
     */
    val provinceResId: Int
        get() {
            if (changingDranotoLocation) {
                return provinceCode.provinceResId
            } else {
                when (provinceCode) {
                    ProvinceCode.ON -> return R.string.partners_label_regionOntarioExcludingTB
                    ProvinceCode.TB -> return R.string.partners_label_regionThunderBay
                    else -> return provinceCode.provinceResId
                }
            }
        }

    /**
     * The region is stored before tagging and before finishing. With a null activity the region is
     * still saved but the screen stays open.
     */
    fun onProvinceClick(view: View) {
        AppServices.getLocationManager().setNewRegionSelected(provinceCode)
        view.getResources().getString(provinceCode.provinceResId)
        val provinceName: String = view.getResources().getString(provinceCode.provinceResId)
        tagInternalLinkClickProvinceClick(provinceName)
        fireProvinceAnalytics(view.getResources())
        if (activity != null) {
            activity.finish()
        }
    }

    fun tagInternalLinkClickProvinceClick(province: String) {
        tagLinkClick(ProvinceLink(province))
    }
}
