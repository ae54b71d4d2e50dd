/*
 * Declares toast operations only; an error toast can come from a container or from just a
 * cancelable flag.
 */
package app.ui.toast

import app.errordialog.ErrorToastContainer
import app.errordialog.SuccessToastContainer

/**
 * Shows, dismisses and positions the app's toasts.
 */
interface ToastController {

    fun showSuccessToast(successToast: SuccessToastContainer)

    fun showErrorToast(errorToast: ErrorToastContainer)
    fun showErrorToast(isCancelable: Boolean)

    fun dismissToast()

    fun cancelToast()

    fun isToastVisible(): Boolean

    fun setToastPaddingTop(paddingTop: Int)
}
