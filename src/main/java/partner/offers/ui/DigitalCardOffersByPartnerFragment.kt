/*
 * Shows one partner's digital card offers in a single RecyclerView whose merge adapter stacks a
 * title row, the partner's offer rows and a paging row. onViewCreated reads the partner and offer
 * count from the arguments, builds the view model and offers adapter, and routes their streams
 * into one CompositeDisposable before doRequest clears the list and loads the first page. The
 * first-page result picks the loading, empty or failure state, while later pages arrive through
 * onLoadMoreResult. Removing an offer shifts rows, refreshes the title and marks the cached
 * partner card as updated, and pausing reports the offer rows seen as impressions.
 */
package partner.offers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.card.TitleSpaceSubAdapter
import analytics.AnalyticsProvider
import app.databinding.DigitalOffersFragmentBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.offer.OfferCardViewModel
import app.paging.MergeAdapter
import app.paging.PagingAdapter
import app.partners.PartnersManagerProvider
import app.screens.PartnerCardPresenter
import app.state.DataResult
import app.ui.dialog.IconTextModel
import base.LoadMoreFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.partneroffer.DigitalCardOffersByPartnerActivity
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import io.reactivex.disposables.CompositeDisposable

/**
 *  A fragment that lists the digital card offers of a single partner.
 */
class DigitalCardOffersByPartnerFragment : LoadMoreFragment() {

    /**
     * Owns every subscription made by this fragment and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set in onCreateView; the other lateinit fields are set in onViewCreated, so no method below
     * may run before that.
     */
    private lateinit var binding: DigitalOffersFragmentBinding
    private lateinit var mergeAdapter: MergeAdapter<MergeAdapter.BaseAdapter<*>>
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var digitalCardPartnerOffersAdapter: PartnerOffersAdapter
    private lateinit var titleSpaceSubAdapter: TitleSpaceSubAdapter
    private lateinit var pagingSubAdapter: PagingAdapter
    /**
     * Assigned only inside the partner branch of onViewCreated, yet read by every lifecycle and
     * load method.
     */
    private lateinit var digitalCardOffersByPartnerVM: PartnerOffersViewModel

