/*
 * Supplies the pages of one category to a ViewPager, building one HowToPageFragment per data model
 * from HowToDataProvider up front.
 */
package app.snap.howto

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import howto.HowToCategory
import howto.HowToDataProvider

/**
 * Only the visible page reaches the resumed state, and the other pages stop at started.
 */
private const val PAGER_BEHAVIOR: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT

class HowToPagerAdapter(
    fragmentManager: FragmentManager,
    category: HowToCategory,
) : FragmentPagerAdapter(fragmentManager, PAGER_BEHAVIOR) {

    private val pages = HowToDataProvider.getDataByCategory(category).map {
        HowToPageFragment.newInstance(it)
    }

    override fun getItem(position: Int): HowToPageFragment {
        return pages[position]
    }

    override fun getCount(): Int {
        return pages.size
    }
}
