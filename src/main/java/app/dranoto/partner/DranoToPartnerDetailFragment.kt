/*
 * Shows one partner's details with a grid of its products, lets the user pick a product, and moves
 * on to order review with that choice. The argument bundle supplies the partner and a prompt flag,
 * and setupFromArguments reads it after the view is created and again whenever the fragment is
 * shown. Each pass loads the cash balance, rebuilds the grid and picks a starting product. Each
 * cell's view model reports clicks, which move the selection. Only the selected view model's
 * continue stream is subscribed, and it leads to navigation.
 */
package app.dranoto.partner

import android.graphics.Point
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.Dranoto
import com.fendatia.modules.partners.data.dao.result.DranotoOrderReviewData
import com.fendatia.modules.partners.data.dao.result.DranotoProduct
import com.fendatia.modules.partners.data.dao.result.DranotoStatus
import app.databinding.DranoToDetailBinding
import app.databinding.SectionBinding
import app.dranoto.orderreview.DranotoOrderReviewFragment
import app.manager.ManagerRegistry
import app.resources.AppResources
import app.screens.DranotoDetailScreen
import app.screens.DranotoProductViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Shows one dranoTo partner and a grid of its products. The product list, the view-model list and
 * the grid children share one index per product.
 */
class DranoToPartnerDetailFragment : BaseFragment() {

    /**
     * Set in onCreateView. setupFromArguments writes to it, so it must not run before the view
     * exists.
     */
    private lateinit var binding: DranoToDetailBinding

    /**
     * This and the next two fields are set only when the bundle holds a partner parcelable.
     */
    private lateinit var dranoTo: Dranoto
    private lateinit var dranoToProductList: List<DranotoProduct>
    private lateinit var dranoToPartnerDetailVM: DranotoDetailScreen

    /**
     * Holds the id of the selected product, or null. onProductCellClicked compares against it to
     * ignore a click on the product already selected.
     */
    private var selectedProductId: Int? = null
    /**
     * Once any product is AVAILABLE, this stays true for the rest of the loop. Every later product
     * is then checked for affordability, whatever its own status.
     */
    private var isPartnerAvailable = false
    /**
     * Returned by shouldPromptCancelDialog. It is read from the arguments, defaulting to true, and
     * set back to true on every product click.
     */
    private var isFirstFragment = true

    /**
     * Each entry sits at the same index as its product and its grid child.
     */
    private val dranoToProductVMList = ArrayList<DranotoProductViewModel>()
    /**
     * Holds the cell click subscriptions plus the current continue subscription. It is cleared on
     * each rebuild and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept so the one continue subscription can be swapped when the selection changes.
     */
    private var continueDisposable: Disposable? = null

    /**
     * Stays -1 when no member info exists, so no product with a non-negative price passes the
     * affordability check.
     */
    private var cashBalance: Int = -1
    private var dranoToId: String = ""
    /**
     * Holds the index of the first affordable product once availability is seen, or -1 if there is
     * none.
     */
    private var selectedIndex = -1

    /**
     * Does nothing for a null or unknown id, because find returns null. Otherwise it clears both
     * the cell highlight and the view model at that shared index.
     */
    private fun deselectProduct(savedProductId: Int?) {
        val productSelected = dranoToProductList.find {
            it.id == savedProductId
        }
        productSelected?.run {
            val index = dranoToProductList.indexOf(productSelected)
            binding.gridLayout.getChildAt(index)?.isSelected = false
            dranoToProductVMList[index].resetProduct()
        }
    }

