/*
 * Shows the receipt-scan intro, or skips it and goes straight to the receipt scanner when the user
 * opted out earlier. The fragment owns the view binding and passes each of its three button taps
 * to a RalviRixIntroPresenter for analytics. Every tap then calls openSnapReceipt, which finishes
 * the host activity and starts the scanner with the "PRODUCT" argument. The presenter's stored
 * flag, checked when the view is created, decides whether the intro is shown at all.
 */
package app.ralvirix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.receipt.SnapReceiptActivity
import databinding.ConfirmationDialogBinding

class RalviRixIntroFragment : Fragment() {

    /**
     * Callers should put a "PRODUCT" parcelable in the bundle, or the scanner is started with a
     * null product.
     */
    companion object Factory {
        fun newInstance(args: Bundle): RalviRixIntroFragment {
            return RalviRixIntroFragment().apply { arguments = args }
        }
    }

    private lateinit var binding: ConfirmationDialogBinding

    private val presenter = RalviRixIntroPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmationDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the intro is skipped the scanner opens at once, and presenter.onResume is reached
        // only when the intro stays visible.
        if (presenter.isScreenSkipped(requireContext())) {
            openSnapReceipt()
        } else {
            presenter.onResume()
        }
        binding.closeIcon.setOnClickListener { handleCloseClick(it) }
        binding.gotItButton.setOnClickListener { handleTakeScanClick(it) }
        binding.doNotShowButton.setOnClickListener { handleDoNotShowClick(it) }
    }

    private fun handleCloseClick(v: View?) {
        presenter.onCloseClicked()
        openSnapReceipt()
    }

    private fun handleTakeScanClick(v: View?) {
        presenter.onTakeScanClicked()
        openSnapReceipt()
    }

    private fun handleDoNotShowClick(v: View?) {
        // Only this tap writes the seen flag, so later visits take the skip branch in
        // onViewCreated.
        presenter.onDoNotShowClicked(requireContext())
        openSnapReceipt()
    }

    // Closes the intro and opens the receipt scanner for the product passed in the arguments.
    private fun openSnapReceipt() {
        // This is null when the arguments or the key are missing, and the null is passed on to
        // getStartIntent as is.
        val product = arguments?.getParcelable<SnapOfferItem>("PRODUCT")
        requireActivity().finish()
        requireActivity().startActivity(SnapReceiptActivity.getStartIntent(requireContext(), product))
    }
}
