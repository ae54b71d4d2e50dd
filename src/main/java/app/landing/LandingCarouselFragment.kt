/*
 * Runs a four-page landing carousel whose last page (index 3) offers sign-in and join-now in place
 * of next and skip. Clicks arrive through subscriptions to the view model's click streams, which
 * are held in one CompositeDisposable and routed to paging, browser login or the join-now screens.
 * Page changes reach onPageSelected, which resets every page's animation, updates the buttons by
 * comparing the new page with currentPage, and only then stores the new page. The views and the
 * view model are set up in onViewCreated, and the click bindings and page listener are attached
 * there only after them.
 */
package app.landing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.resources.AppResources
import app.databinding.LandingCarouselBinding
import app.landing.carousel.AnimatedCarouselFragment
import preferences.LocationPreferences
import app.logging.Logger
import app.manager.ManagerRegistry
import app.preferences.PreferenceSettingsHolder
import callback.TaskCallback
import app.ui.UiHelper
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.enrollment.join.JoinNowActivity
import com.fendatia.modules.preference.settings.PreferenceSettingsActivity
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import com.fendatia.modules.welcome.onboarding.OnboardingProvinceActivity
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * Only isUserLoggedOut == true opens the carousel on the last page; null and false both start at
 * page 0.
 */
class LandingCarouselFragment(private val isUserLoggedOut: Boolean?) : Fragment(), ViewPager.OnPageChangeListener {
  private lateinit var landingCarouselVM: LandingCarouselViewModel
  private lateinit var binding: LandingCarouselBinding
  private lateinit var adapter: LandingCarouselPagerAdapter
  private lateinit var viewPagerLanding: ViewPager
  private lateinit var baseLayout: ConstraintLayout

  private lateinit var skipButton: Button
  private lateinit var nextButton: Button
  private lateinit var joinNowButton: Button
  private lateinit var indicatorTab: TabLayout
  private lateinit var devOptionText: TextView

  /**
   * Last page shown; updateButtonsForPage reads it as the previous page, so it must be updated
   * after that call, not before.
   */
  private var currentPage = 0
  /**
   * Set when the fragment starts on the last page without a page change, so the first
   * updateButtonsForPage(3) still slides the navigation in even though currentPage already equals
   * 3.
   */
  private var navigationPendingShow = false
  private val disposables = CompositeDisposable()

  private fun animateViews() {
    val fadeIn: Animation = AnimationUtils.loadAnimation(context, R.anim.view_fade_in)
    fadeIn.duration = 800
    fadeIn.interpolator = AccelerateInterpolator()
    skipButton.startAnimation(fadeIn)
    nextButton.startAnimation(fadeIn)
  }

  private fun hideNavigation() {
    // Moves are relative (translationYBy), so hide and show must stay paired or the button and
    // tabs drift 120 px per unmatched call.
    nextButton.animate().setDuration(200).setInterpolator(AccelerateInterpolator()).translationYBy(120f).start()
    indicatorTab.animate().setDuration(200).setInterpolator(AccelerateInterpolator()).translationYBy(120f).start()
  }

  private fun showNavigation() {
    nextButton.animate().setDuration(200).setInterpolator(AccelerateInterpolator()).translationYBy(-120f).start()
    indicatorTab.animate().setDuration(200).setInterpolator(AccelerateInterpolator()).translationYBy(-120f).start()
  }

  private fun animateFragment(fragment: Fragment) {
    if (fragment is AnimatedCarouselFragment) {
      fragment.animateViews()
    }
  }

  private fun resetFragmentAnimation(fragment: Fragment) {
    if (fragment is AnimatedCarouselFragment) {
      fragment.resetAnimation()
    }
  }

