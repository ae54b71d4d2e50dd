/*
 * Tracks paged loading through four states and exposes the visibility of the loading and error
 * views for data binding. Every state change calls notifyChange so that both bound getters are
 * read again. Retry clicks are emitted on the onRetry subject, and subscribers are expected to
 * restart loading.
 */
package loading

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import io.reactivex.subjects.PublishSubject

class LoadingViewModel : BaseObservable() {
    val onRetry = PublishSubject.create<Unit>()
    /**
     * Starts as SUCCESS, so both views stay invisible until startLoading or onFail is called.
     */
    private var state = LoadingState.SUCCESS

    @Bindable
    fun getErrorViewVisibility() =
            when (state) {
                LoadingState.FINISHED -> View.GONE
                LoadingState.FAIL -> View.VISIBLE
                else -> View.INVISIBLE
            }

    @Bindable
    fun getLoadingViewVisibility() =
            when (state) {
                LoadingState.LOADING -> View.VISIBLE
                LoadingState.FINISHED -> View.GONE
                else -> View.INVISIBLE
            }

    fun hasFailed() = state == LoadingState.FAIL

    fun onFail() {
        state = LoadingState.FAIL
        notifyChange()
    }

    fun onFinish() {
        state = LoadingState.FINISHED
        notifyChange()
    }

    /**
     * The first page has loaded successfully
     */
    fun onFirstPageLoad() {
        state = LoadingState.SUCCESS
        notifyChange()
    }

    /**
     * A further page has loaded; when [success] is false the loading is marked as finished.
     */
    fun onSuccess(success: Boolean) {
        if (success) {
            state = LoadingState.SUCCESS
            notifyChange()
        } else {
            onFinish()
        }
    }

    fun onRetryClick(view: View) = onRetry.onNext(Unit)

    fun startLoading() {
        state = LoadingState.LOADING
        notifyChange()
    }

    private enum class LoadingState {
        LOADING,
        SUCCESS,
        FAIL,
        FINISHED
    }
}
