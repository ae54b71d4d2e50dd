/*
 * Backs the province-selection screen through data binding. From whether the device's own location
 * can be used, the known province, an optional unsaved location and the dranoto flag, it builds
 * the province rows and the icon, name and hint text for the current selection. Every getter
 * recomputes from the constructor values, so the output never changes after construction. In the
 * dranoto flow TB is folded into ON in both the list and the displayed name, which keeps the two
 * consistent. selectMyLocation only hands the choice to the shared location manager.
 */
package app.location.select

import android.app.Activity
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.location.data.domain.UserLocation
import services.AppServices

class ProvinceSelectViewModel(val canUseMyLocation: Boolean,
                              private val currentKnownProvince: ProvinceCode,
                              private val activity: Activity?,
                              private val unsavedLocation: UserLocation?,
                              private val changingDranotoLocation: Boolean) : BaseObservable(), PageViewTracker {

    val myLocationVM: MyLocationViewModel = MyLocationViewModel(changingDranotoLocation)

    override val screen = ScreenInfo()

    /**
     * Rebuilt on each access. The province in effect gets no row unless my-location is usable. For
     * example, with canUseMyLocation false and ON in effect, every code except ON gets a row, and
     * in the dranoto flow TB is also left out.
     */
    val provincesVMList: List<ProvinceViewModel>
        get() {
        val provinceVMList = ArrayList<ProvinceViewModel>()
        // An unsaved location takes precedence over the known province, the same order used by the
        // icon and name getters.
        var locationProvince = if (unsavedLocation != null) unsavedLocation.provinceCode else currentKnownProvince
        // The dranoto flow has no TB entry, so a TB location is treated as ON.
        if (changingDranotoLocation && locationProvince == ProvinceCode.TB) {
            locationProvince = ProvinceCode.ON
        }

        ProvinceCode.values().forEach { provinceCode ->
            if (canUseMyLocation || provinceCode != locationProvince) {
                if (!changingDranotoLocation || provinceCode != ProvinceCode.TB) {
                    provinceVMList.add(ProvinceViewModel(provinceCode, activity, changingDranotoLocation))
                }
            }
        }

        return provinceVMList
    }

    @Bindable
    fun getInfoText(): String {
        return if (changingDranotoLocation) {
            AppResources.resourcesProvider.getString(R.string.evouchers_region_selection_hint_text)
        } else {
            AppResources.resourcesProvider.getString(R.string.more_label_changeMyRegionInfoText)
        }
    }

    fun getSelectedProvinceIcon(): Int {
        // True means a plain province is shown. That is an unsaved location without latitude, or
        // no unsaved location while my-location is unusable. True gives the gray icon; otherwise
        // the turquoise location icon is used.
        val showsProvince = if (unsavedLocation != null) unsavedLocation.latitude == null else !canUseMyLocation
        return if (showsProvince) {
            R.drawable.array_icon_gray
        } else {
            R.drawable.location_turquoise
        }
    }

    @StringRes
    fun getSelectedProvinceName(): Int {
        return if (unsavedLocation != null) {
            if (unsavedLocation.latitude == null) {
                getProvinceResIdFor(unsavedLocation.provinceCode)
            } else {
                R.string.partners_label_regionCurrentLocation
            }
        } else {
            if (canUseMyLocation) {
                R.string.partners_label_regionCurrentLocation
            } else {
                getProvinceResIdFor(currentKnownProvince)
            }
        }
    }

    @StringRes
    private fun getProvinceResIdFor(code: ProvinceCode): Int {
        if (changingDranotoLocation) {
            // This mirrors the list: in the dranoto flow TB shows ON's name.
            return if (code == ProvinceCode.TB) ProvinceCode.ON.provinceResId else code.provinceResId
        }

        // Outside the dranoto flow, ON and TB have separate labels, with ON shown as excluding
        // TB.
        return when (code) {
            ProvinceCode.ON -> R.string.partners_label_regionOntarioExcludingTB
            ProvinceCode.TB -> R.string.partners_label_regionThunderBay
            else -> code.provinceResId
        }
    }

    /**
     * Only records the choice. The fragment finishes the host activity afterwards.
     */
    fun selectMyLocation() {
        AppServices.locationManager.setMyLocationSelected()
    }

    class ScreenInfo : PageInfo() {

        /**
         * Fixed page name and category reported through PageViewTracker for this screen.
         */
        override val pageName = "am_app:account:change_my_offers_region"

        override val pageCategory = "account"
    }
}
