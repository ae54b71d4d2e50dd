/*
 * Shows the address options of one suggestion and hands the chosen address back to the calling
 * activity. onViewCreated reads the arguments built by createFragmentParams and uses them to
 * create an AddressSearchViewModel, which is then bound to the layout. doRequest asks that view
 * model for the options. Loaded options go to an AddressSuggestionAdapter on the RecyclerView, and
 * failures become an error dialog model. A RESULT_OK for request code 1 finishes the host activity
 * and passes on the same data. The subscription goes into one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package address.suggestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendatia.R
import app.databinding.ProfileSelectAddressOptionBinding
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import ui.listener.BackPressHandler
import base.BaseFragment2
import com.fendatia.core.errorhandling.exception.FendatiaException
import address.search.AddressSearchViewModel
import com.fendatia.modules.account.data.dao.result.HomeAddress
import io.reactivex.disposables.CompositeDisposable

/**
 * Fragment listing the address options of a suggestion
 */
class AddressOptionsFragment : BaseFragment2(), BackPressHandler {

    companion object {
        /**
         * Builds the arguments that onViewCreated reads back. The home address key is left out
         * when it is null, so it reads back as null. The enrollment flag is not set here, so it
         * reads back as false.
         */
        fun createFragmentParams(addressId: String, homeAddress: HomeAddress?): Bundle {
            return Bundle().apply {
                putString("ADDRESS_ID", addressId)
                homeAddress?.let { putParcelable("HOME_ADDRESS", it) }
            }
        }

        fun newInstance(args: Bundle?): AddressOptionsFragment {
            return AddressOptionsFragment().apply { arguments = args }
        }
    }

    private lateinit var binding: ProfileSelectAddressOptionBinding
    private lateinit var selectAddressVM: AddressSearchViewModel
    private val suggestionsAdapter = AddressSuggestionAdapter()
    private val disposables = CompositeDisposable()

    private fun onSuggestionsLoaded(list: ArrayList<AddressSuggestionItem>) {
        endLoadingSuccess()
        suggestionsAdapter.setSuggestions(list)
    }

    /**
     * Any error that is not a FendatiaException, including null, is reported as GENERIC_ERROR.
     */
    private fun onSuggestionsFailed(e: Throwable?) {
        (e as? FendatiaException)?.let { endLoadingFailure(ErrorDialogModel(it)) }
            ?: endLoadingFailure(ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)))
    }

    /**
     * Uses selectAddressVM, so it can only run after onViewCreated has assigned it. Results arrive
     * through the two callbacks below.
     */
    override fun doRequest() {
        startLoadingRequest()
        disposables.add(selectAddressVM.getAddressOptions().subscribe({
            onSuggestionsLoaded(it)
        }, {
            onSuggestionsFailed(it)
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the code AddressSuggestionItem uses for both of its launches. A
        // successful edit or option pick therefore ends this screen and passes the result up
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            activity?.let {
                it.setResult(Activity.RESULT_OK, data)
                it.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileSelectAddressOptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        // Disposing here stops the pending request's callbacks from running once the fragment is
        // destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.finish()
        }
        // Returns true for every item, so it reports every menu selection as handled.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Tags the screen view only when the fragment is attached and visible.
        if(isAdded && !isHidden){
            //Analytics screen view
            selectAddressVM.tagSelectOptionScreenView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUseStates(R.id.content_addressOptions_state)
        val homeAddress = arguments?.getParcelable<HomeAddress>("HOME_ADDRESS")
        val addressId = arguments?.getString("ADDRESS_ID")
        // Missing arguments and a missing key both give false.
        val isSelectAddressHaveToSaveInUserSession = arguments
            ?.getBoolean("coming_from_enrollment", false) == true
       // selectAddressVM is lateinit and first assigned here, so any use of it before this line
       // would throw.
       selectAddressVM = AddressSearchViewModel(addressId, homeAddress, isSelectAddressHaveToSaveInUserSession)
        binding.viewModel = selectAddressVM
        binding.addressList.layoutManager = LinearLayoutManager(activity)
        binding.addressList.adapter = suggestionsAdapter
        doRequest()
    }

    /**
     * Back always closes the whole host activity and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }
}
