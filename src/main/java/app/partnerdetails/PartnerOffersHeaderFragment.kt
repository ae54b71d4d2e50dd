/*
 * Shows the offers of a partner passed as the "partner" argument, in a fixed order. On view
 * creation the fragment enters the loading state, waits for the content layout to settle and plays
 * the slide-up, and only when that animation ends does it request the partner details. The result
 * handlers call the endLoading overrides. Each override runs revealCardsOnce before the base
 * class, so the first outcome plays the card reveal and later outcomes only resize the toolbar.
 * The header offer count is updated on every outcome and is set to 0 for an empty list or an
 * error.
 */
package app.partnerdetails

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.errordialog.ErrorDialogModel
import app.screens.PartnerCardPresenter
import app.ui.dialog.IconTextModel
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner

/**
 * Partner details screen with an offers header, showing the offers of the partner passed in the arguments.
 */
class PartnerOffersHeaderFragment : PartnerDetailsFragment() {
    /**
     * Set after the first end-of-loading call and never reset, so the reveal animation plays at
     * most once per fragment instance.
     */
    private var cardInfoRevealed = false

    /**
     * When the argument is absent or the arguments are null, this falls back to a Partner built
     * with "" rather than null, so partnerExtra always returns an object.
     */
    private val partner: Partner
        get() {
            val args = arguments
            return args?.getParcelable<Partner>("partner")
                ?: Partner("")
        }

    override val originScreenName: String
        get() = arguments?.getString("origin_screen_name") ?: ""

    /**
     * The request is deferred until the slide-up finishes, so loading results never race the
     * entrance animation.
     */
    override fun onOffersSlideUpAnimationEnd() {
        doRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the offers state view together with its empty-state model before any result
        // arrives.
        setUseStates(
            R.id.content_partnerDetails_offersState, IconTextModel(
                R.string.offers_label_emptyState,
                R.drawable.ic_vector_no_offers
            )
        )
        binding.setViewModel(partnerDetailsVM)
        startLoadingRequest()
        waitForPreDrawThenSlideUp()
    }

    /**
     * Slides the offers up on the first pre-draw pass in which the header layout is no longer dirty,
     * then removes the listener to avoid triggering further slide up animations.
     */
    private fun waitForPreDrawThenSlideUp() {
        binding.contentLayout.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // While the content layout still needs drawing, the listener stays registered
                    // and waits. Returning true lets every draw pass go ahead either way.
                    if (!binding.contentLayout.isDirty) {
                        binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                        slideUpOffersAnimation()
                    }
                    return true
                }
            })
    }

    private fun revealCardsOnce() {
        addPartnerCardsClickListeners()
        // Click listeners are attached on every call, but only the first call plays the reveal.
        // Example: success followed by an error after a reload gives one reveal and then one
        // toolbar refresh.
        if (!cardInfoRevealed) {
            beginCardInfoRevealAnimation()
        } else {
            // already revealed: only refresh the toolbar height
            changeToolBarHeightAndRefresh(getToolbarHeightBasedOnOffersCount())
        }
        // Set after either branch, so only the first call can take the reveal path.
        cardInfoRevealed = true
    }

    override fun initPartnerDetailsVM() {
        super.initPartnerDetailsVM()
        // populate partner details
        binding.setViewModel(partnerDetailsVM)
    }

    /***********************************************
     *
     * Loading Request >>
     *
     ************************************************/
    override fun doRequest() {
        super.doRequest()
        // Added to disposableBag so it is disposed with the fragment's other subscriptions.
        val disposable = partnerDetailsVM.getPartnerDetailsWithLocation().subscribe(
            { partnerDetails -> onOffersLoaded(partnerDetails) },
            { throwable -> onOffersError(throwable) }
        )
        disposableBag.add(disposable)
    }

    private fun onOffersLoaded(partnerDetails: PartnerCardPresenter) {
        // Ignores results that arrive after the fragment is detached.
        if (!isAdded) {
            return
        }
        // show offers...
        if (partnerDetails.offerViewModels.isEmpty()) {
            // show empty state
            val emptyContentModel = IconTextModel(
                R.string.offers_label_emptyState,
                R.drawable.ic_vector_no_offers
            )
            binding.contentState.setEmptyContentVM(emptyContentModel)
            // Goes through the endLoadingEmpty override below, which reveals the cards before the
            // base class shows the empty state.
            endLoadingEmpty()
            updateHeaderVM(totalOffers = 0)
        } else {
            partnerOffersAdapter.setPartnerVM(partnerDetails)
            partnerOffersAdapter.notifyDataSetChanged()
            // The header shows the presenter's totalOffersCount, while the adapter receives the
            // offer list itself.
            updateHeaderVM(totalOffers = partnerDetails.totalOffersCount)
            binding.impressionsList.scrollToPosition(0)
            endLoadingSuccess()
        }
    }

    private fun onOffersError(throwable: Throwable) {
        if (!isAdded) {
            return
        }
        // Errors are expected to be FendatiaException; the cast below throws for any other type.
        val errorInfo =
            ErrorDialogModel(throwable as FendatiaException)
        // The model's own icon is used unchanged here. The override below reveals the cards, and
        // then the header count drops to 0.
        endLoadingFailure(errorInfo)
        updateHeaderVM(totalOffers = 0)
    }

    /***********************************************
     *
     * stateView callbacks >>
     *
     ************************************************/
    override fun endLoadingEmpty(requestType: Int?) {
        // REVEAL cards [only once]
        revealCardsOnce()
        // The reveal runs before the base call, so the cards are animated in even when the result
        // is empty.
        super.endLoadingEmpty(requestType)
    }

    override fun endLoadingFailure(
        errorInfo: ErrorDialogModel,
        requestType: Int?
    ) {
        // REVEAL cards [only once]
        revealCardsOnce()
        super.endLoadingFailure(errorInfo, requestType)
    }

    override fun endLoadingSuccess() {
        // REVEAL cards [only once]
        revealCardsOnce()
        super.endLoadingSuccess()
    }

    /**
     * Always the argument-based partner, never a deep link.
     */
    override val partnerExtra: Partner
        get() = partner

    companion object {
        /**
         * The args are attached unchanged. Without a "partner" entry the fragment works with the
         * empty-id fallback.
         */
        fun newInstance(args: Bundle?): PartnerOffersHeaderFragment {
            val fragment = PartnerOffersHeaderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
