/*
 * Hosts a five-tab bottom navigation (home, offers, rewards, transactions, more) in which each
 * tab's screen is a child fragment in navigation_content that is hidden and shown rather than
 * replaced, so each keeps its state. fragmentTagsStack records the order in which tabs were
 * visited, with at most one entry per tag. onBackPressed walks that order back, and a web view
 * overlay can be pushed on top of it. Selecting a tab rebuilds the app bar header, drops any web
 * view and fires analytics. The tag stack and selected tab survive recreation through the saved
 * instance state, and Rx subscriptions for the unread badge and Flutter host signals live from
 * onViewCreated until onDestroyView.
 */
package com.fendatia.modules.home.navigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.fendatia.R
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.flutter.embedding.android.FlutterFragment
import offers.partners.OffersFragment
import app.transactions.TransactionHistoryFragment
import ui.listener.CardToastListener
import ui.listener.BackPressHandler
import app.flutter.FlutterHostActivity
import app.ui.home.HomeFragment
import app.offers.observers.LoadMoreListener
import app.ui2.toTitleCase
import webview.WebViewFragment
import app.cashbalance.RewardsTabsFragment
import app.databinding.HomeBinding
import app.more.MoreFragment
import services.ContentServices
import offers.OffersManagerProvider
import analytics.analyticsFactory
import analytics.analyticsManager
import app.support.AnalyticsHelper
import io.reactivex.disposables.CompositeDisposable
import app.data.saveoffer.RewardState
import app.ui.toast.ToastController
import app.errordialog.ErrorToastContainer
import app.webapp.WebAppLocationListener
import webviewparams.WebViewParameters
import app.scroll.NavigationUIListener
import app.scroll.ScrollableScreen
import java.util.ArrayList

/**
 * Acts as the NavigationUIListener handed to every tab fragment, so tab screens can expand the app
 * bar, switch tabs or open a web view through this class.
 */
