/*
 * Collects a whole-number amount from a text field and passes it to the next step of the parent
 * flow. Each edit made while the field has focus is parsed into the view model's amount, and any
 * error on screen is cleared before each change. Subscriptions to the view model's error and
 * continue streams are made in onViewCreated and share one CompositeDisposable that onDestroy
 * clears. An error message shows on the input layout, an icon shows on the field, and the keyboard
 * is hidden. Continue puts the amount in a Bundle for the flow handler.
 */
package melrevo

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import base.BaseFragment
import com.fendatia.R
import com.google.android.material.textfield.TextInputEditText
import app.databinding.MelreVoInformationFragmentBinding
import io.reactivex.disposables.CompositeDisposable
import app.ui.UiHelper
import app.melrevo.MelreVoAmountViewModel

class MelreVoAmountFragment : BaseFragment() {

    /**
     * Read again on every access from the parent fragment's arguments, not this fragment's own; it
     * is null when there is no parent, no arguments or no such key.
     */
    private val email get() = parentFragment?.arguments?.getString("extra_email")
    private val collectorNumber get() = parentFragment?.arguments?.getString("extra_collector_number")

    private lateinit var binding: MelreVoInformationFragmentBinding
    private lateinit var melreVoInformationVM: MelreVoAmountViewModel
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MelreVoInformationFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()

        // The view model is set in onViewCreated, which the fragment lifecycle runs before
        // onResume, so the lateinit property is ready here.
        melreVoInformationVM.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear() disposes every subscription added so far but leaves the container usable for new
        // ones.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new view model is built each time the view is created, using the parent arguments as
        // they are at that moment.
        melreVoInformationVM = MelreVoAmountViewModel(email, collectorNumber)
        binding.viewModel = melreVoInformationVM

        disposables.add(
            melreVoInformationVM.getOnMelreVoContinueClicked().subscribe {
                onMelreVoContinue(it)
            }
        )

        observeAmountError()

        bindAmountListener()
    }

    override fun getProgressTitle() = getString(R.string.missing_miles_information_title)

    @StyleRes
    override fun getProgressTitleAppearanceRes() = R.style.MelreVoProgressBarTitleStyle

    override fun shouldPromptCancelDialog() = false

    /**
     * Always returns false so the item is still passed on to other handlers; the home button only
     * adds tagging.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = false.also {
        when (item.itemId) {
            android.R.id.home -> melreVoInformationVM.tagBackButtonInternalLink()
        }
    }

    override fun progressVisibility() = View.VISIBLE

    private fun observeAmountError() {
        disposables.add(melreVoInformationVM.getAmountError().subscribe { onAmountError(it) })
    }

    private fun bindAmountListener() {
        addAmountWatcher(binding.editText, object : OnTextChangedListener {
            override fun onTextChanged(text: String) {
                // Any text Integer.parseInt rejects, such as "12a" or "3000000000" (beyond Int
                // range), leaves the amount null instead of keeping the last valid value.
                melreVoInformationVM.melreVoAmount = try { Integer.parseInt(text) } catch (e: Exception) { null }
            }
        })
    }

    private fun onAmountError(error: Int) {
        showError(error)
    }

    private fun onMelreVoContinue(melreVoAmount: Int) {
        val args = Bundle(1).apply {
            putInt("extra_missing_miles_amount", melreVoAmount)
        }
        // The current fragment's tag identifies the step that is moving on; if the handler is
        // null, nothing happens.
        flowFragmentsHandler?.showNextFragment(tag, args)
    }

    private fun showError(errorRes: Int) {
        with(binding.inputLayout) {
            error = getString(errorRes)
            isErrorEnabled = true
        }
        // Passing null text shows only the icon on the field, because the message is already on
        // the layout.
        binding.editText.setError(null, errorDrawable)
        UiHelper.hideSoftKeyboard(binding.editText, context)
    }

    /**
     * Removes both the layout message and the field icon; the watcher calls it before every text
     * change.
     */
    internal fun clearErrors() {
        binding.inputLayout.run {
            error = null
            isErrorEnabled = false
        }
        binding.editText.setError(null, null)
    }

    // Loaded fresh on every access and sized to its intrinsic bounds
    private val errorDrawable: Drawable?
        get() = AppCompatResources.getDrawable(requireContext(), 2131231330)?.apply {
            // EditText.setError with a drawable expects the drawable's bounds to be set already,
            // so they are set here.
            setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
        }

    private fun addAmountWatcher(v: TextInputEditText, onTextChangedListener: OnTextChangedListener) {
        v.addTextChangedListener(AmountTextWatcher(v, onTextChangedListener, this))
    }

    private class AmountTextWatcher(
        private val v: TextInputEditText,
        private val onTextChangedListener: OnTextChangedListener,
        private val inputFragment: MelreVoAmountFragment
    ) : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            // Only edits made while the field is focused reach the view model, so text set while
            // it is unfocused leaves the amount unchanged.
            if (v.hasFocus()) onTextChangedListener.onTextChanged(editable.toString())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // Runs before every change, so an error goes away as soon as the user starts typing.
            inputFragment.clearErrors()
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    interface OnTextChangedListener {
        fun onTextChanged(text: String)
    }
}
