package app.talvinor.sharedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.databinding.ClaimShareDetailsFragmentBinding
import app.talvinor.FlowChildFragment

/**
 * First step of a receipt claim: the member tells what is wrong with the receipt. The text goes on
 * to the confirm step as "extra_claim_details", with the snap id.
 */
class ShareDetailsFragment : FlowChildFragment() {
    private lateinit var binding: ClaimShareDetailsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ClaimShareDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.isEnabled = false
        binding.shareInput.doAfterTextChanged { binding.submitButton.isEnabled = !it.isNullOrBlank() }
        binding.submitButton.setOnClickListener {
            val args = Bundle().apply {
                putInt("extra_snap_id", arguments?.getInt("extra_snap_id") ?: 0)
                putString("extra_claim_details", binding.shareInput.text.toString().trim())
            }
            getFlowFragmentsHandler()?.showNextFragment(tag, args)
        }
    }
}
