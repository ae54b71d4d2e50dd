/*
 * Shows the details of one submitted receipt, chosen by an int id carried in the fragment
 * arguments. Callers build the arguments with createArgs and pass them to newInstance.
 * onViewCreated then reads the id, starts the load in the view model, wires the click handlers and
 * observes the view model's data state. renderState redraws the layout on each emission: it picks
 * one of four layout variants from the receipt state, then fills the claim section, totals, dates,
 * ids and matched-offer list. Close and submit-claim clicks notify the view model first, then
 * start or leave a screen.
 */
package app.snap.receipt2

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.ReceiptDetailsBinding
import app.belrilia.mapToTitleText
import app.snap.receipt.SnapResultLayout
import app.state.ViewState
import com.fendatia.R
import com.fendatia.modules.snap.data.ReceiptState
import com.fendatia.modules.snap.data.SnapErrorType
import com.fendatia.modules.snap.data.BelriLiaDetailsResponse
import com.fendatia.modules.snap.data.SnapReceiptUtils
import com.fendatia.modules.snap.data.SnapStatus
import com.fendatia.modules.snap.faq.SnapFaqActivity
import com.fendatia.modules.snap.hub.SnapHubActivity
import com.fendatia.modules.snap.submitclaim.SnapSubmitClaimActivity
import greeting.AnalyticsDateFormatter
import snap.ui.OfferListAdapter

class HistoryDetailsFragment : Fragment() {

    companion object {
        /**
         * The "snap_id" key must match the one read in onViewCreated, because getInt returns 0 for
         * an absent key instead of failing.
         */
        fun createArgs(snapId: Int) = Bundle().apply {
            putInt("snap_id", snapId)
        }

        /**
         * The args are taken as given, so they should come from createArgs for the id key to be
         * present.
         */
        fun newInstance(args: Bundle) = HistoryDetailsFragment().apply {
            arguments = args
        }
    }

    /**
     * Assigned in onCreateView; renderState only runs through the observer attached in
     * onViewCreated, so it never sees it uninitialized.
     */
    private lateinit var binding: ReceiptDetailsBinding

    /**
     * One adapter per fragment instance; it is attached in onViewCreated, and renderState only
     * swaps its list.
     */
    private val offersAdapter = OfferListAdapter(true)

    /**
     * Held as a plain field; this fragment forwards its onResume and onDestroy callbacks to it.
     */
    private val viewModel = ReceiptDetailsViewModel()

    /**
     * The view model hears of the close before the activity's back handling pops the screen.
     */
    private fun handleNavigationClick(view: View) {
        viewModel.onCloseClick()
        requireActivity().onBackPressed()
    }

    /**
     * snapId is the value captured from the arguments when the listeners were wired in
     * onViewCreated.
     */
    private fun onSubmitClaimClick(snapId: Int, view: View) {
        viewModel.onSubmitClaimClick()
        startSubmitClaimActivity(snapId)
    }

