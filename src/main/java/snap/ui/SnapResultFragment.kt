/*
 * Shows the result of a scanned receipt. The receipt state arrives as a parcelable in the fragment
 * arguments. The title shows the state's total miles, the adapter lists its matched offers, and
 * analytics are fired when the view is created. createArgs and newInstance are meant to be used
 * together, because onViewCreated requires the "snap_state" key. Both buttons finish the hosting
 * activity, and one first starts the intro activity so the user can submit another receipt.
 */
package snap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.SnapResultFragmentBinding
import com.fendatia.R
import com.fendatia.modules.snap.data.SnapReceiptStateResponse
import com.fendatia.modules.snap.intro.RalviRixIntroActivity

class SnapResultFragment : Fragment() {

    companion object Factory {

        fun newInstance(args: Bundle): SnapResultFragment = SnapResultFragment().also { it.arguments = args }

        /**
         * This key must match the one read in onViewCreated.
         */
        fun createArgs(state: SnapReceiptStateResponse): Bundle {
            return Bundle().apply { putParcelable("snap_state", state) }
        }
    }

    private lateinit var binding: SnapResultFragmentBinding
    private val offerAdapter = OfferListAdapter()
    private val tracker = SnapAnalyticsTracker()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SnapResultFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = offerAdapter

        // requireArguments throws if no arguments were set, and requireNotNull throws if the state
        // is missing, so the fragment fails at once unless it was built with createArgs.
        val state = requireNotNull(requireArguments().getParcelable<SnapReceiptStateResponse>("snap_state"))

        binding.titleText.text = resources.getString(R.string.snap_scanning_bonus_miles, state.totalMiles)
        offerAdapter.submitList(state.matchedOffers)

        // tracker.onResume is invoked once here when the view is created, not from the fragment's
        // own onResume.
        tracker.onResume()
        // submitList accepts a null offer list as empty, but at this point a null list throws
        // instead.
        tracker.onSnapReceiptComplete(requireNotNull(state.matchedOffers))

        binding.secondButton.setOnClickListener { onViewOffersClicked(it) }
        binding.firstButton.setOnClickListener { onSubmitAnotherReceiptClicked(it) }
    }

    private fun onViewOffersClicked(view: View) {
        tracker.onViewOffersClick()
        requireActivity().finish()
    }

    private fun onSubmitAnotherReceiptClicked(view: View) {
        tracker.onSubmitAnotherReceiptCtaClick()
        // The intro activity is started before this activity finishes, so the intro screen
        // replaces this one.
        requireContext().startActivity(RalviRixIntroActivity.getStartIntent(requireContext()))
        requireActivity().finish()
    }
}
