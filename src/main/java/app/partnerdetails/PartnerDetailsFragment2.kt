/*
 * Base fragment for a partner screen: a collapsing header with a hero image, title, subtitle and
 * up to three info cards, above a paged list of offers. onViewCreated builds the list, its scroll
 * listeners and an empty MergeAdapter; doRequest then discards the previous presenter and
 * subscriptions and fills the MergeAdapter with a new offers adapter and a paging footer.
 * Subclasses run slideUpOffersAnimation and beginCardInfoRevealAnimation. The reveal ends in
 * resetContentLayout, which registers this fragment as the AppBarLayout offset listener, so the
 * scroll-driven card and header fades only start after it. All Rx subscriptions share
 * disposableBag, and offer impressions are collected on scroll and reported on resume and pause.
 */
package app.partnerdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.fendatia.modules.partners.infocard.PartnerInfoCardActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import analytics.AnalyticsProvider
import base.LoadMoreFragment
import app.databinding.PartnerDetailBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.data.saveoffer.RewardState
import app.logging.Logger
import app.offer.OfferCardViewModel
import offers.OffersManagerProvider
import app.paging.MergeAdapter
import app.paging.PagingAdapter
import app.offers.observers.LoadMoreListener
import app.rewards.adapter.PartnerOffersAdapter
import io.reactivex.disposables.CompositeDisposable
import app.screens.PartnerDetailPresenter
import app.screens.PartnerInfoViewModel
import app.state.DataResult
import app.ui.decoration.SpacingItemDecoration
import ui.listener.BackPressHandler
import ui.listener.CardToastListener
import app.binding2.DisplayUtils

/**
 * Subclasses supply the partner, the origin screen name and onOffersSlideUpAnimationEnd, and
 * decide when the two entry animations run.
 */
