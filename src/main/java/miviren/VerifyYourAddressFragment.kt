/*
 * Loads the member's address through the view model when the view is created, with the base
 * fragment's loading and error states around the request. The member can edit the address in the
 * address search activity, whose result returns through onActivityResult and is handed to the view
 * model. The member can also submit the order, whose outcome comes back on saveState: a loading
 * dialog, then an error toast or RESULT_OK and finishing. All Rx subscriptions share one
 * CompositeDisposable, disposed in onDestroy.
 */
package miviren

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.VerifyAddressBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.state.ViewState
import app.ui.startSingleTopActivityForResult
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.address.search.ProfileSearchAddressActivity
import com.fendatia.modules.account.data.dao.result.HomeAddress
import io.reactivex.disposables.CompositeDisposable

/**
 * Verify-your-address step of ordering cards: shows the member's home address, lets them edit it
 * through the address search, and orders the card; a placed order ends the screen with RESULT_OK.
 */
class VerifyYourAddressFragment : BaseFragment2() {

    companion object {
        /**
         * Ties the address search result back to this screen in onActivityResult.
         */
        private const val EDIT_ADDRESS_REQUEST_CODE = 1

        fun newInstance(): VerifyYourAddressFragment = VerifyYourAddressFragment()
    }

    private lateinit var binding: VerifyAddressBinding
    /**
     * Created with the fragment rather than with each view, so it outlives a recreated view.
     */
    private val viewModel = AddressVerifyViewModel()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerifyAddressBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUseStates(R.id.content_verifyAddress_state)
        binding.setViewModel(viewModel)
        binding.primaryButton.setOnClickListener {
            // With no address yet (null or empty), the primary button opens the address search
            // instead of submitting, so this button does not send an order without an address.
            if (viewModel.address.isNullOrEmpty()) onEditAddressClick() else viewModel.onSubmitClick(it)
        }
        binding.secondaryButton.setOnClickListener { onEditAddressClick() }
        // Subscribed before the fetch and before any click, because saveState only reaches
        // subscribers already present when it emits.
        disposables.add(viewModel.saveState.subscribe { onSaveState(it) })
        doRequest()
    }

    override fun doRequest() {
        startLoadingRequest()
        // A failure that is not a FendatiaException is shown as a generic error, so the error
        // state always gets a model.
        disposables.add(viewModel.fetchAddress().subscribe(
            { endLoadingSuccess() },
            { endLoadingFailure(ErrorDialogModel(it as? FendatiaException ?: FendatiaException(ErrorCode.GENERIC_ERROR))) }))
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun onEditAddressClick() {
        viewModel.tagEditAddressInfoClick()
        // The search opens with the current home address, which may be null when the profile has
        // none; its result returns under EDIT_ADDRESS_REQUEST_CODE.
        startSingleTopActivityForResult(this,
            ProfileSearchAddressActivity.getStartIntent(requireContext(), viewModel.profileVM?.homeAddress),
            EDIT_ADDRESS_REQUEST_CODE)
    }

    private fun onSaveState(state: ViewState<Int>) {
        when (state.state) {
            ViewState.Status.LOADING -> showLoadingDialog()
            ViewState.Status.ERROR -> {
                hideLoadingDialog()
                // An error state without an exception falls back to a generic error for the toast.
                val error = ErrorDialogModel(state.exception ?: FendatiaException(ErrorCode.GENERIC_ERROR))
                onToastListener?.showErrorToast(ErrorToastContainer(error.message, false, error.errorCode))
            }
            ViewState.Status.CONTENT -> {
                hideLoadingDialog()
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the edit request counts. A cancelled search or a result without
        // the address extra leaves the address as it was.
        if (requestCode == EDIT_ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<HomeAddress>("UPDATED_HOME_ADDRESS")?.let { viewModel.setUpdatedAddress(it) }
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
