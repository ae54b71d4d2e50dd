/*
 * Shows a rewards product: the arguments built by createFragmentParams are read back in
 * onViewCreated to build a ProductDetailsViewModel, which is bound to the layout along with tag
 * and image adapters. The fragment registers as a member info observer, so later member info
 * updates reach the view model, and it unregisters in onDestroy. productVM is only assigned in
 * onViewCreated, which the lifecycle runs before onResume uses it.
 */
package app.partners.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ViewPagerBinding
import app.manager.ManagerRegistry
import app.rewards.adapter.ProductImagesPagerAdapter
import app.rewards.adapter.RewardsProductTagsAdapter
import app.screens.ProductDetailsViewModel
import auth.listener.MemberInfoListener
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.partners.data.dao.result.RewardsProduct

/**
 * Shows the details of a rewards product.
 */
class ProductDetailsFragment() : BaseFragment2(), MemberInfoListener {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var productVM: ProductDetailsViewModel

    private lateinit var binding: ViewPagerBinding

    // region Lifecycle events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment would not receive onOptionsItemSelected calls for the home
        // button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.rewards_product_details_fragment, container, false) as ViewPagerBinding
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with addObserver in onViewCreated, so the manager stops calling this fragment once
        // it is destroyed.
        ManagerRegistry.getMemberManager().removeObserver(this)

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            productVM.tagBackButtonInternalLink()
        }
        // Returning false leaves the event unhandled, so the home press still goes on to other
        // handlers after the tag call.
        return false
    }

    override fun onResume() {
        super.onResume()
        productVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ManagerRegistry.getMemberManager().addObserver(this)
        // A fragment whose arguments hold no product, for example one not created through
        // newInstance with createFragmentParams, throws NullPointerException here.
        val rewardsProduct = arguments?.getParcelable<RewardsProduct>(ARG_REWARDS_PRODUCT)!!

        var memberInfo: MemberInfo? = ManagerRegistry.getMemberManager().currentMemberInfo
        if (memberInfo == null) {
            // If we don't have any member info, trigger an update to try to get member info
            ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(true)
        }

        val category = arguments?.getString(ARG_PRODUCT_CATEGORY)
        val subCategory = arguments?.getString(ARG_PRODUCT_SUB_CATEGORY)
        // memberInfo may still be null here; a later onMemberInfoUpdated call supplies it through
        // setMemberInfo.
        productVM = ProductDetailsViewModel(rewardsProduct, memberInfo, category, subCategory)
        binding.viewModel = productVM

        // Setup the tags
        binding.recyclerView.adapter = RewardsProductTagsAdapter(productVM.productTags)

        // With a single image no pager adapter is set.
        if (!productVM.isSingleImage) {
            // Setup the adapters
            binding.viewPager.adapter = ProductImagesPagerAdapter(productVM.productImagesVM)
        }

        // Strike through the text
        binding.titleView.paintFlags = binding.titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    // endregion

    // region MemberInfoListener implementation
    override fun onMemberInfoUpdated(memberInfo: MemberInfo?, cashBalanceIncreased: Boolean, dreamBalanceIncreased: Boolean) {
        // Null updates are ignored, so the view model keeps its last member info.
        if (memberInfo != null) {
            // Update our product view with the new member info
            productVM.setMemberInfo(memberInfo)
        }
    }

    override fun onMemberInfoError(exception: FendatiaException) {
        // Do nothing
    }
    // endregion

    companion object {

        private const val ARG_REWARDS_PRODUCT = "rewards_product"
        private const val ARG_PRODUCT_CATEGORY = "rewards_product_category"
        private const val ARG_PRODUCT_SUB_CATEGORY = "rewards_product_sub_category"

        /**
         * category and subCategory may be null; putString stores null and getString in
         * onViewCreated reads it back as null.
         */
        fun createFragmentParams(rewardsProduct: RewardsProduct, category: String?, subCategory: String?): Bundle {
            val args = Bundle()
            args.putParcelable(ARG_REWARDS_PRODUCT, rewardsProduct)
            args.putString(ARG_PRODUCT_CATEGORY, category)
            args.putString(ARG_PRODUCT_SUB_CATEGORY, subCategory)

            return args
        }

        /**
         * Creates a new fragment instance
         */
        fun newInstance(args: Bundle): ProductDetailsFragment {

            val frag = ProductDetailsFragment()
            frag.arguments = args

            return frag
        }
    }
}
