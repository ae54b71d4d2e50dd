/*
 * Works out which province label to show and exposes it to data binding, optionally by fetching
 * the device location first. loadProvince marks the label as loading and subscribes to the
 * location with a three-second timeout, observed on the main thread. Both success and failure end
 * in updateRegionName, which picks the label, notifies binding and pushes any error toward the
 * error-toast subject. Change-region clicks, error toasts and forced current-location results
 * reach the screen through subjects. All location subscriptions share one CompositeDisposable that
 * onStop disposes.
 */
package app.region

import analytics.HrefLocationTag
import analytics.tracking.LinkTracker
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.AnalyticsProvider
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.location.LocationManager
import app.resources.AppResources
import app.state.DataResult
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.location.data.domain.UserLocation
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class RegionSelectionViewModel(private val locationManager: LocationManager,
                               private val fromDranoto: Boolean): BaseObservable(),
    LinkTracker {
    /**
     * Hot subjects: an event emitted before a subscriber attaches is not replayed to it.
     */
    private val errorToastEvents: PublishSubject<ErrorDialogModel> = PublishSubject.create()
    private val changeRegionClicks: PublishSubject<Unit> = PublishSubject.create()
    private val currentLocationEvents: PublishSubject<UserLocation> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    /**
     * Last computed label; it stays empty until updateRegionName first runs.
     */
    private var regionName: String = ""
    /**
     * True while a location request is pending; getRegionText shows the loading string instead of
     * regionName.
     */
    private var gettingLocation = false

    @Bindable
    fun getRegionText(): String {
        return if(gettingLocation) {
            AppResources.getResourcesProvider().getString(R.string.partners_label_regionCurrentLocationGettingLocation)
        } else {
            regionName
        }
    }

    @Bindable
    fun getRegionTitleText(): String {
        // fromDranoto switches the title between the e-voucher label and the partners label.
        return if (fromDranoto) {
            AppResources.getResourcesProvider().getString(R.string.evouchers_region_selection_show_offers_title)
        } else {
            AppResources.getResourcesProvider().getString(R.string.partners_label_region)
        }
    }

    private fun provinceResId(code: ProvinceCode): Int {
        // Only the fromDranoto flow remaps a code; otherwise every code uses its own
        // provinceResId.
        if (fromDranoto) {
            // for e-vouchers TB is shown as ON
            if (code == ProvinceCode.TB) {
                return ProvinceCode.ON.provinceResId
            }
        }
        return code.provinceResId
    }

    fun loadProvince(forceLocation: Boolean = false) {
        // The location is fetched when the manager allows it or the caller forces it. Otherwise
        // updateRegionName(null) falls through to the manager's stored province.
        if(locationManager.canUseMyLocation() || forceLocation) {
            // Set and notified before subscribing, so the loading text shows while the request
            // waits.
            gettingLocation = true
            notifyPropertyChanged(BR.regionText)

            // A timeout or upstream error is turned into a DataResult carrying LOCATION_TIME_OUT,
            // so the usual end is onLocationReceived. onLocationFailed only handles errors that
            // onErrorReturnItem does not catch.
            disposables.add(
                locationManager.getLocation()
                               .timeout(3, TimeUnit.SECONDS)
                               .observeOn(AndroidSchedulers.mainThread())
                               .onErrorReturnItem(DataResult(FendatiaException(ErrorCode.LOCATION_TIME_OUT)))
                               .subscribe(
                                   { onLocationReceived(forceLocation, it) },
                                   { onLocationFailed(it) }
                               )
            )
        } else {
            updateRegionName(null)
        }
    }

    private fun onLocationReceived(forceLocation: Boolean, result: DataResult<UserLocation>) {
        // Cleared first so that the notification sent by updateRegionName shows regionName, not
        // the loading text.
        gettingLocation = false
        updateRegionName(result, forceLocation)
        // Only a forced request whose result has data emits the location to currentLocationEvents.
        if (forceLocation) {
            result.data?.let { currentLocationEvents.onNext(it) }
        }
    }

    private fun onLocationFailed(throwable: Throwable) {
        // Any failure is treated as a location timeout, so it takes the same label and toast path.
        gettingLocation = false
        updateRegionName(DataResult(FendatiaException(ErrorCode.LOCATION_TIME_OUT)))
    }

    fun onChangeRegionClick(view: View) {
        // Notifies subscribers of the click, then fires both the interaction tag and the link tag.
        changeRegionClicks.onNext(Unit)
        tagChangeRegionInteraction()
        tagAdobeChangeRegionClick()
    }

    fun getErrorToast(): PublishSubject<ErrorDialogModel> {
        return errorToastEvents
    }

    fun getOnChangeRegionClick(): PublishSubject<Unit> {
        return changeRegionClicks
    }

    fun getOnCurrentLocationReceived(): PublishSubject<UserLocation> {
        return currentLocationEvents
    }

    fun updateRegionName(result: DataResult<UserLocation>?, forceLocation: Boolean = false) {
        val province = result?.data?.provinceCode
        val resources = AppResources.getResourcesProvider()

        // Branches are checked in order. A forced result with a province and a latitude gives the
        // current-location format around the province name. A forced result with only a province
        // gives the bare name. Otherwise, an allowed and known location with a province gives the
        // format. Anything else uses the manager's stored province. For example, a null result
        // always reaches the last branch, because province is null.
        regionName = when {
            forceLocation && province != null && result?.data?.latitude != null ->
                resources.getString(R.string.partners_label_regionCurrentLocation_format, resources.getString(provinceResId(province)))
            forceLocation && province != null -> resources.getString(provinceResId(province))
            locationManager.canUseMyLocation() && locationManager.isCurrentLocationKnown() && province != null ->
                resources.getString(R.string.partners_label_regionCurrentLocation_format, resources.getString(provinceResId(province)))
            else -> resources.getString(provinceResId(locationManager.getKnownProvince()))
        }

        notifyPropertyChanged(BR.regionText)

        // Runs after the label update, so a failed lookup still shows a province before the error
        // is reported.
        result?.exception?.let(::showLocationError)
    }

    private fun showLocationError(e: FendatiaException?) {
        if (e != null) {
            // The toast is emitted only when the manager allows it for this exception.
            if (locationManager.canShowLocationErrorToast(e)) {
                errorToastEvents.onNext(ErrorDialogModel(e))
            }
        }
    }

    private fun tagChangeRegionInteraction() {
        // The event type is the same in both branches; the category, interaction and screen name
        // depend on fromDranoto.
        if (fromDranoto) {
            AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(R.string.paramValue_type_screenInteraction,
                                              R.string.paramValue_category_brivaTix,
                                              R.string.paramValue_interaction_dranoto_changeProvince,
                                              "dranoto-grid-screen")
        } else {
            AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(R.string.paramValue_type_screenInteraction,
                                              R.string.paramValue_category_programInfo,
                                              R.string.paramValue_interaction_changeProvince,
                                              "more-screen")
        }
    }

    fun onStop() {
        // Ends any pending location request. A CompositeDisposable that is already disposed
        // disposes anything added later at once, so later loadProvince calls on this instance get
        // no result.
        disposables.dispose()
    }

    fun tagAdobeChangeRegionClick() {
        tagLinkClick(ChangeRegionLink())
    }

    /**
     * Link tag fired by tagAdobeChangeRegionClick on each change-region click.
     */
    internal class ChangeRegionLink: HrefLocationTag() {
        override val location: String
            get() = "screen"
        override val name: String
            get() = "change-my-offers-region"
    }

}