    private fun rebuildProductGrid() {
        binding.gridLayout.removeAllViews()
        dranoToProductVMList.clear()
        // Disposes the old cells' click subscriptions, so discarded view models can no longer
        // change the selection.
        disposables.clear()

        selectedProductId = null
        isPartnerAvailable = false
        selectedIndex = -1

        dranoToProductList.forEachIndexed { index, dranoToProduct ->
            if (dranoToProduct.status == DranotoStatus.AVAILABLE) {
                isPartnerAvailable = true
            }

            if (isPartnerAvailable) {
                if (cashBalance >= dranoToProduct.priceInMiles) {
                    // The first match wins. With a balance of 300 and prices 500, 200, 100, where
                    // the first product is available, selectedIndex becomes 1.
                    if (selectedIndex == -1) {
                        selectedIndex = index
                    }
                }
            }

            val viewModel = DranotoProductViewModel(dranoTo.partnerName, dranoToId, dranoToProduct)

            val inflater = LayoutInflater.from(context)
            // This local binding shadows the field, which is why the grid is reached through
            // this.binding. attachToRoot is false, so the cell is added by hand at its index.
            val binding = DataBindingUtil.inflate<SectionBinding>(
                    inflater,
                    R.layout.dranoto_product_grid_cell,
                    binding.gridLayout,
                    false)

            viewModel.setCashBalance(cashBalance)
            binding.setViewModel(viewModel)

            dranoToProductVMList.add(index, viewModel)

            val param = binding.root.layoutParams as GridLayout.LayoutParams
            // Each cell takes a third of the screen width after both side margins.
            param.width = computeCellWidth()
            binding.root.layoutParams = param

            this.binding.gridLayout.addView(binding.root, index)

            // The cell emits its product id, which then drives the selection swap.
            disposables.add(
                    viewModel.onProductGridCellItemClicked
                            .subscribe {
                                onProductCellClicked(it)
                            })
        }
    }

    /**
     * A click on the product already selected only re-enables the prompt.
     */
    private fun onProductCellClicked(it: Int) {
        // Clicking a product re-enables the cancel prompt.
        isFirstFragment = true

        if (it != selectedProductId) {
            // Deselect must run first, because it looks up the product by the old id before that
            // id is replaced.
            deselectProduct(selectedProductId)

            selectedProductId = it
            selectProduct(it)
        }
    }

    private fun loadCashBalance() {
        // Prefers the current member info, then the cached copy, then -1.
        cashBalance = ManagerRegistry.getMemberManager().currentMemberInfo?.cashBalance
                ?: ManagerRegistry.getMemberManager().cachedMemberInfo?.cashBalance
                        ?: -1
    }

    /**
     * With a 1080-pixel screen and a 24-pixel margin, (1080 - 48) / 3 gives 344. It returns 0 when
     * no context gives a margin.
     */
    private fun computeCellWidth(): Int {
        val screenSize = Point()
        activity?.windowManager?.defaultDisplay?.getSize(screenSize)

        val margin = context?.resources?.getDimension(R.dimen.dranoto_product_detail_margin)?.toInt()
        margin?.run {
            return (screenSize.x - (margin * 2)) / 3
        }
        return 0
    }

    /**
     * Runs on every view creation and every re-show, rebuilding all state from the bundle. It does
     * nothing if the bundle holds no partner.
     */
    private fun setupFromArguments() {
        arguments?.run {
            isFirstFragment = getBoolean(EXTRA_IS_FIRST_FRAGMENT, true)
        }
        val incomingDranoTo = readDranoToArgument()
        incomingDranoTo?.run {
            dranoTo = this
            dranoToId = id
            dranoToProductList = products
            dranoToPartnerDetailVM = DranotoDetailScreen(dranoTo)
            binding.setDranoTo(this)
            // The balance must load before the rebuild compares prices. The rebuild must come
            // before selectInitialProduct, which reads selectedIndex and the view-model list.
            loadCashBalance()
            rebuildProductGrid()
            updatePartnerAvailability()
            selectInitialProduct()
        }
    }

    /**
     * If no product is affordable, the first view model still drives the detail area and the
     * continue button, but it is not marked selected and selectedProductId stays null.
     */
    private fun selectInitialProduct() {
        if (dranoToProductVMList.isNotEmpty()) {
            val isProductSelected = selectedIndex != -1
            val index = if (isProductSelected) selectedIndex else 0
            val selectedViewModel = dranoToProductVMList[index]
            if (isProductSelected) {
                selectedViewModel.setProductSelected()
                binding.gridLayout.getChildAt(index)?.isSelected = isProductSelected
                selectedProductId = dranoToProductList[index].id
            }
            binding.setProductViewModel(selectedViewModel)
            subscribeContinueClick(selectedViewModel)
        }
    }

