/*
 * Shows a loyalty card screen whose scrolling list of saved partner offers is assembled from
 * several sub-adapters in one MergeAdapter, and fades a collapsed title in as the list scrolls
 * past the card header. onViewCreated creates the LoyaltyCardViewModel, subscribes to its streams
 * into the shared CompositeDisposable, registers as an offer update observer and calls doRequest,
 * which clears the list and loads the first page. populateOffers then rebuilds the adapter chain
 * in a fixed order: spacer, title space, optional education row, offers, paging row. Removals and
 * changes reported by the offers adapter are turned into global list positions, each followed by a
 * posted check that hides the frame once item animations end. onDestroyView undoes the
 * registrations, and onPause reports the impressions seen since the last reset.
 */
package app.account.card

import app.resources.AppResources
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityHelper
import app.databinding.LoyaltyCardFragmentBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.paging.MergeAdapter
import app.paging.PagingAdapter
import app.screens.PartnerCardPresenter
import app.state.ViewState
import app.support.AnalyticsHelper
import app.support.TierResources
import app.ui.UiHelper
import app.ui2.showInfoDialog
import app.ui2.toTitleCase
import base.MaxBrightnessFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import analytics.AnalyticsProvider
import app.offers.observers.OfferUpdateObserver
import app.partners.PartnersManagerProvider
import offers.OffersManagerProvider
import ui.dialog.InfoDialogContent
import ui.listener.BackPressHandler
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

internal class LoyaltyCardFragment : MaxBrightnessFragment(), OfferUpdateObserver, BackPressHandler {

    private lateinit var binding: LoyaltyCardFragmentBinding
    private lateinit var mergeAdapter: MergeAdapter<MergeAdapter.BaseAdapter<*>>
    /**
     * Set only inside the first pre-draw pass of applyHeaderPadding, using the measured close view
     * height; populateOffers reads it, so that pass must have run before the first page is shown.
     */
    private lateinit var dummySubAdapter: DummySubAdapter
    private lateinit var titleSpaceSubAdapter: TitleSpaceSubAdapter
    /**
     * Both stay null until populateOffers runs; the education adapter is created only when the
     * view model supplies an education view model.
     */
    private var offerEducationSubAdapter: OfferEducationAdapter? = null
    private var offersSubAdapter: PartnerOffersAdapter? = null
    private lateinit var emptyViewContent: View
    private lateinit var errorViewContent: View
    private lateinit var placeholderViewContent: View

