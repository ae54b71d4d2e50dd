/*
 * Holds the opt-in choice and, when continue is clicked, saves it through
 * EnrollmentInformationProvider, reporting each step on saveState.
 */
package enrollment.melvavik

import android.view.View
import app.enrollment.EnrollmentInformationProvider
import app.state.ViewState
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.enrollment.data.domain.EnrollmentOptIn
import com.fendatia.modules.enrollment.data.domain.EnrollmentOptInRequest
import io.reactivex.subjects.PublishSubject

/**
 * The new member's choice to receive e-mails, saved to the profile when they continue.
 */
class MelvaVikViewModel {
    var optIn: Boolean = false

    /**
     * A PublishSubject keeps no past events, so a subscriber never sees a state emitted before it
     * attached.
     */
    val saveState: PublishSubject<ViewState<Unit>> = PublishSubject.create()

    fun onContinueClicked(view: View) {
        // LOADING goes out before the request, then CONTENT on success or a ViewState built from
        // the exception on failure; optIn is read at the moment of the click.
        saveState.onNext(ViewState(ViewState.Status.LOADING))
        EnrollmentInformationProvider.enrollmentInformationManager.setMelvaVik(
            EnrollmentOptInRequest(EnrollmentOptIn(optIn)), object : TaskCallback<Unit> {
                override fun onTaskSuccess(result: Unit?) {
                    saveState.onNext(ViewState(ViewState.Status.CONTENT))
                }

                override fun onTaskFailed(e: FendatiaException) {
                    saveState.onNext(ViewState(e))
                }
            })
    }
}
