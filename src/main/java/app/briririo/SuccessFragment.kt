/*
 * Shows the success screen at the end of a claim flow. It inflates the claim-success layout and
 * appends the claim id to the title. It forwards resume and close events to
 * InquiryAnalyticsTracker. Pressing close completes the flow, when a flow handler exists, and then
 * tags the click.
 */
package app.briririo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ClaimSuccessBinding
import app.talvinor.FlowChildFragment
import com.fendatia.R

class SuccessFragment : FlowChildFragment() {
    companion object TalviNorFragmentCompanion

    private val analytics = InquiryAnalyticsTracker()
    /**
     * This is set in onCreateView, so onViewCreated must run after it to read binding.
     */
    private lateinit var binding: ClaimSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ClaimSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments. A missing "extra_claim_id" key
        // gives "#null". With id 42, the current title gets two newlines and the formatted string
        // with "#42" added to it.
        binding.titleText.text = binding.titleText.text.toString() + "\n\n" + resources.getString(R.string.snap_claim_title, "#" + requireArguments().getString("extra_claim_id"))
        binding.button.setOnClickListener(::onCloseClicked)
    }

    override fun canNavigateBackwards() = false

    private fun onCloseClicked(v: View) {
        // When there is no handler the flow stays incomplete, but the click is still tagged.
        getFlowFragmentsHandler()?.completeFlow()
        analytics.closeClicked()
    }

}
