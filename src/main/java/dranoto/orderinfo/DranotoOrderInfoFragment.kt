/*
 * Shows an order's product details as a list of titled text sections. A caller packs the product
 * and order id with createFragmentParams and passes the Bundle to newInstance. onCreateView
 * inflates the layout, and onViewCreated reads the arguments, creates the tracker, builds the
 * title-to-text map and adds the sections. onResume reports a screen view through the tracker made
 * there.
 */
package dranoto.orderinfo

import app.resources.AppResources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.LinearStateBinding
import app.databinding.TextViewModelBinding
import app.screens.DranoToOrderInfoTracker
import app.screens.InfoSectionViewModel
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.OrderResponseDranoto

class DranotoOrderInfoFragment : Fragment() {
    private lateinit var contentLayout: LinearLayout
    private lateinit var binding: LinearStateBinding
    private var dranotoProduct: OrderResponseDranoto? = null
    private lateinit var dranotoOrderInfoVM: DranoToOrderInfoTracker
    /**
     * Keys are the companion titles; the linked map keeps insertion order, so sections appear as
     * overview, how to use, region, exclusions, terms.
     */
    private lateinit var infoItemHashMap: LinkedHashMap<String, String?>

    private fun buildInfoItems(dranotoData: OrderResponseDranoto) {
        // Replaces any earlier map rather than merging into it.
        infoItemHashMap = linkedMapOf(
            overviewTitle to dranotoData.overview,
            howToUseTitle to dranotoData.howToUse,
            regionTitle to dranotoData.region,
            exclusionsTitle to dranotoData.exclusions,
            termsConditionsTitle to dranotoData.termsAndConditions
        )
    }

    // Adds one section view per info item that has a non-empty text
    private fun addInfoSections() {
        for (entry in infoItemHashMap) {
            // Null and empty texts are both skipped; with region null, only four sections are
            // added.
            if (!entry.value.isNullOrEmpty()) {
                val infoSectionViewModel = InfoSectionViewModel(entry)
                // The parent is passed so layout params come from contentLayout, but attachToRoot
                // is false because the view is added explicitly below.
                val binding: TextViewModelBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.dranoto_order_info_section,
                    this.binding.contentLayout,
                    false
                )
                binding.setViewModel(infoSectionViewModel)
                // Lets links in the section text respond to taps.
                binding.textView.movementMethod = LinkMovementMethod.getInstance()
                this.binding.contentLayout.addView(binding.root)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dranoto_order_info_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen tags it again.
        dranotoOrderInfoVM.tagScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentLayout = binding.contentLayout
        val arguments = arguments
        if (arguments != null) {
            // These keys must match those written by createFragmentParams.
            val orderId = arguments.getString("dranoto_order_id")
            dranotoProduct = arguments.getParcelable("dranoto_product")
            // With no product, no tracker is created and no sections are added.
            dranotoProduct?.let{
                dranotoOrderInfoVM = DranoToOrderInfoTracker(it,orderId)
                buildInfoItems(it)
                addInfoSections()
            }

        }
    }

    companion object {
        /**
         * Titles are read once, when the companion is first loaded, not per fragment.
         */
        private val overviewTitle =
            AppResources.resourcesProvider.getString(R.string.dranoto_product_info_overview_title)
        private val howToUseTitle =
            AppResources.resourcesProvider.getString(R.string.dranoto_product_info_howtouse_title)
        private val regionTitle =
            AppResources.resourcesProvider.getString(R.string.dranoto_product_info_region_title)
        private val exclusionsTitle =
            AppResources.resourcesProvider.getString(R.string.dranoto_product_info_exclusions_title)
        private val termsConditionsTitle =
            AppResources.resourcesProvider.getString(R.string.dranoto_product_info_terms_conditions_title)

        fun createFragmentParams(dranotoProduct: OrderResponseDranoto, orderId: String?) = Bundle().apply {
            putString("dranoto_order_id", orderId)
            putParcelable("dranoto_product", dranotoProduct)
        }

        /**
         * args may be null, and onViewCreated then adds nothing.
         */
        fun newInstance(args: Bundle?): DranotoOrderInfoFragment {
            val fragment = DranotoOrderInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
