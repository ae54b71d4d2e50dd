/*
 * Shows one offer's details, either from an Offer and Partner passed in the arguments or by
 * fetching the offer by id. onViewCreated reads the arguments and picks the path: with no OFFER_ID
 * it calls setupOfferViewModel directly, otherwise doRequest shows loading, fetches the single
 * offer and, on success, takes the first offer and first partner before the same setup.
 * setupOfferViewModel builds and binds the view models, subscribes to save-to-card results and,
 * when the digital card is shown, registers for on-card badge updates. onDestroyView removes that
 * observer and disposes the subscription, and analytics fire after a successful fetch and on every
 * resume.
 */
package app.binding.mechanism

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsDataFactory
import app.analytics.AnalyticsTracker
import app.databinding.OfferDetailsBinding
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.offer.OfferCardViewModel
import app.ui.dialog.IconTextModel
import app.ui.toast.ToastController
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.core.ui.view.DigitalCardView
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import io.reactivex.disposables.Disposable
import base.BaseFragment2
import offers.OffersManagerProvider
import callback.TaskCallback
import analytics.AnalyticsProvider
import app.offers.observers.LoadMoreListener
import messaging.NotificationCountRepository
import offeranalytics.OfferAnalyticsHelper
import ui.listener.BackPressHandler
import ui.listener.CardToastListener

class OfferDetailsFragment : BaseFragment2(), BackPressHandler, LoadMoreListener, CardToastListener {

	companion object {
		/**
		 * onViewCreated reads these arguments under the keys LIST_POSITION, SHOW_DIGITAL_CARD,
		 * OFFER_ID, PARTNER, OFFER and INTERACTION_CONTEXT.
		 */
		fun newInstance(args: Bundle): OfferDetailsFragment {
			val fragment = OfferDetailsFragment()
			fragment.arguments = args
			return fragment
		}
	}

	/**
	 * A null id means the offer and partner come from the arguments instead of the network.
	 */
	private var offerId: String? = null
	private var offer: Offer? = null
	private var partner: Partner? = null
	private lateinit var binding: OfferDetailsBinding
	private var saveOfferDisposable: Disposable? = null
	private var interactionContext: String? = null
	private var listPosition = 0
	private var showDigitalCard = false
	/**
	 * On the fetch path this holds an empty placeholder from doRequest until setupOfferViewModel
	 * replaces it.
	 */
	private var offerDetailViewModel: OfferDetailViewModel? = null
	private var notificationId: String? = null
	private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
	private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

	/**
	 * Fades the subtitle when it would run under the toast. For example, with a 1000 px frame and
	 * a 400 px toast, 600 px are free, and a 550 px subtitle with an 80 px margin needs 630 px, so
	 * it fades to 0.2 alpha. A one-shot listener restores full alpha once the toast's dismiss
	 * animation starts.
	 */
	private fun animateToastOverlap() {
		val parentWidthAvailable = binding.frameLayoutBottom.width - binding.buttonDigitalCard.toastWidth
		val subtitleTextWidth = binding.subtitleView.width
		val subtitleLayoutParams = binding.subtitleView.layoutParams as FrameLayout.LayoutParams
		if (subtitleTextWidth + subtitleLayoutParams.leftMargin > parentWidthAvailable) {
			ObjectAnimator.ofFloat(binding.subtitleView, View.ALPHA, 1.0f, 0.2f).start()
			binding.buttonDigitalCard.addDismissListener(object : AnimatorListenerAdapter() {
				override fun onAnimationStart(animation: Animator) {
					super.onAnimationStart(animation)
					// The listener removes itself first, so a later dismiss does not run the
					// fade-in again.
					binding.buttonDigitalCard.removeDismissListener(this)
					ObjectAnimator.ofFloat(binding.subtitleView, View.ALPHA, 0.2f, 1.0f).start()
				}
			})
		}
	}

	/**
	 * Region-mismatch errors keep the model's default icon; every other error code gets this fixed
	 * icon.
	 */
	private fun buildErrorState(exception: FendatiaException): ErrorDialogModel = ErrorDialogModel(exception).apply {
		if (errorCode != ErrorCode.REGION_MISMATCH)
			iconResId = 2131231016 // error icon drawable
	}

	private fun setupOfferViewModel() {
		val impressionInteractionValue = getString(R.string.paramValue_interaction_offerDetails)
		// Returns without binding anything if either the partner or the offer is missing.
		val partner = partner ?: return
		val offer = offer ?: return
		val offerCardViewModel = OfferCardViewModel(partner, offer, impressionInteractionValue, listPosition)
		offerCardViewModel.offerDetailsShowDigitalCard = showDigitalCard
		offerDetailViewModel = OfferDetailViewModel(offerCardViewModel, partner, activity)
		offerDetailViewModel?.offerDetailMechanismTypeVM?.showFocusMode = false
		binding.viewModel = offerDetailViewModel
		binding.offerViewModel = offerCardViewModel
		// Uses view?.context, so the tint is skipped when the view no longer exists.
		view?.context?.let { context -> binding.buttonDigitalCard.applyColorFilter(ContextCompat.getColor(context, R.color.functional_blue)) }
		// The subscription is kept so onDestroyView can dispose it; each result is handled with
		// this fragment as the toast listener and the controller captured in onAttach.
		saveOfferDisposable = offerDetailViewModel?.offerVM?.saveOfferToCardResult?.subscribe {
			onSaveOfferToCardResult(it, this, binding.buttonDigitalCard, onToastListener)
		}
		// The observer is registered only for the digital-card case, but onDestroyView removes it
		// in every case.
		if (showDigitalCard) {
			OffersManagerProvider.getOffersManager().saveOffersOnCardCountObserver(this)
		}
	}

