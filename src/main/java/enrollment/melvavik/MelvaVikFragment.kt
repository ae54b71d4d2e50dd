/*
 * Shows the opt-in screen bound to a MelvaVikViewModel and follows its saveState stream: a loading
 * dialog while saving, an error toast on failure, and on success EnrollmentDoneActivity is started
 * and this activity finished. The view model is a field, so it lives as long as the fragment
 * instance.
 */
package enrollment.melvavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.MelvaVikFragmentBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.state.ViewState
import base.BaseFragment2
import com.fendatia.modules.enrollment.join.enroll.EnrollmentDoneActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The e-mail opt-in step after enrolment: once the choice is saved, the done screen replaces it.
 */
class MelvaVikFragment : BaseFragment2() {

    private val disposables = CompositeDisposable()
    private val viewModel = MelvaVikViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MelvaVikFragmentBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed only once the view exists; the subscription lasts until onDestroy disposes
        // the container.
        disposables.add(viewModel.saveState.subscribe { handleState(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    private fun handleState(state: ViewState<Unit>) {
        when (state.state) {
            ViewState.Status.LOADING -> showLoadingDialog()
            ViewState.Status.ERROR -> {
                hideLoadingDialog()
                // No toast appears when the state carries no exception or onToastListener is null;
                // the dialog is hidden either way.
                state.exception?.let {
                    val error = ErrorDialogModel(it)
                    onToastListener?.showErrorToast(ErrorToastContainer(error.message, true, error.errorCode))
                }
            }
            else -> {
                hideLoadingDialog()
                startActivity(EnrollmentDoneActivity.getStartIntent(context))
                activity?.finish()
            }
        }
    }

    companion object {
        fun newInstance() = MelvaVikFragment()
    }
}
