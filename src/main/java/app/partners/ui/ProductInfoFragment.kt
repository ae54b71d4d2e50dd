/*
 * Shows one ProductInfo section: the parcel stored by createFragmentParams is read in
 * onViewCreated, wrapped in a ProductInfoViewModel and bound to the layout. When hosted by
 * RewardsProductInfoActivity, the action bar title is picked from the section kind: description,
 * specifications or terms and conditions.
 */
package app.partners.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.RewardsProductInfoFragmentBinding
import com.fendatia.R
import com.fendatia.modules.partners.data.domain.ProductInfo
import com.fendatia.modules.partners.reward.product.RewardsProductInfoActivity
import app.screens.ProductInfoViewModel

class ProductInfoFragment() : Fragment() {

    /**
     * Set in onViewCreated; onResume and onOptionsItemSelected read it.
     */
    private lateinit var productInfoVM: ProductInfoViewModel

    private lateinit var binding: RewardsProductInfoFragmentBinding

    // region Lifecycle events

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for this fragment to receive onOptionsItemSelected for the home button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast fails with ClassCastException if the layout no longer produces a
        // RewardsProductInfoFragmentBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.rewards_product_info_fragment, container, false) as RewardsProductInfoFragmentBinding
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            productInfoVM.tagBackButtonInternalLink()
        }
        // Returning false lets the home press continue to other handlers after the tag call.
        return false
    }

    override fun onResume() {
        super.onResume()
        productInfoVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws NullPointerException if the arguments lack the product info, as when the fragment
        // is not built from createFragmentParams.
        val productInfo = arguments?.getParcelable<ProductInfo>(ARG_REWARDS_PRODUCT_INFO)!!
        productInfoVM = ProductInfoViewModel(productInfo)
        binding.viewModel = productInfoVM

        // The nullable cast yields null when there is no activity, but throws ClassCastException
        // under any other activity type.
        val parentActivity = activity as RewardsProductInfoActivity?
        if (parentActivity != null) {
            val titleResId: Int
            // Because titleResId is used afterwards, the compiler requires these branches to cover
            // every ProductInfo subtype, so adding one needs a new branch here.
            when (productInfo) {
                is ProductInfo.Description -> titleResId = R.string.productDetails_screenTitle_description
                is ProductInfo.Specifications -> titleResId = R.string.productDetails_screenTitle_specification
                is ProductInfo.TermsAndConditions -> titleResId = R.string.productDetails_screenTitle_termsConditions
            }
            parentActivity.setActionBarTitle(titleResId)
        }

    }

    // endregion

    companion object {

        private const val ARG_REWARDS_PRODUCT_INFO = "rewards_product_info"

        fun createFragmentParams(productInfo: ProductInfo): Bundle {
            val args = Bundle()
            args.putParcelable(ARG_REWARDS_PRODUCT_INFO, productInfo)

            return args
        }

        /**
         * Creates a new fragment instance
         */
        fun newInstance(args: Bundle): ProductInfoFragment {

            val frag = ProductInfoFragment()
            frag.arguments = args

            return frag
        }
    }
}
