/*
 * Shows one partner's details above a paged list of its offers, with a collapsing app bar that
 * holds info cards, a logo/title header and a sort/filter bar. onViewCreated sets up the list and
 * a first view model. doRequest then tears down the subscriptions, view model and adapters and
 * builds them again; returns from the sort and filter screens and a cleared filter all rerun it
 * with the stored selection. The fragment's own app bar offset listener is removed before each
 * reload and added again by the endLoading callbacks and after the reveal animation. While it is
 * attached, that listener fades and shifts the cards and header as the bar scrolls. Protected
 * helpers let subclasses choose when the card reveal and offer slide-up animations run.
 */
package app.partnerdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendatia.R
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.partners.detail.filter.OfferSortingActivity
import com.fendatia.modules.partners.detail.filter.OffersFilterActivity
import com.fendatia.modules.partners.infocard.PartnerInfoCardActivity
import com.fendatia.modules.partners.tnc.PartnersTermsConditionActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import io.reactivex.disposables.CompositeDisposable

import base.LoadMoreFragment

import analytics.AnalyticsProvider
import app.binding2.DisplayUtils
import app.databinding.PartnerDetailsBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.filter.FilterItem
import offers.OffersManagerProvider
import app.paging.MergeAdapter
import app.paging.PagingAdapter
import app.offers.observers.LoadMoreListener
import app.rewards.adapter.PartnerOffersAdapter
import app.screens.PartnerOffersViewModel
import app.screens.PartnerInfoViewModel
import app.screens.SortFilterViewModel
import app.ui.decoration.SpacingItemDecoration
import ui.listener.BackPressHandler
import ui.listener.CardToastListener
import app.logging.Logger

/**
 * Abstract base class. Subclasses supply the partner, the origin screen name and the slide-up end
 * hook, and they call the protected animation, toolbar and click-listener helpers when they need
 * them.
 */
