package app.partnerdetails

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.binding2.DisplayUtils
import app.screens.PartnerCardPresenter
import app.ui.dialog.IconTextModel
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner

/**
 * Partner details screen with an offers header, loading the partner by id
 * taken from a deep link or from the arguments.
 */
class PartnerDetailsHeaderFragment : PartnerDetailsFragment() {

    /**
     * Card click listeners and the card info reveal start only when the offers slide-up ends.
     */
    override fun onOffersSlideUpAnimationEnd() {
        addPartnerCardsClickListeners()
        beginCardInfoRevealAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUseStates(R.id.content_partnerDetails_partnerState)
        // A null or empty partner id never starts a request; only the generic error is shown.
        if (isPartnerIdMissing) {
            showGenericError()
        } else {
            doRequest()
        }
    }

    override fun startLoadingRequest(requestType: Int) {
        super.startLoadingRequest(requestType)
        // Make toolbar large
        resetToolbarForLargeHeader()
    }

    /**
     * Expands the app bar and resets the toolbar to its large height.
     */
    private fun resetToolbarForLargeHeader() {
        binding.appBar.addOnOffsetChangedListener(null) // disable listener for now.
        // Expands without animation so the large header is shown at once.
        binding.appBar.setExpanded(true, false)
        binding.titleText.visibility = View.GONE
        binding.logoImage.visibility = View.VISIBLE
        // The stored offset matches the fully expanded app bar set just above.
        previousAppBarVerticalOffset = 0
        changeToolBarHeight(DisplayUtils.convertDipToPixels(TOOLBAR_LARGE_HEIGHT))
        binding.impressionsList.scrollToPosition(0)
        val contentLayoutParams = binding.frameContainer.layoutParams as CoordinatorLayout.LayoutParams
        // With no behavior, the content layout is no longer moved by the coordinator along with
        // the app bar.
        contentLayoutParams.behavior = null
    }

    /**
     * Every call re-checks the partner id, not only the one from onViewCreated; with no id nothing
     * is subscribed.
     */
    override fun doRequest() {
        super.doRequest()

        if (isPartnerIdMissing) {
            showGenericError()
            return
        }
        val disposable = partnerDetailsVM.getPartnerDetailsWithLocation().subscribe(
            { partnerDetails -> onPartnerDetailsLoaded(partnerDetails) },
            { throwable -> onPartnerDetailsError(throwable) }
        )
        disposableBag.add(disposable)
    }

    private fun onPartnerDetailsLoaded(partnerDetails: PartnerCardPresenter) {
        // The result can arrive after the fragment is detached; the binding is left untouched
        // then.
        if (!isAdded) {
            return
        }
        binding.setViewModel(partnerDetailsVM)
        if (partnerDetails.offerViewModels.size > 0) {
            partnerOffersAdapter.setPartnerVM(partnerDetails)
            partnerOffersAdapter.notifyDataSetChanged()
            // The header count comes from totalOffersCount, not from the size of the loaded list.
            updateHeaderVM(totalOffers = partnerDetails.totalOffersCount)
            binding.impressionsList.scrollToPosition(0)
        } else {
            // OOPS CANT FIND ANY OFFERS
            val emptyContentModel = IconTextModel(
                R.string.offers_label_emptyState,
                R.drawable.ic_vector_no_offers
            )

            // set empty state
            binding.contentState.setEmptyContentVM(emptyContentModel)

            // For an empty list, endLoadingEmpty runs first and endLoadingSuccess below still runs
            // after it.
            endLoadingEmpty()
            // Update offer header
            updateHeaderVM(totalOffers = 0)
        }
        // Loading ends in both branches before the slide-up starts.
        endLoadingSuccess()

        // AFTER ALL!
        slideUpOffersAnimation()
    }

    /**
     * Errors are expected to be FendatiaException; the cast below throws for any other type. The
     * header count is reset to 0 on error.
     */
    private fun onPartnerDetailsError(throwable: Throwable) {
        if (!isAdded) {
            return
        }
        // Populate partner details models
        binding.setViewModel(partnerDetailsVM)

        // Show error
        val additionalInfo = toErrorInfo(throwable as FendatiaException)
        endLoadingFailure(additionalInfo)

        // update header view model
        updateHeaderVM(totalOffers = 0)
    }

    /**
     * Builds the error model for the exception.
     * Uses the unknown error icon unless the partner was not found.
     */
    private fun toErrorInfo(throwable: FendatiaException): ErrorDialogModel {
        val model = ErrorDialogModel(throwable)
        // Only PARTNER_NOT_FOUND keeps the model's own icon; every other code gets the unknown
        // error icon.
        if (model.errorCode != ErrorCode.PARTNER_NOT_FOUND) {
            model.setIconResId(R.drawable.ic_vector_error_unknown)
        }
        return model
    }

    private fun showGenericError() {
        // Nothing can be loaded without a partner id, so the content is hidden under the error.
        binding.frameContainer.visibility = View.GONE

        // Show unknown error
        val additionalInfo = toErrorInfo(FendatiaException(ErrorCode.GENERIC_ERROR))
        endLoadingFailure(additionalInfo)
    }

    /**
     * Null and "" both count as missing.
     */
    private val isPartnerIdMissing: Boolean
        get() = TextUtils.isEmpty(partnerDetailsVM.partnerId)

    /**
     * A VIEW intent takes the id from the URI's "id" query parameter. Any other intent falls back
     * to the "partner_id" argument. When neither is present the id is null, and a VIEW intent
     * never consults the arguments.
     */
    override val partnerExtra: Partner
        get() {
            // check if activity intent contains any partner id
            val activity = activity
            val intent = activity?.intent
            val action = intent?.action
            val partnerId: String?
            partnerId = if (Intent.ACTION_VIEW == action) {
                val data = intent?.data
                data?.getQueryParameter("id")
            } else {
                val bundle = arguments
                if (bundle != null && bundle.containsKey("partner_id")) {
                    bundle.getString("partner_id")
                } else null
            }
            return Partner(partnerId)
        }

    override val originScreenName: String
        get() = arguments?.getString("origin_screen_name") ?: ""

    companion object {
        fun newInstance(args: Bundle?): PartnerDetailsHeaderFragment {
            val fragment = PartnerDetailsHeaderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
