/*
 * Error dialog state for data binding. setErrorInfo stores a description object and notifies, so
 * all bindable getters are re-read. The getters derive the icon, message and two buttons from that
 * object, and button clicks turn the configured actions into events on onRetry or onCustomAction.
 */
package app.ui.dialog

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fendatia.R
import app.errors.ErrorAction
import app.errors.ErrorCode
import app.resources.AppResources
import app.ui2.toTitleCase
import io.reactivex.subjects.PublishSubject

class ErrorDialogModel : BaseObservable() {
    /**
     * Fully qualified because it shares its simple name with this class; stays null until
     * setErrorInfo is called.
     */
    private var errorInfo: app.errordialog.ErrorDialogModel? = null
    val onRetry: PublishSubject<Unit> = PublishSubject.create()
    val onCustomAction: PublishSubject<ErrorCode> = PublishSubject.create()

    val resetPinButtonText: String = AppResources.getResourcesProvider().getString(R.string.security_label_resetPIn).toTitleCase()

    private fun handleAction(action: ErrorAction?) {
        when (action) {
            ErrorAction.RETRY -> onRetry.onNext(Unit)
            // CUSTOM emits the stored error code, or GENERIC_ERROR when no info is set; IGNORE,
            // other actions and null emit nothing.
            ErrorAction.CUSTOM -> onCustomAction.onNext(errorInfo?.errorCode ?: ErrorCode.GENERIC_ERROR)
            else -> {}
        }
    }

    // Shown only with a non-empty label and an action other than IGNORE
    @Bindable
    fun getLeftButtonVisibility(): Int {
        return if (errorInfo?.positiveButtonText?.isNotEmpty() == true && errorInfo?.positiveButtonAction != null && errorInfo?.positiveButtonAction != ErrorAction.IGNORE) View.VISIBLE else View.GONE
    }

    @Bindable
    fun getRightButtonVisibility(): Int {
        // Mirrors the left button, using the negative text and action.
        return if (errorInfo?.negativeButtonText?.isNotEmpty() == true && errorInfo?.negativeButtonAction != null && errorInfo?.negativeButtonAction != ErrorAction.IGNORE) View.VISIBLE else View.GONE
    }

    fun setErrorInfo(errorInfo: app.errordialog.ErrorDialogModel) {
        this.errorInfo = errorInfo
        notifyChange()
    }

    @Bindable
    fun getIconResId(): Int {
        return errorInfo?.iconResId ?: 0
    }

    @Bindable
    fun getIconVisibility(): Int {
        // A zero id hides the icon; zero is also the result before setErrorInfo is called.
        return if (getIconResId() != 0) View.VISIBLE else View.GONE
    }

    @Bindable
    fun getLeftButtonText(): String? {
        return errorInfo?.positiveButtonText?.toTitleCase()
    }

    @Bindable
    fun getRightButtonText(): String? {
        return errorInfo?.negativeButtonText?.toTitleCase()
    }

    @Bindable
    fun getText(): String? {
        return errorInfo?.message
    }

    fun onLeftButtonClick(view: View) {
        // The left button is bound to the positive action and the right button to the negative
        // one.
        handleAction(errorInfo?.positiveButtonAction)
    }

    fun onRightButtonClick(view: View) {
        handleAction(errorInfo?.negativeButtonAction)
    }

}
