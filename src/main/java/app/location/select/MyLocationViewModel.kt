/*
 * Row model for the current-location entry in the region list. Its text, colour and icon all
 * depend on one check: location permission is granted and location services are on. The check is
 * made again on each call, so the row follows the device state at the time it is bound. A click
 * fires a screen-interaction tag and a link tag, then emits on onMyLocationClick for any
 * subscriber.
 */
package app.location.select

import android.content.Context
import android.content.res.Resources
import android.view.View
import analytics.HrefLocationTag
import analytics.tracking.LinkTracker
import androidx.core.content.ContextCompat
import analytics.AnalyticsProvider
import services.AppServices
import io.reactivex.subjects.PublishSubject
import com.fendatia.R
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData

/**
 * Row model for the current-location choice. changingDranotoLocation only picks which analytics
 * category and context are sent.
 */
class MyLocationViewModel(private val changingDranotoLocation: Boolean) : LinkTracker {
    /**
     * Link tag with a fixed name and location, passed to tagLinkClick.
     */
    class MyLocationLink : HrefLocationTag() {
        override val name: String
            get() = linkName

        private val linkName = "select-region-current-location"

        override val location: String
            get() = linkLocation

        private val linkLocation = "screen"
    }

    private val myLocationClickSubject: PublishSubject<Unit> = PublishSubject.create()

    val onMyLocationClick: PublishSubject<Unit>
        get() = myLocationClickSubject

    /**
     * Each click takes a default data object from the analytics manager and fills it in. The type
     * and interaction values are the same in both flows.
     */
    private fun fireMyLocationAnalytics(resources: Resources) {
        val analyticsData: AnalyticsData =
            AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData()
        analyticsData.type = resources.getString(R.string.paramValue_type_screenInteraction)
        // The dranoTo flow tags the cash-rewards category. Every other flow tags account
        // management and also sets the more-screen offer context.
        if (changingDranotoLocation) {
            analyticsData.category = resources.getString(R.string.paramValue_category_brivaTix)
        } else {
            analyticsData.category = resources.getString(R.string.paramValue_category_accountManagement)
            analyticsData.offerContext = resources.getString(R.string.paramValue_interaction_moreScreen)
        }
        analyticsData.interaction = resources.getString(R.string.paramValue_interaction_myLocationClick)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsData)
    }

    /**
     * Both conditions are required; missing permission or disabled services each give the disabled
     * text, grey colour and disabled icon.
     */
    private val isLocationAvailable: Boolean
        private get() {
            return AppServices.getLocationManager().areWeAllowedForLocation() &&
                    AppServices.getLocationManager().areLocationServicesEnabled()
        }

    /**
     * When location is unavailable, the disabled label is placed into the format string instead of
     * the plain current-location label being used.
     */
    fun getMyLocationText(context: Context): String {
        return if (isLocationAvailable) {
            context.getString(R.string.partners_label_regionCurrentLocation)
        } else {
            context.getString(
                R.string.partners_label_regionCurrentLocation_format,
                context.getString(R.string.partners_label_regionCurrentLocationDisabled)
            )
        }
    }

    fun getMyLocationTextColor(context: Context): Int {
        return if (isLocationAvailable) {
            ContextCompat.getColor(context, R.color.functional_blue)
        } else {
            ContextCompat.getColor(context, R.color.functional_grey)
        }
    }

    val myLocationIcon: Int
        get() = if (isLocationAvailable) R.drawable.ic_icn_my_location_highlighted else R.drawable.ic_icn_my_location_disabled

    /**
     * The analytics calls run before the event is emitted, so both tags are sent even if the
     * subscriber navigates away.
     */
    fun onMyLocationClick(view: View) {
        val resources: Resources = view.getResources()
        fireMyLocationAnalytics(resources)
        tagInternalLinkClickMyLocation()
        myLocationClickSubject.onNext(Unit)
    }

    fun tagInternalLinkClickMyLocation() {
        tagLinkClick(MyLocationLink())
    }
}
