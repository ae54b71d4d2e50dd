/*
 * Shows an onboarding screen where the user either picks a province from a list or asks to use
 * their current location. onViewCreated builds the view model, the adapter and a subscription to
 * province selections; each selection shrinks the list container after a delay and sends an
 * analytics event. A location request runs through a chain of checks: Play Services, then the
 * runtime permission, then the device location settings, and finally LocationFetchingActivity. Its
 * result arrives in onActivityResult, which either opens the main launcher, restores the list, or
 * marks location as failed and removes the first row. Two fields, the failure flag and the
 * measured container height, survive recreation through the saved-state bundle.
 */
package app.onboarding2

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OnboardingProvinceFragmentBinding
import app.services.PlayServicesHelper
import app.ui.startSingleTopActivityForResult
import app.ui2.showAlertDialog
import com.fendatia.R
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import com.fendatia.modules.welcome.locationfetching.LocationFetchingActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import io.reactivex.disposables.Disposable
import analytics.AnalyticsProvider
import ui.dialog.AlertDialogContent
import services.AppServices
import preferences.LocationPreferences

class OnboardingProvinceFragment : Fragment(), View.OnClickListener {
    /**
     * Becomes true when location fetching returns RESULT_LOCATION_ERROR and is copied into the
     * view model. Once true, selections send the default-province event, and
     * refreshCurrentLocationItem no longer inserts or removes row 0.
     */
    private var hasLocationFailed = false

