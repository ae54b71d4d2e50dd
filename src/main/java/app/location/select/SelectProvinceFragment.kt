/*
 * Hosts the province list and drives the "use my location" path. onViewCreated reads the location
 * manager's state and the fragment arguments, builds ProvinceSelectViewModel and the adapter, and
 * subscribes to the my-location click. A click first checks Play Services, then either explains
 * and requests the location permission or checks the device location settings. Every success path
 * ends in selectLocationAndFinish, which records the choice and closes the host activity.
 * Analytics tags are sent along the way, with category and fields switched by the dranoto flag.
 */
package app.location.select

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LocationProvincesFragmentBinding
import app.ui.UiHelper
import app.ui.decoration.SpacingItemDecoration
import app.ui.startSingleTopActivityForResult
import app.ui2.showAlertDialog
import com.fendatia.R
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.location.province.SelectProvinceActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import io.reactivex.disposables.Disposable
import analytics.AnalyticsProvider
import app.services.PlayServicesHelper
import services.AppServices
import ui.dialog.AlertDialogContent
import preferences.LocationPreferences

class SelectProvinceFragment : Fragment() {

    companion object {

        /**
         * The keys must match those read in onViewCreated. The location is stored as a Parcelable
         * and may be null.
         */
        fun createFragmentParams(userLocation: UserLocation?, changingDranotoLocation: Boolean): Bundle {
            return Bundle().apply {
                putParcelable("LOCAL_LOCATION", userLocation)
                putBoolean("COMING_FROM_DRANOTO", changingDranotoLocation)
            }
        }

        /**
         * Any bundle, null included, is set as-is; onViewCreated copes with missing arguments.
         */
        fun newInstance(args: Bundle?): SelectProvinceFragment {
            val fragment = SelectProvinceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var provincesAdapter: ProvinceListAdapter
    /**
     * Disposed in onDestroy together with permissionSubscription.
     */
    private var myLocationSubscription: Disposable? = null
    private var permissionSubscription: Disposable? = null
    private lateinit var selectProvinceVM: ProvinceSelectViewModel
    /**
     * Decides, together with the rationale state, whether a denial shows the settings snack bar.
     * It is set before each system request and after each denial.
     */
    private var hasAskedPermission: Boolean = false
    private var comingFromDranoto: Boolean = false
    private lateinit var binding: LocationProvincesFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LocationProvincesFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Disposes both subscriptions so later clicks do nothing. Either may be null if its path never
     * ran.
     */
    override fun onDestroy() {
        myLocationSubscription?.dispose()
        permissionSubscription?.dispose()
        super.onDestroy()
    }

    /**
     * Home presses are tagged through the view model, then false is returned so the event is not
     * consumed and other handlers still see it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        if (item.itemId == android.R.id.home) {
            selectProvinceVM.tagBackButtonInternalLink()
        }

        return false
    }

    /**
     * Request code 91 matches the call in requestLocationPermission. On grant, the blocked flag is
     * cleared, the grant is tagged and the location is selected. On denial, the permission is
     * stored as blocked when no rationale would be shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 91) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                LocationPreferences.saveLocationPermissionBlocked(requireActivity(), false)
                fireInteractionAnalytics(R.string.paramValue_interaction_locationPermissionAccept)
                selectLocationAndFinish()
            } else {
                val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                LocationPreferences.saveLocationPermissionBlocked(requireActivity(), !showRationale)
                // Example: if the permission is already permanently denied, no rationale is due,
                // so hasAskedPermission became true before the request. The request is then denied
                // at once and the snack bar offers app settings.
                if (hasAskedPermission && !showRationale) {
                    showLocationSettingsSnackBar()
                }
                hasAskedPermission = true
                fireInteractionAnalytics(R.string.paramValue_interaction_locationPermissionDeny)
            }
        }
    }

    /**
     * Uses selectProvinceVM, which is created in onViewCreated before the fragment resumes. The
     * screen-view tag's category and interaction follow the dranoto flag.
     */
    override fun onResume() {
        super.onResume()

        selectProvinceVM.onResume()

        if (comingFromDranoto) {
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(R.string.paramValue_type_screenView,
                    R.string.paramValue_category_brivaTix, R.string.paramValue_interaction_changeLocation_dranoto)
        } else {
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(R.string.paramValue_type_screenView,
                    R.string.paramValue_category_accountManagement, R.string.paramValue_interaction_changeLocation)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)

        val bottomMargin: Int = resources.getDimensionPixelSize(R.dimen.region_list_divider)
        val dividerMargin: Int = 0
        val spacingBottom = resources.getDimensionPixelSize(R.dimen.offers_list_bottomMargin)
        val decoration = SpacingItemDecoration(bottomMargin, dividerMargin, spacingBottom)
        binding.recyclerView.addItemDecoration(decoration)

        // Read once here. The view model keeps these values, so later changes in the location
        // manager show only when the view is created again.
        val canUseMyLocation = AppServices.locationManager.canUseMyLocation()
        val knownProvince = AppServices.locationManager.getKnownProvince()

        // arguments may be null because newInstance accepts null. In that case there is no unsaved
        // location and the dranoto flag stays false.
        val unsavedLocation: UserLocation? = arguments?.get("LOCAL_LOCATION") as? UserLocation
        arguments?.let { comingFromDranoto = it.getBoolean("COMING_FROM_DRANOTO", false) }

        selectProvinceVM = ProvinceSelectViewModel(canUseMyLocation, knownProvince, activity, unsavedLocation, comingFromDranoto)
        binding.viewModel = selectProvinceVM

        provincesAdapter = ProvinceListAdapter(selectProvinceVM, unsavedLocation, comingFromDranoto)
        binding.recyclerView.adapter = provincesAdapter

        // Each my-location click starts the availability checks. The subscription is kept so
        // onDestroy can dispose it.
        myLocationSubscription = selectProvinceVM.myLocationVM.onMyLocationClick.subscribe {
            checkLocationAvailability()
        }

        // Only the dranoto flow renames the host's action bar, and only when the host is a
        // SelectProvinceActivity.
        if (comingFromDranoto) {
            val selectActivity = activity as? SelectProvinceActivity
            selectActivity?.setActionBarTitle(R.string.evouchers_region_selection_change_evouchers_region_text)
        }
    }

    /**
     * If Play Services are unavailable, the helper shows its own message and the flow stops.
     * Otherwise permission comes first, and location settings are checked only once permission is
     * already granted.
     */
    private fun checkLocationAvailability() {
        val context: Context = binding.root.context
        if (PlayServicesHelper.checkGoogleApiAvailabilityAndShowMessage(context, binding.root)) {
            val areWeAllowedForLocation = AppServices.locationManager.areWeAllowedForLocation()
            if (!areWeAllowedForLocation) {
                requestLocationPermission()
            } else {
                requestLocationSettings()
            }
        }
    }

    /**
     * The app's dialog explains the need before the system prompt. Only its positive button calls
     * requestPermissions with code 91, so dismissing the dialog requests nothing. The error tag is
     * sent each time the dialog is shown.
     */
    private fun requestLocationPermission() {
        val content: AlertDialogContent = AlertDialogContent.Builder()
                .title(getString(R.string.location_permission_dialog_title))
                .message(getString(R.string.location_permission_explenation))
                .positiveButtonText(getString(R.string.core_button_allow))
                .negativeButtonText(getString(R.string.core_button_dontAllow))
                .icon(R.drawable.location)
                .build()

        val dialog = requireActivity().showAlertDialog(content)

        // Captured before the system request so onRequestPermissionsResult can combine it with the
        // rationale state after the user answers.
        hasAskedPermission = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        permissionSubscription = dialog.positiveButtonClicked.subscribe {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 91)
        }

        fireErrorAnalytics(R.string.paramValue_errorLocationPrevDenied)
    }

    /**
     * The action opens this app's details page in system settings, where the permission can be
     * changed by hand. The error tag is sent when the bar is shown; the interaction tag is sent
     * only when the action is tapped.
     */
    private fun showLocationSettingsSnackBar() {
        val snackBar = UiHelper.getSnackBar(binding.root, R.string.core_dialog_locationPermissionsDisabled)
        snackBar.setAction(R.string.core_button_settings, {
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package-scheme Uri naming this app is what ACTION_APPLICATION_DETAILS_SETTINGS
            // uses to pick the details page.
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            startSingleTopActivityForResult(intent, 0)

            fireInteractionAnalytics(R.string.paramValue_interaction_locationSettingsClick)
        })

        snackBar.show()

        fireErrorAnalytics(R.string.paramValue_errorLocationPrevDenied)
    }

    /**
     * Fills the analytics manager's default data object and sends it. The dranoto branch uses its
     * own fixed interaction value, the other branch the generic error-message one, and
     * errorMessage carries the resolved errorResId string.
     */
    private fun fireErrorAnalytics(errorResId: Int) {
        val data = AnalyticsProvider.analyticsManager.analyticsDefaultData

        // offerContext is set only outside the dranoto flow.
        if (comingFromDranoto) {
            data.type = getString(R.string.paramValue_type_screenInteraction)
            data.category = getString(R.string.paramValue_category_brivaTix)
            data.interaction = getString(R.string.paramValue_interaction_dranoto_change_location_error)
        } else {
            data.type = getString(R.string.paramValue_type_screenInteraction)
            data.category = getString(R.string.paramValue_category_accountManagement)
            data.offerContext = getString(R.string.paramValue_interaction_moreScreen)
            data.interaction = getString(R.string.paramValue_interaction_errorMessage)
        }

        data.screenName = getString(R.string.paramValue_interaction_changeLocation)
        data.errorMessage = getString(errorResId)

        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    /**
     * The interaction is the locationPermission format string filled with the resolved resId text,
     * such as the accept or deny value. Category and offerContext follow the dranoto flag as in
     * fireErrorAnalytics.
     */
    private fun fireInteractionAnalytics(resId: Int) {
        val data = AnalyticsProvider.analyticsManager.analyticsDefaultData

        data.type = getString(R.string.paramValue_type_screenInteraction)

        if (comingFromDranoto) {
            data.category = getString(R.string.paramValue_category_brivaTix)
        } else {
            data.category = getString(R.string.paramValue_category_accountManagement)
            data.offerContext = getString(R.string.paramValue_interaction_moreScreen)
        }

        data.screenName = getString(R.string.paramValue_interaction_changeLocation)
        data.interaction = getString(R.string.paramValue_interaction_locationPermission, getString(resId))

        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    /**
     * On success the location is selected and the activity finishes. On failure nothing runs once
     * the fragment has lost its activity. RESOLUTION_REQUIRED launches the system dialog with code
     * 92, which onActivityResult reads back; any other status shows the settings snack bar.
     */
    private fun requestLocationSettings() {
        AppServices.locationManager.checkLocationSettings({
                    selectLocationAndFinish()
                },
                { error ->
                    if (activity != null) {
                        when ((error as ApiException).statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                (error as ResolvableApiException).startResolutionForResult(requireActivity(), 92)
                                fireErrorAnalytics(R.string.paramValue_errorLocationDisabled)
                            } catch (sendEx: IntentSender.SendIntentException) {
                                // Ignore the error.
                            }
                            else -> showLocationSettingsSnackBar()
                        }
                    }
                }
        )
    }

    /**
     * Shared end point of the permission-granted, settings-satisfied and resolution-accepted
     * paths.
     */
    private fun selectLocationAndFinish() {
        selectProvinceVM.selectMyLocation()
        activity?.finish()
    }

    /**
     * Only code 92 from the settings resolution is handled. RESULT_OK selects the location and
     * finishes; any other result leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 92) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    selectLocationAndFinish()
                }
                else -> {
                }
            }
        }
    }
}