abstract class PartnerDetailsFragment : LoadMoreFragment(), View.OnClickListener, LoadMoreListener, BackPressHandler,
    AppBarLayout.OnOffsetChangedListener, CardToastListener {

    protected lateinit var binding: PartnerDetailsBinding
    protected lateinit var partnerOffersAdapter: PartnerOffersAdapter
    private lateinit var headerVM: SortFilterViewModel
    internal lateinit var partnerDetailsVM: PartnerOffersViewModel

    /**
     * The setter forwards the value to the view model once one exists. Before onViewCreated the
     * value is only stored, and it is passed to the view model's constructor later.
     */
    private var selectedSortOption: String? = null
        set(value) {
            field = value
            if (::partnerDetailsVM.isInitialized) {
                partnerDetailsVM.setSelectedSortOption(value)
            }
        }
    /**
     * Works the same way as selectedSortOption. resetFilters assigns an empty map here, while a
     * filter result assigns the map it carries.
     */
    private var selectedFiltersMap: HashMap<String, ArrayList<String>>? = null
        set(value) {
            field = value
            if (::partnerDetailsVM.isInitialized) {
                partnerDetailsVM.setSelectedFiltersMap(value)
            }
        }

    abstract val partnerExtra: Partner
    /**
     * Number of active filters. It is passed to the header and the filter screen, set from the
     * filter result (-1 when the extra is missing) and reset to 0 by resetFilters.
     */
    private var filterCount = 0
    protected lateinit var layoutManager: LinearLayoutManager
    private lateinit var mergeAdapter: MergeAdapter<MergeAdapter.BaseAdapter<*>>
    /**
     * Offset from the previous onOffsetChanged call. Comparing it with the new offset gives the
     * scroll direction.
     */
    protected var previousAppBarVerticalOffset = 0
    /**
     * Stays -1 until the view model emits onInitialOffersCount. The stored value is passed to each
     * new view model and header, and endLoadingEmpty checks whether it is positive.
     */
    private var initialOffersCount = -1
    /**
     * Tree of filter items. The view model's filter updates or a filter result replace it, and
     * uncheckAllFilters changes it in place.
     */
    private var filterOptions: ArrayList<FilterItem> = ArrayList()
    /**
     * Recreated in releaseResources because a disposed RxJava CompositeDisposable disposes
     * anything added to it afterwards.
     */
    protected var disposableBag = CompositeDisposable()
        private set

    abstract val originScreenName: String

    /**
     * The binding has to exist before onViewCreated, which reads it throughout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.partner_details_with_sort_filter_fragment,
            container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first view model has no subscriptions. It lets onResume, onDestroyView and the
        // header work until doRequest replaces it with a subscribed instance.
        partnerDetailsVM = PartnerOffersViewModel(partnerExtra, activity,
            selectedSortOption, initialOffersCount, selectedFiltersMap, originScreenName)
        // Starts with a total of zero offers. updateHeaderVM also adds the header's click
        // subscriptions to disposableBag.
        updateHeaderVM(0)
        binding.digitalCard.setToastBgDrawable(R.drawable.partner_offer_added_bg)
        binding.digitalCard.applyColorNotificationCount(
            ContextCompat.getColor(view.context, R.color.white),
            ContextCompat.getColor(view.context, R.color.core_blue_primary))
        layoutManager = LinearLayoutManager(activity)
        binding.impressionsList.layoutManager = layoutManager
        binding.impressionsList.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.offers_list_divider),
                0, resources.getDimensionPixelSize(R.dimen.offers_list_bottomMargin)))
        binding.impressionsList.addOnScrollListener(getOnScrollListener(layoutManager))
        mergeAdapter = MergeAdapter()
        binding.impressionsList.adapter = mergeAdapter
        // A second scroll listener, separate from the base class's load-more listener, reports
        // impressions on every scroll event.
        binding.impressionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                sendOfferImpressions()
            }
        })
        // Registers for badge count changes through onOffersOnCardBadgeUpdated. onDestroyView
        // removes the registration.
        OffersManagerProvider.offersManager.saveOffersOnCardCountObserver(this)
    }

    override fun onPause() {
        // The adapter only exists after the first doRequest, and trackImpressions reads it.
        if (::partnerOffersAdapter.isInitialized) {
            trackImpressions()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        partnerDetailsVM.onResume()
        binding.digitalCard.updateBadge()
    }

    /**
     * Guarded with isAdded because the callback can arrive while the fragment is detached.
     */
    override fun onOffersOnCardBadgeUpdated() {
        if (isAdded) {
            binding.digitalCard.updateBadge()
        }
    }

    /**
     * Builds a new header view model on each call from the given total and the current filterCount
     * and initialOffersCount. It then subscribes to the header and binds it.
     */
    fun updateHeaderVM(totalOffers: Int) {
        headerVM = SortFilterViewModel(
            totalOffers, filterCount, initialOffersCount)
        subscribeHeaderVM(headerVM)
        binding.setHeaderViewModel(headerVM)
        // Partner Details header should fully handle the checked state
        // ie, do not allow checkbox checks to alter the underlying VM checked states
        binding.root.findViewById<CheckBox>(R.id.filter_checkbox)!!.setOnCheckedChangeListener { b, _ -> b.isChecked = headerVM.isFilterChecked }
        binding.root.findViewById<CheckBox>(R.id.sort_checkbox)!!.setOnCheckedChangeListener { b, _ -> b.isChecked = headerVM.isSortChecked }
    }

    override fun onDestroyView() {
        // Teardown order: stop badge updates, release the merged adapter, stop the view model,
        // then dispose every subscription.
        OffersManagerProvider.offersManager.removeOffersOnCardCountObserver(this)
        mergeAdapter.onDestroy()
        partnerDetailsVM.onStop()
        disposableBag.dispose()
        super.onDestroyView()
    }

    private fun showErrorToast(errorDM: ErrorDialogModel) {
        val message = errorDM.message
        val errorCode = errorDM.errorCode
        val error = ErrorToastContainer(message, true, errorCode,
            R.string.paramValue_interaction_homeScreen)
        val toastListener = onToastListener
        // When no toast listener is attached, the error is dropped without any message.
        if (toastListener != null) {
            toastListener.showErrorToast(error)
        }
    }

    override fun doRequest() {
        // bottomFrame is only shown by endLoadingEmpty when offers were reported earlier. A new
        // request brings back the normal content state.
        if (binding.bottomFrame.visibility == View.VISIBLE) {
            binding.contentState.visibility = View.VISIBLE
            binding.bottomFrame.visibility = View.GONE
        }

        startLoadingRequest()

        // The old view model and subscriptions are released before the new ones are created, so
        // events from the previous request cannot reach the new adapter.
        releaseResources()
        initPartnerDetailsVM()

        partnerOffersAdapter = PartnerOffersAdapter()
        // The offers adapter is added before the paging adapter, so the paging row comes after the
        // offers.
        mergeAdapter.addAdapter(partnerOffersAdapter)
        mergeAdapter.addAdapter(PagingAdapter(partnerDetailsVM.pagingVM))
    }

    private fun releaseResources() {
        if (::partnerDetailsVM.isInitialized) {
            partnerDetailsVM.onStop()
        }
        disposableBag.dispose()
        disposableBag = CompositeDisposable()
        // Removes both the offers adapter and the paging adapter so that doRequest can add fresh
        // ones.
        mergeAdapter.clearAdapters()
    }

    /**
     * Open so subclasses can extend it. Each subscription sends a view model event back into this
     * fragment: retries reload the next page, and filter list and count updates are stored for the
     * next request.
     */
    open fun initPartnerDetailsVM() {
        partnerDetailsVM = PartnerOffersViewModel(partnerExtra, activity,
            selectedSortOption, initialOffersCount, selectedFiltersMap, originScreenName)
        disposableBag.add(partnerDetailsVM.errorToast.subscribe { showErrorToast(it) })
        disposableBag.add(partnerDetailsVM.onTermsAndConditions.subscribe { openTermsAndConditions() })
        disposableBag.add(partnerDetailsVM.saveOfferToCardResult.subscribe {
            onSaveOfferToCardResult(it, this, binding.digitalCard, onToastListener)
        })
        disposableBag.add(partnerDetailsVM.pagingVM.onRetry.subscribe { loadMoreOffers() })
        disposableBag.add(partnerDetailsVM.onFilterListUpdate.subscribe { filters -> this.filterOptions = filters })
        disposableBag.add(partnerDetailsVM.onInitialOffersCount.subscribe { offersCount -> initialOffersCount = offersCount })
        disposableBag.add(partnerDetailsVM.onClearFilter.subscribe { resetFilters() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Any OK result, even one whose request code matches
        // neither branch, removes the offset listener and reloads.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_FILTER_OFFERS -> {
                    if (data != null) {
                        // With the -1 default, a result without a count stores -1 and not 0.
                        filterCount = data.getIntExtra(EXTRA_FILTER_COUNT, -1)
                        selectedFiltersMap = data.getSerializableExtra(EXTRA_SELECTED_FILTER_MAP) as HashMap<String, java.util.ArrayList<String>>
                        val parcelableExtra: ArrayList<FilterItem>? =
                            data.getParcelableArrayListExtra(EXTRA_FILTER)
                        // A missing filter list keeps the previous options, while the map and
                        // count are still overwritten.
                        if (parcelableExtra != null) {
                            filterOptions = parcelableExtra
                        }
                    }
                }
                REQUEST_SORT_OFFERS -> {
                    if (data != null) {
                        // A result without the extra sets the sort option to null and clears the
                        // sort.
                        selectedSortOption = data.getStringExtra(EXTRA_SELECTED_SORT_OPTION)
                    }
                }
            }
            // The listener is off while the reload runs. endLoadingSuccess, endLoadingEmpty or
            // endLoadingFailure adds it again.
            binding.appBar.removeOnOffsetChangedListener(this)
            doRequest()
        }
    }

    /**
     * Clears each top-level item's checked flag and count, then clears its whole subtree.
     */
    private fun uncheckAllFilters() {
        for (i in filterOptions.indices) {
            filterOptions[i]?.isChecked = false
            filterOptions[i]?.checkedItems = 0
            uncheckFilterOptionsRecursively(filterOptions[i]?.subFilterOption)
        }
    }

    /**
     * Runs when the view model emits onClearFilter. It empties the selection and the stored tree,
     * then reloads just as a filter result does.
     */
    private fun resetFilters() {
        filterCount = 0
        selectedFiltersMap = HashMap()
        uncheckAllFilters()
        binding.appBar.removeOnOffsetChangedListener(this)
        doRequest()
    }

    /**
     * Unchecks every item in the list and all of its descendants. Afterwards it looks among the
     * top-level filterOptions for the item whose itemKey equals the first child's parentObjId. For
     * example, children with parentObjId "A" under a top-level item with key "A" set that item's
     * isEnabled to false. Null or empty lists return at once.
     */
    private fun uncheckFilterOptionsRecursively(subFilterOptions: ArrayList<FilterItem>?) {
        if (subFilterOptions.isNullOrEmpty()) {
            return
        }
        for (subItem in subFilterOptions) {
            subItem?.isChecked = false
            uncheckFilterOptionsRecursively(subItem?.subFilterOption)
        }

        var position = -1

        for ((index, filterItem) in filterOptions.withIndex()) {
            if (filterItem?.itemKey == subFilterOptions[0]?.parentObjId) {
                position = index
                break
            }
        }
        if (position != -1) {
            filterOptions[position]?.isEnabled = false
        }
    }

    private fun subscribeHeaderVM(vm: SortFilterViewModel) {
        // Both header actions do nothing while the fragment has no activity. Sorting also needs
        // the view model's sortBy, otherwise no screen opens.
        disposableBag.add(vm.filterSelected.subscribe {
            activity?.let { act ->
                startActivityForResult(
                    OffersFilterActivity.getIntent(act, partnerDetailsVM.name,
                        filterOptions, filterCount, originScreenName), REQUEST_FILTER_OFFERS)
            }
        })
        disposableBag.add(vm.sortSelected.subscribe {
            activity?.let { act ->
                partnerDetailsVM.sortBy?.let { sortByItem ->
                    startActivityForResult(OfferSortingActivity.getStartIntent(act,
                        sortByItem, selectedSortOption, partnerDetailsVM.name, originScreenName), REQUEST_SORT_OFFERS)
                }
            }
        })
    }

    /**
     * Called by slideUpOffersAnimation when its whole animator set ends.
     */
    abstract fun onOffersSlideUpAnimationEnd()

    /**
     * Returns the large height when the last offer row is fully visible, and the small one
     * otherwise. The paging row is not counted. With 5 offers and position 4 fully visible the
     * result is large. With no offers, -1 from the layout manager equals 0 - 1, so the result is
     * also large.
     */
    protected fun getToolbarHeightBasedOnOffersCount(): Int {
        val layoutManager = binding.impressionsList.layoutManager as LinearLayoutManager
        return if (layoutManager.findLastCompletelyVisibleItemPosition() == partnerOffersAdapter.itemCount - 1) {
            TOOLBAR_LARGE_HEIGHT
        } else TOOLBAR_SMALL_HEIGHT
    }

    /**
     * Changes the height without requesting layout. Nothing happens when the height already
     * matches or when the view model reports all card info gone.
     */
    protected fun changeToolBarHeight(height: Int) {
        val layoutParams: FrameLayout.LayoutParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        if (height != layoutParams.height) {
            if (!partnerDetailsVM.areAllCardInfoGone()) {
                layoutParams.height = height
            }
        }
    }

    /**
     * Same checks as changeToolBarHeight, but it also requests layout. The content state is laid
     * out again in a posted step, after the toolbar's layout pass.
     */
    protected fun changeToolBarHeightAndRefresh(height: Int) {
        val layoutParams: FrameLayout.LayoutParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        if (height != layoutParams.height) {
            if (!partnerDetailsVM.areAllCardInfoGone()) {
                layoutParams.height = height
                binding.collapsingToolbar.requestLayout()
                binding.toolbar.post { binding.contentState.requestLayout() }
            }
        }
    }

    /**
     * When any card info exists, the sequential card fades run together with the frame slide, and
     * CollapseAnimationListener finishes the layout. Otherwise the layout is reset at once. The
     * "no offers" flag is passed on as shouldExpand.
     */
    protected fun beginCardInfoRevealAnimation() {
        if (!partnerDetailsVM.areAllCardInfoGone()) {
            val hasNoOffers = !partnerDetailsVM.hasOffers
            val collapseAnimation = AnimatorSet()
            val cardsAnimation: AnimatorSet = createCardsAnimation(hasNoOffers)
            val slideCardsAnimation: AnimatorSet = createSlideCardsAnimation(hasNoOffers)
            collapseAnimation.playTogether(cardsAnimation, slideCardsAnimation)
            collapseAnimation.addListener(
                CollapseAnimationListener(hasNoOffers, this))
            collapseAnimation.start()
        } else {
            resetLayoutAfterAnimation()
        }
    }

    /**
     * Sends the currently visible positions first, then tags the collected impressions through the
     * view model and the analytics manager.
     */
    private fun trackImpressions() {
        sendOfferImpressions()
        Logger.d("OfferImpressions ", "Fragment")
        partnerDetailsVM.tagOfferImpressions(true)
        AnalyticsProvider.getAnalyticsManager().tagImpressions(getString(R.string.paramValue_interaction_partner,
            partnerDetailsVM.partnerNameOrIdAnalytics))
    }

    private fun sendOfferImpressions() {
        // The list returns a first/last position pair, or null when there is nothing to report,
        // and resets its record as it does so.
        val visibleItemRange = binding.impressionsList.andResetImpressionPositions ?: return
        for (position in visibleItemRange[0]..visibleItemRange[1]) {
            // Every position before the last is counted. The last one only counts when at least
            // half of it is visible. For example, with range [3, 6], positions 3 to 5 are counted
            // and 6 depends on its visibility.
            if (position < visibleItemRange[1] ||
                binding.impressionsList.itemIsAtLeastHalfVisible(layoutManager, position)) {
                partnerOffersAdapter.setPositionSeen(position, resources)
                val adapterItemImpressionForAnalytics = partnerOffersAdapter.getOfferImpressionForAnalytics(position)
                if (adapterItemImpressionForAnalytics != null) {
                    partnerDetailsVM.addOffersImpressions(adapterItemImpressionForAnalytics)
                }
            }
        }
    }

    private fun onCardInfoClicked(sharedView: View, infoModel: PartnerInfoViewModel?, tagStringRes: Int) {
        // Expands the app bar with animation in every case. The info screen only opens for a model
        // with showReadMore.
        binding.appBar.setExpanded(true, true)
        if (infoModel != null) {
            if (infoModel.showReadMore) {
                binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                        // An offset of 0 means fully expanded. The one-shot listener removes
                        // itself before opening, so the screen opens once per click.
                        if (verticalOffset == 0) {
                            binding.appBar.removeOnOffsetChangedListener(this)
                            openCardInfo(sharedView, infoModel)
                            partnerDetailsVM.tagInfoCashClick(tagStringRes)
                        }
                    }
                })
            }
        }
    }

    /**
     * Passes the top of the first available card. startActivity is posted to the app bar so it
     * runs after the pending expansion work, using a shared-element transition named after
     * sharedView.
     */
    private fun openCardInfo(sharedView: View, cardInfo: PartnerInfoViewModel) {
        val intent = PartnerInfoCardActivity.getIntent(activity, cardInfo.iconResId,
            cardInfo.text, getActiveCardTop())
        binding.appBar.post {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                activity, sharedView, sharedView.transitionName).toBundle())
        }
    }

    override fun endLoadingEmpty(requestType: Int?) {
        // A positive count from an earlier response means offers exist, so an empty page shows
        // bottomFrame in place of the base class's empty state.
        if (initialOffersCount > 0) {
            binding.contentState.visibility = View.GONE
            binding.bottomFrame.visibility = View.VISIBLE
        } else {
            super.endLoadingEmpty(requestType)
        }
        binding.appBar.addOnOffsetChangedListener(this)
    }

    override fun endLoadingFailure(errorDM: ErrorDialogModel, requestType: Int?) {
        super.endLoadingFailure(errorDM, requestType)
        partnerDetailsVM.tagRequestPartnerFailed(errorDM)
        binding.appBar.addOnOffsetChangedListener(this)
    }

    override fun endLoadingSuccess() {
        super.endLoadingSuccess()
        binding.appBar.addOnOffsetChangedListener(this)
    }

    /**
     * Loads when the view model allows it. When no next page exists it finishes the paging row. In
     * other cases it does nothing.
     */
    override fun onLoadMore() {
        if (partnerDetailsVM.shouldLoadNextPage()) {
            loadMoreOffers()
        } else if (!partnerDetailsVM.hasNextPage()) {
            partnerDetailsVM.pagingVM.onFinish()
        }
    }

    private fun loadMoreOffers() {
        // The subscription is added to disposableBag, so releaseResources or onDestroyView cancels
        // any page still in flight.
        disposableBag.add(partnerDetailsVM.loadMoreOffers().subscribe(
            { result ->
                if (result.exception != null) {
                    showLoadOffersFailedToast()
                } else {
                    val pagingData = result.data
                    if (pagingData != null) {
                        partnerOffersAdapter.saveOffers(pagingData)
                        // Checks whether the last item is visible after adding a page, so a short
                        // list can trigger loading of the next page without scrolling.
                        checkLastItemVisibilityAndTriggerLoadMore(layoutManager)
                    }
                }
            },
            { showLoadOffersFailedToast() })
        )
    }

    private fun showLoadOffersFailedToast() {
        // Dismisses the card toast before the error toast is shown.
        binding.digitalCard.dismissToast()
        val toastListener = onToastListener
        if (toastListener != null) {
            val errorToast = ErrorToastContainer(getString(R.string.error_label_loadingOffersFailed), true)
            toastListener.showErrorToast(errorToast)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the bar is expanded and negative while it collapses, so this is
        // the bar's visible height. For example, a height of 600 and an offset of -200 give 400.
        val viewTopOffset = appBarLayout.height + verticalOffset
        // True when the offset is moving further negative, that is, while the bar collapses.
        val scrollUpEnabled = previousAppBarVerticalOffset > verticalOffset
        // Only cards whose data is available are updated.
        if (partnerDetailsVM.isClosestLocationAvailable) {
            updateCardAlpha(binding.summaryCard, viewTopOffset, scrollUpEnabled)
        }
        if (partnerDetailsVM.isBaseEarnAvailable) {
            updateCardAlpha(binding.partnerInfoCard, viewTopOffset, scrollUpEnabled)
        }
        if (partnerDetailsVM.isMaxCashAvailable) {
            updateCardAlpha(binding.secondaryPartnerCard, viewTopOffset, scrollUpEnabled)
        }
        updateHeaderAlpha(viewTopOffset, scrollUpEnabled)
        previousAppBarVerticalOffset = verticalOffset
    }

    private fun updateCardAlpha(view: View, currentOffset: Int, scrollUpEnabled: Boolean) {
        val y = view.top
        val cardH = view.height
        val endY = cardH + y
        // True when the bar's visible bottom lies within the card's vertical span.
        val inRange = y <= currentOffset && currentOffset <= endY
        if (!scrollUpEnabled) {
            if (inRange) {
                val alpha = alphaForScroll(endY, y, currentOffset)
                view.alpha = alpha
                // Example: top 100 and height 200 give endY 300. At offset 200 the progress is
                // 0.5, so alpha is 0.75 and translation is 5.
                val tx = translationForScroll(endY, y, currentOffset)
                view.translationY = tx
            }
            // Only while expanding: once the visible bottom moves below the card, the card's full
            // opacity is restored.
            if (currentOffset > endY && view.alpha < 1f) {
                view.alpha = 1f
            }
        } else {
            if (inRange) {
                val alpha = alphaForScroll(endY, y, currentOffset)
                view.alpha = alpha
                val tx = translationForScroll(endY, y, currentOffset)
                view.translationY = tx
            }
        }
    }

    /**
     * Splits the logo into zones. From y to endY (upper half of the logo) the title fades. From
     * endY to endYSubtitle (lower half plus the logo's bottom margin) the logo and subtitle fade.
     * Example: top 40, height 80 and margin 20 give 80, 120 and 140. Offset 110 gives progress
     * 0.5, so the logo and subtitle show at 0.5.
     */
    private fun updateHeaderAlpha(currentOffset: Int, scrollUpEnabled: Boolean) {
        val y = binding.logoImage.top
        val endY = y + binding.logoImage.height / 2
        val endYLogo = endY + binding.logoImage.height / 2
        val endYSubtitle = endYLogo + (binding.logoImage.layoutParams as LinearLayout.LayoutParams).bottomMargin
        if (!scrollUpEnabled) {
            // While expanding, the logo/subtitle zone is checked first, so an offset exactly at
            // endY is handled by it.
            if (currentOffset in endY..endYSubtitle) {
                val alpha = calculateProgress(endYSubtitle, endY, currentOffset)
                if (partnerDetailsVM.hasImage) {
                    binding.logoImage.alpha = 1 - alpha
                }
                binding.subtitleText.alpha = 1 - alpha
            } else if (currentOffset in y..endY) {
                binding.titleText.alpha = calculateProgress(endY, y, currentOffset)
            }
            // Snap values after the offset leaves a zone ensure that fast flings still end at
            // fully hidden or fully shown.
            if (currentOffset > endY && binding.titleText.alpha > 0) {
                binding.titleText.alpha = 0f
            }
            if (partnerDetailsVM.hasImage && currentOffset > endYSubtitle && binding.logoImage.alpha < 1) {
                binding.logoImage.alpha = 1f
            }
            if (currentOffset > endYSubtitle && binding.subtitleText.alpha < 1) {
                binding.subtitleText.alpha = 1f
            }
        } else {
            // While collapsing, the title zone is checked first, which is the opposite order from
            // expanding.
            if (currentOffset in y..endY) {
                val percentComplete = calculateProgress(endY, y, currentOffset)
                binding.titleText.alpha = percentComplete
            } else if (currentOffset in endY..endYSubtitle) {
                val alpha = calculateProgress(endYSubtitle, endY, currentOffset)
                if (partnerDetailsVM.hasImage) {
                    binding.logoImage.alpha = 1 - alpha
                }
                binding.subtitleText.alpha = 1 - alpha
            }
            if (currentOffset < endY && binding.subtitleText.alpha > 0) {
                binding.subtitleText.alpha = 0f
            }
            if (currentOffset <= y && binding.titleText.alpha < 1) {
                binding.titleText.alpha = 1f
            }
        }
    }

    override fun onBackPressed(): Boolean {
        partnerDetailsVM.tagCloseClick()
        // Returns false after tagging.
        return false
    }

    /**
     * Maps progress 1 at the view's top to alpha 0.5, and progress 0 at its bottom to alpha 1.
     */
    private fun alphaForScroll(viewBottom: Int, viewTop: Int, scrollTravelDistance: Int): Float {
        val progress = calculateProgress(viewBottom, viewTop, scrollTravelDistance)
        return 1 - 0.5f * progress
    }

    /**
     * Gives a translation between 0 and 10 px, proportional to progress.
     */
    private fun translationForScroll(viewBottom: Int, viewTop: Int, scrollTravelDistance: Int): Float {
        val progress = calculateProgress(viewBottom, viewTop, scrollTravelDistance)
        return 10 * progress
    }

    private fun calculateProgress(viewBottom: Int, viewTop: Int, scrollTravelDistance: Int): Float {
        val animationTravelDistance = viewBottom - viewTop
        // Fraction of the span from the offset up to the bottom. The offset at the top gives 1 and
        // the offset at the bottom gives 0. The ×100 and ÷100 cancel out apart from float
        // rounding.
        return (viewBottom - scrollTravelDistance) * 100f / animationTravelDistance / 100f
    }

    /**
     * Returns the frame to its resting place and swaps the dividers. It gives the frame the
     * scrolling behavior so it follows the app bar, and reattaches the offset listener. The
     * toolbar height is recalculated in a posted step, once the list has been laid out.
     */
    private fun resetLayoutAfterAnimation() {
        binding.frameContainer.translationY = 0f
        binding.bottomDivider.visibility = View.VISIBLE
        binding.topDivider.visibility = View.GONE
        val layoutParams = binding.frameContainer.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
        binding.appBar.addOnOffsetChangedListener(this)
        binding.appBar.post { changeToolBarHeightAndRefresh(getToolbarHeightBasedOnOffersCount()) }
    }

    /**
     * Subclasses call this to send taps on the three cards to onClick.
     */
    protected fun addPartnerCardsClickListeners() {
        binding.partnerInfoCard.setOnClickListener(this)
        binding.secondaryPartnerCard.setOnClickListener(this)
        binding.summaryCard.setOnClickListener(this)
    }

    /**
     * The two info cards open their info screen. The summary card starts directions through the
     * view model and expands the bar in a posted step.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.partnerInfoCard.id -> {
                onCardInfoClicked(v, partnerDetailsVM.baseEarnCard, R.string.paramValue_interaction_partnerBaseCashClick)
            }
            binding.secondaryPartnerCard.id -> {
                onCardInfoClicked(v, partnerDetailsVM.maxCashCard, R.string.paramValue_interaction_partnerRedeemCashClick)
            }
            binding.summaryCard.id -> {
                partnerDetailsVM.onDirectionsClick(v.context)
                binding.appBar.post { binding.appBar.setExpanded(true, true) }
            }
        }
    }

    /**
     * Checks the summary card first, then the base earn card (only when its model exists), and
     * falls back to the secondary card.
     */
    private fun getActiveCardTop(): Int {
        return when {
            partnerDetailsVM.isClosestLocationAvailable -> {
                binding.summaryCard.top
            }
            partnerDetailsVM.isBaseEarnAvailable && partnerDetailsVM.baseEarnCard != null -> {
                binding.partnerInfoCard.top
            }
            else -> {
                binding.secondaryPartnerCard.top
            }
        }
    }

    private fun getContentBottom(): Int {
        // Checks the binding first, so the view model is only read once the binding exists.
        // Without terms, a fixed 170 dp is used.
        return if (::binding.isInitialized && partnerDetailsVM.partner.terms != null) {
            binding.contentLayout.bottom
        } else {
            DisplayUtils.convertDipToPixels(170)
        }
    }

    protected fun slideUpOffersAnimation() {
        // Starts the frame shifted down by its own height, then slides it, together with the
        // divider, to the content bottom.
        binding.frameContainer.translationY = binding.frameContainer.height.toFloat()
        binding.topDivider.translationY = 0f
        val slideUpAnim = ObjectAnimator.ofFloat(binding.frameContainer, View.TRANSLATION_Y, getContentBottom().toFloat())
        val translateAnim = ObjectAnimator.ofFloat(binding.topDivider, View.TRANSLATION_Y, getContentBottom().toFloat())
        val animSet = AnimatorSet()
        animSet.playTogether(slideUpAnim, translateAnim)
        animSet.duration = 500L
        animSet.startDelay = 300L
        val headerImageAnim = createHeaderImageAnimator()
        val animationSet = AnimatorSet()
        animationSet.playTogether(animSet, headerImageAnim)
        // Setting the interpolator on the outer set applies it to every child animator. With the
        // header's delay of 200 and duration of 300, and the slide's delay of 300 and duration of
        // 500, the end hook fires after about 800 ms.
        animationSet.interpolator = FastOutSlowInInterpolator()
        animationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onOffersSlideUpAnimationEnd()
            }
        })
        animationSet.start()
    }

    /**
     * Fades a card in from 0 and moves it from 10 px to the alpha and translation that scrolling
     * would give at the target offset. When expanding, the target is the card's bottom, so
     * progress is 0: alpha reaches 1 and translation 0 over 120 ms. When collapsing, the target
     * works out to getContentBottom() over 450 ms.
     */
    private fun createCardAnimator(cardView: CardView, shouldExpand: Boolean): AnimatorSet {
        val animator = AnimatorSet()
        val translateY = 10.0f
        val y = cardView.top
        val height = cardView.height
        val viewBottomOffset = y + height
        val appBarViewTopOffset = if (shouldExpand) viewBottomOffset else binding.appBar.height - (binding.appBar.height - getContentBottom())
        val alphaAnim = ObjectAnimator.ofFloat(cardView, View.ALPHA, 0.0f, alphaForScroll(viewBottomOffset, y, appBarViewTopOffset))
        val translateAnim = ObjectAnimator.ofFloat(cardView, View.TRANSLATION_Y, translateY, translationForScroll(viewBottomOffset, y, appBarViewTopOffset))
        animator.playTogether(alphaAnim, translateAnim)
        animator.duration = if (shouldExpand) 120L else 450L
        animator.interpolator = FastOutSlowInInterpolator()
        return animator
    }

    /**
     * Holds the fragment explicitly because it is a nested class and not an inner one. hasNoOffers
     * is the same flag the animations received as shouldExpand.
     */
    class CollapseAnimationListener(private val hasNoOffers: Boolean,
                                    private val fragment: PartnerDetailsFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // When offers exist, the toolbar is sized to the content bottom and the bar is
            // collapsed without animation before the layout is reset. The reset happens in both
            // cases.
            if (!hasNoOffers) {
                fragment.changeToolBarHeight(fragment.getContentBottom())
                fragment.binding.appBar.setExpanded(false, false)
            }
            fragment.resetLayoutAfterAnimation()
        }
    }

    private fun createCardsAnimation(shouldExpand: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()
        // Each available card gets one step, in the order of getActiveCardTop.
        if (partnerDetailsVM.isClosestLocationAvailable) {
            animators.add(createCardAnimator(binding.summaryCard, shouldExpand))
        }
        if (partnerDetailsVM.isBaseEarnAvailable) {
            animators.add(createCardAnimator(binding.partnerInfoCard, shouldExpand))
        }
        if (partnerDetailsVM.isMaxCashAvailable) {
            animators.add(createCardAnimator(binding.secondaryPartnerCard, shouldExpand))
        }
        // Cards fade in one after another. If no card is available the set is empty.
        animatorSet.playSequentially(animators)
        return animatorSet
    }

    private fun createHeaderImageAnimator(): AnimatorSet {
        // Hides the logo and subtitle when the animator is built, not when it starts, so they stay
        // hidden during the start delay.
        binding.logoImage.alpha = 0f
        binding.subtitleText.alpha = 0f
        val translationY = (binding.subtitleText.height / 2).toFloat()

        val animSet = AnimatorSet()
        val imageSlideInAnims = ArrayList<Animator>()
        if (partnerDetailsVM.hasImage) {
            val scaleXAnim = ObjectAnimator.ofFloat(binding.logoImage, View.SCALE_X, 0f, 1f)
            val scaleYAnim = ObjectAnimator.ofFloat(binding.logoImage, View.SCALE_Y, 0f, 1f)
            // Single-value animators start from the current value, which is 0 because of the lines
            // above.
            val alphaAnim = ObjectAnimator.ofFloat(binding.logoImage, View.ALPHA, 1f)
            imageSlideInAnims.add(scaleXAnim)
            imageSlideInAnims.add(scaleYAnim)
            imageSlideInAnims.add(alphaAnim)
        } else {
            (binding.subtitleText.layoutParams as CollapsingToolbarLayout.LayoutParams).rightMargin = 0
        }
        // The subtitle drops from half its height above its place down to 0 while it fades in.
        val translateAnim = ObjectAnimator.ofFloat(binding.subtitleText, View.TRANSLATION_Y, -translationY, 0f)
        val subtitleAlphaAnim = ObjectAnimator.ofFloat(binding.subtitleText, View.ALPHA, 1f)
        imageSlideInAnims.add(translateAnim)
        imageSlideInAnims.add(subtitleAlphaAnim)
        animSet.playTogether(imageSlideInAnims)
        animSet.duration = 300L
        animSet.startDelay = 200L
        return animSet
    }

    private fun createSlideCardsAnimation(shouldExpand: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        // When expanding, the frame moves below the whole app bar. Otherwise it moves to toolbar
        // height plus content bottom minus the large toolbar height.
        val topOffset = if (shouldExpand) binding.appBar.height
        else binding.toolbar.height + getContentBottom() - TOOLBAR_LARGE_HEIGHT
        val slideCardsAnim = ObjectAnimator.ofFloat(binding.frameContainer, View.TRANSLATION_Y, topOffset.toFloat())
        var translateTopY = getContentBottom()
        var translateTopYClose = if (shouldExpand) translateTopY + binding.appBar.height - TOOLBAR_LARGE_HEIGHT
        else translateTopY + getContentBottom() - TOOLBAR_LARGE_HEIGHT
        val translateAnim = ObjectAnimator.ofFloat(binding.topDivider, View.TRANSLATION_Y, translateTopY.toFloat(), translateTopYClose.toFloat())
        animatorSet.playTogether(slideCardsAnim, translateAnim)
        // When expanding, each card info adds 200 ms, so 3 cards take 600 ms. Collapsing always
        // takes 400 ms.
        animatorSet.duration = if (shouldExpand) partnerDetailsVM.cardInfoCount * 200L
        else 400L
        animatorSet.interpolator = FastOutSlowInInterpolator()
        return animatorSet
    }

    private fun openTermsAndConditions() {
        // Runs when the view model emits onTermsAndConditions.
        startActivity(PartnersTermsConditionActivity.getIntent(activity, partnerDetailsVM.partner))
    }

    /**
     * The toolbar heights are converted to pixels once, when the class is initialised. The request
     * codes tell the two results apart in onActivityResult, and the extra keys are the ones read
     * from the sort and filter results.
     */
    companion object {
        private val TOOLBAR_SMALL_HEIGHT: Int = DisplayUtils.convertDipToPixels(56)
        internal val TOOLBAR_LARGE_HEIGHT: Int = DisplayUtils.convertDipToPixels(130)

        private const val REQUEST_FILTER_OFFERS = 9001
        private const val REQUEST_SORT_OFFERS = 9002
        private const val EXTRA_FILTER_COUNT = "filter_count"
        private const val EXTRA_SELECTED_FILTER_MAP = "selected_filter_map"
        private const val EXTRA_FILTER = "filter"
        private const val EXTRA_SELECTED_SORT_OPTION = "selected_sort_option"
    }
}