    /**
     * Holds the container height measured at the first pre-draw, and is 0 before then. The shrink
     * animation runs only while the live height still equals this value, and
     * updateListVisibility(false) writes it back to undo the shrink.
     */
    private var provincesLayoutHeight = 0
    private lateinit var binding: OnboardingProvinceFragmentBinding
    private lateinit var onboardingProvincesVM: OnboardingProvincesViewModel
    private lateinit var provincesAdapter: ProvinceAdapter
    /**
     * Nullable because the permission dialog may never be shown; each showing replaces it, and
     * onDestroy disposes it.
     */
    private var permissionDisposable: Disposable? = null
    /**
     * Assigned in onViewCreated and disposed in onDestroy.
     */
    private lateinit var provinceSelectedDisposable: Disposable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_province_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets a flag for whether Play Services reported SUCCESS. The activity
        // reference it receives may be null.
        onboardingProvincesVM =
            OnboardingProvincesViewModel(PlayServicesHelper.getAvailabilityResultCode(view.context) == ConnectionResult.SUCCESS, activity)
        // Permission status must be current before anything calls canShowCurrentLocation, such as
        // the adapter or refreshCurrentLocationItem.
        activity?.let { onboardingProvincesVM.refreshPermissionStatus(it) }
        // After recreation the saved height and flag are reused instead of measuring again. The
        // flag is also pushed into the new view model, so the failed state carries over.
        if (savedInstanceState != null) {
            provincesLayoutHeight = savedInstanceState.getInt(SAVE_PROVINCES_LAYOUT_HEIGHT)
            hasLocationFailed = savedInstanceState.getBoolean(SAVE_LOCATION_STATUS)
            onboardingProvincesVM.hasLocationFailed = hasLocationFailed
        } else {
            // Remember the initial height of the list once it has been laid out
            binding.frameLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                // The listener removes itself at once, so the height is recorded a single time;
                // returning true lets this frame draw normally.
                override fun onPreDraw(): Boolean {
                    binding.frameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    provincesLayoutHeight = binding.frameLayout.height
                    return true
                }
            })
        }

        // Every selection schedules the shrink and sends one analytics event, named after the
        // province string from code.provinceResId. A null selectedProvinceCode sends nothing.
        provinceSelectedDisposable = onboardingProvincesVM.onProvinceSelected.subscribe {
            scheduleHeightAnimation()
            onboardingProvincesVM.selectedProvinceCode?.let { code ->
                if (hasLocationFailed) {
                    fireSetDefaultProvinceAnalytics(getString(code.provinceResId))
                } else {
                    fireSetProvinceAnalytics(getString(code.provinceResId))
                }
            }
        }
        // This fragment, a View.OnClickListener, is handed to the adapter together with the view
        // model.
        provincesAdapter = ProvinceAdapter(onboardingProvincesVM, this)
        binding.viewModel = onboardingProvincesVM
        // With no item animator, the inserts and removals at row 0 in refreshCurrentLocationItem
        // and onActivityResult appear instantly.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = provincesAdapter
    }

    /**
     * Storing both fields here lets onViewCreated restore them rather than re-measuring a
     * container that may already be shrunk.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVE_LOCATION_STATUS, hasLocationFailed)
        outState.putInt(SAVE_PROVINCES_LAYOUT_HEIGHT, provincesLayoutHeight)
    }

    /**
     * Each step is reached only if the previous one passes: Play Services availability, then
     * permission, then location services, then fetching. If the availability check returns false,
     * nothing else happens.
     */
    override fun onClick(v: View) {
        if (PlayServicesHelper.checkGoogleApiAvailabilityAndShowMessage(binding.root.context, binding.root)) {
            if (!AppServices.locationManager.areWeAllowedForLocation()) {
                showLocationPermissionDialog()
            } else if (!AppServices.locationManager.areLocationServicesEnabled()) {
                checkLocationSettingsThenOpen()
            } else {
                openLocationFetching()
            }
        }
    }

    /**
     * Only the positive button is subscribed, so choosing not to allow simply closes the dialog
     * without a system request.
     */
    private fun showLocationPermissionDialog() {
        val content = AlertDialogContent.Builder()
            .title(getString(R.string.location_permission_dialog_title))
            .message(getString(R.string.location_permission_explenation))
            .positiveButtonText(getString(R.string.core_button_allow))
            .negativeButtonText(getString(R.string.core_button_dontAllow))
            .icon(R.drawable.location)
            .build()
        val dialog = requireActivity().showAlertDialog(content)
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        permissionDisposable = dialog.positiveButtonClicked.subscribe {
            // The outcome is delivered to onRequestPermissionsResult under
            // PERMISSIONS_REQUEST_LOCATION.
            requestPermissions(permissions, PERMISSIONS_REQUEST_LOCATION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // Only one permission is requested, so only index 0 is read. An empty grantResults
            // array counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!AppServices.locationManager.areLocationServicesEnabled()) {
                    checkLocationSettingsThenOpen()
                } else {
                    openLocationFetching()
                }
                // Granting clears any earlier blocked state stored in preferences.
                LocationPreferences.saveLocationPermissionBlocked(requireActivity(), false)
            } else {
                // After a denial, a false rationale result is stored as blocked; a true result
                // stores false.
                val shouldShowRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                LocationPreferences.saveLocationPermissionBlocked(requireActivity(), !shouldShowRationale)
                // The current-location row may need to change now that the permission state is
                // new.
                refreshCurrentLocationItem()
                fireLocationDenyAnalytics()
            }
        }
    }

    /**
     * The permission can change in system settings while the screen is away, so row 0 is rechecked
     * each time it resumes.
     */
    override fun onResume() {
        super.onResume()
        refreshCurrentLocationItem()
    }

    /**
     * Stops the view model and releases both subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        onboardingProvincesVM.onStop()
        provinceSelectedDisposable.dispose()
        permissionDisposable?.dispose()
    }

    /**
     * Waits 400 ms, then shrinks the container by 50 dp over 300 ms. It runs only if the fragment
     * is still added and resumed and the height still matches provincesLayoutHeight, so a second
     * selection does not shrink it again. For example, at density 3.0, 50 dp is 150 px, so a 900
     * px container animates to 750 px.
     */
    private fun scheduleHeightAnimation() {
        binding.frameLayout.handler.postDelayed({
            if (isAdded && isResumed && provincesLayoutHeight == binding.frameLayout.height) {
                val animatedHeight =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, resources.displayMetrics).toInt()
                val layoutHeightAnimator = ValueAnimator.ofInt(
                    binding.frameLayout.height,
                    binding.frameLayout.height - animatedHeight
                ).setDuration(300)
                // Each frame writes the new height into layoutParams, and requestLayout makes it
                // visible.
                layoutHeightAnimator.addUpdateListener { animation ->
                    binding.frameLayout.layoutParams.height = animation.animatedValue as Int
                    binding.frameLayout.requestLayout()
                }
                layoutHeightAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Once the shrink finishes, the selection's index is passed for scrolling
                        // and the title is shown.
                        scrollToSelectedItem(onboardingProvincesVM.provincesList.indexOf(onboardingProvincesVM.selectedProvinceCode))
                        updateListVisibility(true)
                    }
                })
                layoutHeightAnimator.interpolator = AccelerateDecelerateInterpolator()
                layoutHeightAnimator.start()
            }
        }, 400)
    }

    /**
     * true shows the title. false hides it and puts back the measured height, undoing the shrink.
     */
    private fun updateListVisibility(visible: Boolean) {
        if (visible) {
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
            binding.frameLayout.layoutParams.height = provincesLayoutHeight
        }
    }

    /**
     * Scrolls only when the position is the last index; with 10 provinces, only position 9
     * triggers it. The list size is passed as the scroll target.
     */
    fun scrollToSelectedItem(position: Int) {
        //if clicked on the last item, scroll to it
        if (position + 1 == onboardingProvincesVM.provincesList.size) {
            (binding.recyclerView.layoutManager as LinearLayoutManager).smoothScrollToPosition(
                binding.recyclerView,
                RecyclerView.State(),
                onboardingProvincesVM.provincesList.size
            )
        }
    }

    /**
     * On success the location screen opens straight away. On failure, RESOLUTION_REQUIRED shows
     * the system settings dialog, whose answer returns as REQUEST_ENABLE_LOCATION_DIALOG, and any
     * other status still opens fetching. Nothing happens if the activity is gone.
     */
    private fun checkLocationSettingsThenOpen() {
        AppServices.locationManager.checkLocationSettings(
            {
                openLocationFetching()
            },
            { e ->
                activity?.let {
                    if ((e as ApiException).statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            val resolvable = e as ResolvableApiException
                            resolvable.startResolutionForResult(
                                requireActivity(),
                                REQUEST_ENABLE_LOCATION_DIALOG
                            )
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // Fall back to fetching the location directly.
                            openLocationFetching()
                        }
                    } else {
                        openLocationFetching()
                    }
                }
            }
        )
    }

    /**
     * Sends the accept event and marks my-location as selected before launching. The result
     * returns under REQUEST_CODE_LOCATION.
     */
    private fun openLocationFetching() {
        fireLocationAcceptAnalytics()
        AppServices.locationManager.setMyLocationSelected()
        context?.let {
            startSingleTopActivityForResult(this, LocationFetchingActivity.getStartIntent(it), REQUEST_CODE_LOCATION)
        }
    }

    /**
     * Compares canShowCurrentLocation before and after the refresh and notifies the adapter about
     * row 0 only when the value changes. After a failure the row has already been removed, so the
     * check is skipped.
     */
    private fun refreshCurrentLocationItem() {
        if (!hasLocationFailed) {
            val prevStatus = onboardingProvincesVM.canShowCurrentLocation()
            activity?.let { onboardingProvincesVM.refreshPermissionStatus(it) }
            val currentStatus = onboardingProvincesVM.canShowCurrentLocation()

            if (prevStatus && !currentStatus) {
                provincesAdapter.notifyItemRemoved(0)
            } else if (!prevStatus && currentStatus) {
                provincesAdapter.notifyItemInserted(0)
            }
        }
    }

    /**
     * For REQUEST_CODE_LOCATION the selection is reset first, whatever the outcome. OK opens the
     * launcher and finishes this activity, cancel restores the list, and RESULT_LOCATION_ERROR
     * sets both failure flags and removes row 0. Other result codes only reset the selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_LOCATION -> {
                onboardingProvincesVM.resetProvinceSelection()
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        startActivity(MainLauncherActivity.getStartIntent(activity, null))
                        activity?.finish()
                    }
                    Activity.RESULT_CANCELED -> updateListVisibility(false)
                    RESULT_LOCATION_ERROR -> {
                        onboardingProvincesVM.hasLocationFailed = true
                        provincesAdapter.notifyItemRemoved(0)
                        updateListVisibility(false)
                        hasLocationFailed = true
                    }
                }
            }
            REQUEST_ENABLE_LOCATION_DIALOG -> {
                // Declining the settings dialog leaves the screen unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    openLocationFetching()
                }
            }
        }
    }

    /**
     * Fills the shared default analytics data and sends it. The four senders have the same shape
     * and differ only in the interaction and screen strings.
     */
    private fun fireLocationAcceptAnalytics() {
        AnalyticsProvider.analyticsManager.analyticsDefaultData.apply {
            type = getString(R.string.paramValue_type_screenInteraction)
            category = getString(R.string.paramValue_category_onboarding)
            interaction = getString(R.string.paramValue_interaction_locationPermissionAccept)
            offerContext = getString(R.string.paramValue_interaction_onboardingLocation)
            screenName = getString(R.string.paramValue_interaction_onboardingLocation)
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(this)
        }
    }

    private fun fireLocationDenyAnalytics() {
        AnalyticsProvider.analyticsManager.analyticsDefaultData.apply {
            type = getString(R.string.paramValue_type_screenInteraction)
            category = getString(R.string.paramValue_category_onboarding)
            interaction = getString(R.string.paramValue_interaction_locationPermissionDeny)
            offerContext = getString(R.string.paramValue_interaction_onboardingLocation)
            screenName = getString(R.string.paramValue_interaction_onboardingLocation)
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(this)
        }
    }

    /**
     * value is formatted into the interaction string; the default-province variant below differs
     * only in its template.
     */
    private fun fireSetProvinceAnalytics(value: String?) {
        AnalyticsProvider.analyticsManager.analyticsDefaultData.apply {
            type = getString(R.string.paramValue_type_screenInteraction)
            category = getString(R.string.paramValue_category_onboarding)
            interaction = getString(R.string.paramValue_interaction_setProvince, value)
            offerContext = getString(R.string.paramValue_interaction_onBoardingSelectProvince)
            screenName = getString(R.string.paramValue_interaction_onBoardingSelectProvince)
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(this)
        }
    }

    private fun fireSetDefaultProvinceAnalytics(value: String?) {
        AnalyticsProvider.analyticsManager.analyticsDefaultData.apply {
            type = getString(R.string.paramValue_type_screenInteraction)
            category = getString(R.string.paramValue_category_onboarding)
            interaction = getString(R.string.paramValue_interaction_setDefaultProvince, value)
            offerContext = getString(R.string.paramValue_interaction_onBoardingSelectProvince)
            screenName = getString(R.string.paramValue_interaction_onBoardingSelectProvince)
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(this)
        }
    }

    companion object {
        private const val SAVE_LOCATION_STATUS = "hasLocationFailed"
        private const val SAVE_PROVINCES_LAYOUT_HEIGHT = "provincesLayoutHeight"
        /**
         * Distinct codes let onRequestPermissionsResult and onActivityResult tell the requests
         * apart. RESULT_LOCATION_ERROR is matched against the result code of the location-fetching
         * request.
         */
        private const val PERMISSIONS_REQUEST_LOCATION = 991
        private const val REQUEST_CODE_LOCATION = 992
        private const val REQUEST_ENABLE_LOCATION_DIALOG = 993
        private const val RESULT_LOCATION_ERROR = 994

        /**
         * args may be null and is attached unchanged as the fragment arguments.
         */
        fun newInstance(args: Bundle?): OnboardingProvinceFragment {
            val fragment = OnboardingProvinceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
