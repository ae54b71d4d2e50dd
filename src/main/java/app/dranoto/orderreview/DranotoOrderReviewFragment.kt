/*
 * Runs an order-review screen. It reads the order data and an id from the fragment arguments and
 * passes them to an order view model. It loads the user's profile email through an email view
 * model and switches a content-state view between the regular content and an error panel when the
 * profile is incomplete or fails to load. Placing an order needs a valid email, accepted terms and
 * a privileged session token; without the token it runs step-up authentication and submits once
 * that succeeds. On success it opens a result screen and finishes the host activity, and failures
 * become error toasts. A flag set before leaving for step-up auth or the terms screen stops the
 * next onResume from reloading the profile.
 */
package app.dranoto.orderreview

import app.resources.AppResources
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DranotoOrderReviewBinding
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.screens.ErrorRetryViewModel
import app.screens.DranotoOrderReviewViewModel
import app.screens.ProfileEmailViewModel
import account.repository.ProfileType
import base.BaseFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.core.ui.contentstate.view.ContentStateView
import com.fendatia.modules.account.data.dao.result.Profile
import com.fendatia.modules.account.profile.ProfileActivity
import com.fendatia.modules.partners.data.dao.result.ContactDetails
import com.fendatia.modules.partners.data.dao.result.DranotoOrderRequest
import com.fendatia.modules.partners.data.dao.result.DranotoOrderReviewData
import com.fendatia.modules.partners.data.dao.result.DranotoProduct
import com.fendatia.modules.partners.data.dao.result.HomeAddress
import com.fendatia.modules.partners.data.dao.result.Order
import com.fendatia.modules.partners.data.dao.result.PersonalDetails
import com.fendatia.modules.partners.data.dao.result.ProfileInfo
import com.fendatia.modules.partners.data.domain.ProductInfo
import com.fendatia.modules.partners.dranoto.result.DranotoOrderSuccessActivity
import com.fendatia.modules.partners.reward.product.RewardsProductInfoActivity
import io.reactivex.disposables.CompositeDisposable
import callback.TaskCallback

/**
 * All Rx subscriptions go into one CompositeDisposable, which is disposed in onDestroy.
 */
class DranotoOrderReviewFragment : BaseFragment() {
    private lateinit var binding: DranotoOrderReviewBinding
    /**
     * Read from the arguments by loadArguments, and read again each time the fragment is shown
     * after being hidden.
     */
    private var orderReviewData : DranotoOrderReviewData? = null
    private var dranotoProduct: DranotoProduct? = null
    /**
     * Filled from the email view model when the profile lacks fields, then passed to the profile
     * screen; it is cleared at the start of every profile check.
     */
    private var missingProfileFields = arrayListOf<String>()

    /**
     * Looked up from the inflated layout in observeErrorContent and null until then, so each
     * setState call is skipped before that.
     */
    private var contentStateView: ContentStateView? = null
    private var orderViewModel = DranotoOrderReviewViewModel()
    private var emailViewModel = ProfileEmailViewModel()