    // Clears the list and loads the first page again
    override fun doRequest() {
        startLoadingRequest()
        // Dropping all sub-adapters first keeps showOffers from adding a second title, offers and
        // paging set on a reload.
        mergeAdapter.clearAdapters()
        mergeAdapter.notifyDataSetChanged()
        loadFirstPage()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DigitalOffersFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // CompositeDisposable.clear disposes the subscriptions but leaves the container usable, so
        // a recreated view can add new ones to it.
        mergeAdapter.onDestroy()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onLoadMore() {
        // The view model decides whether another page is due; the fetched page comes back through
        // onLoadMoreResult, not here.
        if (digitalCardOffersByPartnerVM.onLoadMore()) {
            digitalCardOffersByPartnerVM.loadMoreOffers()
        }
    }

    override fun onPause() {
        // Runs before super.onPause so the list's visible positions are read while it is still
        // laid out.
        trackImpressions()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tags a screen view on every resume, not only on first creation.
        digitalCardOffersByPartnerVM.tagScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Set up data for fragment
        val partner = arguments?.getParcelable<Partner>(PARAM_PARTNER)
        // Null only when there are no arguments; a missing key yields 0, and null also falls back
        // to 0 below.
        val totalOffers = arguments?.getInt(PARAM_TOTAL_OFFERS)

        // The default empty text holds until the last offer is removed, when onItemRemovedUpdate
        // swaps in the partner-specific text.
        setUseStates(R.id.content_loyaltyCard_contentState, IconTextModel(R.string.home_label_offersEmptyState_oncard))

        if (partner != null) {

            (activity as DigitalCardOffersByPartnerActivity?)?.setActionBarTitle(partner.partnerName)

            // Set up data source
            digitalCardOffersByPartnerVM = PartnerOffersViewModel(partner, totalOffers ?: 0)

            // Partner view model backing the offers adapter
            val partnerVM = digitalCardOffersByPartnerVM.partnerVM

            // Set up offers adapter and subscription for removed item
            digitalCardPartnerOffersAdapter = PartnerOffersAdapter(partnerVM)
            // The emitted value is a position in the offers adapter, which onOfferRemoved shifts
            // by one for the title row.
            disposables.add(digitalCardPartnerOffersAdapter.updateItemRemoved.subscribe { onItemRemovedUpdate(partnerVM, it) })
        }

        // Bind view model to view
        binding.viewModel = digitalCardOffersByPartnerVM

        // Set up adapters
        mergeAdapter = MergeAdapter()
        // Always the first sub-adapter added in showOffers, so its row sits at global position 0.
        titleSpaceSubAdapter = TitleSpaceSubAdapter()

        // Set up layout manager and attach to binding
        layoutManager = LinearLayoutManager(activity)
        binding.offersList.setLayoutManager(layoutManager)
        binding.offersList.setAdapter(mergeAdapter)
        // The listener from LoadMoreFragment calls onLoadMore as the end of the list nears.
        binding.offersList.addOnScrollListener(getOnScrollListener(layoutManager))

        // Attach manual data load triggers
        disposables.add(digitalCardOffersByPartnerVM.errorToast.subscribe {
            // The error payload is ignored; the toast always shows the same loading-failed text.
            onErrorToastRequested(it)
        })

        // The paging row's retry is handled by the view model, which loads the failed page again.

        disposables.add(digitalCardOffersByPartnerVM.onLoadMoreResult.subscribe {
            onMoreOffersLoaded(it)
        })

        // Load content for very first time
        doRequest()
    }

    private fun showErrorToast() {
        onToastListener?.showErrorToast(
                ErrorToastContainer(
                        getString(R.string.error_label_loadingOffersFailed),
                        true
                )
        )
    }

    private fun showOffers(viewModel: DataResult<List<OfferCardViewModel>>) {
        // Order fixes global positions: with three offers, row 0 is the title, rows 1 to 3 are
        // offers and row 4 is paging. With null data only the title is added.
        mergeAdapter.addAdapter(titleSpaceSubAdapter)

        if (viewModel.data != null) {
            digitalCardPartnerOffersAdapter.saveOffers(viewModel.data!!)
            mergeAdapter.addAdapter(digitalCardPartnerOffersAdapter)

            // Add paging
            pagingSubAdapter = PagingAdapter(digitalCardOffersByPartnerVM.pagingVM)
            // A new paging row bound to the view model's paging state is created on each
            // first-page load.
            mergeAdapter.addAdapter(pagingSubAdapter)
        }

        mergeAdapter.notifyDataSetChanged()
    }

    private fun loadFirstPage() {

        startLoadingRequest()

        // Adding the disposable ties the request to the view, so onDestroyView cancels it.
        disposables.add(digitalCardOffersByPartnerVM.loadFirstOffersPage().subscribe({
            onOffersLoaded(it)
        }, {
            onOffersLoadError(it)
        }))
    }

    private fun onOffersLoaded(result: DataResult<List<OfferCardViewModel>>) {

        // Results can arrive after the fragment is detached, so they are dropped then.
        if (isAdded) {

            when {

                // An exception wins over any data; a null or empty list falls through to the empty
                // state.
                result.exception != null -> {
                    endLoadingFailure(ErrorDialogModel(result.exception))
                }

                !result.data.isNullOrEmpty() -> {

                    endLoadingSuccess()
                    showOffers(result)
                    // If the first page does not fill the screen, the next page is requested
                    // without waiting for a scroll.
                    checkLastItemVisibilityAndTriggerLoadMore(layoutManager)
                }

                else -> {
                    endLoadingEmpty()
                }
            }
        }
    }

    private fun onOffersLoadError(throwable: Throwable) {

        if (isAdded) {

            // Any throwable that is not a FendatiaException is reported as a generic error.
            val errorModel = if (throwable is FendatiaException) {
                ErrorDialogModel(throwable)
            } else {
                ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR))
            }

            endLoadingFailure(errorModel)
        }
    }

    private fun onOfferRemoved(position: Int) {

        digitalCardOffersByPartnerVM.updateOffersRemoved()

        // Refresh the first (title) row
        mergeAdapter.notifyItemChanged(0)

        // Update remaining data after removing item from list
        mergeAdapter.notifyItemRemoved(position + 1) // Plus one used here as first item is the title space
        // Rebinds the rows from the removed position onward so their bound positions match the
        // shifted data.
        mergeAdapter.notifyItemRangeChanged(position, mergeAdapter.itemCount)

        // Modify cached partners card as one offer has been removed
        PartnersManagerProvider.partnersManager.setCardViewUpdated()
    }

    private fun onItemRemovedUpdate(partnerVM: PartnerCardPresenter, position: Int) {

        onOfferRemoved(position)

        // Checked after the removal, so an empty list here means the last offer just went.
        if (partnerVM.offerViewModels.isEmpty()) {
            contentStateView?.setEmptyContentVM(IconTextModel(R.string.partners_label_offersEmptyState))
            endLoadingEmpty()
        }
    }

    private fun onErrorToastRequested(error: ErrorDialogModel) {
        showErrorToast()
    }

    private fun onMoreOffersLoaded(viewModel: DataResult<List<OfferCardViewModel>>) {
        // Null data is skipped; only pages with data reach the offers adapter.
        viewModel.data?.let { digitalCardPartnerOffersAdapter.saveOffers(it) }
    }

    private fun trackImpressions() {

        // Index 0 and 1 are read as the first and last global positions of the range, which is
        // reset for the next pause.
        val impressionPositions = binding.offersList.getAndResetImpressionPositions()
        var position = impressionPositions[0]
        val lastPosition = impressionPositions[1]

        while (position <= lastPosition) {

            // For example, global position 2 maps to position 1 in the offers adapter, because the
            // title occupies 0. Title and paging rows fail the type check and are skipped.
            val posSubAdapterInfo = mergeAdapter.getPosSubAdapterInfoForGlobalPosition(position)

            if (posSubAdapterInfo != null && posSubAdapterInfo.adapter != null
                    && posSubAdapterInfo.adapter is PartnerOffersAdapter) {

                // Only the last position in the range must be at least half visible; earlier rows
                // count once they are in the range.
                if (position >= impressionPositions[1] && !binding.offersList.itemIsAtLeastHalfVisible(layoutManager, position)) {
                    // If we're dealing with the last item, it needs at least half of it to be visible before being tracked.
                    position++
                    continue
                }

                val subAdapter = posSubAdapterInfo.adapter
                val positionInSubAdapter = posSubAdapterInfo.positionInSubAdapter
                subAdapter.setPositionSeen(positionInSubAdapter, resources)
            }

            position++
        }

        // Tags once per pause, after all seen rows are marked, under the view model's screen name.
        AnalyticsProvider.analyticsManager.tagImpressions(digitalCardOffersByPartnerVM.analyticsScreenName)
    }

    companion object Factory {

        private const val PARAM_PARTNER = "PARTNER"
        private const val PARAM_TOTAL_OFFERS = "TOTAL_OFFERS"

        /**
         * The keys are private, so this is the only way to build arguments that onViewCreated can
         * read back.
         */
        fun createFragmentParams(partner: Partner, totalOffers: Int): Bundle {

            // Create new instance of params from passed in data

            val args = Bundle()
            args.putParcelable(PARAM_PARTNER, partner)
            args.putInt(PARAM_TOTAL_OFFERS, totalOffers)

            return args
        }

        /**
         * With null args no partner is found, so the view model is not created in onViewCreated.
         */
        fun newInstance(args: Bundle?): Fragment {
            // Create new instance of fragment and return it
            val fragment = DigitalCardOffersByPartnerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