class NavigationFragment : Fragment(), View.OnClickListener, LoadMoreListener, TabLayout.OnTabSelectedListener, NavigationUIListener,
    BackPressHandler, CardToastListener, WebAppLocationListener {

    private lateinit var binding: HomeBinding
    private var toastHost: ToastController? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the tab most recently reported by onTabUnselected; it stays -1 until the first
     * unselection, which makes fireTabInteractionAnalytics skip the first selection.
     */
    private var unselectedTabPosition = -1

    /**
     * Visit order of tab tags plus "webview_fragment", newest last; every push removes the tag
     * first, so no tag appears twice.
     */
    private var fragmentTagsStack: ArrayList<String> = ArrayList()
    /**
     * False while the Flutter offers screen is on a page other than its home; back presses and
     * offers-tab reselection are then forwarded to Flutter.
     */
    private var offerHomeVisible = true

    companion object {

        fun newInstance(args: Bundle?): NavigationFragment = NavigationFragment().apply {
            this.arguments = args
        }

        /**
         * Builds arguments for newInstance; for example "rewards" becomes selected_tab 2, and an
         * unknown tag falls to 4, the more tab.
         */
        fun createFragmentParams(selectedOption: String): Bundle {
            val bundle = Bundle()
            bundle.putInt("selected_tab", tabPositionForTag(selectedOption))
            return bundle
        }

        /**
         * Inverse of tabTagForPosition for the five known tags; onBackPressed relies on it to turn
         * a stack tag back into a tab index.
         */
        private fun tabPositionForTag(fragmentTag: String): Int = when (fragmentTag) {
            "home" -> 0
            "offers" -> 1
            "rewards" -> 2
            "transactions" -> 3
            else -> 4
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.leftImage.setOnClickListener(this)
        binding.buttonDigitalCard.setOnClickListener(this)
        binding.buttonDigitalCard.applyColorFilter(ContextCompat.getColor(view.context, R.color.functional_blue))
        binding.buttonNotificationIcon.setOnClickListener(this)

        // Tabs are added in the same order that tabTagForPosition and createTabFragment use, so
        // tab position i always maps to the same tag and fragment.
        val homeTab = binding.navigationTabLayout.newTab().apply { setIcon(R.drawable.ic_home); setText(R.string.menu_label_tabHome) }
        val offerTab = binding.navigationTabLayout.newTab().apply { setIcon(R.drawable.ic_offers); setText(R.string.menu_label_tabOffers) }
        val rewardsTab = binding.navigationTabLayout.newTab().apply { setIcon(R.drawable.ic_rewards); setText(R.string.menu_label_tabRewards) }
        val transactionsTab = binding.navigationTabLayout.newTab().apply { setIcon(R.drawable.ic_transactions); setText(R.string.menu_label_tabTransactions) }
        val moreTab = binding.navigationTabLayout.newTab().apply { setIcon(R.drawable.ic_account); setText(R.string.menu_label_tabMore) }

        binding.navigationTabLayout.addTab(homeTab)
        binding.navigationTabLayout.addTab(offerTab)
        binding.navigationTabLayout.addTab(rewardsTab)
        binding.navigationTabLayout.addTab(transactionsTab)
        binding.navigationTabLayout.addTab(moreTab)
        // The listener is registered after the tabs are added, and TabLayout marks the first added
        // tab as selected. For that reason, selecting home below does not fire onTabSelected, and
        // the code calls it explicitly.
        binding.navigationTabLayout.addOnTabSelectedListener(this)

        if (savedInstanceState != null) {
            // onSaveInstanceState always writes this list, so it is present whenever saved state
            // exists.
            fragmentTagsStack = savedInstanceState.getStringArrayList("fragment_stack")!!
            // Restores the selected tab; onTabSelected is called directly because select() on the
            // already selected home tab would only count as a reselection.
            binding.navigationTabLayout.getTabAt(savedInstanceState.getInt("selected_tab", -1))?.let {
                onTabSelected(it)
                it.select()
            }
        } else if (arguments != null) {
            // selected_tab comes from createFragmentParams; any other value, including the -1
            // default, matches none of these branches.
            arguments?.let {
                if (it.getInt("selected_tab", -1) == 1) {
                    // The offers tab shows no app bar, so it is hidden before select() triggers
                    // onTabSelected.
                    binding.appBar.visibility = View.GONE
                    offerTab.select()
                } else if (it.getInt("selected_tab", -1) == 2) {
                    rewardsTab.select()
                } else if (it.getInt("selected_tab", -1) == 4) {
                    moreTab.select()
                } else if (it.getInt("selected_tab", -1) == 3) {
                    transactionsTab.select()
                } else if (it.getInt("selected_tab", -1) == 0) {
                    onTabSelected(homeTab)
                    homeTab.select()
                }
            }
        } else {
            onTabSelected(homeTab)
            homeTab.select()
        }
        OffersManagerProvider.getOffersManager().saveOffersOnCardCountObserver(this)
        // Fetches the current unread count once; the subscription below keeps the badge updated
        // after that.
        binding.buttonNotificationIcon.fetchUnreadMessageCount()
        disposables.add(ContentServices.messagingManager.getUnreadMessagesCount().subscribe(::onUnreadCountChanged))
        // These streams carry Unit or Boolean signals from the Flutter side; all subscriptions are
        // disposed in onDestroyView.
        disposables.add(FlutterHostActivity.openNotifications.subscribe(::onOpenNotificationsRequested))
        disposables.add(FlutterHostActivity.openHome.subscribe(::onOpenHomeRequested))
        disposables.add(FlutterHostActivity.offerHomeVisible.subscribe(::onOfferHomeVisibleChanged))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit and assigned here, before onViewCreated and every other member reads
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.navigation_fragment, container, false)
        // Exposes the device API level to the layout's binding expressions.
        binding.sdkVersion = Build.VERSION.SDK_INT
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("selected_tab", binding.navigationTabLayout.selectedTabPosition)
        outState.putStringArrayList("fragment_stack", fragmentTagsStack)
        super.onSaveInstanceState(outState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // toastHost is set only when the host activity implements ToastController; otherwise toast
        // calls are skipped through safe calls.
        if (context is ToastController) {
            toastHost = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        toastHost = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_digitalCard -> openDigitalCard()
            R.id.button_notificationIcon -> openNotifications()
            R.id.navigation_header_back_button -> onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Unregisters the badge observer and clears subscriptions so that callbacks cannot reach
        // the binding of a destroyed view.
        OffersManagerProvider.getOffersManager().removeOffersOnCardCountObserver(this)
        super.onDestroyView()
        disposables.clear()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The offers tab hides the app bar and drops the scrolling behavior so its content is not
        // offset; the other tabs restore both and expand the bar.
        if (tab.position == 1) {
            binding.appBar.visibility = View.GONE
            removeAppBarBehavior()
        } else {
            binding.appBar.visibility = View.VISIBLE
            setAppBarScrollingBehavior()
            binding.appBar.setExpanded(true)
        }
        // Any open web view is closed on every tab switch; TabLayout reports the unselected tab
        // before this call, so unselectedTabPosition already holds the previous tab.
        removeWebViewFragment()
        showTabFragment(tab.position)
        updateHeaderTitle(tab.position)
        toastHost?.cancelToast()
        fireTabInteractionAnalytics(tab.position, unselectedTabPosition)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        unselectedTabPosition = tab.position
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // On the offers tab, reselection first navigates back inside Flutter until its home is
        // visible; after that, reselection scrolls to the top.
        if (tab.position == 1 && !offerHomeVisible) {
            dispatchOffersBackPress()
        } else {
            scrollTabToTop(tab.position)
        }
    }

    override fun onOffersOnCardBadgeUpdated() {
        if (isAdded) {
            binding.buttonDigitalCard.updateBadge()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.buttonDigitalCard.updateBadge()
    }

    override fun onWebAppLocationChanged(newLocationTitle: String) {
        binding.navigationHeaderText.text = newLocationTitle
    }

    override fun expandAppBar(expanded: Boolean) {
        binding.appBar.setExpanded(expanded)
    }

    override fun scrollViewUp(position: Int) {
        scrollTabToTop(position)
    }

    override fun switchTab(position: Int) {
        binding.navigationTabLayout.getTabAt(position)?.let(TabLayout.Tab::select)
    }

    override fun openWebView(params: WebViewParameters) {
        // The web view is added over the current tab content rather than replacing it, so the tab
        // beneath keeps its state.
        val transaction = childFragmentManager.beginTransaction()
            .add(R.id.navigation_content, WebViewFragment.newInstance(params, this), "webview_fragment")
        // Moves the web view tag to the top of the stack, so the next back press closes the web
        // view.
        fragmentTagsStack.remove("webview_fragment")
        fragmentTagsStack.add("webview_fragment")
        // commitAllowingStateLoss avoids the IllegalStateException that commit() throws once state
        // has been saved, at the cost of the transaction possibly not being restored.
        transaction.commitAllowingStateLoss()
        showWebViewHeader()
    }

    private fun onUnreadCountChanged(unreadMessagesCount: Int) {
        updateNotificationBadge(unreadMessagesCount)
    }

    /**
     * The Unit parameter only matches the subscribe consumer signature.
     */
    private fun onOpenNotificationsRequested(unit: Unit) {
        openNotifications()
    }

    private fun onOpenHomeRequested(unit: Unit) {
        openHome()
    }

    private fun onOfferHomeVisibleChanged(offerHomeVisible: Boolean) {
        this.offerHomeVisible = offerHomeVisible
    }

    private fun updateNotificationBadge(unreadMessagesCount: Int) {
        binding.buttonNotificationIcon.updateBadge(unreadMessagesCount)
    }

    override fun showAddToCardToast(result: RewardState) {
        // The header fades and app bar expansion only run while this fragment is on screen, but
        // the save result is always passed on.
        if (isVisible && isResumed) {
            dismissErrorToast()
            fadeHeaderText()
            fadeNotificationIcon()
            binding.appBar.setExpanded(true)
        }
        onSaveOfferToCardResult(result, this, binding.buttonDigitalCard, toastHost)
    }

    override fun showErrorToast(errorToastContainer: ErrorToastContainer) {
        if (isVisible && isResumed) {
            toastHost?.showErrorToast(errorToastContainer)
            binding.buttonDigitalCard.dismissToast()
        }
    }

    private fun fadeNotificationIcon() {
        fadeViewBehindToast(binding.buttonNotificationIcon)
    }

    private fun fadeHeaderText() {
        fadeViewBehindToast(binding.navigationHeaderText)
    }

    // Dims the view when the header text does not fit beside the card toast, and restores it once the toast is dismissed.
    private fun fadeViewBehindToast(view: View) {
        // Worked example: with a 400px header and a 250px toast, 150px remain, so header text
        // 180px wide is dimmed to 0.2 alpha.
        val availableWidth = binding.navigationHeader.width - binding.buttonDigitalCard.toastWidth
        if (binding.navigationHeaderText.width > availableWidth) {
            ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.2f).start()
            binding.buttonDigitalCard.addDismissListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The listener removes itself the first time the dismiss animation starts, so
                    // each fade is undone exactly once.
                    binding.buttonDigitalCard.removeDismissListener(this)
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 1.0f).start()
                }
            })
        }
    }

    /**
     * Public so that other code can clear the host's toast; it does nothing when no
     * ToastController is attached.
     */
    fun dismissErrorToast() {
        toastHost?.dismissToast()
    }

    private fun setAppBarScrollingBehavior() {
        (binding.leftFrame.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.ScrollingViewBehavior()
    }

    private fun removeAppBarBehavior() {
        (binding.leftFrame.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
    }

    private fun showTabFragment(newPosition: Int) {
        // Skips the transaction while this fragment is being removed or is detached, when its
        // child fragment manager should not be changed.
        if (isRemoving || isDetached) return
        val transaction = childFragmentManager.beginTransaction()
        hideOtherTabs(transaction, newPosition)
        val tag = tabTagForPosition(newPosition)
        val existingFragment = childFragmentManager.findFragmentByTag(tag)
        // A tab fragment is created only on its first visit and is found by tag after that,
        // including after recreation.
        val fragment = existingFragment ?: createTabFragment(newPosition).also {
            transaction.add(R.id.navigation_content, it, tag)
        }
        if (existingFragment != null) transaction.show(existingFragment)
        // Moves the tag to the end; for example, selecting home with the stack [home, offers]
        // gives [offers, home].
        if (fragmentTagsStack.contains(tag)) fragmentTagsStack.remove(tag)
        fragmentTagsStack.add(tag)
        // Set on every selection, because a fragment restored by the fragment manager does not get
        // this listener back on its own.
        attachNavigationListener(fragment)
        transaction.commitAllowingStateLoss()
    }

    private fun attachNavigationListener(fragment: Fragment) {
        when (fragment) {
            is HomeFragment -> fragment.navigationUIListener = this
            is OffersFragment -> fragment.setNavigationUIListener(this)
            is RewardsTabsFragment -> fragment.navigationUIListener = this
            is TransactionHistoryFragment -> fragment.setNavigationUIListener(this)
            is MoreFragment -> fragment.navigationUIListener = this
        }
    }

    /**
     * Positions outside 0 to 4 fall back to "home".
     */
    private fun tabTagForPosition(position: Int) = when (position) {
        0 -> "home"
        1 -> "offers"
        2 -> "rewards"
        3 -> "transactions"
        4 -> "more"
        else -> "home"
    }

    private fun createTabFragment(position: Int): Fragment = when (position) {
        // The home screen receives this fragment's own arguments.
        0 -> HomeFragment.newInstance(arguments)
        1 -> createOffersFlutterFragment()
        2 -> RewardsTabsFragment.newInstance()
        3 -> TransactionHistoryFragment.newInstance()
        4 -> MoreFragment.newInstance()
        else -> HomeFragment.newInstance(arguments)
    }

    private fun createOffersFlutterFragment(): FlutterFragment {
        // The engine has to be cached under the same id that withCachedEngine looks up below, or
        // the FlutterFragment cannot find it when it attaches.
        FlutterHostActivity.initialiseFlutterEngine(
                requireContext(),
                "/offers",
                "am_flutter_offers_tab_engine",
                "com.fendatia.flutter.channel.native_integration",
        )

        FlutterHostActivity.registerMethodCallHandler(requireContext())

        return FlutterFragment
                .withCachedEngine("am_flutter_offers_tab_engine")
                .destroyEngineWithFragment(true)
                .shouldAutomaticallyHandleOnBackPressed(true)
                .build()
    }

    /**
     * The header has three layouts: a title (the other tabs), a collapsed layout showing
     * rightImage (home) and a web view layout with the left image and no buttons.
     */
    private fun showTitleHeader() {
        binding.leftImage.visibility = View.GONE
        binding.navigationHeaderText.visibility = View.VISIBLE
        binding.rightImage.visibility = View.GONE
        binding.buttonDigitalCard.visibility = View.VISIBLE
        binding.buttonNotificationIcon.visibility = View.VISIBLE
    }

    private fun showCollapsedHeader() {
        binding.leftImage.visibility = View.GONE
        binding.navigationHeaderText.visibility = View.GONE
        binding.rightImage.visibility = View.VISIBLE
        binding.buttonDigitalCard.visibility = View.VISIBLE
        binding.buttonNotificationIcon.visibility = View.VISIBLE
    }

    private fun showWebViewHeader() {
        expandAppBar(true)
        binding.leftImage.visibility = View.VISIBLE
        // The title starts empty; onWebAppLocationChanged fills it in when the web content reports
        // its location.
        binding.navigationHeaderText.text = ""
        binding.navigationHeaderText.visibility = View.VISIBLE
        binding.rightImage.visibility = View.GONE
        binding.buttonDigitalCard.visibility = View.GONE
        binding.buttonNotificationIcon.visibility = View.GONE
    }

    private fun updateHeaderTitle(position: Int) {
        // Home uses the collapsed header; positions outside 1 to 4 leave the header as it is.
        if (position == 0) {
            showCollapsedHeader()
        } else {
            val titleRes = when (position) {
                1 -> R.string.offers_screenTitle_offers
                2 -> R.string.menu_label_tabRewards
                3 -> R.string.menu_label_tabTransactions
                4 -> R.string.menu_label_tabMore
                else -> null
            }
            titleRes?.let { title ->
                binding.navigationHeaderText.text = getString(title).toTitleCase()
                showTitleHeader()
            }
        }
    }

    private fun hideOtherTabs(transaction: FragmentTransaction, selectedPosition: Int) {
        val tabCount = binding.navigationTabLayout.tabCount
        for (i in 0 until tabCount) {
            if (i == selectedPosition) continue
            val tag = tabTagForPosition(i)
            // Tabs that have never been visited have no fragment yet and are skipped.
            val frag = childFragmentManager.findFragmentByTag(tag) ?: continue
            transaction.hide(frag)
            // Stops any scroll still running on the screen being hidden.
            if (frag is ScrollableScreen) {
                frag.stopScroll()
            }
        }
    }

    private fun openDigitalCard() {
        activity?.let {
            startActivity(DigitalLoyaltyCardActivity.getStartIntent(it))
            trackCardClick(binding.navigationTabLayout.selectedTabPosition)
        }
    }

    private fun openNotifications() {
        activity?.let {
            // Each open caches a new notifications engine, and destroyEngineWithActivity(true)
            // releases it when that activity ends.
            FlutterHostActivity.initialiseFlutterEngine(
                    it,
                    "/notifications",
                    "am_flutter_notifications_engine",
                    "com.fendatia.flutter.channel.native_integration"
            )
            FlutterHostActivity.registerMethodCallHandler(it)
            startActivity(
                    FlutterHostActivity
                            .createBuilder("am_flutter_notifications_engine")
                            .destroyEngineWithActivity(true)
                            .build(it)
            )
            fireNotificationIconClick(binding.navigationTabLayout.selectedTabPosition)
        }
    }

    private fun openHome() {
        activity?.let {
            // CLEAR_TOP returns to an existing NavigationActivity in the task and finishes the
            // activities above it.
            startActivity(NavigationActivity.getStartIntent(it).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        }
    }

    private fun dispatchOffersBackPress() {
        // The cast relies on createTabFragment always building a FlutterFragment for the "offers"
        // tag.
        childFragmentManager.findFragmentByTag("offers")?.let { (it as FlutterFragment).onBackPressed() }
    }

    private fun scrollTabToTop(position: Int) {
        val tabTag = tabTagForPosition(position)
        when (val fragment = childFragmentManager.findFragmentByTag(tabTag)) {
            is ScrollableScreen -> fragment.scrollToTopOfPage()
        }
    }

    private fun removeWebViewFragment() {
        val fragment = childFragmentManager.findFragmentByTag("webview_fragment")
        if (fragment != null) {
            fragmentTagsStack.remove("webview_fragment")
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            updateHeaderTitle(binding.navigationTabLayout.selectedTabPosition)
        }
    }

    /**
     * Returns true when the back press was consumed here and false when the host should handle it.
     */
    override fun onBackPressed(): Boolean = if (binding.navigationTabLayout.selectedTabPosition == 1 && !offerHomeVisible) {
        dispatchOffersBackPress()
        true
    } else {
        if (fragmentTagsStack.isNotEmpty()) {
            val tag = fragmentTagsStack[fragmentTagsStack.size - 1]
            // The web view sits on top of the stack, so back closes it before any tab navigation.
            if (tag == "webview_fragment") {
                removeWebViewFragment()
                true
            } else {
                // Example: with [home, offers, rewards], back removes rewards and selects offers,
                // whose onTabSelected leaves [home, offers]; once only home is left, popping it
                // returns false.
                fragmentTagsStack.remove(tag)

                if (fragmentTagsStack.isNotEmpty()) {
                    val previousTag = fragmentTagsStack[fragmentTagsStack.size - 1]
                    val previousTabPosition = tabPositionForTag(previousTag)
                    binding.navigationTabLayout.getTabAt(previousTabPosition)?.select()
                    true
                } else if (tag != "home") {
                    binding.navigationTabLayout.getTabAt(0)?.select()
                    true
                } else {
                    false
                }
            }
        } else {
            false
        }
    }

    private fun trackCardClick(selectedPosition: Int) {
        AnalyticsHelper.fireCardClickAnalytics(getScreenName(selectedPosition))
    }

    private fun fireTabInteractionAnalytics(newPosition: Int, previousPosition: Int) {
        // A negative previous position means no tab was selected before this one, so no
        // interaction is reported.
        if (previousPosition < 0) return
        val uiEvent = when (newPosition) {
            0 -> getString(R.string.paramValue_interaction_homeClick)
            1 -> getString(R.string.paramValue_interaction_offersClick)
            2 -> getString(R.string.paramValue_interaction_rewardsClick)
            3 -> getString(R.string.paramValue_interaction_transactionHistoryClick)
            4 -> getString(R.string.paramValue_interaction_moreClick)
            else -> getString(R.string.paramValue_interaction_homeClick)
        }
        val uiState = when (previousPosition) {
            0 -> getString(R.string.paramValue_interaction_homeScreen)
            1 -> getString(R.string.paramValue_interaction_offersScreen)
            2 -> getString(R.string.paramValue_interaction_rewardsScreen)
            3 -> getString(R.string.paramValue_interaction_transactionHistory)
            4 -> getString(R.string.paramValue_interaction_moreScreen)
            else -> getString(R.string.paramValue_interaction_homeScreen)
        }

        // Fills the manager's default analytics data with the clicked tab as the interaction and
        // the screen being left as its context.
        val analyticsData = analyticsManager.analyticsDefaultData.apply {
            type = getString(R.string.paramValue_type_screenInteraction)
            category = when (newPosition) {
                1 -> getString(R.string.paramValue_category_offers)
                2 -> getString(R.string.paramValue_category_global)
                3 -> getString(R.string.paramValue_category_transactionHistory)
                4 -> getString(R.string.paramValue_category_global)
                else -> getString(R.string.paramValue_category_global)
            }
            interaction = uiEvent
            offerContext = uiState
        }
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Maps the tab index to the screen name reported with card and notification clicks, defaulting
     * to the home screen name.
     */
    private fun getScreenName(selectedPosition: Int) = when (selectedPosition) {
        0 -> getString(R.string.paramValue_interaction_homeScreen)
        1 -> getString(R.string.paramValue_interaction_offersScreen)
        2 -> getString(R.string.paramValue_interaction_brivaTixScreen)
        3 -> getString(R.string.paramValue_interaction_transactionHistory)
        4 -> getString(R.string.paramValue_interaction_moreScreen)
        else -> getString(R.string.paramValue_interaction_homeScreen)
    }

    private fun fireNotificationIconClick(selectedPosition: Int) {
        val screenName = getScreenName(selectedPosition)
        val analyticsData = analyticsFactory.getNotificationIconClickData(screenName)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }
}