    private lateinit var digitalCardVM: LoyaltyCardViewModel
    /**
     * Replaced in onViewCreated with one bound to the attached activity; that instance is the one
     * load-more and impression checks later read.
     */
    private var layoutManager = LinearLayoutManager(activity)
    private val disposables = CompositeDisposable()
    /**
     * Used while scrolling to move the frame: its top margin becomes cardViewHeight minus the
     * scroll offset.
     */
    private var cardViewHeight = AppResources.getResourcesProvider().getDimensionPixelSize(R.dimen.card_view_height)
    private val visibilityCheckRunnable = Runnable { hideScrollToTopWhenIdle() }
    /**
     * Re-posts the idle check when the animator finishes, so hideScrollToTopWhenIdle keeps
     * retrying until the list stops animating.
     */
    private val itemAnimatorListener = RecyclerView.ItemAnimator.ItemAnimatorFinishedListener { Handler().post(visibilityCheckRunnable) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LoyaltyCardFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Undoes what onViewCreated set up: unregisters the offers observer, releases the merge
     * adapter, drops every subscription and stops the view model.
     */
    override fun onDestroyView() {
        OffersManagerProvider.getOffersManager().removeOfferUpdateObserver(this)
        mergeAdapter.onDestroy()
        disposables.clear()
        digitalCardVM.onStop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)

        setUseStates(R.id.content_loyaltyCard_contentState, EmptyCardText(view.context))

        digitalCardVM = LoyaltyCardViewModel()

        // The view model is created here, before any binding or tinting reads it; updateIconTint
        // below depends on it.
        binding.viewModel = digitalCardVM
        val title = getString(R.string.saved_offers)
        binding.message.text = title.toTitleCase()

        disposables.add(digitalCardVM.getOnSaveToAndroidPayClick().subscribe { this.handleAndroidPayResult(it) }
        )
        disposables.add(digitalCardVM.getOnTierChange().subscribe { tier -> updateStatusBarColor(tier) }
        )
        disposables.add(digitalCardVM.getErrorToast().subscribe { this.showErrorToast(it) }
        )
        disposables.add(digitalCardVM.getOnLoyaltyCardInfoClick().subscribe { this.showLoyaltyCardInfoDialog() }
        )

        // The non-null assertions make a layout without these state views fail here, not later
        // when padding is applied.
        emptyViewContent = view.findViewById<View>(R.id.root_core_empty)!!
        errorViewContent = view.findViewById<View>(R.id.core_error_root)!!
        placeholderViewContent = view.findViewById<View>(R.id.core_placeholder_root)!!

        // Passing even a null listener marks the view clickable, so taps on the collapsed title
        // are consumed instead of reaching views beneath it.
        binding.content.setOnClickListener(null)

        updateIconTint(view.context)

        mergeAdapter = MergeAdapter()

        titleSpaceSubAdapter = TitleSpaceSubAdapter()

        layoutManager = LinearLayoutManager(activity)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = mergeAdapter

        binding.list.addOnScrollListener(getOnScrollListener(layoutManager))
        // A second listener, separate from the base one, drives the header, title fade and button
        // visibility on every scroll step.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onCardScrolled()
            }
        })

        OffersManagerProvider.getOffersManager().saveOfferUpdateObserver(this)

        // Load-more results are appended only once populateOffers has created the offers adapter;
        // results arriving before that are dropped.
        disposables.add(digitalCardVM.getOnLoadMoreResult().subscribe { offers ->
            if (offersSubAdapter != null) {
                offersSubAdapter!!.addPartnersVM(offers)
            }
        })

        // The status bar is tinted with the current tier at once; later tier changes arrive
        // through getOnTierChange.
        updateStatusBarColor(digitalCardVM.getCollectorTier())
        applyHeaderPadding()
        doRequest()
    }

    /**
     * Any state other than LOADING ends the spinner; a missing payload counts as failure and shows
     * a toast, otherwise the token is appended to the link prefix from resources and opened.
     */
    private fun handleAndroidPayResult(state: ViewState<AndroidPayResult>) {
        if (state.state == ViewState.Status.LOADING) {
            setLoadingState(true)
        } else {
            setLoadingState(false)
            if (state.data != null) {
                val urlPrefix = getString(R.string.save_to_android_pay_link)
                val url = urlPrefix + state.data!!.token
                UiHelper.openURL(url, activity)
            } else {
                val errorMsg = getString(R.string.loyaltyCard_error_addToAndroidPayFailed)
                showErrorToast(ErrorToastContainer(errorMsg, true))
            }
        }
    }

    /**
     * Three cases: at the very top the full header shows; while the spacer row is still first
     * visible the header either moves or the title fades; past it the title is fully opaque.
     */
    private fun onCardScrolled() {
        val firstVisibleItem = (binding.list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val scrollOffset = binding.list.computeVerticalScrollOffset()

        updateShadowVisibility(scrollOffset)

        if (scrollOffset == 0) {
            setHeaderVisibility(true)
            binding.content.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.background.visibility = View.VISIBLE
        } else if (firstVisibleItem < mergeAdapter.getSubAdapterFirstGlobalPosition(titleSpaceSubAdapter)) {
            // Fade window: with a close height of 100, offsets 80 to 100 give alpha 1 - (100 -
            // offset) / 20, so 80 gives 0, 90 gives 0.5 and 100 gives 1; larger offsets exceed 1.
            if (scrollOffset >= binding.close.height - 20) {
                val offset = scrollOffset.toFloat()
                val headerSize = binding.close.height.toFloat()
                val offsetFromTitle = headerSize - offset

                val rate = offsetFromTitle / 20
                val alpha = 1.0f - rate

                onToastListener?.dismissToast()
                updateTitleAlpha(alpha)
            } else {
                setHeaderVisibility(true)
                binding.content.visibility = View.GONE

                val layoutParams = binding.frame.layoutParams as FrameLayout.LayoutParams
                // Keeps the frame pinned under the moving card: with cardViewHeight 300 and offset
                // 50 the top margin becomes 250.
                val distanceFromTop = cardViewHeight - scrollOffset
                layoutParams.setMargins(0, distanceFromTop, 0, 0)
                binding.frame.layoutParams = layoutParams
            }

            updateTopButtonVisibility(scrollOffset)
            updateBottomButtonVisibility(scrollOffset)
        } else {
            onToastListener?.dismissToast()
            updateTitleAlpha(1f)

        }
    }

    private fun handleAdapterPartnersEmpty() {
        // fewer than 6 offers in total: show the empty state
        if (digitalCardVM.pagination.total < 6) {
            endLoadingEmpty()
        } else {
            // otherwise drop the emptied partner and load more after a short delay
            onPartnerRemoved(0)
            // Shows the paging row's loading state at once; the 2000 ms timer sits in disposables,
            // so it is cancelled if the view is destroyed before it fires, and its result arrives
            // through getOnLoadMoreResult.
            digitalCardVM.getPagingVM().startLoading()
            disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribe { digitalCardVM.onLoadMore(5) })
        }
    }

    private fun onPartnerRemoved(position: Int) {
        digitalCardVM.updateOffersRemoved()

        mergeAdapter.notifyItemChanged(1) // parts of the title space
        var offset = if (isOfferEducationShown()) 1 else 0
        // Removes two consecutive global rows starting at position, shifted by one when the
        // education row is present: position 3 with education removes rows 4 and 5.
        mergeAdapter.notifyItemRangeRemoved(position + offset, 2)
        scheduleScrollToTop()

        // ensure that offset is correct
        val pagination = digitalCardVM.pagination
        // One partner fewer on screen, so the next page request starts one item earlier.
        pagination.offset = digitalCardVM.pagination.offset - 1
    }

    private fun onOfferRemoved(position: Int) {
        digitalCardVM.updateOffersRemoved()

        mergeAdapter.notifyItemChanged(1) // parts of the title space
        // Example: offers-adapter position 0 with the education row shown maps to global row 3,
        // since spacer, title space and education come first.
        val offset = if (isOfferEducationShown()) 1 else 0
        // The extra +2 moves past the header and title space rows before the offers.
        mergeAdapter.notifyItemRemoved(position + offset + 2)
        scheduleScrollToTop()
    }

    private fun onOfferItemChanged(position: Int) {
        val offset = if (isOfferEducationShown()) 1 else 0
        // Same mapping as onOfferRemoved: position 4 without the education row notifies global row
        // 6.
        mergeAdapter.notifyItemChanged(position + offset + 2)
        scheduleScrollToTop()
    }

    override fun onOptinOfferSavedForFirstTimeUpdate(offer: Offer) {
    }

    override fun onSaveOfferToCardError(offer: Offer?, addedToCard: Boolean?) {
        // A null addedToCard throws here, before any toast is attempted.
        showSaveOfferToCardError(offer, addedToCard!!)
    }

    private fun showSaveOfferToCardError(offer: Offer?, addedToCard: Boolean) {
        // Errors are shown only while the fragment is resumed and attached; true selects the
        // add-offer message, false the unsave message.
        if (isResumed && isAdded) {
            if (addedToCard) {
                if (onToastListener != null) {
                    val errorMsg = getString(R.string.error_label_addOffer_text)
                    onToastListener?.showErrorToast(ErrorToastContainer(errorMsg, true))
                }
            } else {
                if (onToastListener != null) {
                    val errorMsg = getString(R.string.error_label_unsaveOffer_text)
                    onToastListener?.showErrorToast(ErrorToastContainer(errorMsg, true))
                }
            }
        }
    }

    override fun onSaveOfferToCardUpdate(offer: Offer) {
    }

    override fun onBackPressed(): Boolean {
        // Only records the close tag; returns false in every case.
        digitalCardVM.tagCloseClick()
        return false
    }

    /**
     * alpha may exceed 1 when scrolled past the fade window; once it reaches 1 the footer and
     * overlay are hidden because the title has taken their place.
     */
    private fun updateTitleAlpha(alpha: Float) {
        binding.content.visibility = View.VISIBLE
        binding.content.alpha = alpha
        if (alpha >= 1.0f) {
            setHeaderVisibility(false)
        }
    }

    private fun updateIconTint(context: Context) {
        // Dark icons on blue or gold tiers, white on every other tier, so they contrast with the
        // tier colour.
        if (digitalCardVM.isBlueOrGoldTier()) {
            binding.logo.setColorFilter(ContextCompat.getColor(context, R.color.base_black))
            binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.base_black))
        } else {
            binding.logo.setColorFilter(ContextCompat.getColor(context, R.color.base_white))
            binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.base_white))
        }
    }

    private fun setHeaderVisibility(visible: Boolean) {
        if (visible) {
            binding.footer.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the views' layout space, so hiding them does not shift the header.
            binding.footer.visibility = View.INVISIBLE
            binding.overlay.visibility = View.INVISIBLE
        }
    }

    private fun setLoadingState(active: Boolean) {
        if (active) {
            // Dims the badge to 10% and swaps the background for the progress indicator until the
            // result arrives.
            binding.badge.alpha = 0.1f
            binding.progress.visibility = View.VISIBLE
            binding.background.visibility = View.GONE
        } else {
            binding.badge.alpha = 1f
            binding.progress.visibility = View.GONE
            binding.background.visibility = View.VISIBLE
        }
    }

    private fun showErrorToast(errorToast: ErrorToastContainer) {
        if (onToastListener != null) {
            onToastListener?.showErrorToast(errorToast)
        }
    }

    /**
     * The frame stays visible only for the length of the removal or change animation; the posted
     * check hides it again once the list is idle.
     */
    private fun scheduleScrollToTop() {
        binding.frame.visibility = View.VISIBLE
        Handler().post(visibilityCheckRunnable)
    }

    private fun showLoyaltyCardInfoDialog() {
        val content = InfoDialogContent.Builder()
                .contentText(AppResources.getResourcesProvider().getString(R.string.loyaltyCard_content_message))
                .buttonText(AppResources.getResourcesProvider().getString(R.string.core_button_close))
                .build()

        requireActivity().showInfoDialog(content)
    }

    /**
     * Scrolls to the top, hides the collapsed title and empties the adapter before loading, so a
     * reload from onResume starts from a clean list.
     */
    override fun doRequest() {
        startLoadingRequest()

        //Reset state
        binding.list.scrollToPosition(0)
        binding.content.visibility = View.GONE
        mergeAdapter.clearAdapters()
        mergeAdapter.notifyDataSetChanged()

        disposables.add(digitalCardVM.loadFirstPageOffers()
                .subscribe({ partnersVM ->
                    if (isVisible) {
                        if (partnersVM.isEmpty()) {
                            endLoadingEmpty()
                        } else {
                            endLoadingSuccess()
                            populateOffers(partnersVM)
                            checkLastItemVisibilityAndTriggerLoadMore(layoutManager)
                        }
                    }
                }
                ) { error: Throwable? ->
                    if (isVisible) {
                        // Any failure that is not an FendatiaException is shown as a generic
                        // error.
                        endLoadingFailure(if (error is FendatiaException) ErrorDialogModel(error) else ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)))
                    }
                })
    }

    /**
     * The adapter order fixes the global positions that the +2 offsets elsewhere rely on: spacer
     * at row 0, title space at row 1, then education if present.
     */
    private fun populateOffers(offersList: ArrayList<PartnerCardPresenter>) {
        mergeAdapter.clearAdapters()
        mergeAdapter.addAdapter(dummySubAdapter)
        mergeAdapter.addAdapter(titleSpaceSubAdapter)
        val offerEducationVM = digitalCardVM.getOfferEducationVM()
        if (offerEducationVM != null) {
            // Closing the education card scrolls the list back to the top.
            disposables.add(offerEducationVM.isClosed.subscribe { binding.list.smoothScrollToPosition(0) })
            offerEducationSubAdapter = OfferEducationAdapter(offerEducationVM)
            mergeAdapter.addAdapter(offerEducationSubAdapter)
        }
        offersSubAdapter = PartnerOffersAdapter(offersList, mergeAdapter)
        disposables.add(offersSubAdapter!!.getOnAdapterPartnersEmpty().subscribe { this.handleAdapterPartnersEmpty() })
        disposables.add(offersSubAdapter!!.getRemoveOffer().subscribe { position: Int -> this.onOfferRemoved(position) })
        disposables.add(offersSubAdapter!!.getRemovePartner().subscribe { position: Int -> this.onPartnerRemoved(position) })
        disposables.add(offersSubAdapter!!.getUpdateItem().subscribe { position: Int -> this.onOfferItemChanged(position) })
        disposables.add(offersSubAdapter!!.getOffersCountChange().subscribe { offersCount ->
            AccessibilityHelper.setAccessibilityDescription(binding.list, buildAccessibilityText(offersCount))
        })
        mergeAdapter.addAdapter(offersSubAdapter)

        val offersPagingVM = digitalCardVM.getPagingVM()
        mergeAdapter.addAdapter(PagingAdapter(offersPagingVM))
        mergeAdapter.notifyDataSetChanged()

        // The announced count includes the education row when it is present, so 4 offers plus
        // education are announced as 5 items.
        var visibleCount = offersSubAdapter!!.visibleOffersCount()
        if (isOfferEducationShown()) {
            visibleCount += 1
        }
        AccessibilityHelper.setAccessibilityDescription(binding.list, buildAccessibilityText(visibleCount))
    }

    override fun onPause() {
        // Impressions are reported before the base pause handling.
        reportImpressions()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // After resume analytics fire, the list is reloaded only when the partners manager signals
        // that the card view needs updating.
        digitalCardVM.onResume()
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
                R.string.paramValue_type_screenView,
                R.string.paramValue_category_global,
                R.string.paramValue_interaction_cardScreen)
        if (offerEducationSubAdapter != null) {
            val interactionEducation = getString(R.string.paramValue_interaction_howToMessage, getString(R.string.paramValue_scan))
            AnalyticsHelper.fireOfferEducationShow(interactionEducation, getString(R.string.paramValue_interaction_cardScreen))
        }
        if (PartnersManagerProvider.getPartnersManager().shouldCardViewUpdated()) {
            doRequest()
        }
    }

    override fun onLoadMore() {
        // Sets the page limit to 5 before asking for more; the empty-partner path passes 5 to
        // onLoadMore instead of 15.
        digitalCardVM.pagination.limit = 5
        digitalCardVM.onLoadMore(15)
    }

    /**
     * statusBarColor needs API 21; when the fragment is detached the window is null and nothing is
     * changed.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun updateStatusBarColor(tier: AccountTier) {

        val window: Window? =  this.activity?.window

        window?.statusBarColor = TierResources.getStatusBarColor(activity, tier)
    }

    private fun reportImpressions() {
        // A pair of first and last global positions, reset on read, so each pause reports only
        // what was seen since the previous one.
        val impressionsInfo = binding.list.andResetImpressionPositions
        // Rows from sub-adapters other than the offers adapter are skipped; with a range of 2 to
        // 5, rows 2 to 4 are marked, and row 5 only if at least half of it shows.
        for (i in impressionsInfo[0]..impressionsInfo[1]) {
            val posInfo = mergeAdapter.getPosSubAdapterInfoForGlobalPosition(i)
            if (posInfo == null
                    || posInfo.adapter == null
                    || posInfo.adapter !is PartnerOffersAdapter) {
                continue
            }
            if (i < impressionsInfo[1]) {
                // for all actually seen in the middle
                posInfo.adapter.setPositionSeen(posInfo.positionInSubAdapter)
            } else {
                // for the last one, only if at least half of it is visible
                if (binding.list.itemIsAtLeastHalfVisible(layoutManager, i)) {
                    posInfo.adapter.setPositionSeen(posInfo.positionInSubAdapter)
                }
            }
        }
        // Tags impressions once per call, whether or not any row was marked.
        AnalyticsProvider.getAnalyticsManager().tagImpressions(getString(R.string.paramValue_interaction_cardScreen))
    }

    /**
     * The text is English regardless of locale; a null count is appended as the word null.
     */
    private fun buildAccessibilityText(visibleCount: Int?): String {
        val builder = StringBuilder()
        builder.append("Listview showing ")
        builder.append(visibleCount)
        builder.append(" items")
        return builder.toString()
    }

    private fun applyHeaderPadding() {
        // Waits for the first pre-draw so the close view has a measured height; the listener
        // removes itself, so padding and the spacer adapter are set up only once.
        binding.progressFrame.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.progressFrame.viewTreeObserver.removeOnPreDrawListener(this)
                        // Pads the empty, error and placeholder views by the header height so
                        // their content starts below it.
                        emptyViewContent.setPadding(0, binding.close.height, 0, 0)
                        errorViewContent.setPadding(0, binding.close.height, 0, 0)
                        placeholderViewContent.setPadding(0, binding.close.height, 0, 0)
                        dummySubAdapter = DummySubAdapter(binding.close.height)
                        return true
                    }
                }
        )
    }

    private fun isOfferEducationShown(): Boolean {
        // The education row counts as shown only while its adapter is still in the merge adapter;
        // clearAdapters in doRequest removes it.
        return offerEducationSubAdapter != null && mergeAdapter.containsSubAdapter(offerEducationSubAdapter)
    }

    private fun updateTopButtonVisibility(offset: Int) {
        val params = binding.background.layoutParams as FrameLayout.LayoutParams
        // Visible until the offset passes the button's middle: close height 100, top margin 20 and
        // height 40 give a threshold of 60.
        if (offset <= binding.close.height - (params.topMargin + binding.background.height / 2)) {
            binding.background.visibility = View.VISIBLE
        } else {
            binding.background.visibility = View.GONE
        }
    }


    private fun updateBottomButtonVisibility(offset: Int) {
        val params = binding.divider.layoutParams as FrameLayout.LayoutParams
        // Same threshold as updateTopButtonVisibility, measured from the divider's own margin and
        // height.
        if (offset <= binding.close.height - (params.topMargin + binding.divider.height / 2)) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    private fun updateShadowVisibility(offset: Int) {
        // The shadow lives in row 0's view; when that holder is not bound, nothing changes.
        val itemView = binding.list.findViewHolderForAdapterPosition(0)?.itemView
        val shadow = itemView?.findViewById<View>(R.id.shadow_loyaltycard_header)
        if (shadow != null) {
            // Hidden at offset 0, shown at any positive offset, and only changed when the state
            // differs.
            if (offset == 0 && shadow.visibility == View.VISIBLE) {
                shadow.visibility = View.GONE
            } else if (offset > 0 && shadow.visibility == View.GONE) {
                shadow.visibility = View.VISIBLE
            }
        }
    }

    private fun hideScrollToTopButton() {
        binding.frame.visibility = View.GONE
    }

    private fun hideScrollToTopWhenIdle() {
        // isRunning with a listener calls it once the running animations end; the listener posts
        // this check again, so the frame is hidden only after the list stops animating.
        if (binding.list.isAnimating){
            binding.list.itemAnimator?.isRunning(itemAnimatorListener)
        } else {
            hideScrollToTopButton()
        }
    }

    companion object {
        /**
         * The Bundle is attached unchanged as the fragment's arguments; null leaves it without
         * arguments.
         */
        fun newInstance(args: Bundle?): Fragment {
            val fragment = LoyaltyCardFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