abstract class PartnerDetailsFragment2 :
    LoadMoreFragment(),
    View.OnClickListener,
    LoadMoreListener, BackPressHandler,
    AppBarLayout.OnOffsetChangedListener,
    CardToastListener {

    protected lateinit var binding: PartnerDetailBinding
    /**
     * Replaced by resetViewModel, because a disposed CompositeDisposable disposes anything added
     * to it afterwards.
     */
    protected var disposableBag: CompositeDisposable = CompositeDisposable()
        private set
    /**
     * Last offset seen by onOffsetChanged; comparing it with the new offset gives the scroll
     * direction.
     */
    protected var previousAppBarVerticalOffset = 0

    /**
     * First created in onViewCreated, then replaced in initPartnerDetailsVM on each doRequest.
     */
    internal lateinit var partnerDetailsVM: PartnerDetailPresenter
    /**
     * Created in onViewCreated, so doRequest and resetViewModel must not run before the view
     * exists.
     */
    private lateinit var mergeAdapter: MergeAdapter<MergeAdapter.BaseAdapter<*>>

    /**
     * Rebuilt on every doRequest; onPause checks isInitialized because no request may have run
     * yet.
     */
    protected lateinit var partnerOffersAdapter: PartnerOffersAdapter
    /**
     * Shared by the load-more scroll listener, impression collection and the load-more check after
     * a page arrives.
     */
    protected lateinit var layoutManager: LinearLayoutManager

    abstract val partnerExtra: Partner

    abstract val originScreenName: String

    // region OVERRIDES
    override fun doRequest() {
        // Order matters: the old presenter and its subscriptions are torn down and the adapters
        // cleared before new ones are added. Otherwise old streams would still feed the list.
        startLoadingRequest()
        resetViewModel()
        initPartnerDetailsVM()
        partnerOffersAdapter = PartnerOffersAdapter()
        // The offers adapter goes in first, so its item positions equal list positions;
        // collectVisibleImpressions relies on this. The paging footer follows it.
        mergeAdapter.addAdapter(partnerOffersAdapter)
        mergeAdapter.addAdapter(PagingAdapter(partnerDetailsVM.pagingVM))
    }

    override fun startLoadingRequest(requestType: Int) {
        super.startLoadingRequest(requestType)
        binding.infoContainer.visibility = View.VISIBLE
    }

    /**
     * The info container is hidden only on success; start, empty and failure all leave it visible.
     */
    override fun endLoadingSuccess() {
        super.endLoadingSuccess()
        binding.infoContainer.visibility = View.GONE
    }

    override fun endLoadingEmpty(requestType: Int?) {
        super.endLoadingEmpty(requestType)
        binding.infoContainer.visibility = View.VISIBLE
    }

    override fun endLoadingFailure(errorInfo: ErrorDialogModel, requestType: Int?) {
        super.endLoadingFailure(errorInfo, requestType)
        binding.infoContainer.visibility = View.VISIBLE
        partnerDetailsVM.tagRequestPartnerFailed(errorInfo)
    }

    /**
     * Only tags the close click, then returns false.
     */
    override fun onBackPressed(): Boolean {
        partnerDetailsVM.tagCloseClick()
        return false
    }

    override fun onOffersOnCardBadgeUpdated() {
        // The count observer can call back while the fragment is detached, when the binding may no
        // longer belong to a shown view.
        if (isAdded) {
            binding.digitalCard.updateBadge()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.partner_details_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates a presenter so that view setup and the lifecycle callbacks have one before the
        // first doRequest replaces it.
        partnerDetailsVM = PartnerDetailPresenter(partnerExtra, activity, 0, originScreenName)
        binding.digitalCard.setToastBgDrawable(R.drawable.partner_offer_added_bg)
        binding.digitalCard.applyColorNotificationCount(
            ContextCompat.getColor(view.context, R.color.white),
            ContextCompat.getColor(view.context, R.color.core_blue_primary)
        )

        layoutManager = LinearLayoutManager(activity)
        binding.impressionsList.layoutManager = layoutManager
        binding.impressionsList.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.offers_list_divider),
                0,
                resources.getDimensionPixelSize(R.dimen.offers_list_bottomMargin)
            )
        )
        // Two scroll listeners: the one from the base class drives load-more, and the one below
        // collects impressions on every scroll.
        binding.impressionsList.addOnScrollListener(getOnScrollListener(layoutManager))
        mergeAdapter = MergeAdapter()

        binding.impressionsList.adapter = mergeAdapter

        binding.impressionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                collectVisibleImpressions()
            }
        })

        // Registered here and removed in onDestroyView, so badge callbacks only arrive while the
        // view exists.
        OffersManagerProvider.offersManager.saveOffersOnCardCountObserver(this)
    }

    override fun onResume() {
        super.onResume()
        partnerDetailsVM.onResume()
        trackOfferImpressions()
        binding.digitalCard.updateBadge()
    }

    override fun onPause() {
        // Impressions are reported on both resume and pause; the guard skips pause when doRequest
        // never created the offers adapter.
        if (::partnerOffersAdapter.isInitialized) {
            trackOfferImpressions()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Teardown order: stop badge callbacks, release the adapters, stop the presenter, then
        // dispose every subscription in the bag.
        OffersManagerProvider.offersManager.removeOffersOnCardCountObserver(this)
        mergeAdapter.onDestroy()
        partnerDetailsVM.onStop()
        disposableBag.dispose()
        super.onDestroyView()
    }

    override fun onLoadMore() {
        // With a page still to load, it subscribes for it. With no next page, the paging footer is
        // finished. Otherwise it does nothing.
        if (partnerDetailsVM.shouldLoadNextPage()) {
            subscribeToLoadMore()
        } else {
            if (!partnerDetailsVM.hasNextPage()) {
                partnerDetailsVM.pagingVM.onFinish()
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when fully expanded and grows more negative while collapsing. The
        // sum is the app bar's visible bottom edge, e.g. height 600 and offset -100 give 500.
        val scrollTravelDistance = appBarLayout.height + verticalOffset
        // true while the offset decreases, i.e. while the AppBar is collapsing
        val expanded = previousAppBarVerticalOffset > verticalOffset

        // Only cards the presenter reports as available are faded, the same set that
        // createCardsRevealAnimator animates.
        if (partnerDetailsVM.isClosestLocationAvailable()) {
            val cardView: CardView = binding.cardView
            updateCardFade(cardView, scrollTravelDistance, expanded)
        }
        if (partnerDetailsVM.isBaseEarnAvailable()) {
            val cardView: CardView = binding.partnerInfoCard
            updateCardFade(cardView, scrollTravelDistance, expanded)
        }
        if (partnerDetailsVM.isMaxCashAvailable()) {
            val cardView: CardView = binding.secondPartnerInfoCard
            updateCardFade(cardView, scrollTravelDistance, expanded)
        }
        updateHeaderFade(scrollTravelDistance, expanded)
        // Stored last so the next call can compare against it.
        previousAppBarVerticalOffset = verticalOffset
    }

    // endregion
    open fun initPartnerDetailsVM() {
        // Each subscription goes into the current bag, so resetViewModel or onDestroyView cancels
        // them together.
        partnerDetailsVM = PartnerDetailPresenter(partnerExtra, activity, 0, originScreenName)
        disposableBag.add(partnerDetailsVM.errorToast.subscribe { errorInfo ->
            onErrorToastRequested(
                errorInfo
            )
        })
        disposableBag.add(partnerDetailsVM.getSaveOfferToCardResult().subscribe { result ->
            onSaveOfferResult(
                result
            )
        })
        disposableBag.add(partnerDetailsVM.pagingVM.onRetry.subscribe { unit ->
            onRetryRequested(
                unit
            )
        })
    }

    /**
     * The content frame starts pushed down by its own height and slides up to toolbarLargeHeight.
     * At the same time the bottom divider moves from 0 to -(frame height - toolbarLargeHeight), so
     * both settle at the same line.
     */
    protected fun slideUpOffersAnimation() {
        binding.contentFrame.translationY = binding.contentFrame.height.toFloat()
        binding.dividerBottom.translationY = 0f

        val slideUpVal = toolbarLargeHeight.toFloat()
        val slideUpHeader = ObjectAnimator.ofFloat(
            binding.contentFrame,
            View.TRANSLATION_Y,
            slideUpVal
        )

        val slideMovedVal = -(binding.contentFrame.height - toolbarLargeHeight).toFloat()
        val slideDivider = ObjectAnimator.ofFloat(
            binding.dividerBottom,
            View.TRANSLATION_Y,
            slideMovedVal
        )

        // The slide waits 300 ms and runs 500 ms. The header animator (200 ms delay, 300 ms)
        // starts with it, so the header has finished before the slide ends at 800 ms.
        val slideAnimatorSet = AnimatorSet()
        slideAnimatorSet.playTogether(slideUpHeader, slideDivider)
        slideAnimatorSet.duration = 500
        slideAnimatorSet.startDelay = 300

        val headerAnimator = createHeaderAnimator()
        val finalAnimator = AnimatorSet()
        finalAnimator.playTogether(slideAnimatorSet, headerAnimator)
        finalAnimator.interpolator = FastOutSlowInInterpolator()
        finalAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Subclasses get their hook only after both the slide and the header animation
                // have ended.
                onOffersSlideUpAnimationEnd()
            }
        })
        finalAnimator.start()
    }

    // region ON CLICKS
    override fun onClick(view: View) {
        // Card taps are matched by view id. The first two open an info card; the location card
        // starts directions and then expands the app bar on the next frame.
        val id = view.id
        if (id == binding.partnerInfoCard.id) {
            showInfoCardDetails(view, partnerDetailsVM.baseEarnCard, R.string.paramValue_interaction_partnerBaseCashClick)
        } else if (id == binding.secondPartnerInfoCard.id) {
            showInfoCardDetails(view, partnerDetailsVM.maxCashCard, R.string.paramValue_interaction_partnerRedeemCashClick)
        } else if (id == binding.cardView.id) {
            partnerDetailsVM.onDirectionsClick(view.context)
            binding.appBar.post {
                binding.appBar.setExpanded(true, true)
            }
        }
    }

    /**
     * All three cards share this fragment as their click listener, so onClick tells them apart by
     * id.
     */
    protected fun addPartnerCardsClickListeners() {
        binding.partnerInfoCard.setOnClickListener(this)
        binding.secondPartnerInfoCard.setOnClickListener(this)
        binding.cardView.setOnClickListener(this)
    }

    // endregion
    protected fun beginCardInfoRevealAnimation() {
        // reverse is true when the presenter has no offers. It is passed as the expanded flag of
        // both animators and of CardRevealListener.
        if (!partnerDetailsVM.areAllCardInfoGone()) {
            val reverse = !partnerDetailsVM.hasOffers
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(createCardsRevealAnimator(reverse), createToolbarRevealAnimator(reverse))
            animatorSet.addListener(CardRevealListener(reverse, this))
            animatorSet.start()
        } else {
            // With no card info to show, it skips the animation and goes straight to the final
            // layout.
            resetContentLayout()
        }
    }

    /**
     * Final layout after the entry animations: the frame's translation is cleared, the dividers
     * are swapped, and a ScrollingViewBehavior makes the frame scroll with the app bar. From here
     * on, offset changes drive the fades.
     */
    internal fun resetContentLayout() {
        binding.contentFrame.translationY = 0f
        binding.dividerBottomSecond.visibility = View.VISIBLE
        binding.dividerBottom.visibility = View.GONE
        val scrollingViewBehavior = AppBarLayout.ScrollingViewBehavior()
        (binding.contentFrame.layoutParams as CoordinatorLayout.LayoutParams).behavior = scrollingViewBehavior
        binding.appBar.addOnOffsetChangedListener(this)
        // Posted so the list has been laid out before it checks whether the last offer is fully
        // visible.
        binding.appBar.post { changeToolBarHeightAndRefresh(toolbarHeightBasedOnOffersCount) }
    }

    /**
     * Always expands the app bar. For a card with read-more content, it then waits for the offset
     * to reach 0 (fully expanded) before launching the info screen and tagging the click.
     */
    private fun showInfoCardDetails(view: View, info: PartnerInfoViewModel?, infoIndex: Int) {
        binding.appBar.setExpanded(true, true)
        if (info != null && info.showReadMore) {
            binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                    if (offset == 0) {
                        // Removes itself first, so the launch and the tag happen once even if
                        // later offsets are also 0.
                        binding.appBar.removeOnOffsetChangedListener(this)
                        launchInfoCardActivity(view, info)
                        partnerDetailsVM.tagInfoCashClick(infoIndex)
                    }
                }
            })
        }
    }

    /**
     * Available cards are revealed one after another, in the order location, base earn, max cash.
     * With none available the set is empty.
     */
    private fun createCardsRevealAnimator(expanded: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val cardAnimations: MutableList<Animator> = ArrayList()
        if (partnerDetailsVM.isClosestLocationAvailable()) {
            val cardView: CardView = binding.cardView
            cardAnimations.add(createCardRevealAnimator(cardView, expanded))
        }
        if (partnerDetailsVM.isBaseEarnAvailable()) {
            val cardView: CardView = binding.partnerInfoCard
            cardAnimations.add(createCardRevealAnimator(cardView, expanded))
        }
        if (partnerDetailsVM.isMaxCashAvailable()) {
            val cardView: CardView = binding.secondPartnerInfoCard
            cardAnimations.add(createCardRevealAnimator(cardView, expanded))
        }
        animatorSet.playSequentially(cardAnimations)
        return animatorSet
    }

    /**
     * Each card fades in from alpha 0 and rises from 10 px to the values updateCardFade would give
     * at the chosen app bar edge. When expanded, the edge is the card bottom, so progress is 0:
     * alpha 1 and translation 0 over 120 ms.
     */
    private fun createCardRevealAnimator(cardView: CardView, expanded: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val from = cardView.top
        val to = cardView.height + from

        val scrollTravelDistance = if (expanded) {
            to
        } else {
            // The expression reduces to toolbarCollapsedHeight, so the card's end alpha and
            // translation match that edge position, over 450 ms.
            binding.appBar.height - (binding.appBar.height - toolbarCollapsedHeight)
        }

        val cardAlpha = ObjectAnimator.ofFloat(
            cardView,
            View.ALPHA,
            0f,
            calculateAlpha(to, from, scrollTravelDistance)
        )
        val slideUpOnCardReveal = ObjectAnimator.ofFloat(
            cardView,
            View.TRANSLATION_Y,
            10f,
            calculateTranslationY(to, from, scrollTravelDistance)
        )
        animatorSet.playTogether(cardAlpha, slideUpOnCardReveal)
        val cardTimeDuration = if (expanded) 120.toLong() else 450.toLong()
        animatorSet.duration = cardTimeDuration
        animatorSet.interpolator = FastOutSlowInInterpolator()
        return animatorSet
    }

    /**
     * Moves the content frame to the app bar's height, or to toolbar height +
     * toolbarCollapsedHeight - toolbarLargeHeight. The bottom divider moves from -(frame height -
     * toolbar height) by the matching amount.
     */
    private fun createToolbarRevealAnimator(expanded: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val contentFrame = binding.contentFrame
        val contentFrameSlideUpSource = if (expanded) {
            binding.appBar.height
        } else {
            binding.toolbar.height + toolbarCollapsedHeight - toolbarLargeHeight
        }
        val contentFrameSlideUp = (contentFrameSlideUpSource).toFloat()

        val contentFramePose = ObjectAnimator.ofFloat(
            contentFrame,
            View.TRANSLATION_Y,
            contentFrameSlideUp
        )
        val startPoint: Int = -(binding
            .contentFrame.height - binding.toolbar.height)
        val endPoint = if (expanded) {
            binding.appBar.height - toolbarLargeHeight + startPoint
        } else {
            toolbarCollapsedHeight + startPoint - toolbarLargeHeight
        }
        val slideUpContentPose = ObjectAnimator.ofFloat(
            binding.dividerBottom,
            View.TRANSLATION_Y,
            startPoint.toFloat(),
            endPoint.toFloat()
        )
        animatorSet.playTogether(contentFramePose, slideUpContentPose)

        // When expanded, the duration grows with the card count, e.g. 3 cards give 600 ms and 0
        // cards give 0.
        val headerTimeDuration = if (expanded) {
            partnerDetailsVM.getCardInfoCount() * 200L
        } else {
            400L
        }
        animatorSet.duration = headerTimeDuration
        animatorSet.interpolator = FastOutSlowInInterpolator()
        return animatorSet
    }

    /**
     * Progress 1 at the card top gives alpha 0.5; progress 0 at the bottom gives 1. E.g. top 200,
     * bottom 300, edge 250 give progress 0.5 and alpha 0.75.
     */
    private fun calculateAlpha(viewBottom: Int, viewTop: Int, scrollTravelDistance: Int): Float {
        return 1f - (computeProgress(viewBottom, viewTop, scrollTravelDistance) * .5f)
    }

    /**
     * Same progress scaled to 0..10 px; the example edge of 250 gives 5 px.
     */
    private fun calculateTranslationY(viewBottom: Int, viewTop: Int, scrollTravelDistance: Int): Float {
        return computeProgress(viewBottom, viewTop, scrollTravelDistance) * 10f
    }

    /**
     * Only changes the layout params, with no relayout request. It is used in CardRevealListener
     * just before setExpanded and resetContentLayout.
     */
    protected fun changeToolBarHeight(height: Int) {
        val layoutParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        if (height == layoutParams.height) return
        if (!partnerDetailsVM.areAllCardInfoGone()) {
            layoutParams.height = height
        }
    }

    /**
     * Skips the work when the height is already set, or when no card info is shown. The content
     * frame relayout is posted so it runs after the collapsing toolbar has been laid out again.
     */
    protected fun changeToolBarHeightAndRefresh(height: Int) {
        val layoutParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        if (height == layoutParams.height) return
        if (!partnerDetailsVM.areAllCardInfoGone()) {
            layoutParams.height = height
            binding.collapsingToolbar.requestLayout()
            binding.toolbar.post { binding.contentFrame.requestLayout() }
        }
    }

    private fun createHeaderAnimator(): AnimatorSet {
        // Hidden at once, so nothing shows during the animator's start delay.
        binding.heroImage.alpha = 0f
        binding.subtitleText.alpha = 0f
        val animatorSet = AnimatorSet()
        val headerAnimations: MutableList<Animator> = ArrayList()
        if (partnerDetailsVM.hasImage) {
            val zoomOutLogoX = ObjectAnimator.ofFloat(binding.heroImage, View.SCALE_X, 0f, 1f)
            val zoomOutLogoY = ObjectAnimator.ofFloat(binding.heroImage, View.SCALE_Y, 0f, 1f)
            val fadeInLogo = ObjectAnimator.ofFloat(binding.heroImage, View.ALPHA, 1f)
            headerAnimations.add(zoomOutLogoX)
            headerAnimations.add(zoomOutLogoY)
            headerAnimations.add(fadeInLogo)
        } else {
            // Without an image, the subtitle's right margin is cleared and only the subtitle
            // animates.
            val layoutParams = binding.subtitleText.layoutParams as CollapsingToolbarLayout.LayoutParams
            layoutParams.rightMargin = 0
        }
        // The subtitle drops from half its height above its place while fading in.
        val yVal = (binding.subtitleText.height / 2).toFloat()
        val slideUpSubtitle = ObjectAnimator.ofFloat(binding.subtitleText, View.TRANSLATION_Y, -yVal, 0f)
        val fadeInSubTitle = ObjectAnimator.ofFloat(binding.subtitleText, View.ALPHA, 1f)
        headerAnimations.add(slideUpSubtitle)
        headerAnimations.add(fadeInSubTitle)
        animatorSet.playTogether(headerAnimations)
        val headerTimeDuration: Long = 300
        animatorSet.duration = headerTimeDuration
        val headerStartDelay: Long = 200
        animatorSet.startDelay = headerStartDelay
        return animatorSet
    }

    /**
     * Inside the band between the card's top and bottom, alpha and translation follow the app bar
     * edge.
     */
    private fun updateCardFade(cardView: View, scrollTravelDistance: Int, expanded: Boolean) {
        val from = cardView.top
        val to = cardView.height + from
        if (!expanded) {
            if (from <= scrollTravelDistance && scrollTravelDistance <= to) {
                val progress = calculateAlpha(to, from, scrollTravelDistance)
                val translation = calculateTranslationY(to, from, scrollTravelDistance)
                cardView.alpha = progress
                cardView.translationY = translation
            }
            // While expanding, a jump past the card bottom (e.g. a fling) can skip the band, so
            // the card is forced back to full opacity.
            if (scrollTravelDistance > to && cardView.alpha < 1f) {
                cardView.alpha = 1f
            }
        } else {
            if (from <= scrollTravelDistance && scrollTravelDistance <= to) {
                val progress = calculateAlpha(to, from, scrollTravelDistance)
                val translation = calculateTranslationY(to, from, scrollTravelDistance)
                cardView.alpha = progress
                cardView.translationY = translation
            }
        }
    }

    /**
     * Uses the hero image as the ruler. With top 100, height 80 and bottom margin 20, the title
     * fades over edges 100..140, and the image and subtitle over 140..200. An edge of 160 gives
     * them alpha 1 - (200-160)/(200-140) = 0.33.
     */
    private fun updateHeaderFade(scrollTravelDistance: Int, expanded: Boolean) {
        val logoFrom = binding.heroImage.top
        // Midpoint of the hero image, where the title band ends and the image band begins.
        val logoY = logoFrom + binding.heroImage.height / 2
        val logoTo = logoY + binding.heroImage.height / 2
        val params = binding.heroImage.layoutParams as LinearLayout.LayoutParams
        val logoPaddingTo = logoTo + params.bottomMargin
        if (expanded) {
            // Title alpha is 1 with the edge at the image top and 0 at its midpoint.
            if (logoFrom <= scrollTravelDistance && scrollTravelDistance <= logoY) {
                val progress = computeProgress(logoY, logoFrom, scrollTravelDistance)
                binding.titleText.alpha = progress
            } else if (logoY <= scrollTravelDistance && scrollTravelDistance <= logoPaddingTo) {
                val progress = computeProgress(logoPaddingTo, logoY, scrollTravelDistance)
                if (partnerDetailsVM.hasImage) {
                    binding.heroImage.alpha = 1 - progress
                }
                binding.subtitleText.alpha = 1 - progress
            }

            // Collapsing clamps the ends that a fast scroll can skip: the subtitle is hidden once
            // the edge is above the midpoint.
            if (scrollTravelDistance < logoY && binding.subtitleText.alpha > 0.0f) {
                binding.subtitleText.alpha = 0.0f
            }
            // Restore title alpha
            if (scrollTravelDistance <= logoFrom && binding.titleText.alpha < 1.0f) {
                binding.titleText.alpha = 1.0f
            }
        } else {
            if (logoY <= scrollTravelDistance && scrollTravelDistance <= logoPaddingTo) {
                val progress = computeProgress(logoPaddingTo, logoY, scrollTravelDistance)
                if (partnerDetailsVM.hasImage) {
                    binding.heroImage.alpha = 1 - progress
                }
                binding.subtitleText.alpha = 1 - progress
            } else
                if (logoFrom <= scrollTravelDistance && scrollTravelDistance <= logoY) {
                    val progress = computeProgress(logoY, logoFrom, scrollTravelDistance)
                    binding.titleText.alpha = progress
                }

            // Expanding clamps the other ends: the title is hidden past the midpoint, and the
            // image and subtitle are fully shown past the bottom margin.
            if (scrollTravelDistance > logoY && binding.titleText.alpha > 0.0f) {
                binding.titleText.alpha = 0.0f
            }

            // Restore logo
            if (partnerDetailsVM.hasImage && scrollTravelDistance > logoPaddingTo && binding.heroImage.alpha < 1.0f) {
                binding.heroImage.alpha = 1.0f
            }
            // Restore subtitle text
            if (scrollTravelDistance > logoPaddingTo && binding.subtitleText.alpha < 1.0f) {
                binding.subtitleText.alpha = 1.0f
            }
        }
    }

    /**
     * The intent is built at once, but the shared-element launch is posted to the next app bar
     * frame.
     */
    private fun launchInfoCardActivity(startedFromView: View, info: PartnerInfoViewModel) {
        val intent = PartnerInfoCardActivity.getIntent(activity, info.iconResId, info.text, infoCardTop)
        binding.appBar.post {
            val animBundle = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                startedFromView,
                startedFromView.transitionName
            ).toBundle()
            startActivity(intent, animBundle)
        }
    }

    /**
     * Top of the first card shown, checked in the order location, base earn (only with a non-null
     * card), then max cash.
     */
    private val infoCardTop: Int
        get() {
            when {
                partnerDetailsVM.isClosestLocationAvailable() -> {
                    return binding.cardView.top
                }
                partnerDetailsVM.isBaseEarnAvailable() && partnerDetailsVM.baseEarnCard != null -> {
                    return binding.partnerInfoCard.top
                }
                else -> {
                    return binding.secondPartnerInfoCard.top
                }
            }
        }

    // region TRACK IMPRESSIONS
    private fun trackOfferImpressions() {
        collectVisibleImpressions()
        Logger.d("OfferImpressions ", "Fragment")
        partnerDetailsVM.tagOfferImpressions(true)
        AnalyticsProvider.analyticsManager.tagImpressions(
            getString(
                R.string.paramValue_interaction_partner,
                partnerDetailsVM.getPartnerNameOrIdAnalytics()
            )
        )
    }

    /**
     * Takes the first and last positions reported since the last call and marks offers as seen. A
     * null result means nothing new to report.
     */
    private fun collectVisibleImpressions() {
        val impressionPositions = binding.impressionsList.andResetImpressionPositions ?: return
        var i = impressionPositions[0]
        while (i <= impressionPositions[1]) {
            // Every position before the last counts, and the last only if at least half visible.
            // E.g. [2, 5] counts 2, 3 and 4, and counts 5 only when half shown.
            if (i < impressionPositions[1] || binding.impressionsList.itemIsAtLeastHalfVisible(layoutManager, i)) {
                partnerOffersAdapter.setPositionSeen(i, resources)
                partnerOffersAdapter.getOfferImpressionForAnalytics(i)?.let { partnerDetailsVM.addOffersImpressions(it) }
            }
            i++
        }
    }

    // end region TRACK IMPRESSIONS
    protected val toolbarHeightBasedOnOffersCount: Int
        get() {
            (binding.impressionsList.layoutManager as LinearLayoutManager).let { lm ->
                return if (lm.findLastCompletelyVisibleItemPosition() == partnerOffersAdapter.itemCount - 1) {
                    // The large toolbar is chosen when the last offer is fully visible. With no
                    // offers, itemCount - 1 is -1, which equals RecyclerView.NO_POSITION, so it is
                    // also chosen then.
                    toolbarLargeHeight
                } else {
                    toolbarSmallHeight
                }
            }
        }

    /**
     * Called when slideUpOffersAnimation finishes.
     */
    abstract fun onOffersSlideUpAnimationEnd()

    private fun onErrorToastRequested(errorInfo: ErrorDialogModel) {
        showErrorToast(errorInfo)
    }

    /**
     * Error toasts go through onToastListener; with no listener set, nothing is shown.
     */
    private fun showErrorToast(errorInfo: ErrorDialogModel) {
        val message = errorInfo.message
        val errorCode = errorInfo.errorCode
        val errorToast = ErrorToastContainer(message, true, errorCode, R.string.paramValue_interaction_homeScreen)
        onToastListener?.showErrorToast(errorToast)
    }

    private fun onSaveOfferResult(result: RewardState) {
        onSaveOfferToCardResult(result, this, binding.digitalCard, onToastListener)
    }

    private fun onRetryRequested(unit: Unit) {
        subscribeToLoadMore()
    }

    private fun subscribeToLoadMore() {
        // Used both by onLoadMore and by the paging footer's retry. The subscription joins the bag
        // so teardown cancels it.
        val subscription = partnerDetailsVM.loadMoreOffers().subscribe({ result -> this.handleLoadMoreResult(result) }) { error -> this.onLoadMoreFailed(error) }
        disposableBag.add(subscription)
    }

    /**
     * An exception in the result shows the error toast. Null data changes nothing. New offers are
     * added, then the last item is checked again to decide whether to load further.
     */
    private fun handleLoadMoreResult(result: DataResult<*>) {
        if (result.exception != null) {
            showLoadOffersError()
        } else {
            val data = result.data as List<OfferCardViewModel>?
            if (data != null) {
                partnerOffersAdapter.saveOffers(data)
                checkLastItemVisibilityAndTriggerLoadMore(layoutManager)
            }
        }
    }

    private fun onLoadMoreFailed(error: Throwable?) {
        showLoadOffersError()
    }

    private fun showLoadOffersError() {
        // The digital card's own toast is dismissed first, so it doesn't show alongside the error
        // toast.
        binding.digitalCard.dismissToast()
        onToastListener?.let {
            it.showErrorToast(
                ErrorToastContainer(
                    getString(
                        R.string.error_label_loadingOffersFailed
                    ), true
                )
            )
        }
    }

    /**
     * Runs after the reveal. When expanded is false (the presenter has offers), the toolbar takes
     * the collapsed height and the app bar collapses without animation before the final layout is
     * applied.
     */
    class CardRevealListener(private val expanded: Boolean, private val fragment: PartnerDetailsFragment2) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!expanded) {
                fragment.changeToolBarHeight(toolbarCollapsedHeight)
                fragment.binding.appBar.setExpanded(false, false)
            }
            fragment.resetContentLayout()
        }
    }

    /**
     * Share of the view still below the app bar edge: 1 with the edge at viewTop, 0 at viewBottom,
     * and outside 0..1 beyond them. viewBottom equal to viewTop divides by zero.
     */
    private fun computeProgress(viewBottom: Int, viewTop: Int, appBarTravelDistance: Int): Float {
        return (viewBottom - appBarTravelDistance) * 100f / (viewBottom - viewTop) / 100f
    }

    /**
     * Stops the presenter only if one exists. The disposed bag is replaced with a new one, since a
     * disposed bag would dispose new subscriptions at once.
     */
    private fun resetViewModel() {
        if (::partnerDetailsVM.isInitialized) {
            partnerDetailsVM.onStop()
        }
        disposableBag.dispose()
        disposableBag = CompositeDisposable()
        mergeAdapter.clearAdapters()
    }

    companion object {
        /**
         * Pixel sizes are computed once, from dp values, when the companion is first used.
         */
        private val toolbarSmallHeight = DisplayUtils.convertDipToPixels(56)
        private val toolbarLargeHeight = DisplayUtils.convertDipToPixels(130)
        /**
         * Read-only access to the large toolbar height for code in the same module.
         */
        internal val TOOLBAR_LARGE_HEIGHT: Int get() = toolbarLargeHeight
        internal val toolbarCollapsedHeight = DisplayUtils.convertDipToPixels(170)
    }
}
