/*
 * Hosts two child screens under a TabLayout: position 0 shows BrivaTixFragment tagged
 * "cash_rewards", and any other position shows DreamRewardsFragment tagged "dream_rewards".
 * showTab is the one path that displays a tab: it hides the other tabs, creates the fragment on
 * first use or shows the existing one, calls its onTabSelected and commits. Tabs change either
 * through the user, via onTabSelected, or through code using a select-or-show pattern, in which
 * selectingTabFromCode suppresses click analytics. The first tab comes from saved state, else from
 * AccountPrefs, and onHiddenChanged reapplies that default or forces tab 0 once when the static
 * flag is set.
 */
package app.cashbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.databinding.RewardsDreamTabNewBinding
import app.databinding.TabContainerBinding
import app.databinding.TextImageViewBinding
import app.preferences2.AccountPrefs
import app.scroll.NavigationUIListener
import app.scroll.ScrollableScreen
import app.screens.CashMilesBalanceViewModel
import com.fendatia.R
import com.google.android.material.tabs.TabLayout
import analytics.AnalyticsProvider

class RewardsTabsFragment : Fragment(), TabLayout.OnTabSelectedListener, ScrollableScreen {

    companion object {
        /**
         * Lives in the companion, so it outlives any one instance; onHiddenChanged consumes it and
         * resets it.
         */
        private var showBrivaTixByDefault = false

        fun newInstance(): RewardsTabsFragment {
            return RewardsTabsFragment()
        }

        fun setShowBrivaTixByDefault(showByDefault: Boolean) {
            showBrivaTixByDefault = showByDefault
        }
    }

    private lateinit var binding: TabContainerBinding
    private lateinit var cashTabBinding: TextImageViewBinding
    private lateinit var dreamTabBinding: RewardsDreamTabNewBinding
    /**
     * Passed on to BrivaTixFragment in showTab only when it is non-null.
     */
    var navigationUIListener: NavigationUIListener? = null

    /**
     * True while a tab is being selected from code rather than by the user.
     */
    private var selectingTabFromCode = false

    /**
     * Uses the same split as tabTag, so a created fragment always matches the tag it is added
     * under.
     */
    private fun createTabFragment(index: Int): Fragment {
        return if (index == 0) {
            BrivaTixFragment.newInstance()
        } else {
            DreamRewardsFragment.newInstance()
        }
    }

    /**
     * Looks up each other tab by tag; tabs that were never created have no fragment and are
     * skipped.
     */
    private fun hideOtherTabs(transaction: FragmentTransaction, tabIndex: Int) {
        repeat(binding.tabLayout.tabCount) { currentTab ->
            if (currentTab != tabIndex) {
                fragmentManager?.findFragmentByTag(tabTag(currentTab))?.let {
                    transaction.hide(it)
                }
            }
        }
    }