	private fun trackSingleOfferError(notificationId: String?) {
		val singleOfferError = analyticsFactory.getSingleOfferErrorData(notificationId)
		analyticsManager.fireAnalyticsTag(singleOfferError)
	}

	private fun trackOfferDetailsAnalytics() {
		val analyticsDefaultData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData()
		analyticsDefaultData.type = getString(R.string.paramValue_type_offerDetails)
		analyticsDefaultData.category = getString(R.string.paramValue_category_offers)
		analyticsDefaultData.interaction = getString(R.string.paramValue_interaction_offerDetails)
		analyticsDefaultData.notificationID = this.notificationId
		// The shared default data is filled in before this check; if no offer view model is bound
		// yet, no tag fires.
		val offerVM = offerDetailViewModel?.offerVM ?: return
		OfferAnalyticsHelper.populateOfferData(analyticsDefaultData, offerVM.offer, offerVM.partner, listPosition, interactionContext)
		AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsDefaultData)
	}

	override fun doRequest() {
		startLoadingRequest()
		// A placeholder model with a null card and partner is bound so the layout has a view model
		// while loading.
		offerDetailViewModel = OfferDetailViewModel(null, null, activity)
		binding.viewModel = offerDetailViewModel

		OffersManagerProvider.getOffersManager().getSingleOffer(offerId, object : TaskCallback<OffersResponse> {
			override fun onTaskFailed(fendatiaException: FendatiaException) {
				trackSingleOfferError(notificationId)
				endLoadingFailure(buildErrorState(fendatiaException))
			}

			override fun onTaskSuccess(offersResponse: OffersResponse?) {
				// Drops a response that arrives after the view is destroyed, because setup writes
				// to the binding.
				if (view == null) return
				// At least one offer and one partner are required, and only the first of each is
				// used; a null or empty response ends in a generic error.
				if (offersResponse != null && offersResponse.offers.isNotEmpty() && offersResponse.metaData.partners.isNotEmpty()) {
					offer = offersResponse.offers[0]
					partner = offersResponse.metaData.partners[0]
					setupOfferViewModel()
					endLoadingSuccess()
					trackOfferDetailsAnalytics()
				} else {
					endLoadingFailure(ErrorDialogModel(FendatiaException()))
				}
			}
		})
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The toast listener is set only when the host implements ToastController, and onDetach
		// clears it.
		if (context is ToastController) {
			onToastListener = context
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.offer_details_fragment, container, false) as OfferDetailsBinding
		return binding.root
	}

	override fun onDestroyView() {
		OffersManagerProvider.getOffersManager().removeOffersOnCardCountObserver(this)
		offerDetailViewModel?.onStop()
		saveOfferDisposable?.dispose()
		super.onDestroyView()
	}

	override fun onDetach() {
		super.onDetach()
		onToastListener = null
	}

	/**
	 * Badge updates that arrive while the fragment is not added are ignored.
	 */
	override fun onOffersOnCardBadgeUpdated() {
		if (isAdded)
			binding.buttonDigitalCard.updateBadge()
	}

	override fun onResume() {
		super.onResume()
		offerDetailViewModel?.onResume()
		trackOfferDetailsAnalytics()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setUseStates(R.id.content_loyaltyCard_contentState, IconTextModel(R.string.home_label_offersEmptyState_oncard))

		// The elvis operator returns only when there are no arguments, which leaves the screen
		// without a subtitle or data.
		arguments?.let {
			listPosition = it.getInt("LIST_POSITION")
			showDigitalCard = it.getBoolean("SHOW_DIGITAL_CARD")
			offerId = it.getString("OFFER_ID")
		} ?: return
		binding.subtitleView.text = getString(R.string.offers_screenTitle_offerDetail).toTitleCase()

		if (hasNoOfferId()) {
			arguments?.apply {
				partner = getParcelable("PARTNER")
				offer = getParcelable("OFFER")
				interactionContext = getString("INTERACTION_CONTEXT")
			}
			setupOfferViewModel()
		} else {
			// The fetch path is treated as a deep link for analytics.
			interactionContext = resources.getString(R.string.paramValue_interaction_offerDetails_deeplink)
			notificationId = fetchNotificationId()
			doRequest()
		}
	}

	override fun showAddToCardSuccessToast(showAnimation: Boolean, cardView: DigitalCardView, toastController: ToastController?) {
		// The toast appears only when the digital card button is shown; any other toast is
		// dismissed first.
		if (showDigitalCard) {
			toastController?.dismissToast()
			animateToastOverlap()
			binding.buttonDigitalCard.showToast(showAnimation)
		}
	}

	private fun fetchNotificationId(): String? {
		// Reads the message id held in NotificationCountRepository and also stores it in the
		// field.
		return NotificationCountRepository.NOTIFICATION_MESSAGE_ID.also { notificationId = it }
	}

	private fun hasNoOfferId(): Boolean {
		return offerId == null
	}

	override fun onBackPressed(): Boolean {
		offerDetailViewModel?.tagCloseDetailsScreen()
		// Returning false leaves the back press unconsumed; the only effect here is the
		// close-screen tag.
		return false
	}
}
