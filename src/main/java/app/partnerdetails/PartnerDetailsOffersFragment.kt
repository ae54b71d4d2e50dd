/*
 * Loads a partner's details and offers once the view exists, then shows the offer list, an empty
 * state or an error, and sends a tracking event for each outcome that carries the notification
 * message id. onViewCreated checks the partner id held by the view model. If it is missing, the
 * generic error is shown. Otherwise the message id is captured first and doRequest subscribes,
 * handing the result to onPartnerDetailsLoaded or the failure to onPartnerDetailsError. The
 * success handler starts the slide-up animation last, and card click listeners and the card reveal
 * are attached only when that animation ends.
 */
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
import messaging.NotificationCountRepository

/**
 * Partner details screen that loads the partner by id, taken from a deep link or from the arguments.
 */
class PartnerDetailsOffersFragment : PartnerDetailsFragment2() {
    /**
     * Assigned only on the path where a partner id exists. When onViewCreated takes the missing-id
     * path it is still null, so the error tag sent by showGenericError then carries null.
     */
    private var notificationMessageId: String? = null

    /**
     * Runs after the slide-up started at the end of onPartnerDetailsLoaded finishes, so cards
     * cannot be clicked before they have slid in.
     */
    override fun onOffersSlideUpAnimationEnd() {
        addPartnerCardsClickListeners()
        beginCardInfoRevealAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUseStates(R.id.content_partnerDetails_partnerState)

        // doRequest repeats this check, so any later call to it with an empty id also ends in the
        // generic error instead of a request.
        if (isPartnerIdMissing) {
            showGenericError()
        } else {
            // Captured before doRequest because both result handlers pass it to the tracking
            // calls.
            notificationMessageId = loadNotificationMessageId()
            doRequest()
        }
    }

    /**
     * Every time a load starts, the header is forced back to its expanded, large-toolbar look
     * before any result arrives.
     */
    override fun startLoadingRequest(requestType: Int) {
        super.startLoadingRequest(requestType)
        // Make toolbar large
        resetToolbarForLargeHeader()
    }

    /**
     * Expands the app bar and resets the toolbar to its large height.
     */
    private fun resetToolbarForLargeHeader() {
        binding.appBar.addOnOffsetChangedListener(null)
        // The second argument turns off animation, so the bar jumps straight to fully expanded.
        binding.appBar.setExpanded(true, false)
        binding.titleText.visibility = View.GONE
        binding.heroImage.visibility = View.VISIBLE
        // An app bar offset of 0 means fully expanded, which matches the setExpanded call above.
        previousAppBarVerticalOffset = 0
        changeToolBarHeight(DisplayUtils.convertDipToPixels(TOOLBAR_LARGE_HEIGHT))

        binding.impressionsList.scrollToPosition(0)
        // The cast throws if contentFrame does not sit directly in a CoordinatorLayout. Clearing
        // the behavior stops the content from following the app bar's scrolling while loading.
        val contentLayoutParams = binding.contentFrame.layoutParams as CoordinatorLayout.LayoutParams
        contentLayoutParams.behavior = null
    }

    override fun doRequest() {
        super.doRequest()

        if (isPartnerIdMissing) {
            showGenericError()
            return
        }

        // The disposable goes into disposableBag so this subscription is disposed along with the
        // fragment's others.
        val disposable = partnerDetailsVM.getPartnerDetailsWithLocation().subscribe(
            { partnerDetails -> onPartnerDetailsLoaded(partnerDetails) },
            { throwable -> onPartnerDetailsError(throwable) }
        )
        disposableBag.add(disposable)
    }

