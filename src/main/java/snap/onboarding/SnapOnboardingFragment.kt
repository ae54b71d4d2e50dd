/*
 * Runs a five-page onboarding carousel in a ViewPager, with a tab indicator and three image
 * buttons for previous, close and next. onCreateView builds the adapter and binding and wires the
 * buttons, the back callback and the page-change listener. The listener then forwards each swipe
 * offset to the outgoing and incoming pages' scroll animations, and replays a page's entry
 * animation when that page is selected. The system back button steps back one page, or finishes
 * the activity on the first page. Close and next taps are reported through the tracker, and the
 * listener casts pages by index, so it depends on the adapter's page order.
 */
package snap.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.databinding.SnapOnboardingFragmentBinding
import app.landing.carousel.AnimatedCarouselFragment
import app.onboarding.CheckOffersFragment
import app.onboarding.EarnMilesFragment
import app.onboarding.KeepReceiptFragment
import app.onboarding.ScanReceiptOnboardingFragment

class SnapOnboardingFragment : Fragment() {
  private lateinit var pagerAdapter: OnboardingPagerAdapter
  private lateinit var binding: SnapOnboardingFragmentBinding
  private val tracker = SnapOnboardingTracker()

  /**
   * Resets a page's entry animation and then plays it again. Pages that are not
   * AnimatedCarouselFragment, including null, are ignored.
   */
  private fun animateFragment(fragment: Fragment?) {
    if (fragment is AnimatedCarouselFragment) {
      fragment.resetAnimation()
      fragment.animateViews()
    }
  }

  private fun goToPreviousPage() {
    val position = binding.viewPager.currentItem
    if (position > 0) {
      binding.viewPager.setCurrentItem(position - 1, true)
    }
  }

  private fun goToNextPage() {
    val position = binding.viewPager.currentItem
    // Next does nothing on the last page, so the tracker logs only taps that actually move
    // forward.
    if (position < pagerAdapter.count - 1) {
      tracker.onNextCtaClick()
      binding.viewPager.setCurrentItem(position + 1, true)
    }
  }

  /**
   * Back goes to the previous page. On page 0 it finishes the hosting activity instead.
   */
  private fun onBackPressed() {
    val position = binding.viewPager.currentItem
    if (position > 0) {
      binding.viewPager.setCurrentItem(position - 1, true)
    } else {
      requireActivity().finish()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The adapter uses childFragmentManager, so the page fragments are owned by this fragment
    // rather than by the activity.
    pagerAdapter = OnboardingPagerAdapter(childFragmentManager)
    binding = SnapOnboardingFragmentBinding.inflate(layoutInflater)
    binding.tabLayout.setupWithViewPager((binding.viewPager))
    binding.viewPager.addOnPageChangeListener(pageChangeListener)

    binding.thirdImageView.setOnClickListener { goToNextPage() }
    binding.firstImageView.setOnClickListener { goToPreviousPage() }
    binding.secondImageView.setOnClickListener {
      tracker.onCloseClick()
      requireActivity().finish()
    }
    binding.viewPager.adapter = pagerAdapter
    // A limit of 5 keeps all five pages loaded, so the listener can cast and animate pages that
    // are off screen.
    binding.viewPager.offscreenPageLimit = 5
    // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, and passing
    // true enables it at once.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          onBackPressed()
        }
      }
    )

    // These views start transparent and fade in over 750 ms in onViewCreated.
    binding.tabLayout.alpha = 0f
    binding.secondImageView.alpha = 0f
    binding.thirdImageView.alpha = 0f

    return binding.root
  }

  private val pageChangeListener = object : ViewPager.OnPageChangeListener {
    // Drives the enter/exit animations of the neighbouring pages while swiping.
    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int,
    ) {
      // Position is the leftmost visible page, and the offset is how far the next page has slid
      // in. Negative offsets are dropped.
      if (positionOffset < 0) return

      // Each case gives the incoming page the offset with true and the outgoing page the offset
      // with false. For example, at position 1 with offset 0.4, page 1 gets (0.4, false) and page
      // 2 gets (0.4, true). Page 0 never receives an offset.
      when (position) {
        0 -> {
          (pagerAdapter.getItem(1) as CheckOffersFragment).onScrolledPercentage(
            positionOffset,
            true
          )
        }
        1 -> {
          (pagerAdapter.getItem(1) as CheckOffersFragment).onScrolledPercentage(
            positionOffset,
            false
          )
          (pagerAdapter.getItem(2) as KeepReceiptFragment).onScrolledPercentage(
            positionOffset,
            true
          )
        }
        2 -> {
          (pagerAdapter.getItem(2) as KeepReceiptFragment).onScrolledPercentage(
            positionOffset,
            false
          )
          (pagerAdapter.getItem(3) as ScanReceiptOnboardingFragment).onScrolledPercentage(
            positionOffset,
            true
          )
        }
        3 -> {
          // Position 2 never reports an offset of 1; page 3 fully shown arrives here as offset 0.
          if (positionOffset == 0f) {
            (pagerAdapter.getItem(3) as ScanReceiptOnboardingFragment).onScrolledPercentage(1f, true)
          }
          (pagerAdapter.getItem(3) as ScanReceiptOnboardingFragment).onScrolledPercentage(
            positionOffset,
            false
          )
          (pagerAdapter.getItem(4) as EarnMilesFragment).onScrolledPercentage(
            positionOffset,
            true
          )
        }
        4 -> {
          (pagerAdapter.getItem(4) as EarnMilesFragment).onScrolledPercentage(
            positionOffset,
            false
          )
        }
      }
    }

    // Hides previous on the first page with GONE and next on page 4 with INVISIBLE, which keeps
    // its layout space. It then replays the selected page's animation.
    override fun onPageSelected(position: Int) {
      if (position == 0) {
        binding.firstImageView.visibility = View.GONE
      } else {
        binding.firstImageView.visibility = View.VISIBLE
      }
      if (position == 4) {
        binding.thirdImageView.visibility = View.INVISIBLE
      } else {
        binding.thirdImageView.visibility = View.VISIBLE
      }
      animateFragment(pagerAdapter.getItem(position))
    }

    override fun onPageScrollStateChanged(state: Int) {}
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Completes the fade-in of the views set to alpha 0 in onCreateView, and runs on every view
    // creation.
    binding.tabLayout.animate().alpha(1f).setDuration(750).start()
    binding.secondImageView.animate().alpha(1f).setDuration(750).start()
    binding.thirdImageView.animate().alpha(1f).setDuration(750).start()
  }

  companion object {
    /**
     * args become the fragment's arguments; nothing in this class reads them.
     */
    fun newInstance(args: Bundle): SnapOnboardingFragment {
      return SnapOnboardingFragment().apply {
        arguments = args
      }
    }
  }
}