    /**
     * Both tab headers share one CashMilesBalanceViewModel. This must run before setUpTabs, which
     * uses both roots as custom tab views.
     */
    private fun inflateTabBindings() {
        val tabsViewModel = CashMilesBalanceViewModel()
        cashTabBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rewards_cash_tab_new, binding.tabLayout, false)
        dreamTabBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rewards_dream_tab_new, binding.tabLayout, false)
        cashTabBinding.viewModel = tabsViewModel
        dreamTabBinding.viewModel = tabsViewModel
    }

    /**
     * The listener is added after both tabs, so TabLayout's automatic selection of the first added
     * tab does not reach showTab. If the saved key is missing, tab 1 is used.
     */
    private fun setUpTabs(savedInstanceState: Bundle?) {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(cashTabBinding.root))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(dreamTabBinding.root))
        binding.tabLayout.addOnTabSelectedListener(this)

        val tab = if (savedInstanceState != null) {
            binding.tabLayout.getTabAt(savedInstanceState.getInt("selected_tab", 1))
        } else {
            if (AccountPrefs.isDefaultRewardsCash()) binding.tabLayout.getTabAt(0) else binding.tabLayout.getTabAt(1)
        }
        tab?.let {
            // select() on an already selected tab does not call onTabSelected, so tab 0, which
            // TabLayout auto-selects, has to be shown directly.
            if (it.isSelected) {
                showTab(it.position)
            } else {
                // select() calls onTabSelected synchronously, so the flag is set only for that
                // call and click tracking is skipped.
                selectingTabFromCode = true
                it.select()
                selectingTabFromCode = false
            }
        }
    }

    private fun scrollTabToTop(position: Int) {
        val currentTab = fragmentManager?.findFragmentByTag(tabTag(position))
        if (currentTab is ScrollableScreen) currentTab.scrollToTopOfPage()
    }

    private fun tabTag(position: Int): String {
        return if (position == 0) "cash_rewards" else "dream_rewards"
    }

    /**
     * Same select-or-show pattern as setUpTabs, so a tab that is already selected is still shown.
     */
    private fun selectTab(tabIndex: Int) {
        val tab = binding.tabLayout.getTabAt(tabIndex)
        tab?.let {
            if (it.isSelected) {
                showTab(it.position)
            } else {
                selectingTabFromCode = true
                it.select()
                selectingTabFromCode = false
            }
        }
    }

    private fun showTab(tabIndex: Int) {
        // No transaction is started while this fragment is being removed or is detached.
        if (isRemoving || isDetached) {
            return
        }
        fragmentManager?.let { fragMan ->
            val transaction = fragMan.beginTransaction()
            hideOtherTabs(transaction, tabIndex)
            // An existing fragment is reused by tag, so its state survives switching between tabs.
            var fragment = fragMan.findFragmentByTag(tabTag(tabIndex))
            if (fragment == null) {
                fragment = createTabFragment(tabIndex)
                transaction.add(R.id.content_rewards_tab, fragment, tabTag(tabIndex))
            } else {
                transaction.show(fragment)
            }
            // Runs before the commit, so a newly created fragment has not been added yet when its
            // onTabSelected runs.
            when (fragment) {
                is DreamRewardsFragment -> fragment.onTabSelected()
                is BrivaTixFragment -> fragment.onTabSelected()
            }
            if (fragment is BrivaTixFragment) {
                navigationUIListener?.let {
                    fragment.setNavigationUIListener(it)
                }
            }

            // Allows committing after state has been saved, at the price that this transaction is
            // not restored with that state.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Position 0 sends the cash-tab click under the brivaTix category; any other position sends
     * the dream-tab click under the dreamRewards category.
     */
    private fun trackTabClick(position: Int) {
        if (position == 0) {
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(
                R.string.paramValue_type_screenInteraction,
                R.string.paramValue_category_brivaTix,
                R.string.paramValue_interaction_rewardsCashTabClick, getString(R.string.paramValue_interaction_brivaTixScreen))
        } else {
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(
                R.string.paramValue_type_screenInteraction,
                R.string.paramValue_category_dreamRewards,
                R.string.paramValue_interaction_rewardsDreamTabClick, getString(R.string.paramValue_interaction_brivaTixScreen))
        }
    }

    /**
     * A cash default from AccountPrefs picks tab 0; otherwise tab 1 is picked.
     */
    private fun selectDefaultTab() {
        if (AccountPrefs.isDefaultRewardsCash()) {
            selectTab(0)
        } else {
            selectTab(1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.rewards_fragment, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A set flag applies whether the fragment is being hidden or shown, and it is cleared
        // first so it applies only once. Otherwise the preferred default tab is reselected each
        // time the fragment becomes visible, replacing the tab the user last chose.
        if (showBrivaTixByDefault) {
            showBrivaTixByDefault = false
            // explicitly call show on tab 0, if that is already the selected tab then onTabSelected does not get called
            binding.tabLayout.getTabAt(0)?.let {
                if (it.isSelected) {
                    showTab(it.position)
                } else {
                    selectingTabFromCode = true
                    it.select()
                    selectingTabFromCode = false
                }
            }
        } else if (!hidden) {
            selectDefaultTab()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // setUpTabs reads this back, with 1 as the fallback.
        outState.putInt("selected_tab", binding.tabLayout.selectedTabPosition)
        super.onSaveInstanceState(outState)
    }

    /**
     * Reselecting the current tab scrolls its child screen to the top.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            scrollTabToTop(it.position)
        }
    }

    /**
     * Every selection shows the tab, but only selections that did not come from code are tracked
     * as clicks.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            showTab(it.position)
            if (!selectingTabFromCode) {
                trackTabClick(it.position)
            }
        }
    }

    /**
     * Intentionally empty; hiding is done by hideOtherTabs inside showTab.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflateTabBindings()
        setUpTabs(savedInstanceState)
    }

    override fun onDestroyView() {
        // Only the cash binding's view model is stopped; the dream binding holds the same
        // instance.
        cashTabBinding.viewModel?.onStop()
        super.onDestroyView()
    }

    override fun stopScroll() {
    }

    override fun scrollToTopOfPage() {
        // Guarded like the child screens, because this can be called before onCreateView or while
        // the fragment is not added.
        if (isAdded && ::binding.isInitialized) scrollTabToTop(binding.tabLayout.selectedTabPosition)
    }
}
