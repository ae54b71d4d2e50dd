/*
 * Confirmation step of a fragment flow. It shows claim details passed in its arguments, submits
 * them through TalviNorViewModel when the button is tapped, and reacts to the resulting submit
 * state. The view model is built in onViewCreated from the snap id argument. Its LiveData then
 * drives the progress bar and an error toast, or it hands the returned claim id on to the next
 * fragment in the flow.
 */
package app.welrezo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.databinding.TalviNorConfirmBinding
import app.talvinor.FlowChildFragment
import app.state.ViewState
import com.fendatia.R

class ConfirmFragment : FlowChildFragment() {
  private lateinit var binding: TalviNorConfirmBinding
  private lateinit var viewModel: TalviNorViewModel

  /**
   * Re-read from the arguments on every access. Missing arguments or a missing
   * "extra_claim_details" string throws, and this happens both when the view is created and on
   * submit.
   */
  private val claimDetails: String
    get() {
      val details = arguments?.getString("extra_claim_details")
      return details ?: throw IllegalStateException("Claim details should not be empty")
    }

  /**
   * Only the bundle itself is required. A missing "extra_snap_id" key makes getInt return 0.
   */
  private val snapId: Int
    get() =
      (arguments ?: throw IllegalStateException("Snap Id should not be empty")).getInt("extra_snap_id")

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = TalviNorConfirmBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    viewModel.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must run before onResume, which uses the lateinit viewModel. A new instance, with a fresh
    // submit state, is created each time the view is created.
    viewModel = TalviNorViewModel(snapId)

    if (savedInstanceState == null) {
      binding.titleView.text = claimDetails
    }

    binding.actionButton.setOnClickListener { this.onSubmitClicked(it) }

    viewModel.submitState.observe(viewLifecycleOwner, Observer { this.onSubmitStateChanged(it) })
  }

  private fun showErrorToast() {
    // Skips the toast once the fragment is detached, because requireActivity would throw then.
    if (isAdded) {
      Toast.makeText(requireActivity(), getString(R.string.error_label_fallback), Toast.LENGTH_LONG)
        .show()
    }
  }

  private fun onSubmitStateChanged(viewState: ViewState<String>) {
    when (viewState.state) {
      ViewState.Status.LOADING -> {
        binding.progressBar.visibility = View.VISIBLE
      }

      ViewState.Status.CONTENT -> {
        binding.progressBar.visibility = View.GONE

        val bundle = Bundle()
        // Passes the reference code from the successful submission to the next step under
        // "extra_claim_id".
        bundle.putString("extra_claim_id", viewState.data)
        getFlowFragmentsHandler()?.showNextFragment(tag, bundle)
      }

      ViewState.Status.ERROR -> {
        binding.progressBar.visibility = View.GONE
        showErrorToast()
      }

      else -> {}
    }
  }

  private fun onSubmitClicked(view: View) {
    viewModel.submit(claimDetails)
  }

  companion object
}