    /**
     * Adds the partner's logo and name to the review data, then asks the flow handler to show the
     * next fragment under this fragment's tag.
     */
    private fun onContinueClick(dranoToOrderReviewData: DranotoOrderReviewData) {
        dranoToOrderReviewData.logo = dranoTo.logo
        dranoToOrderReviewData.partnerName = dranoTo.partnerName
        val extras = DranotoOrderReviewFragment.createFragmentParams(dranoToOrderReviewData, dranoToId)
        getFlowFragmentsHandler()?.showNextFragment(tag, extras)
    }

    /**
     * Does nothing for an unknown id. Otherwise it marks the cell, binds its view model to the
     * detail area, and moves the continue subscription to that view model.
     */
    private fun selectProduct(productId: Int?) {
        val productSelected = dranoToProductList.find {
            it.id == productId
        }
        productSelected?.run {
            val index = dranoToProductList.indexOf(productSelected)
            val selectedViewModel = dranoToProductVMList[index]
            selectedViewModel.setProductSelected(true)
            binding.gridLayout.getChildAt(index)?.isSelected = true
            binding.setProductViewModel(selectedViewModel)
            subscribeContinueClick(selectedViewModel)
        }
    }

    //region Lifecycle and menu items starts here!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dranoto_partner_detail_fragment, container, false)
        // This and the four lines after it let links inside the tile subtitles respond to taps.
        binding.includedBinding.tileFirst.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        binding.includedBinding.tileSecond.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        binding.includedBinding.tileThird.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        binding.includedBinding.tileFourth.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        binding.includedBinding.tileFifth.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing, rather than clearing, also disposes anything added later, so no subscription
        // outlives the fragment.
        disposables.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Re-showing the fragment rebuilds the grid, which picks up a changed cash balance.
            setupFromArguments()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only sends analytics tags, and returns true for every item, so the event counts as
        // consumed.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> {
                dranoToPartnerDetailVM.tagBackButtonInternalLink()
            }
            R.id.close -> {
                dranoToPartnerDetailVM.tagCloseButtonInternalLink()
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        dranoToPartnerDetailVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFromArguments()
    }
    //endregion


    //region Helper methods start here!
    private fun readDranoToArgument(): Dranoto? {
        arguments?.run {
            return getParcelable(ARGUMENT_DRANOTO_DETAIL)
        }
        return null
    }

    private fun subscribeContinueClick(viewModel: DranotoProductViewModel) {
        // CompositeDisposable.remove also disposes, so only the newest selected view model can
        // trigger onContinueClick.
        continueDisposable?.let { disposables.remove(it) }
        continueDisposable = viewModel.onContinueClick.subscribe { onContinueClick(it) }
        continueDisposable?.let { disposables.add(it) }
    }

    private fun updatePartnerAvailability() {
        binding.setIsPartnerAvailable(isPartnerAvailable)
    }
    //endregion

    override fun getScreenTitle(): CharSequence = AppResources.getResourcesProvider().getString(R.string.dranoto_partner_detail_screen_title)

    override fun progressVisibility() = View.GONE

    override fun shouldPromptCancelDialog() = isFirstFragment

    override fun tagConfirmDialogNegativeButtonClick() {
        dranoToPartnerDetailVM.tagDialogNegativeButtonClick()
    }

    override fun tagConfirmDialogPositiveButtonClick() {
        dranoToPartnerDetailVM.tagDialogPositiveButtonClick()
    }

    companion object {
        private const val ARGUMENT_DRANOTO_DETAIL = "dranoTo"
        private const val EXTRA_IS_FIRST_FRAGMENT = "EXTRA_IS_FIRST_FRAGMENT"

        fun newInstance() = DranoToPartnerDetailFragment()

        /**
         * These keys must match the ones read in setupFromArguments and readDranoToArgument.
         */
        fun createFragmentParams(dranoTo: Dranoto, isFirstFragment: Boolean): Bundle {
            // The partner is stored as a parcelable and the flag as a boolean. Readers treat a
            // missing flag as true.
            val arguments = Bundle()
            arguments.putParcelable(ARGUMENT_DRANOTO_DETAIL, dranoTo)
            arguments.putBoolean(EXTRA_IS_FIRST_FRAGMENT, isFirstFragment)
            return arguments
        }
    }
}
