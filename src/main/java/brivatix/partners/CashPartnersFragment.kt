/*
 * Shows partners in a three-column grid, either cash partners only or the full partner list,
 * depending on a boolean in the fragment arguments. onViewCreated reads that flag, picks the
 * category and interaction parameters, builds the view models and grid adapter, then starts the
 * first load. loadPartners clears the grid, subscribes to a location-then-fetch call and routes
 * the outcome through showPartners or onPartnersError into the base class's empty, success or
 * failure states. Subscriptions are collected in disposableBag and disposed in onDestroyView, and
 * region updates from the base class re-run the whole request.
 */
package brivatix.partners

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import partners.PartnerCodeFormatter
import app.databinding.RecyclerStateBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.rewards.adapter.BrivaTixGridAdapter
import app.rewards.adapter.SpacingItemDecoration
import app.screens.PartnerCardPresenter
import app.screens.PartnersScreen
import app.screens.PartnersViewModel
import app.state.DataResult
import app.ui.dialog.IconTextModel
import base.BaseLoadingFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.partners.instore.PartnersActivity

class CashPartnersFragment : BaseLoadingFragment() {

    companion object Factory {

        /**
         * Arguments key written by createFragmentParams and read in onViewCreated, where a missing
         * key falls back to false, the full list.
         */
        private const val CASH_PARTNERS_ONLY = "cash_partners_only"
        private const val NUM_COLUMNS = 3

        /**
         * Meant to be paired with createFragmentParams, e.g.
         * newInstance(createFragmentParams(true)) for the cash-only screen.
         */
        fun newInstance(args: Bundle): CashPartnersFragment {
            val fragment = CashPartnersFragment()
            fragment.arguments = args
            return fragment
        }

        fun createFragmentParams(showOnlyCashPartners: Boolean): Bundle {
            val params = Bundle()
            params.putBoolean(CASH_PARTNERS_ONLY, showOnlyCashPartners)
            return params
        }
    }

    private lateinit var partnersAdapter: BrivaTixGridAdapter

    override fun doRequest() {
        loadPartners()
    }

    /**
     * Reloads on every region update, whatever the result holds, because the fetch itself resolves
     * the current location.
     */
    override fun onRegionUpdated(result: DataResult<UserLocation>) {
        doRequest()
    }

    override fun progressVisibility() = View.INVISIBLE

    override fun showErrorToast(errorInfo: ErrorDialogModel) {

        // Drops toasts while the fragment is detached or hidden, so a background tab does not
        // surface errors.
        if (!this.isAdded || !this.isVisible) {
            return
        }

        // Uses the same mode-to-interaction mapping as interactionParam in onViewCreated.
        val interaction = if (cashPartnersOnly) R.string.paramValue_interaction_partnersInStore else R.string.paramValue_interaction_partnersList
        onToastListener?.showErrorToast(ErrorToastContainer(errorInfo.message, true, errorInfo.errorCode, interaction))
    }

    private lateinit var binding: RecyclerStateBinding

    /**
     * String resource IDs, still 0 until onViewCreated sets them, then passed to every fetch.
     */
    private var categoryParam = 0
    private var interactionParam = 0

    /**
     * Stays false until onViewCreated reads the arguments, so anything that runs earlier sees the
     * full-list mode.
     */
    private var cashPartnersOnly = false

    private lateinit var inStorePartnersVM: PartnersScreen
    private lateinit var brivaTixPartnersCommonVM: PartnersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the home button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.cash_rewards_partners_common_fragment, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposableBag.dispose()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {

        super.onHiddenChanged(hidden)
        // inStorePartnersVM is lateinit, so this relies on onViewCreated having run first.
        inStorePartnersVM.onHiddenChanged(hidden)

        // Screen-view analytics for the cash-only mode fire only from onResume, not when the
        // fragment is unhidden.
        if (!hidden && !cashPartnersOnly) {
            PartnerCodeFormatter.firePartnersScreenViewAnalytics(context, cashPartnersOnly)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            inStorePartnersVM.tagBackButtonInternalLink()
            activity?.finish()
        }
        // Returns true for every item, so no menu selection reaches other handlers.
        return true
    }

