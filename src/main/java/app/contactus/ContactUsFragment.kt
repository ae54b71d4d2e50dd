/*
 * Hosts the contact-us screen. It inflates a data-bound layout, creates a ContactUsViewModel once
 * the view exists and hands it to the binding, then forwards onResume to it. When a result arrives
 * under the view model's order-cards request code, the hosting activity closes with RESULT_OK.
 */
package app.contactus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ContactUsFragmentBinding

class ContactUsFragment : Fragment() {

    private lateinit var binding: ContactUsFragmentBinding
    private lateinit var viewModel: ContactUsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactUsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // viewModel is assigned in onViewCreated, which the fragment lifecycle runs before
        // onResume, so the lateinit is set by this point.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ContactUsViewModel()
        binding.viewModel = viewModel
    }

    companion object Factory {
        fun newInstance(args: Bundle?): Fragment = ContactUsFragment().apply { arguments = args }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is compared; resultCode and data are not checked before the host
        // is finished.
        if (requestCode == ContactUsViewModel.ORDER_CARDS_REQUEST_CODE) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