    /**
     * LOADING hides l and shows r, CONTENT fills the layout, ERROR hides both, and any other
     * status leaves the views untouched.
     */
    private fun renderState(viewState: ViewState<BelriLiaDetailsResponse>) {
        when (viewState.state) {
            ViewState.Status.LOADING -> {
                binding.l.visibility = View.GONE
                binding.r.visibility = View.VISIBLE
            }
            ViewState.Status.CONTENT -> {
                binding.l.visibility = View.VISIBLE

                // A CONTENT state without data breaks the contract; requireNotNull throws
                // IllegalArgumentException.
                val data = requireNotNull(viewState.data)

                // The NEEDS_TIME check runs first, so a state mapping to it never reaches the
                // ISSUED test. The total is appended after a dollar sign with no extra formatting
                // here.
                if (SnapReceiptUtils.mapReceiptStateToError(data.state) == SnapErrorType.NEEDS_TIME) {
                    binding.Q.loadUrl("file:///android_asset/anim_hour_glass.svg")
                    binding.E.text = SnapReceiptUtils.fromHtmlCompat(resources.getString(R.string.snap_error_history_description_correction_required))
                    binding.D.setOnClickListener { onCorrectionFaqClick(it) }
                    binding.t.visibility = View.GONE
                    binding.m.visibility = View.VISIBLE
                    binding.q.visibility = View.VISIBLE
                    binding.x.visibility = View.GONE
                    binding.C.visibility = View.GONE
                    binding.J.visibility = View.GONE
                    binding.z.visibility = View.GONE
                    binding.B.visibility = View.GONE
                    binding.I.visibility = View.GONE
                    binding.y.visibility = View.GONE
                    binding.P.text = StringBuilder().apply {
                        append("$")
                        append(data.receiptTotal)
                    }.toString()
                } else if (data.state == ReceiptState.ISSUED) {
                    // Only m is hidden here; the other views keep whatever visibility they already
                    // had.
                    binding.m.visibility = View.GONE

                    binding.P.text = StringBuilder().apply {
                        append("$")
                        append(data.receiptTotal)
                    }.toString()
                    binding.C.text = AnalyticsDateFormatter.formatSnapDateFull(data.dateOfPurchase)
                    binding.J.text = data.storeName.orEmpty()
                    binding.z.text = data.storeAddress

                } else if (SnapReceiptUtils.mapReceiptStateToError(data.state) in listOf(
                        SnapErrorType.MISSING_DATA,
                        SnapErrorType.RECEIPT_TOO_OLD,
                        SnapErrorType.DUPLICATE_RECEIPT,
                        SnapErrorType.NO_MATCHING_OFFERS)) {

                    // For these four partial-data errors, t gets the error in MINI layout, and
                    // each missing field shows the invalid-state string instead of staying blank.
                    binding.m.visibility = View.VISIBLE
                    binding.t.onError(
                        SnapReceiptUtils.mapReceiptStateToError(data.state),
                        SnapResultLayout.MINI,
                        data.id
                    )

                    // receiptTotal, dateOfPurchase, storeName and storeAddress are each checked on
                    // their own, so one missing field does not blank the rest.
                    binding.P.text = if (data.receiptTotal != null) {
                        StringBuilder().apply {
                            append("$")
                            append(data.receiptTotal)
                        }.toString()
                    } else {
                        getString(R.string.snap_history_state_invalid)
                    }

                    binding.C.text = if (data.dateOfPurchase != null) {
                        AnalyticsDateFormatter.formatSnapDateFull(data.dateOfPurchase)
                    } else {
                        getString(R.string.snap_history_state_invalid)
                    }

                    binding.J.text = data.storeName ?: getString(R.string.snap_history_state_invalid)
                    binding.z.text = data.storeAddress ?: getString(R.string.snap_history_state_invalid)
                    binding.x.visibility = View.GONE
                } else {
                    // Every remaining state also goes to t, and all the detail fields are hidden
                    // because none of them are trusted to be filled.
                    binding.m.visibility = View.VISIBLE
                    binding.t.onError(
                        SnapReceiptUtils.mapReceiptStateToError(data.state),
                        SnapResultLayout.MINI,
                        data.id
                    )

                    binding.x.visibility = View.GONE
                    binding.P.visibility = View.GONE
                    binding.C.visibility = View.GONE
                    binding.J.visibility = View.GONE
                    binding.z.visibility = View.GONE
                    binding.N.visibility = View.GONE
                    binding.B.visibility = View.GONE
                    binding.I.visibility = View.GONE
                    binding.y.visibility = View.GONE
                }

                // s is hidden in every CONTENT case, whatever branch ran above.
                binding.s.visibility = View.GONE

                // The claim views are filled only when a claim exists. claimAllowed without a
                // claim enters this branch but changes nothing, and i is hidden only when both are
                // absent.
                if (data.claimAllowed || (data.claim != null)) {
                    if (data.claim != null) {
                        // f and A appear only once the claim's resolution has left PENDING.
                        if (data.claim.resolutionStatus != SnapStatus.PENDING) {
                            binding.f.visibility = View.VISIBLE
                            binding.f.setOnClickListener { onFaqClick(it) }
                            binding.A.visibility = View.VISIBLE
                        }
                        binding.k.visibility = View.VISIBLE
                        binding.j.visibility = View.VISIBLE
                        binding.o.visibility = View.VISIBLE

                        binding.o.setImageResource(data.claim.mapToResolutionIcon())
                        // Header and reason from the response take priority; a null or empty value
                        // falls back to text mapped from the claim itself.
                        binding.k.text = if (!data.claim.header.isNullOrEmpty()) {
                            data.claim.header
                        } else {
                            data.claim.mapToResolutionText(requireContext(), data.claim.referenceCode)
                        }
                        binding.j.text = if (!data.claim.reason.isNullOrEmpty()) {
                            data.claim.reason
                        } else {
                            data.claim.mapToResolutionMessage(requireContext())
                        }
                        binding.A.text = SnapReceiptUtils.fromHtmlCompat(
                            resources.getString(R.string.snap_claim_id, data.claim.referenceCode)
                        )
                    }
                } else {
                    binding.i.visibility = View.GONE
                }

                // u and g always share one visibility derived from the claim, and both were wired
                // to the same submit-claim click.
                binding.u.visibility = data.claim.mapToSubmitClaimVisibility()
                binding.g.visibility = data.claim.mapToSubmitClaimVisibility()
                // A null totalMiles sets null text, which a TextView shows as empty.
                binding.O.text = data.totalMiles?.toString()
                binding.K.text = getString(
                    R.string.snap_history_submission_date,
                    AnalyticsDateFormatter.formatSnapDateFull(data.submissionDate)
                )
                binding.G.text = resources.getString(
                    R.string.snap_receipt_id, data.referenceCode
                )
                binding.H.setText(data.state.mapToTitleText())
                // A null offer list is submitted as empty, which clears any earlier rows.
                offersAdapter.submitList(data.matchedOffers ?: emptyList())
                // r is hidden only after every field above has been set.
                binding.r.visibility = View.GONE
            }
            // No error message is set here; both containers are just hidden.
            ViewState.Status.ERROR -> {
                binding.l.visibility = View.GONE
                binding.r.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Starts the same FAQ screen as onFaqClick, from the correction-required layout.
     */
    private fun onCorrectionFaqClick(view: View) {
        requireActivity().startActivity(SnapFaqActivity.getStartIntent(requireActivity()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ReceiptDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The view model is told before the framework tears the fragment down.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val snapId = requireArguments().getInt("snap_id")
        // The load starts each time a view is created, including after the view is recreated.
        viewModel.loadData(snapId)
        binding.p.adapter = offersAdapter
        binding.v.setNavigationOnClickListener { handleNavigationClick(it) }
        binding.v.setOnMenuItemClickListener { onHubMenuItemSelected(it) }
        // Both views start the same claim flow for this snapId.
        arrayOf(binding.u, binding.g).forEach { optionView ->
            optionView.setOnClickListener { onSubmitClaimClick(snapId, it) }
        }
        // Assigning the flags replaces every existing paint flag with underline alone.
        binding.h.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Bound to the view lifecycle, so renderState stops when the view is destroyed and never
        // touches a stale binding.
        viewModel.dataState.observe(viewLifecycleOwner, ::renderState)
    }

    /**
     * Every menu item opens the hub, and returning true marks the click as handled.
     */
    private fun onHubMenuItemSelected(item: MenuItem): Boolean {
        requireContext().startActivity(SnapHubActivity.getStartIntent(requireContext()))
        return true
    }

    private fun onFaqClick(view: View) {
        requireActivity().startActivity(SnapFaqActivity.getStartIntent(requireActivity()))
    }

    private fun startSubmitClaimActivity(snapId: Int) {
        // The id is passed on so the claim screen works on the same receipt.
        requireContext().startActivity(SnapSubmitClaimActivity.getStartIntent(requireContext(), snapId))
    }
}