  private fun updateButtonsForPage(page: Int) {
    nextButton.setText(R.string.onboarding_button_next)
    skipButton.visibility = View.VISIBLE
    joinNowButton.visibility = View.INVISIBLE
    devOptionText.visibility = View.GONE
    // Leaving the last page, e.g. currentPage 3 and page 2, slides the navigation down; moving
    // between earlier pages leaves it alone.
    if (currentPage == 3 && page < 3) {
      hideNavigation()
    }

    if (page == 3) {
      skipButton.visibility = View.INVISIBLE
      joinNowButton.visibility = View.VISIBLE
      devOptionText.visibility = View.GONE
      nextButton.setText(R.string.onboarding_button_sign_in)
      // Arriving from another page (e.g. 2 to 3) or a pending show from a logged-out start raises
      // the navigation once; reselecting 3 from 3 does nothing.
      if (currentPage != 3 || navigationPendingShow) {
        navigationPendingShow = false
        showNavigation()
      }
    }
  }

  private fun bindClickEvents() {
    disposables.add(landingCarouselVM.skipClick.subscribe {
      onSkipClicked()
    })

    disposables.add(landingCarouselVM.nextClick.subscribe {
      onNextClicked()
    })

    disposables.add(landingCarouselVM.signUpClick.subscribe {
      onJoinNowClicked()
    })

    disposables.add(landingCarouselVM.openDevOptionClicked.subscribe {
      onDevOptionClicked()
    })
  }

  private fun onSkipClicked() {
    landingCarouselVM.tagSkipClicked()

    // Skip jumps straight to the last page; the page listener then updates the buttons.
    viewPagerLanding.setCurrentItem(3)
  }

  private fun onNextClicked() {
    if (viewPagerLanding.currentItem == 3) {
      val item = adapter.getItem(viewPagerLanding.currentItem)
      // The screen tag is taken from the current page fragment before the sign-in event is tagged,
      // so the event carries that page's tag.
      landingCarouselVM.screenNameTag = (item as AnimatedCarouselFragment).getScreenNameTag()

      landingCarouselVM.tagSignInClicked()
      onSignInClicked()
    } else {
      landingCarouselVM.tagNextClicked()

      viewPagerLanding.setCurrentItem(viewPagerLanding.currentItem + 1)
    }
  }

  private fun onJoinNowClicked() {
    val preferenceSettingsManager = PreferenceSettingsHolder.preferenceSettingsManager
    val joinNowUrlResId = AppResources.serverInfoProvider.joinNowUrlResId

    // A missing settings manager, or isJoinNowEnabled() returning false or null, opens the
    // join-now URL in a browser; only an explicit true starts JoinNowActivity.
    if (preferenceSettingsManager == null) {
      UiHelper.openURL(getString(joinNowUrlResId), this.context)
    } else {
      if (preferenceSettingsManager.isJoinNowEnabled() == true) {
        val intent = Intent(activity, JoinNowActivity::class.java)
        startActivity(intent)
      } else {
        UiHelper.openURL(getString(joinNowUrlResId), this.context)
      }
    }

    landingCarouselVM.tagJoinNowClicked()
  }

  private fun onDevOptionClicked() {
    val intent = Intent(activity, PreferenceSettingsActivity::class.java)
    startActivity(intent)
  }

