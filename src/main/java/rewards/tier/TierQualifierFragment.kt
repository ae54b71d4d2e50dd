/*
 * Shows the tier qualifier screen. onCreateView inflates a data-bound layout, and onViewCreated
 * then builds a TierQualifierScreen from the "product_id" argument and binds it as the layout's
 * view model. onResume and the home-button handler both call that view model, so they rely on
 * onViewCreated having already set the lateinit field. Instances are meant to be made with
 * newInstance, using a Bundle from createFragmentParams.
 */
package rewards.tier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.fendatia.R

import app.databinding.RewardsTierQualifierFragmentBinding
import app.screens.TierQualifierScreen

class TierQualifierFragment : Fragment() {

    private lateinit var binding: RewardsTierQualifierFragmentBinding
    private lateinit var tierQualifierVM: TierQualifierScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This opts the fragment into options-menu callbacks, without which onOptionsItemSelected
        // would not receive the home-button press.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.rewards_tier_qualifier_fragment,
            container,
            false
        ) as RewardsTierQualifierFragmentBinding

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            tierQualifierVM.tagBackButtonInternalLink()
        }
        // Returning false reports the item as not consumed, so other handlers still process it;
        // here the press is only tagged.
        return false
    }


    override fun onResume() {
        super.onResume()
        tierQualifierVM.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments Bundle or key gives a null offerId, which is passed to
        // TierQualifierScreen as it is.
        val offerId = arguments?.getString(
            "product_id"
        )
        tierQualifierVM = TierQualifierScreen(offerId)
        binding.viewModel = tierQualifierVM
    }

    companion object {
        fun newInstance(args: Bundle?): TierQualifierFragment {
            val fragment = TierQualifierFragment()
            fragment.arguments = args
            return fragment
        }

        fun createFragmentParams(productId: String?): Bundle {
            return Bundle().apply {
                // This key must match the one onViewCreated reads, or the screen receives a null
                // id.
                putString("product_id", productId)
            }
        }
    }
}
