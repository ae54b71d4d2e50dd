package app.ui.toast

import app.errordialog.ErrorToast
import app.errordialog.SuccessToast

/**
 * Shows, dismisses and positions the app's toasts.
 */
interface ToastController {

    fun showSuccessToast(successToast: SuccessToast)

    fun showErrorToast(errorToast: ErrorToast)
    /**
     * Overload that takes only a cancelable flag and no ErrorToast content.
     */
    fun showErrorToast(isCancelable: Boolean)

    fun dismissToast()

    fun cancelToast()

    fun isToastVisible(): Boolean

    fun setToastPaddingTop(paddingTop: Int)
}