  private fun onSignInClicked() {
    // Next and join-now stay disabled until the login callback reports success or failure, so a
    // second tap cannot start another login meanwhile.
    disableNavigationButtons()

    ManagerRegistry.getSessionManager().loginWithBrowser(this.requireContext(), object : TaskCallback<Unit> {
      override fun onTaskSuccess(unit: Unit) {
        enableNavigationButtons()

        landingCarouselVM.tagLoginSuccessful()

        // If the fragment is no longer attached to an activity, the successful login leads to no
        // navigation.
        activity?.let { activity ->
          var enterAnim = 0
          var exitAnim = 0
          // On success the landing activity is finished. The first run of location permission goes
          // to province onboarding with a slide transition, and What's New and feature discovery
          // are marked to be skipped. Otherwise it goes to the main launcher with both animation
          // ids left at 0, meaning no transition animation.
          val intent = if (!LocationPreferences.isLocationPermissionSeen(activity)) {
            LocationPreferences.skipWhatsNewDueToNewOnBoarding(activity)
            LocationPreferences.skipFeatureDiscoveryDueToNewOnBoarding(activity)
            enterAnim = R.anim.activity_slide_in_from_right
            exitAnim = R.anim.activity_slide_out_to_left
            OnboardingProvinceActivity.getStartIntent(activity)
          } else {
            MainLauncherActivity.getStartIntent(activity, null)
          }

          activity.startActivity(intent)
          activity.overridePendingTransition(enterAnim, exitAnim)
          activity.finish()
        }
      }

      override fun onTaskFailed(exception: FendatiaException) {
        enableNavigationButtons()
        Logger.e("", "login fails...")
      }
    })
  }

  private fun disableNavigationButtons() {
    binding.nextButton.isEnabled = false
    binding.joinNowButton.isEnabled = false
  }

  private fun enableNavigationButtons() {
    binding.nextButton.isEnabled = true
    binding.joinNowButton.isEnabled = true
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.animated_landing_carousel_fragment, container, false)

    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing here ends every click subscription added in bindClickEvents.
    disposables.dispose()
  }

  override fun onPageScrollStateChanged(state: Int) {
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  override fun onPageSelected(position: Int) {
    // Reset the animations of all pages, then animate the selected one
    for (i in 0 until adapter.getCount()) {
      resetFragmentAnimation(adapter.getItem(i))
    }
    updateButtonsForPage(position)
    currentPage = position
    animateFragment(adapter.getItem(position))
  }

  override fun onResume() {
    super.onResume()
    // Refreshes the buttons for the stored page on every resume, which is also where a pending
    // show from a logged-out start takes effect.
    updateButtonsForPage(currentPage)
    animateViews()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    indicatorTab = binding.indicatorTabLayout
    viewPagerLanding = binding.viewpagerLanding
    indicatorTab.setupWithViewPager(viewPagerLanding)

    landingCarouselVM = LandingCarouselViewModel()
    binding.viewModel = landingCarouselVM

    baseLayout = binding.baseLayout
    skipButton = binding.skipButton
    nextButton = binding.nextButton
    joinNowButton = binding.joinNowButton
    devOptionText = binding.buttonOpenPreferenceSettings

    val joinNowText = getString(R.string.onboarding_screen4_button_join_now)
    val notCollectorText = getString(R.string.onboarding_screen4_button_not_collector)
    // From API 24 the flagged fromHtml overload is used and earlier versions use the one-argument
    // form; both underline only the join-now words.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      joinNowButton.text = Html.fromHtml("$notCollectorText <u>$joinNowText</u>", Html.FROM_HTML_MODE_LEGACY)
    } else {
      joinNowButton.text = Html.fromHtml("$notCollectorText <u>$joinNowText</u>")
    }

    // The environment label is set only when a settings manager exists and reports an environment.
    PreferenceSettingsHolder.preferenceSettingsManager?.currentEnvironment()?.let { current ->
      binding.buttonOpenPreferenceSettings.text = "Current environment: $current"
    }

    with(joinNowButton) {
      visibility = View.INVISIBLE
    }

    adapter = LandingCarouselPagerAdapter(childFragmentManager)
    with(viewPagerLanding) {
      adapter = this@LandingCarouselFragment.adapter
    }

    if (isUserLoggedOut == true) {
      // The listener is not attached yet, so onPageSelected does not fire and currentPage must be
      // set by hand here.
      viewPagerLanding.setCurrentItem(3)
      currentPage = 3
      navigationPendingShow = true
    }

    viewPagerLanding.addOnPageChangeListener(this)
    // With only four pages, a limit of 4 keeps every page alive whichever page is current.
    viewPagerLanding.offscreenPageLimit = 4

    bindClickEvents()
  }
}
