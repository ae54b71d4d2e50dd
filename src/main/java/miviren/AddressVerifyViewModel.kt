/*
 * Backs the verify-address step of ordering new cards. fetchAddress returns a Single that loads
 * the profile, stores its ProfileViewModel and home address, and notifies the bound address.
 * setUpdatedAddress swaps in an edited address and flips the label and colour to their updated
 * variants. onSubmitClick emits LOADING on saveState, sends the order, then emits either the value
 * 1 or the failure exception. Analytics tags are fired for screen view, submit, submit error and
 * link clicks.
 */
package miviren

import address.model.HomeAddressFormatter
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.analytics.AnalyticsTracker
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.profile.ProfileViewModel
import app.state.ViewState
import app.ui2.toTitleCase
import io.reactivex.Single
import io.reactivex.SingleEmitter
import callback.TaskCallback
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.request.NewCardsRequest
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.account.data.dao.result.ProfileResult
import analytics.AnalyticsProvider
import app.resources.AppResources.resourcesProvider
import io.reactivex.subjects.PublishSubject

class AddressVerifyViewModel() : BaseObservable(), PageViewTracker {

    companion object

    var profileVM: ProfileViewModel? = null
    private var homeAddressVM: HomeAddressFormatter? = null
    /**
     * Only setUpdatedAddress sets this to true, and nothing resets it, so the updated label and
     * colour persist after that call.
     */
    private var addressUpdated = false

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.analyticsManager
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.analyticsFactory

    /**
     * A PublishSubject only delivers events emitted after subscription, so observers must
     * subscribe before onSubmitClick.
     */
    val saveState: PublishSubject<ViewState<Int>> = PublishSubject.create()

    override val screen: PageInfo = VerifyAddressScreen()

    /**
     * Resolved once at construction, whereas orderCardsButtonText resolves its string on every
     * get.
     */
    val addMyAddressButtonText = resourcesProvider.getString(R.string.orderCard_btn_addAddress).toTitleCase()

    @get:Bindable
    val orderCardsButtonText: String
        get() = resourcesProvider.getQuantityString(R.plurals.orderCard_btn_orderCards, 1).toTitleCase()

    @get:Bindable
    val address: String?
        get() = homeAddressVM?.formattedAddress

    /**
     * Returns a string resource ID for the binding to resolve, not the text itself.
     */
    @get:Bindable
    val addressLabel: Int
        get() = if (addressUpdated) {
            R.string.orderCard_label_addressUpdatedTitle
        } else {
            R.string.profile_label_address
        }

    @get:Bindable
    val addressLabelTextColor: Int
        get() = if (addressUpdated) {
            R.color.functional_green

        } else {
            R.color.base_grey
        }

    override fun onResume() {
        super<PageViewTracker>.onResume()
        tagScreenView()
    }

    fun onSubmitClick(view: View) {
        fireSubmitAnalytics()
        tagCTALinkClick(OrderCardCtaEvent())
        // LOADING is emitted before the request so the UI can show progress while the callback is
        // pending.
        saveState.onNext(ViewState(ViewState.Status.LOADING))
        submitNewCardsOrder()
    }

    private fun submitNewCardsOrder() {
        val checkoutRequest = NewCardsRequest(1)

        ManagerRegistry.getOrderNewCardsManager().orderNewCards(checkoutRequest, object : TaskCallback<Unit> {
            override fun onTaskFailed(exception: FendatiaException) {
                tagUpdateFail()
                saveState.onNext(ViewState(exception))
            }

            override fun onTaskSuccess(result: Unit) {
                saveState.onNext(ViewState(1))
            }
        })
    }

    private fun fireSubmitAnalytics() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.orderCardsSubmitOneData)
    }

    private fun tagUpdateFail() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.orderCardsSubmitErrorData)
    }

    fun setUpdatedAddress(homeAddress: HomeAddress) {
        homeAddressVM = HomeAddressFormatter(homeAddress)
        addressUpdated = true
        // notifyChange refreshes every bindable property because address, addressLabel and
        // addressLabelTextColor all change together.
        notifyChange()
    }

    fun tagEditAddressInfoClick() {
        tagLinkClick(EditAddressLinkEvent())
    }

    private fun tagScreenView() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.orderCardsVerifyAddressScreenViewData)
    }

    private fun fetchProfile(emitter: SingleEmitter<ProfileViewModel>) {
        ManagerRegistry.getProfileInformationManager().getProfile(object : TaskCallback<ProfileResult> {
            override fun onTaskFailed(exception: FendatiaException) {
                // tryOnError does not route the error to the global RxJava handler if the Single
                // has already terminated.
                if (!emitter.isDisposed) {
                    emitter.tryOnError(exception)
                }
            }

            override fun onTaskSuccess(result: ProfileResult?) {
                if (result != null) {
                    profileVM = ProfileViewModel(result)
                    profileVM?.let {
                        // Replaces any address set by setUpdatedAddress, while addressUpdated
                        // keeps its value.
                        homeAddressVM = it.homeAddressVM
                        emitter.onSuccess(it)
                        notifyPropertyChanged(BR.address)

                    }
                    // Caching the email on the manager is a side effect that runs after the Single
                    // has emitted.
                    ManagerRegistry.getProfileInformationManager().email = result.profile?.contactDetails?.email
                } else {
                    // A null result is routed through the failure path, so subscribers receive a
                    // GENERIC_ERROR instead of waiting forever.
                    onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                }
            }
        })
    }

    /**
     * Single.create is lazy, so each subscription starts its own profile request.
     */
    fun fetchAddress(): Single<ProfileViewModel> {
        return Single.create { emitter ->
            fetchProfile(emitter)
        }
    }

    class VerifyAddressScreen : PageInfo() {
        override val pageName = "am_app:account:order_cards:verify_address"
        override val pageCategory = "account"
    }

    class OrderCardCtaEvent : ItemLinkTag<AnalyticsItem>() {
        override val name = "order-my-card"
        override val location = "screen"
    }

    class EditAddressLinkEvent : HrefLocationTag() {
        override val name = "edit-address-information"
        override val location = "screen"
    }
}