    private fun onPartnerDetailsLoaded(partnerDetails: PartnerCardPresenter) {
        // A result can arrive after the fragment has been detached. In that case the handler
        // returns before touching the binding or sending any tracking event.
        if (!isAdded) {
            return
        }
        binding.setViewModel(partnerDetailsVM)
        // Both branches end in endLoadingSuccess and the slide-up. An empty list is therefore not
        // routed to a loading-empty state here: the empty model is set and the view's state is
        // changed directly.
        if (partnerDetails.offerViewModels.size > 0) {
            partnerOffersAdapter.setPartnerVM(partnerDetails)
            partnerOffersAdapter.notifyDataSetChanged()
            binding.impressionsList.scrollToPosition(0)

            // track screen view
            val partner = partnerDetails.partner
            // The tag uses the partner from the loaded presenter, not partnerExtra, so the id and
            // name come from the server response.
            partnerDetailsVM
                .tagPartnerDetailDeeplinkScreenView(
                    partner.partnerId, partner.partnerName,
                    partner.sponsorCodes, notificationMessageId
                )
        } else {
            // OOPS CANT FIND ANY OFFERS
            val emptyContentModel = IconTextModel(
                R.string.offers_label_emptyState,
                R.drawable.ic_vector_no_offers
            )

            // set empty state
            binding.contentStateView.setEmptyContentVM(emptyContentModel)
            binding.contentStateView.setState(2)

            // track screen view
            val partner = partnerDetails.partner
            partnerDetailsVM.tagPartnerDetailDeeplinkEmptyOfferScreenView(
                partner.partnerId, partner.partnerName,
                partner.sponsorCodes, notificationMessageId
            )
        }
        // Reached on the empty branch too, after the empty state view has been set up.
        endLoadingSuccess()

        // AFTER ALL!
        slideUpOffersAnimation()
    }

    /**
     * Errors are expected to be FendatiaException; the cast below throws for any other type.
     */
    private fun onPartnerDetailsError(throwable: Throwable) {
        // Skips the error UI and the error tag if the fragment is no longer attached.
        if (!isAdded) {
            return
        }
        // Populate partner details models
        binding.setViewModel(partnerDetailsVM)

        // Show error
        val additionalInfo = toErrorInfo(throwable as FendatiaException)
        // No partner data exists on this path, so the error tag below gets only the message id.
        endLoadingFailure(additionalInfo)

        // track screen view error
        partnerDetailsVM
            .tagPartnerDetailDeeplinkViewError(
                notificationMessageId
            )
    }

    /**
     * Builds the error model for the exception.
     * Uses the unknown error icon unless the partner was not found.
     */
    private fun toErrorInfo(throwable: FendatiaException): ErrorDialogModel {
        // Example: for PARTNER_NOT_FOUND the model keeps its own icon. Every other code, including
        // the GENERIC_ERROR built in showGenericError, is given the unknown-error icon.
        val model = ErrorDialogModel(throwable)
        if (model.errorCode != ErrorCode.PARTNER_NOT_FOUND) {
            model.setIconResId(R.drawable.ic_vector_error_unknown)
        }
        return model
    }

    private fun showGenericError() {
        // Hides the content so only the error state shows when no request was made.
        binding.contentFrame.visibility = View.GONE

        // Show unknown error
        val additionalInfo = toErrorInfo(FendatiaException(ErrorCode.GENERIC_ERROR))
        endLoadingFailure(additionalInfo)

        // track screen view error
        partnerDetailsVM.tagPartnerDetailDeeplinkViewError(notificationMessageId)
    }

    private fun loadNotificationMessageId(): String? {
        // Reads a static value shared through NotificationCountRepository and also stores it in
        // the field, so the assignment in onViewCreated writes the same value again.
        notificationMessageId = NotificationCountRepository.NOTIFICATION_MESSAGE_ID
        return notificationMessageId
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing.
     */
    private val isPartnerIdMissing: Boolean
        get() = TextUtils.isEmpty(partnerDetailsVM.getPartnerId())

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

    /**
     * Falls back to an empty name when the argument is absent or the arguments are null.
     */
    override val originScreenName: String
        get() = arguments?.getString("origin_screen_name") ?: ""

    companion object {
        /**
         * The args are attached unchanged. With null args, a non-deep-link launch produces a
         * Partner with a null id.
         */
        fun newInstance(args: Bundle?): PartnerDetailsOffersFragment {
            val fragment = PartnerDetailsOffersFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
