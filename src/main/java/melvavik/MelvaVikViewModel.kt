/*
 * Holds two opt-in flags seeded from the optional details and sends both to the profile manager
 * when the member saves. Progress goes out on saveState: LOADING first, then an empty content
 * state on success or the exception on failure. Since the subject keeps no last value, the screen
 * must subscribe before a save starts.
 */
package melvavik

import android.view.View
import app.manager.ManagerRegistry
import app.state.ViewState
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.OptInDetails
import com.fendatia.modules.account.data.dao.result.OptInPreference
import com.fendatia.modules.account.data.dao.result.OptInPreferenceRequest
import io.reactivex.subjects.PublishSubject

/**
 * The member's e-mail opt-ins on the profile (programme e-mails and the bank partner's
 * pre-approval offers), saved to the profile on save.
 */
class MelvaVikViewModel(optInDetails: OptInDetails?) {
    /**
     * Comparing with true turns missing details or a missing flag into false, so each opt-in then
     * starts off.
     */
    var email: Boolean = optInDetails?.email == true
    var bmoPreApproval: Boolean = optInDetails?.bmoPreApproval == true

    val saveState: PublishSubject<ViewState<Unit>> = PublishSubject.create()

    fun onSaveClick(view: View) {
        saveState.onNext(ViewState(ViewState.Status.LOADING))
        // Both flags are sent together as they stand at the click, so a save records the whole
        // current choice rather than only the changed one.
        ManagerRegistry.getProfileInformationManager().updateMelvaVikRequest(
            OptInPreferenceRequest(OptInPreference(email, bmoPreApproval)),
            object : TaskCallback<Unit> {
                override fun onTaskSuccess(result: Unit?) {
                    saveState.onNext(ViewState(Unit))
                }

                override fun onTaskFailed(exception: FendatiaException) {
                    saveState.onNext(ViewState(exception))
                }
            })
    }
}
