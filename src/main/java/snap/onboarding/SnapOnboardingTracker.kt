/*
 * Reports the onboarding screen's close-icon and next-button clicks through LinkTracker, creating
 * a new tag object for each click.
 */
package snap.onboarding

import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.tracking.LinkTracker

class SnapOnboardingTracker : LinkTracker {
  class CloseIconClickEvent : HrefLocationTag() {
    override val name: String
      get() = "close-icon"
    override val location: String
      get() = "header"
  }

  class NextButtonClickEvent : ItemLinkTag<AnalyticsItem>() {
    override val name: String
      get() = "next-btn"
    override val location: String
      get() = "screen"
  }

  fun onCloseClick() {
    tagLinkClick(CloseIconClickEvent())
  }

  /**
   * Next taps are sent with tagCTALinkClick, while close taps use tagLinkClick.
   */
  fun onNextCtaClick() {
    tagCTALinkClick(NextButtonClickEvent())
  }
}
