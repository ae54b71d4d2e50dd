/*
 * Shows an address search screen where typed text of three or more characters waits 300 ms and is
 * then sent to AddressSearchViewModel. The returned items fill a suggestions adapter that sits
 * under an edit-manually row in one MergeAdapter. onViewCreated builds the view model and adapters
 * from the fragment arguments, so any method that touches viewModel, editManuallyAdapter or
 * binding needs onCreateView and onViewCreated to have run first. Pending delayed searches live in
 * searchSubscription and issued requests in disposables, and onDestroy disposes both. Back, the
 * home button and an OK child result with request code 1 each finish the host activity.
 */
package address.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProfileSearchAddressFragmentBinding
import app.paging.MergeAdapter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.fendatia.modules.account.data.dao.result.HomeAddress
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import address.suggestion.AddressSuggestionAdapter
import address.suggestion.AddressSuggestionItem
import java.util.concurrent.TimeUnit
import ui.listener.BackPressHandler

class AddressSearchFragment : Fragment(), BackPressHandler {

    /**
     * newInstance stores the bundle unchanged as arguments, and onViewCreated later reads it.
     */
    companion object Factory {
        fun newInstance(args: Bundle?) =
            AddressSearchFragment().apply {
                arguments = args
            }

        fun createFragmentParams(homeAddress: HomeAddress?): Bundle {
            return Bundle().apply {
                // A null address leaves the key out, so getParcelable in onViewCreated yields
                // null. No enrollment flag is written here, so that read falls back to false.
                homeAddress?.let { putParcelable("HOME_ADDRESS", it) }
            }
        }
    }

    private lateinit var binding: ProfileSearchAddressFragmentBinding
    private lateinit var viewModel: AddressSearchViewModel

    private val suggestionsAdapter = AddressSuggestionAdapter()
    private lateinit var editManuallyAdapter: EditManuallyAdapter
    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest delayed text Single. Disposing it before the 300 ms delay ends drops
     * that search. Requests that already reached requestSuggestions live in disposables and keep
     * running.
     */
    private var searchSubscription: Disposable? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1 is forwarded: its data becomes the host activity's
        // result and the activity closes. Any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            activity?.apply {
                setResult(Activity.RESULT_OK, data)
                finish()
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
        binding = ProfileSearchAddressFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        // Both holders are disposed so no pending delay or in-flight suggestion result reaches the
        // adapters after the fragment is destroyed.
        disposables.dispose()
        searchSubscription?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> {
                viewModel.tagBackButtonInternalLink()
                activity?.finish()
            }

        }

        // Returns true for every item, so the event counts as handled even when it is not the home
        // button.
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // A missing bundle and a missing key both give false.
        val comingFromEnrollment = arguments?.getBoolean("coming_from_enrollment", false) ?: false
        val homeAddress = arguments?.getParcelable<HomeAddress>("HOME_ADDRESS")
        // addressId is passed as null, and this screen uses only the search path of the view
        // model.
        viewModel = AddressSearchViewModel(addressId = null, homeAddress = homeAddress, isComingFromEnrollment = comingFromEnrollment)
        binding.viewModel = viewModel

        editManuallyAdapter = EditManuallyAdapter(
            ManualAddressItem(
                homeAddress = homeAddress,
                comingFromEnrollment = comingFromEnrollment
            )
        )
        // The order of addAdapter sets the list order, so the edit-manually row comes before the
        // suggestions.
        val mergeAdapter = MergeAdapter<MergeAdapter.BaseAdapter<*>>().apply {
            addAdapter(editManuallyAdapter)
            addAdapter(suggestionsAdapter)
        }

        binding.addressList.layoutManager = LinearLayoutManager(activity)
        binding.addressList.adapter = mergeAdapter

        binding.addressEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.addressEditText.text?.let { editable ->
                    if (editable.isNotEmpty()) {
                        // One or two characters start no search and leave the current list as it
                        // is. Typing M, a, i starts a search only once the third character is
                        // entered.
                        if (editable.length >= 3) {
                            // Each qualifying keystroke cancels the previous pending Single. Only
                            // text left unchanged for 300 ms reaches requestSuggestions, which
                            // makes this a debounce.
                            searchSubscription?.dispose()
                            searchSubscription = createTextSingle(editable.toString())
                                .delay(300, TimeUnit.MILLISECONDS)
                                .subscribe({
                                    requestSuggestions(it)
                                }, {
                                    // errors are ignored here
                                })
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.addressEditText.requestFocus()
    }

    private fun requestSuggestions(value: String) {
        // The view model's Single also fires analytics tags on empty or failed results. Here a
        // success fills the list and a failure puts the suggestions adapter into its error state.
        disposables.add(viewModel.updateSuggestionsList(value)
            .subscribe(
                {
                    onSuggestionsLoaded(it)
                },
                {
                    onSuggestionsFailed(it)
                }
            ))
    }

    private fun onSuggestionsLoaded(suggestions: ArrayList<AddressSuggestionItem>) {
        // The edit-manually row becomes visible after the first answer, whether that answer has
        // results or not.
        editManuallyAdapter.setIsVisible(true)
        suggestionsAdapter.setSuggestions(suggestions)
    }

    private fun onSuggestionsFailed(throwable: Throwable) {
        editManuallyAdapter.setIsVisible(true)
        suggestionsAdapter.onSuggestionsError()
    }

    /**
     * Wraps the text in a Single that succeeds at once, so delay can be applied and the
     * subscription disposed while it waits.
     */
    private fun createTextSingle(text: String) = Single.create<String> {
        emitText(text, it)
    }

    private fun emitText(text: String, emitter: SingleEmitter<String>) {
        emitter.onSuccess(text)
    }

    /**
     * Always reports the press as handled after closing the activity.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

}
