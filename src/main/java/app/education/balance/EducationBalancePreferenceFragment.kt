/*
 * Hosts a two-tab screen that swaps child fragments inside one container as the user switches
 * tabs. Position 0 maps to a cash education fragment and every other position to a dream one. Each
 * child is kept under a fixed tag, so it is created once and then hidden and shown through the
 * fragment manager. The selected position is saved with instance state and restored in
 * onViewCreated, with a preference-driven default when there is no saved state. Reselecting a tab,
 * or a scrollToTopOfPage call, passes scroll-to-top to the visible child when it is a
 * ScrollableScreen.
 */
package app.education.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.databinding.EducationBalancePreferenceBinding
import app.preferences2.AccountPrefs
import app.scroll.ScrollableScreen
import com.fendatia.R
import com.google.android.material.tabs.TabLayout

class EducationBalancePreferenceFragment : Fragment(), TabLayout.OnTabSelectedListener, ScrollableScreen {

    private lateinit var binding: EducationBalancePreferenceBinding
    private lateinit var educationBalancePreferenceVM: EducationBalancePreferenceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the home (up) menu event.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.account_education_balance_preference_fragment, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            educationBalancePreferenceVM.tagBackButtonInternalLink()
        }
        // Returning false leaves the home event to normal handling after the view model call.
        return false
    }

    override fun onResume() {
        super.onResume()

        educationBalancePreferenceVM.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onViewCreated so the same tab stays selected after recreation.
        outState.putInt(KEY_SELECTED_TAB, binding.tabLayout.selectedTabPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.rewards_cash_tab))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.rewards_dream_tab))

        // The listener is attached only after both tabs exist, and TabLayout selects the first
        // added tab without calling this listener.
        binding.tabLayout.addOnTabSelectedListener(this)
        // The view model is created here, so onResume and onOptionsItemSelected depend on
        // onViewCreated having run first.
        educationBalancePreferenceVM = EducationBalancePreferenceViewModel()
        binding.viewModel = educationBalancePreferenceVM

        updateTabTitles()

        // Saved state takes priority; without it, the account preference picks cash (0) or dream
        // (1).
        val tab: TabLayout.Tab? = if (savedInstanceState != null) {
            binding.tabLayout.getTabAt(savedInstanceState.getInt(KEY_SELECTED_TAB, 1))
        } else {
            binding.tabLayout.getTabAt(
                    if (AccountPrefs.isDefaultRewardsCash()) {
                        0
                    } else {
                        1
                    }
            )
        }

        tab?.let {
            // When the target tab is already selected, as tab 0 is right after addTab, select()
            // would not reach onTabSelected, so the child fragment is shown directly.
            if (tab.isSelected) {
                selectTab(it.position)
            } else {
                tab.select()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let { scrollTabToTop(it.position) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // no implementation
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { selectTab(it.position) }
    }

    private fun selectTab(position: Int) {
        if (!isRemoving && !isDetached) {
            fragmentManager?.apply {
                // One transaction hides the other tabs and adds or shows the chosen one, so both
                // changes apply together.
                val fragmentTransaction = beginTransaction()
                hideOtherTabs(fragmentTransaction, position)
                val tag = tabTag(position)
                val fragment = findFragmentByTag(tag)
                // The first visit creates the child under its tag. Later visits reuse it, so its
                // state survives tab switches, and notify it through onTabSelected.
                if (fragment == null) {
                    fragmentTransaction.add(R.id.content_education_balance_preference_tab, createTabFragment(position), tag)
                } else {
                    fragmentTransaction.show(fragment)
                    if (fragment is CashEducationFragment) {
                        fragment.onTabSelected()
                    } else if (fragment is DreamEducationFragment) {
                        fragment.onTabSelected()
                    }
                }
                // commitAllowingStateLoss does not throw if it runs after state was saved; the
                // change may then be lost on restore.
                fragmentTransaction.commitAllowingStateLoss()
            }

        }
    }

    private fun hideOtherTabs(fragmentTransaction: FragmentTransaction, selectedPosition: Int) {
        for (i in 0 until binding.tabLayout.tabCount) {
            if (i == selectedPosition) continue
            val tag = tabTag(i)
            fragmentManager?.findFragmentByTag(tag)?.let {
                fragmentTransaction.hide(it)
            }
        }
    }

    private fun createTabFragment(position: Int): Fragment {
        if (position == 0) {
            return CashEducationFragment.newInstance()
        }
        return DreamEducationFragment.newInstance()
    }

    /**
     * Position 0 gives the cash tag; any other position, including 1, gives the dream tag,
     * matching createTabFragment.
     */
    private fun tabTag(position: Int): String {
        if (position == 0) {
            return "education_cash_miles"
        }

        return "education_dream_miles"
    }

    companion object {

        private const val KEY_SELECTED_TAB = "selected_tab"

        fun newInstance() = EducationBalancePreferenceFragment()
    }

    private fun updateTabTitles() {
        updateTabTitle(1)
        updateTabTitle(0)
    }

    private fun updateTabTitle(position: Int) {
        // Both tabs get the same title string; a tab without a custom view or a tabTitle view is
        // left unchanged.
        binding.tabLayout.getTabAt(position)?.customView?.findViewById<TextView>(R.id.tabTitle)?.setText(R.string.balance_label_milesTitle)
    }

    override fun stopScroll() { /* no implementation */ }

    override fun scrollToTopOfPage() {
        // Guards against calls before onCreateView has set binding, or while the fragment is not
        // attached.
        if (isAdded && this::binding.isInitialized) {
            scrollTabToTop(binding.tabLayout.selectedTabPosition)
        }
    }

    private fun scrollTabToTop(position: Int) {
        val tag = tabTag(position)
        val fragment = fragmentManager?.findFragmentByTag(tag)
        if (fragment != null && fragment is ScrollableScreen) {
            fragment.scrollToTopOfPage()
        }
    }
}
