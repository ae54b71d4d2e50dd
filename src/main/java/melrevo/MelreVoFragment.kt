/*
 * Runs the form step where the user picks a purchase date and types a partner name, while a view
 * model does the validation and submission. The fragment creates that view model in onViewCreated
 * from argument values, binds it to the layout and subscribes to its streams. Date taps open a
 * date picker, the error streams put messages on the two input layouts, and the loading, error and
 * success streams drive the loading dialog and the result screen. Picked dates and typed partner
 * text flow back into the view model. All subscriptions are held in one CompositeDisposable, which
 * is cleared in onDestroy.
 */
package melrevo

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.IssuanceType
import com.fendatia.modules.account.melrevo.ui.MelreVoResultActivity
import com.fendatia.modules.account.profile.date.DatePickerActivity
import com.google.android.material.textfield.TextInputEditText
import app.melrevo.MelreVoSubmitViewModel
import app.ui.UiHelper
import base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import app.databinding.MelreVoSubmitFragmentBinding

class MelreVoFragment : BaseFragment() {

    /**
     * Email, name and collector number are read from the parent fragment's arguments on each
     * access. Each is null when there is no parent, no arguments or no such key.
     */
    private val email get() = parentFragment?.arguments?.getString("extra_email")
    private val collectorName get() = parentFragment?.arguments?.getString("extra_name")
    private val collectorNumber get() = parentFragment?.arguments?.getString("extra_collector_number")

    /**
     * Callback used by addTextChangeListener to pass the edited text on as a String.
     */
    interface TextChangeListener {

        fun onTextChanged(text: String)

    }

    private lateinit var binding: MelreVoSubmitFragmentBinding
    /**
     * Assigned in onViewCreated; the launchers, onResume and the menu handler use it and assume it
     * is already set.
     */
    private lateinit var melreVoSubmitVM: MelreVoSubmitViewModel

    private val disposables = CompositeDisposable()

