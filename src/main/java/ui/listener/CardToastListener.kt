/*
 * Gives default handling of an offer save or unsave result for fragments showing a digital card. A
 * resumed, visible fragment gets either a success toast on the card or an error toast through the
 * ToastController, while a hidden or paused one only refreshes the card badge.
 */
package ui.listener

import androidx.fragment.app.Fragment
import app.data.saveoffer.RewardState
import app.errordialog.ErrorToastContainer
import app.ui.toast.ToastController
import com.fendatia.R
import com.fendatia.core.ui.view.DigitalCardView
import com.fendatia.modules.offers.data.dao.request.NewOffers.State

interface CardToastListener {
    fun onSaveOfferToCardResult(result: RewardState,
                                fragment: Fragment,
                                cardView: DigitalCardView,
                                toastController: ToastController?) {
        // Results that arrive after the fragment is detached are dropped with no UI change at all.
        if(!fragment.isAdded) return
        if (fragment.isResumed && fragment.isVisible) {
            // Success means the returned state matches the requested action: saving must end SAVED
            // and unsaving UNSAVED. For example, saving that returns UNSAVED counts as a failure.
            val successSave = result.isSavingOffer && result.state == State.StateValueEnum.SAVED.name
            val successUnsave = !result.isSavingOffer && result.state == State.StateValueEnum.UNSAVED.name

            if (successSave || successUnsave) {
                showAddToCardSuccessToast(result.isSavingOffer, cardView, toastController)
                return
            }

            showSaveOfferErrorToast(result.isSavingOffer, cardView, fragment, toastController)
        } else {
            cardView.updateBadge()
        }
    }

    fun showAddToCardSuccessToast(saving: Boolean, cardView: DigitalCardView, toastController: ToastController?) {
        // Dismisses any controller toast first, so only the card's own toast is left showing.
        toastController?.dismissToast()
        cardView.showToast(saving)
    }

    private fun showSaveOfferErrorToast(saving: Boolean, cardView: DigitalCardView, fragment: Fragment, toastController: ToastController?) {
        // Clears the card's toast before the error is shown; with a null controller, no error
        // toast appears.
        cardView.dismissToast()
        if (saving) {
            toastController?.showErrorToast(ErrorToastContainer(fragment.getString(R.string.error_label_addOffer_text), true))
        } else {
            toastController?.showErrorToast(ErrorToastContainer(fragment.getString(R.string.error_label_unsaveOffer_text), true))
        }
    }
}
