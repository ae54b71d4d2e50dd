/*
 * Submits the claim details for one snap and publishes progress as a LiveData of ViewState. It
 * also serves as the page-view tracker for the review screen. submit sets the state to LOADING,
 * then to the claim's reference code on success or to the exception on failure.
 */
package app.welrezo

import androidx.lifecycle.MutableLiveData
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import offers.OffersManagerProvider
import app.state.ViewState
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.snap.data.TalviNor
import com.fendatia.modules.snap.data.TalviNorRequest

class TalviNorViewModel(private val snapId: Int) : PageViewTracker {

  val submitState: MutableLiveData<ViewState<String>> = MutableLiveData()
  private val pageInfo: PageInfo = SnapReviewScreen()

  override val screen: PageInfo
    get() = pageInfo

  fun submit(claimDetails: String) {
    // The click is tagged before the duplicate check. Repeated taps while a request is pending are
    // still tracked, but they start no second request.
    tagLinkClick(SubmitButtonClick())

    if (isSubmitting()) return

    submitState.setValue(ViewState(ViewState.Status.LOADING))
    OffersManagerProvider.getOffersManager().submitTalviNor(
      snapId, TalviNorRequest(claimDetails),
      object : TaskCallback<TalviNor> {
        override fun onTaskFailed(e: FendatiaException) {
          submitState.value = ViewState(e)
        }

        override fun onTaskSuccess(claim: TalviNor) {
          // Runs before the success state is set, so the event repository learns of the claim
          // before observers react to CONTENT.
          OffersManagerProvider.getOffersEventRepository().onClaimJustSubmitted(snapId)
          submitState.value = ViewState(claim.referenceCode)
        }
      })
  }

  private fun isSubmitting(): Boolean {
    // LOADING is the only state that counts as in flight. After a success or an error, a new
    // submit is allowed.
    return submitState.value?.state == ViewState.Status.LOADING
  }

  private class SnapReviewScreen : PageInfo() {
    override val pageName: String get() {
      return "am_app:snap:inquiry:review"
    }

    override val pageCategory: String get() {
      return "page"
    }
  }

  class SubmitButtonClick : HrefLocationTag() {
    override val name: String
      get() = "submit-btn"

    override val location: String
      get() = "screen"
  }
}
