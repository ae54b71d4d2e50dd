package base

import android.os.Bundle
import android.view.View
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.region.RegionSelectionViewModel
import app.scroll.NavigationUIListener
import app.state.DataResult
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.location.province.SelectProvinceActivity
import io.reactivex.disposables.CompositeDisposable
import services.AppServices

/**
 * A screen that loads its data for the member's region. It holds the change-region row's view
 * model: a tap on the row opens the province picker, and a region that changes (there or from the
 * device's location) is shown in the row and handed to onRegionUpdated.
 */
abstract class BaseLoadingFragment : BaseFragment() {

    /** The navigation of the tab that hosts this screen, when it is a tab. */
    var navigationUIListener: NavigationUIListener? = null

    protected val disposableBag = CompositeDisposable()

    private val regionDisposables = CompositeDisposable()

    protected lateinit var changeRegionVM: RegionSelectionViewModel

    /** True where the region picked here is for this screen only and is not saved. */
    open fun shouldSkipSavingLocation() = false

    abstract fun onRegionUpdated(result: DataResult<UserLocation>)

    open fun showErrorToast(errorInfo: ErrorDialogModel) {
        onToastListener?.showErrorToast(ErrorToastContainer(errorInfo.message, true, errorInfo.errorCode))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val locationManager = AppServices.getLocationManager()
        changeRegionVM = RegionSelectionViewModel(locationManager, shouldSkipSavingLocation())
        regionDisposables.add(changeRegionVM.getOnChangeRegionClick().subscribe {
            startActivity(SelectProvinceActivity.getIntent(requireContext(), null, shouldSkipSavingLocation()))
        })
        regionDisposables.add(changeRegionVM.getErrorToast().subscribe { showErrorToast(it) })
        val regionChanges = if (shouldSkipSavingLocation()) locationManager.localProvinceChanged else locationManager.provinceChanged
        regionDisposables.add(regionChanges.subscribe {
            changeRegionVM.updateRegionName(it)
            onRegionUpdated(it)
        })
        changeRegionVM.loadProvince()
    }

    override fun onResume() {
        super.onResume()
        // The location manager is shared by every screen, so the saving mode is set again for the
        // screen in front.
        AppServices.getLocationManager().setShouldSkipSavingLocation(shouldSkipSavingLocation())
    }

    override fun onDestroyView() {
        regionDisposables.clear()
        if (::changeRegionVM.isInitialized) changeRegionVM.onStop()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposableBag.clear()
        if (::changeRegionVM.isInitialized) changeRegionVM.onStop()
    }
}
