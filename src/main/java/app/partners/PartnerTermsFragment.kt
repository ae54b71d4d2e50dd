/*
 * Shows a partner's terms in a title and body layout. Callers build arguments with
 * createFragmentParams and pass them to newInstance; onViewCreated reads the parceled Partner back
 * and binds a PartnerTermsScreen built from it to the layout. The screen is tagged on each resume
 * once that model exists.
 */
package app.partners

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.TitleBodyBinding
import app.screens.PartnerTermsScreen
import com.fendatia.R
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner

class PartnerTermsFragment : Fragment() {
    private lateinit var binding: TitleBodyBinding
    /**
     * Stays null when arguments or the partner are missing, and then onResume tags nothing.
     */
    private var viewModel: PartnerTermsScreen? = null
    private var partner: Partner? = null

    companion object {
        /**
         * The same key writes the partner in createFragmentParams and reads it in onViewCreated,
         * so both sides must stay in step.
         */
        private const val PARTNER_KEY = "parnter"

        fun newInstance(args: Bundle?): PartnerTermsFragment {
            return PartnerTermsFragment().apply {
                arguments = args
            }
        }

        fun createFragmentParams(partner: Partner): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(PARTNER_KEY, partner)
            return bundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.partners_term_condition_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel?.tagScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Makes links in the body text clickable.
            binding.bodyView.movementMethod = LinkMovementMethod.getInstance()
            partner = it.getParcelable(PARTNER_KEY)
            partner?.let { partner ->
                viewModel = PartnerTermsScreen(partner)
                binding.viewModel = viewModel
            }
        }
    }
}