    /**
     * Once this is disposed, RxJava's CompositeDisposable also disposes anything added to it
     * later.
     */
    private var disposables = CompositeDisposable()
    private var errorViewModel = ErrorRetryViewModel()
    /**
     * Set before starting an activity this screen returns from. While it is set, the next onResume
     * clears it instead of fetching the profile.
     */
    private var awaitingStepUpAuth = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dranoto_order_review_fragment, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every subscription added here, including any in-flight profile fetch or order
        // submission.
        disposables.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            // Re-reads the arguments so the order view model gets the bundle's current data each
            // time the fragment becomes visible.
            loadArguments()
        }
    }


    override fun onResume() {
        super.onResume()
        // The first resume and every plain return fetch the profile, but a return from step-up
        // auth or the terms screen only clears the flag.
        if (awaitingStepUpAuth) {
            awaitingStepUpAuth = false   // clear the flag now that we are back
        } else {
            checkProfileEmail()
        }
        orderViewModel.onResume()
        binding.emailView.emailInput.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are bound and the error content view is wired before the arguments load
        // and the clicks are subscribed. onViewCreated runs before onResume, so contentStateView
        // already exists when the first profile check runs.
        binding.setViewModel(orderViewModel)
        binding.setEmailViewModel(emailViewModel)
        observeErrorContent()
        loadArguments()
        observeOrderActions()
    }

    private fun showProfileMissingError(missingProfileFieldList: ArrayList<String>){
        // A non-empty list names the missing fields, for example ["city", "postalCode"] becomes
        // "city, postalCode". An empty list falls back to the fetch-failure text. Unlike the
        // fetch-error path, this passes true as the last argument.
        if (missingProfileFieldList.size > 0){
            errorViewModel.setErrorInfo(AppResources.getResourcesProvider().getString(R.string.dranoto_order_review_profile_missing_erros, joinMissingFields(missingProfileFieldList)), true, true)
        } else {
            errorViewModel.setErrorInfo(AppResources.getResourcesProvider().getString(R.string.dranoto_order_review_profile_fetch_fail_erros), true, true)
        }
        // show the error content
        contentStateView?.setState(0)
        orderViewModel.tagDranoToOrderReviewProfileInfoMissingError()
    }

    private fun observeOrderActions(){
            // The order view model exposes the terms and order clicks as streams, and the email
            // view model pushes validity changes into the order view model.
            disposables.add(orderViewModel.onTermsAndConditionsClick.subscribe { openTermsAndConditions(it) })
            disposables.add(orderViewModel.onOrderNowClick.subscribe { onOrderNowClick(it) })
            disposables.add(emailViewModel.getEmailValidState().subscribe { onEmailValidChanged(it) })
    }

    private fun onEmailValidChanged(isValid: Boolean) = orderViewModel.updateEmailValidation(isValid)

    private fun openTermsAndConditions(it: Unit?) {
        val intent = activity?.let {
            // Marks the terms screen as a trip away so returning from it does not refetch the
            // profile. A null product id becomes the text "null" through toString().
            awaitingStepUpAuth = true
            val termsAndConditions = ProductInfo.TermsAndConditions(dranotoProduct?.id.toString(), CHECKOUT_TERMS_AND_CONDITIONS, dranotoProduct?.name, null, null)
            RewardsProductInfoActivity.getIntent(it, termsAndConditions)
        }
        startActivity(intent)
    }

    private fun onOrderNowClick(it: Unit?) {
        // Because && short-circuits, the terms check runs only when the email is valid. If either
        // check fails, nothing else happens here.
        if(emailViewModel.checkEmailIsValid(true) && orderViewModel.getTermAndConditionCheck()){
            // Without a privileged token the order goes through step-up auth first, and
            // submitOrder is called from its success callback.
            if(ManagerRegistry.getSessionManager().hasProfilePrivilegedToken()) {
                submitOrder()
            } else {
                startStepUpAuth()
            }
        }
    }

    private fun submitOrder() {
        showLoadingDialog()
        // The loading dialog is shown first. If the profile or any of its address, contact or
        // personal parts is missing, no request is built, the dialog is hidden and nothing is
        // sent.
        buildOrderRequest(emailViewModel.userProfile)?.let {
            disposables.add(
                orderViewModel.submitDranotoOrder(it)
                    .subscribe(
                        { navigateToOrderSuccess() },
                        { onSubmitError(it) }
                    )
            )
        } ?: hideLoadingDialog()
    }

    /**
     * Hides the dialog before mapping the error, because the token-error case may start step-up
     * auth.
     */
    private fun onSubmitError(it: Throwable) {
        hideLoadingDialog()
        handleSubmitError(it)
    }


    private fun checkProfileEmail() {
        // show the regular content while the profile is loading
        contentStateView?.setState(3)
        // Cleared so that a retry or a resume does not keep fields from an earlier check.
        missingProfileFields.clear()
        showLoadingDialog()
        disposables.add(
            emailViewModel.fetchEmail()
                .subscribe(
                    { onEmailFetched(it) },
                    { onEmailFetchError(it) }
                )
        )
    }

    private fun onEmailFetched(it: Boolean?) {
        hideLoadingDialog()
        // A null result counts as false and leads to the missing-fields path.
        if(it == true){
            contentStateView?.setState(3)
        } else{
            // The stored list is what openProfile later hands to the profile screen.
            emailViewModel.getMissingFields().subscribe { missingFields ->
                missingProfileFields = missingFields // store missing fields
                showProfileMissingError(missingFields)
            }
        }
    }

    private fun onEmailFetchError(it: Throwable?) {
        hideLoadingDialog()
        // A failed fetch always shows the fetch-failure text and tags a load error instead of a
        // missing-info error.
        errorViewModel.setErrorInfo(AppResources.getResourcesProvider().getString(R.string.dranoto_order_review_profile_fetch_fail_erros), true, false)
        contentStateView?.setState(0)
        orderViewModel.tagDranoToOrderReviewProfileLoadError()
    }

    private fun loadArguments() {
        // These keys must match the ones written by createFragmentParams.
        orderReviewData = arguments?.getParcelable("dranoto_order_review_data")
        val dranoToId = arguments?.getString("dranoto_id_data")
        dranotoProduct = orderReviewData?.dranotoProduct
        orderViewModel.setData(orderReviewData, dranoToId)
    }

    private fun buildOrderRequest(responseProfileObj: Profile?): DranotoOrderRequest? {
        val address = responseProfileObj?.homeAddress
        val details = responseProfileObj?.contactDetails
        val personalDetails = responseProfileObj?.personalDetails

        // A request is built only when the profile and all three of its parts are non-null;
        // otherwise the result is null.
        return if (responseProfileObj != null && address != null && details != null && personalDetails != null) {

            val homeAddress = HomeAddress(
                line1 = address.line1,
                line2 = address.line2,
                province = address.province,
                city = address.city,
                postalCode = address.postalCode
            )

            val contactDetails = ContactDetails(
                email = emailViewModel.email,
                homePhone = details.homePhone,
            )

            // A null first name becomes "-" and a null last name becomes an empty string.
            val personalDetailsData = PersonalDetails(
                firstName = personalDetails?.firstName ?: "-",
                lastName = personalDetails.lastName.orEmpty()
            )

            // Quantity and product id are passed through even when they are null.
            DranotoOrderRequest(
                order = Order(
                    quantity = orderReviewData?.quantity,
                    productId = dranotoProduct?.id
                ),
                profile = ProfileInfo(
                    cardNumber = responseProfileObj.cardNumber.toString(),
                    personalDetails = personalDetailsData,
                    contactDetails = contactDetails,
                    homeAddress = homeAddress
                )
            )
        } else {
            null
        }
    }

    private fun navigateToOrderSuccess(){
        // Nothing happens if the fragment has no activity or no order data has been loaded.
        activity?.let { safeActivity ->
        orderReviewData?.let { orderReviewData ->
            val dranotoId = dranotoProduct?.id
            // A null product or price becomes the text "null" through toString().
            val priceInCurrency = dranotoProduct?.priceInCurrency.toString()
            val dranotoIntent = DranotoOrderSuccessActivity.getIntent(
                    context = safeActivity,
                    partnerName = orderReviewData.partnerName,
                    productId = dranotoId,
                    productPrice = priceInCurrency,
                    quantity = orderReviewData.quantity,
                    partnerLogo = orderReviewData.logo,
                    email = emailViewModel.email
            )

            // With FORWARD_RESULT, any result the success screen sets goes to whoever started this
            // activity for a result. Finishing here takes the review screen off the back stack.
            dranotoIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            safeActivity.startActivity(dranotoIntent)
            safeActivity.finish()
        }
        }
    }

    private fun showOrderError(errorCode: ErrorCode) {
        val message = when (errorCode) {
            // Token errors show no toast. They rerun step-up auth, and its success callback
            // submits the order again; the return skips the toast below.
            ErrorCode.TOKEN_EXPIRED, ErrorCode.TOKEN_INVALID -> {
                startStepUpAuth()
                return
            }
            // These four codes share one generic message, and codes not listed get the place-order
            // text.
            ErrorCode.CREATE_ORDER_INACTIVE_ACCOUNT,
            ErrorCode.CREATE_ORDER_INSUFFICIENT_BALANCE,
            ErrorCode.CREATE_ORDER_API_ERROR,
            ErrorCode.CREATE_ORDER_FAILED -> AppResources.getResourcesProvider().getString(R.string.dranoto_order_error_generic)
            ErrorCode.CREATE_ORDER_MEMBER_CAP_INTERNAL -> AppResources.getResourcesProvider().getString(R.string.dranoto_order_error_member_cap_internal)
            ErrorCode.CREATE_ORDER_FRAUD -> AppResources.getResourcesProvider().getString(R.string.dranoto_order_error_fraud)
            ErrorCode.CREATE_ORDER_TIMEOUT -> AppResources.getResourcesProvider().getString(R.string.dranoto_order_error_timeout)
            else -> AppResources.getResourcesProvider().getString(R.string.dranoto_place_order_error)
        }

        // No toast appears when onToastListener is null.
        onToastListener?.showErrorToast(ErrorToastContainer(message, true))

    }

    private fun observeErrorContent(){
        // Uses the fragment's view, so it must run after onCreateView has returned a root.
        contentStateView = view?.findViewById(R.id.content_dranoto_order_review)
        contentStateView?.setErrorContentVM(errorViewModel)
        val retryDisposable = errorViewModel.onRetry.subscribe { onRetryClick(it) }
        val goToProfileDisposable = errorViewModel.onGoToProfile.subscribe { onGoToProfileClick(it) }
        disposables.add(retryDisposable)
        disposables.add(goToProfileDisposable)
    }

    private fun onRetryClick(it: Unit?) {
        // Retry repeats the whole profile check, which clears the stored missing fields first.
        checkProfileEmail()
    }

    private fun onGoToProfileClick(it: Unit?) {
        openProfile()
    }


    private fun startStepUpAuth() {
        // skip the profile reload on the next onResume
        awaitingStepUpAuth = true
        ManagerRegistry.getSessionManager().logInStepUpAuth0(requireActivity(),
            ProfileType.E_VOUCHER,
            object : TaskCallback<Unit> {
                override fun onTaskFailed(exception: FendatiaException) {
                    // A failed step-up shows a generic toast and submits nothing.
                    onToastListener?.showErrorToast(ErrorToastContainer(resources.getString(R.string.error_label_generic_text), true))
                }

                override fun onTaskSuccess(result: Unit) {
                    // Submits with the profile fetched earlier; the request is rebuilt from the
                    // current profile each time.
                    submitOrder()
                }
            })
    }

    private fun openProfile() {
        activity?.let { activity ->
            startActivity(
                ProfileActivity.getStartIntent(
                    activity, ProfileType.E_VOUCHER_PROFILE, missingProfileFields
                ))
        }
    }

    private fun joinMissingFields(strings: ArrayList<String>): String {
        // For example, ["city", "postalCode"] becomes "city, postalCode".
        return strings.joinToString(", ")
    }

    private fun handleSubmitError(it: Throwable) {
        // Only FendatiaException carries a code to map; other errors show their own message, or
        // the place-order text if they have none.
        if (it is FendatiaException) {
            showOrderError(it.errorCode)
        } else {
            val errorMessage = it.message
            // Errors with a message show that message. Without a toast listener, nothing is shown
            // in either branch.
            if (errorMessage != null && onToastListener != null) {
                onToastListener?.showErrorToast(ErrorToastContainer(errorMessage, true))
            } else if (onToastListener != null) {
                val message = AppResources.getResourcesProvider().getString(R.string.dranoto_place_order_error)
                onToastListener?.showErrorToast(ErrorToastContainer(message, true))
            }
        }
    }

    override fun getScreenTitle(): CharSequence {
        return AppResources.getResourcesProvider().getString(R.string.dranoto_order_screen_title)
    }

    override fun progressVisibility(): Int {
        // Always hides the progress view for this screen.
        return View.GONE
    }



    companion object {
        fun newInstance(): DranotoOrderReviewFragment {
            return DranotoOrderReviewFragment()
        }

        /**
         * Writes the two values under the keys that loadArguments reads back.
         */
        fun createFragmentParams(dranotoOrderReviewData: DranotoOrderReviewData, dranoToId: String) : Bundle {
            return Bundle().also {
                it.putParcelable("dranoto_order_review_data", dranotoOrderReviewData)
                it.putString("dranoto_id_data", dranoToId)
            }
        }

        /**
         * A mutable companion value, read whenever the terms intent is built and passed as the
         * second argument of TermsAndConditions.
         */
        var CHECKOUT_TERMS_AND_CONDITIONS: String = ""

    }
}
