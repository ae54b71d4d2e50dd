/*
 * Backs an error panel with a message and up to two buttons. setErrorInfo stores the message and
 * which buttons show, then refreshes every bound property. The left button emits on onRetry and
 * the right on onGoToProfile, so observers subscribe to those subjects to react. Both button
 * labels are read from resources once, at construction, and title-cased.
 */
package app.screens

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.fendatia.R

import app.resources.AppResources
import app.ui2.toTitleCase
import io.reactivex.subjects.PublishSubject

class ErrorRetryViewModel : BaseObservable() {
    var errorMsg = ""
        private set

    /**
     * Before setErrorInfo runs, only the retry button shows.
     */
    private var leftButtonVisible = true
    private var rightButtonVisible = false
    private val retrySubject = PublishSubject.create<Unit>()
    private val goToProfileSubject = PublishSubject.create<Unit>()

    val onRetry: PublishSubject<Unit> get() = retrySubject
    val onGoToProfile: PublishSubject<Unit> get() = goToProfileSubject

    val dranotoOrderReviewButtonText: String = AppResources.resourcesProvider.getString(R.string.dranoto_order_review_go_to_profile_button).toTitleCase()
    val retryButtonText: String = AppResources.resourcesProvider.getString(R.string.core_button_retry).toTitleCase()

    fun setErrorInfo(errorMsg: String, leftButtonVisible: Boolean, rightButtonVisible: Boolean) {
        this.errorMsg = errorMsg
        this.leftButtonVisible = leftButtonVisible
        this.rightButtonVisible = rightButtonVisible
        // This refreshes every binding at once, which also covers errorMsg, since it has no
        // @Bindable of its own.
        notifyChange()
    }

    @Bindable
    fun getLeftButtonVisibility(): Int {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        return if (leftButtonVisible) View.VISIBLE else View.GONE
    }

    @Bindable
    fun getRightButtonVisibility(): Int {
        return if (rightButtonVisible) View.VISIBLE else View.GONE
    }

    fun onLeftButtonClick(view: View){
        // A PublishSubject only delivers to current subscribers, so clicks made before anyone
        // subscribes are lost.
        retrySubject.onNext(Unit)
    }

    fun onRightButtonClick(view: View){
        goToProfileSubject.onNext(Unit)
    }

}
