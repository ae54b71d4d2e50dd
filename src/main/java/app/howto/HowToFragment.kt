/*
 * Shows one how-to category as swipeable pages in a ViewPager, with tabs, previous/next arrows and
 * a back button that closes the activity. onCreateView reads the category from the arguments and
 * creates the binding and the adapter. onViewCreated depends on those lateinit fields, so it must
 * run afterwards. Each selected page logs a page view tagged with the category's screen tag plus a
 * 1-based page number.
 */
package app.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.databinding.SnapHowToDetailsFragmentBinding
import howto.HowToCategory
import howto.HowToDataProvider
import app.snap.howto.HowToPagerAdapter

class HowToFragment : Fragment() {

    companion object {

        /**
         * The bundle must hold a serializable HowToCategory under "how_to_category". Otherwise the
         * cast in onCreateView fails.
         */
        fun newInstance(args: Bundle): HowToFragment {
            val fragment = HowToFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val analytics = HowToAnalytics()

    private lateinit var binding: SnapHowToDetailsFragmentBinding

    private lateinit var category: HowToCategory

    private lateinit var pagerAdapter: HowToPagerAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        category = requireArguments().getSerializable("how_to_category") as HowToCategory
        pagerAdapter = HowToPagerAdapter(childFragmentManager, category)
        binding = SnapHowToDetailsFragmentBinding.inflate(layoutInflater)
        binding.titleText.setText(HowToDataProvider.getTitleByCategory(category))
        // The screen tag is a String here, so "+ 1" appends the digit: a tag "x" logs "x1" for the
        // first page shown.
        analytics.onPageViewed(category.screenTag + 1)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Empty
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Empty
            }

            override fun onPageSelected(position: Int) {
                // The position is 0-based, so adding 1 makes page 0 log as "1", matching the
                // initial log in onCreateView. The parentheses make the addition numeric before it
                // is appended.
                analytics.onPageViewed(category.screenTag + (position + 1))
            }
        })
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them.
        binding.viewPager.offscreenPageLimit = 10
        binding.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
        binding.image1.setOnClickListener { onPreviousClick(it) }
        binding.image2.setOnClickListener { onNextClick(it) }
        // This is a second listener, separate from the analytics one above. Both receive every
        // page selection.
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    // Hides the previous/next arrows on the first and last page
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.image1.visibility = View.GONE
            } else {
                binding.image1.visibility = View.VISIBLE
            }
            // With a single page, position 0 is both first and last, so both arrows are hidden.
            if (position == pagerAdapter.count - 1) {
                binding.image2.visibility = View.GONE
            } else {
                binding.image2.visibility = View.VISIBLE
            }
        }
    }

    private fun onPreviousClick(view: View) {
        goToPreviousPage()
    }

    private fun onNextClick(view: View) {
        goToNextPage()
    }

    private fun onNavigateBack(view: View) {
        // Closes the whole hosting activity rather than popping this fragment.
        requireActivity().finish()
    }

    private fun goToPreviousPage() {
        val currentPage = binding.viewPager.currentItem
        if (currentPage > 0) {
            binding.viewPager.setCurrentItem(currentPage - 1, true)
        }
    }

    private fun goToNextPage() {
        val currentPage = binding.viewPager.currentItem
        // Stops at the last index (count - 1), so a tap on the last page does nothing.
        if (currentPage < pagerAdapter.count - 1) {
            binding.viewPager.setCurrentItem(currentPage + 1, true)
        }
    }
}
