package app.snap.locationfetch

import android.app.Activity
import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.welcome.locationfetching.view.LocationFetchingView
import io.reactivex.Completable
import preferences.LocationPreferences
import services.AppServices

/**
 * The location fetching screen: asks the location manager for the device's province, and holds the
 * animation state and texts the screen shows while it searches, finds or fails.
 */
class LocationViewModel(private val activity: Activity?) : BaseObservable() {

    @get:Bindable
    var fetchingState: Int = LocationFetchingView.FETCHING_STATE_INTRO
        private set

    @get:Bindable
    var subtitleText: String = text(R.string.location_fetching_label_searching)
        private set

    @get:Bindable
    var hintText: String = text(R.string.location_fetching_label_searchingHint)
        private set

    /** Completes once the device's province is known and saved; fails when it can't be found. */
    fun loadLastDeviceKnownLocation(): Completable = AppServices.locationManager.getLastDeviceLocation()

    fun onLocationLoading() {
        update(LocationFetchingView.FETCHING_STATE_SEARCHING, R.string.location_fetching_label_searching, R.string.location_fetching_label_searchingHint)
    }

    fun onLocationSuccess() {
        update(LocationFetchingView.FETCHING_STATE_SUCCESS, R.string.location_fetching_label_found, R.string.location_fetching_label_foundHint)
    }

    fun onLocationFail() {
        update(LocationFetchingView.FETCHING_STATE_FAILURE, subtitle = null, hint = null)
    }

    /** The failure texts replace the searching ones once the failure animation has played. */
    fun onLocationFailAnimEnd(isOutsideOfCanada: Boolean) {
        val subtitle = if (isOutsideOfCanada) R.string.error_label_notInCanada else R.string.error_label_noLocation
        update(fetchingState, subtitle, R.string.location_fetching_label_failedHint)
    }

    /** The province is known: onboarding is done, as when a province is confirmed from the list. */
    fun onLocationSuccessAnimEnd(context: Context) {
        LocationPreferences.saveLoggedInForFirstTime(context)
        LocationPreferences.saveLocationPermissionSeen(context)
    }

    private fun update(state: Int, subtitle: Int?, hint: Int?) {
        fetchingState = state
        subtitle?.let { subtitleText = text(it) }
        hint?.let { hintText = text(it) }
        notifyChange()
    }

    private fun text(resId: Int): String = activity?.getString(resId) ?: AppResources.getResourcesProvider().getString(resId)
}
