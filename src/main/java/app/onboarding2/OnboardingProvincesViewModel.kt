/*
 * Holds the state of an onboarding screen where the user picks one province from every
 * ProvinceCode value, optionally below a current-location row. Each ProvinceItemViewModel reports
 * clicks through its own subject. One shared handler then records the choice, clears the location
 * row's highlight, emits onProvinceSelected and sets the expand or collapse state of every item.
 * Permission status and location failure decide whether the location row is shown. Confirming
 * saves the choice, fires one analytics event and opens the main launcher.
 */
package app.onboarding2

import android.app.Activity
import android.content.Context
import android.view.View
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import io.reactivex.disposables.CompositeDisposable
import analytics.AnalyticsProvider
import app.resources.AppResources
import services.AppServices
import io.reactivex.subjects.PublishSubject
import preferences.LocationPreferences
import java.util.EnumSet

class OnboardingProvincesViewModel(private val googleApiAvailable: Boolean, private val activity: Activity?) {

    /**
     * Highlighted at the start only when Google APIs are available. Picking a province clears the
     * highlight, and resetProvinceSelection restores it.
     */
    val currentLocationVM: HighlightState = HighlightState()
    /**
     * Holds every enum constant in declaration order. Index i here matches index i in provincesVM,
     * which the adapter relies on when it binds rows.
     */
    val provincesList = ArrayList<ProvinceCode>(EnumSet.allOf(ProvinceCode::class.java))
    val onProvinceSelected: PublishSubject<Unit> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Built once during construction. Each item's subscription goes into disposables, so onStop
     * ends all of them together.
     */
    val provincesVM: MutableList<ProvinceItemViewModel> = buildProvinceVMs(provincesList)
    var selectedProvinceCode: ProvinceCode? = null
        private set
    /**
     * Stays null until refreshPermissionStatus runs, and a null value counts as allowing the
     * current location row.
     */
    private var permissionStatus: Int? = null

    init {
        currentLocationVM.highLighted = googleApiAvailable
    }

    private fun buildProvinceVMs(provincesList: List<ProvinceCode>): MutableList<ProvinceItemViewModel> {
        val provinceVMs = ArrayList<ProvinceItemViewModel>()
        for (provinceCode in provincesList) {
            val vm = ProvinceItemViewModel(provinceCode)

            // The handler reads provincesVM, which is assigned only after this builder returns. It
            // runs only on clicks, and by then the list exists.
            val disposable = vm.selectProvince.subscribe { code ->
                selectedProvinceCode = code
                currentLocationVM.highLighted = false
                onProvinceSelected.onNext(Unit)
                // Every item gets a new state, not only the old and new choice. For example,
                // picking ON while TB is open sets ON to EXPANDING, and sets TB and all the other
                // items to COLLAPSING.
                for (vm in provincesVM) {
                    if (vm.provinceCode == code) {
                        vm.currentState = ProvinceItemViewModel.EXPANDING
                    } else {
                        vm.currentState = ProvinceItemViewModel.COLLAPSING
                    }
                }
            }
            disposables.add(disposable)
            provinceVMs.add(vm)
        }
        return provinceVMs
    }

    /**
     * A recorded location failure hides the row whatever the permission status is.
     */
    fun canShowCurrentLocation(): Boolean {
        // Permission statuses 2 and 1 reported by the location manager hide the current location row.
        return !locationFailed && (permissionStatus == null || (permissionStatus != 2 && permissionStatus != 1))
    }

    private var locationFailed: Boolean = false

    fun onClickConfirm(view: View) {
        // Does nothing until a province has been picked.
        selectedProvinceCode?.let { selectedProvince ->
            val context = view.context
            AppServices.locationManager.saveFallbackRegion(selectedProvince)
            // The two analytics events differ only in offerContext and screenName, depending on
            // whether the location lookup failed.
            if (locationFailed) {
                trackDefaultProvinceSelection()
            } else {
                trackProvinceSelection(context)
            }
            // Both flags are saved before the main launcher starts and before this activity, if
            // one was given, is finished.
            LocationPreferences.saveLoggedInForFirstTime(context)
            LocationPreferences.saveLocationPermissionSeen(context)
            val mainLauncher = MainLauncherActivity.getStartIntent(context, null)
            context.startActivity(mainLauncher)
            activity?.finish()
        }
    }

    fun resetProvinceSelection() {
        selectedProvinceCode = null
        currentLocationVM.highLighted = googleApiAvailable
        for (itemVM in provincesVM) {
            // Items go straight to COLLAPSED rather than COLLAPSING.
            itemVM.currentState = ProvinceItemViewModel.COLLAPSED
        }
    }

    private fun trackProvinceSelection(context: Context) {
        val analyticsData = AnalyticsProvider.analyticsManager.analyticsDefaultData
        analyticsData.apply {
            type = context.getString(R.string.paramValue_type_screenInteraction)
            category = context.getString(R.string.paramValue_category_onboarding)
            interaction = context.getString(R.string.paramValue_interaction_onboardingNextClick)
            offerContext = context.getString(R.string.paramValue_interaction_onBoardingSelectProvince)
            screenName = context.getString(R.string.paramValue_interaction_onBoardingSelectProvince)
        }
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Sends the same event as trackProvinceSelection but with the default-province values. Its
     * strings come from AppResources rather than from a Context.
     */
    private fun trackDefaultProvinceSelection() {
        val resources = AppResources.resourcesProvider
        val analyticsData = AnalyticsProvider.analyticsManager.analyticsDefaultData
        analyticsData.apply {
            type = resources.getString(R.string.paramValue_type_screenInteraction)
            category = resources.getString(R.string.paramValue_category_onboarding)
            interaction = resources.getString(R.string.paramValue_interaction_onboardingNextClick)
            offerContext = resources.getString(R.string.paramValue_interaction_onBoardingSelectDefaultProvince)
            screenName = resources.getString(R.string.paramValue_interaction_onBoardingSelectDefaultProvince)
        }
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * After this, item clicks no longer reach the selection handler, because the subscriptions are
     * not created again.
     */
    fun onStop() {
        disposables.dispose()
    }

    fun refreshPermissionStatus(activity: Activity) {
        this.permissionStatus = AppServices.locationManager.getLocationPermissionStatus(activity)
    }

    /**
     * A true value hides the current location row and switches the confirm analytics to the
     * default-province event.
     */
    var hasLocationFailed: Boolean
        get() = locationFailed
        set(hasLocationFailed) {
            locationFailed = hasLocationFailed
        }
}