    override fun onResume() {

        super.onResume()
        inStorePartnersVM.onResume()

        if (isVisible) {
            PartnerCodeFormatter.firePartnersScreenViewAnalytics(activity, cashPartnersOnly)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        setUseStates(R.id.content_partners_stateView, IconTextModel(R.string.partners_label_emptyState, R.drawable.no_partner_icon))

        arguments?.let { cashPartnersOnly = it.getBoolean(CASH_PARTNERS_ONLY, false) }
        inStorePartnersVM = PartnersScreen(cashPartnersOnly)

        if (cashPartnersOnly) {
            categoryParam = R.string.paramValue_category_brivaTix
            interactionParam = R.string.paramValue_interaction_partnersInStore
        } else {
            categoryParam = R.string.paramValue_category_partners
            interactionParam = R.string.paramValue_interaction_partnersList
        }

        // One view model serves both modes; the mode only reaches it as an argument to each fetch.
        brivaTixPartnersCommonVM = PartnersViewModel(false, "screen")

        binding.viewModel = brivaTixPartnersCommonVM

        // Cell width is computed once when the view is created and handed to the adapter.
        val itemWidth = calculateItemWidth()
        partnersAdapter = BrivaTixGridAdapter(NUM_COLUMNS, itemWidth, brivaTixPartnersCommonVM)

        binding.mRecyclerView.adapter = partnersAdapter

        binding.mRecyclerView.layoutManager = GridLayoutManager(view.context, NUM_COLUMNS)
        binding.mRecyclerView.setHasFixedSize(true)

        val spacing = resources.getDimensionPixelSize(R.dimen.partners_gridSpace)
        binding.mRecyclerView.addItemDecoration(SpacingItemDecoration(spacing))
        binding.mLocationIcon.setViewModel(changeRegionVM)

        // With no activity attached, the null-safe calls below skip setting the title.
        val activity = activity as PartnersActivity?

        if (cashPartnersOnly) {
            activity?.setActionBarTitle(R.string.cash_rewards_in_store_title)
        } else {
            activity?.setActionBarTitle(R.string.partners_screenTitle_partners)
        }

        // Error toasts from the view model go through showErrorToast, which applies its visibility
        // check.
        disposableBag.add(brivaTixPartnersCommonVM.getErrorToast()
                .subscribe({ errorState ->
                    showErrorToast(errorState)
                }))

        // First load; later reloads come through doRequest and onRegionUpdated.
        loadPartners()
    }

    // Width of one grid cell: screen width minus the grid margins, split across the columns
    private fun calculateItemWidth(): Int {

        val screenDisplay: Display? = activity?.windowManager?.defaultDisplay
        val size = Point()
        screenDisplay?.getSize(size)

        val margin = context?.resources?.getDimension(R.dimen.rewards_partners_gridMargin)?.toInt()
        margin?.let {
            // Four margins cover two outer edges and two gaps between three columns, e.g. width
            // 1080 and margin 12 gives (1080 - 48) / 3 = 344.
            return (size.x - margin * 4) / NUM_COLUMNS
        }

        return 0
    }

    private fun loadPartners() {

        // Clears the previous results before fetching, so an empty or failed reload does not leave
        // old partners on screen.
        startLoadingRequest()
        setAdapterData(null)

        disposableBag.add(brivaTixPartnersCommonVM
                .getCurrentLocationThenFetchPartners(cashPartnersOnly, categoryParam, interactionParam)
                .subscribe(::onPartnersReceived, ::onPartnersError))
    }

    private fun onPartnersReceived(cashPartners: List<PartnerCardPresenter>?) {

        showPartners(cashPartners)
    }

    private fun onPartnersError(throwable: Throwable) {

        // Any throwable other than FendatiaException makes this cast throw a ClassCastException.
        val exception = throwable as FendatiaException
        val errorInfo = ErrorDialogModel(exception)
        endLoadingFailure(errorInfo)
    }

    private fun setAdapterData(partners: List<PartnerCardPresenter>?) {

        partnersAdapter.setData(partners)
    }

    private fun showPartners(partners: List<PartnerCardPresenter>?) {

        // A null list is treated as an internal error, an empty list shows the empty state with
        // the grid already cleared, and only a non-empty list reaches the adapter.
        if (partners != null) {
            if (partners.isEmpty()) {
                endLoadingEmpty()
            } else {
                setAdapterData(partners)
                endLoadingSuccess()
            }
        } else {
            val errorInfo = ErrorDialogModel(FendatiaException(ErrorCode.INTERNAL_ERROR))
            endLoadingFailure(errorInfo)
        }
    }

    override fun endLoadingEmpty(requestType: Int?) {
        super.endLoadingEmpty(requestType)
        // The grid stays visible for the empty state and is hidden only on failure.
        binding.mRecyclerView.visibility = View.VISIBLE
    }

    override fun endLoadingFailure(errorInfo: ErrorDialogModel, requestType: Int?) {
        super.endLoadingFailure(errorInfo, requestType)
        binding.mRecyclerView.visibility = View.GONE
        // Failure analytics record the error code together with the current mode.
        PartnerCodeFormatter.fireRewardsErrorStateAnalytics(context, errorInfo.errorCode, cashPartnersOnly)
    }

    override fun endLoadingSuccess() {
        super.endLoadingSuccess()
        binding.mRecyclerView.visibility = View.VISIBLE
    }

}