    /**
     * Registered as a field because the result API needs registration before the fragment is
     * started. Only a RESULT_OK result that carries data is handled; a cancel leaves the date and
     * any date error as they were.
     */
    private val datePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val year = it.getIntExtra(
                    "year",
                    0
                )
                // The picker reports a 1-based month; the view model expects it 0-based.
                val month =
                    it.getIntExtra("month", 0) - 1
                // Missing extras fall back to 0, so a missing month becomes -1 after the shift
                // above.
                val day = it.getIntExtra(
                    "day",
                    0
                )
                // The old error is cleared before the view model gets the new date, and the field
                // text is then read back from the view model's formatted value.
                clearDateError()
                melreVoSubmitVM.updatePurchaseDate(year, month, day)
                binding.firstInput.setText(
                    melreVoSubmitVM.dateOfPurchaseText
                )
            }
        }
    }

    /**
     * Receives the outcome of the error result screen opened from getErrorScreen. The loading
     * dialog is hidden first in every case.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        hideLoadingDialog()
        // -2 asks for the submission to be retried.
        if (result.resultCode == -2) {
            melreVoSubmitVM.submitMelreVo()
        } else {
            activity?.apply {
                setResult(
                    Activity.RESULT_OK,
                    null
                )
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
    ) = MelreVoSubmitFragmentBinding.inflate(inflater, container, false).also {
        binding = it
    }.root


    /**
     * Subscriptions made in onViewCreated stay active until this point, not just until the view is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Returns false, so the home press is only recorded by the view model and still gets the
     * default up handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            melreVoSubmitVM.tagBackButtonInternalLink()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        melreVoSubmitVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The missing miles amount comes from this fragment's own arguments, unlike the other
        // three values, and is 0 when absent.
        melreVoSubmitVM =
            MelreVoSubmitViewModel(
                email,
                collectorName,
                collectorNumber,
                arguments?.getInt("extra_missing_miles_amount") ?: 0
            )
        binding.viewModel = melreVoSubmitVM

        disposables.add(melreVoSubmitVM.getOnDateClicked().subscribe {
            context?.apply {
                // maxDate is now minus 86,400,000 ms (24 × 60 × 60 × 1000, which fits in an Int
                // before it is taken from the Long). The newest selectable date is therefore about
                // one day back.
                datePickerLauncher.launch(
                    DatePickerActivity.getStartIntent(
                        context = this,
                        maxDate = System.currentTimeMillis().minus(24 * 60 * 60 * 1000),
                        skipYearPicker = true
                    )
                )
            }
        })

        disposables.add(melreVoSubmitVM.getErrorScreen().subscribe {
            context?.apply { resultLauncher.launch(MelreVoResultActivity.getIntent(this, false)) }
        })

        // On success the result screen is started as a plain activity, with the automated flag
        // true only for IssuanceType.AUTOMATED. The host then closes at once with RESULT_OK, and
        // no result comes back, unlike the error path.
        disposables.add(melreVoSubmitVM.getSuccessScreen().subscribe {
            context?.apply { startActivity(MelreVoResultActivity.getIntent(this, true, it == IssuanceType.AUTOMATED)) }
            activity?.apply {
                setResult(Activity.RESULT_OK, null)
                finish()
            }
            hideLoadingDialog()
        })

        // Each loading emission only shows the dialog; the result launcher or the success handler
        // hides it.
        disposables.add(melreVoSubmitVM.getLoading().subscribe {
            showLoadingDialog()
        })

        observeErrors()
        setupPartnerInput()
    }

    override fun getProgressTitle() = getString(
        R.string.missing_miles_step_title
    )

    override fun getProgressTitleAppearanceRes() = R.style.MelreVoProgressBarTitleStyle

    override fun progressVisibility() = ViewGroup.VISIBLE

    override fun shouldPromptCancelDialog() = false

    /**
     * The message goes on the layout, and the field gets only the icon because setError is given
     * null text. The keyboard is hidden afterwards.
     */
    private fun showDateError(@StringRes errorMessage: Int) {
        binding.firstLayout.apply {
            error = getString(errorMessage)
            isErrorEnabled = true
        }
        binding.firstInput.setError(null, getErrorIcon())
        UiHelper.hideSoftKeyboard(binding.firstInput, context)
    }

    private fun showPartnerError(@StringRes errorMessage: Int) {
        binding.secondLayout.apply {
            error = getString(errorMessage)
            isErrorEnabled = true
        }
        binding.editTextMelreVoInformationPartner.setError(null, getErrorIcon())
        UiHelper.hideSoftKeyboard(binding.editTextMelreVoInformationPartner, context)
    }

    /**
     * Both error streams are subscribed once per onViewCreated and share the fragment-wide
     * disposables.
     */
    private fun observeErrors() {
        disposables.add(melreVoSubmitVM.getPartnerError().subscribe {
            showPartnerError(it)
        })
        disposables.add(melreVoSubmitVM.getDateError().subscribe {
            showDateError(it)
        })
    }

    /**
     * TextView.setError needs a drawable whose bounds are already set, so the bounds are set to
     * the icon's intrinsic size. For example, a 36 by 36 icon gets Rect(0, 0, 36, 36).
     * requireContext throws if the fragment is detached.
     */
    private fun getErrorIcon(): Drawable? {
        return AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.icon_ui_error_18
        )?.apply {
            setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
        }
    }

    /**
     * Undoes showDateError: it removes the layout message, turns the error state off and drops the
     * field's icon.
     */
    private fun clearDateError() {
        binding.firstLayout.apply {
            error = null
            isErrorEnabled = false
        }
        binding.firstInput.setError(null, null)
    }

    private fun clearPartnerError() {
        binding.secondLayout.apply {
            error = null
            isErrorEnabled = false
        }
        binding.editTextMelreVoInformationPartner.setError(null, null)
    }

    /**
     * Holds the fragment so that it can clear the partner error. It is used only for the partner
     * field.
     */
    private class FocusedTextWatcher(
        private val textInput: TextInputEditText,
        private val textChangeListener: TextChangeListener,
        private val melreVoFragment: MelreVoFragment
    ) : TextWatcher {
        /**
         * Any edit, focused or not, clears the partner error before the text changes.
         */
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            melreVoFragment.clearPartnerError()
        }
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // No implementation needed.
        }
        override fun afterTextChanged(editable: Editable?) {
            // Only edits made while the field has focus reach the listener, so text set from code
            // while it is unfocused is not written back to the view model.
            if (textInput.hasFocus()) {
                textChangeListener.onTextChanged(editable.toString())
            }
        }
    }

    private fun addTextChangeListener(textInput: TextInputEditText,
                                      textChangeListener: TextChangeListener) {
        textInput.addTextChangedListener(FocusedTextWatcher(textInput, textChangeListener, this))
    }

    /**
     * Each focused edit assigns the partner text to the view model as a plain property.
     */
    private fun setupPartnerInput() {
        addTextChangeListener(binding.editTextMelreVoInformationPartner, object : TextChangeListener {
            override fun onTextChanged(text: String) {
                melreVoSubmitVM.partnerName = text
            }
        })
    }

    companion object
}
