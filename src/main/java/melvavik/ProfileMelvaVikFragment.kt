/*
 * Carries the opt-in details in the fragment arguments and builds the view model from them when
 * the view is created, then binds it to the layout. The fragment follows the view model's save
 * state: a loading dialog while saving and an error toast on failure. On success the hosting
 * activity gets RESULT_OK and finishes. The save-state subscription is held in a
 * CompositeDisposable until onDestroy.
 */
package melvavik

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ProfileEditMelvaVikBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.state.ViewState
import base.BaseFragment2
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.OptInDetails
import io.reactivex.disposables.CompositeDisposable

/**
 * Edits the profile's e-mail opt-ins; a saved choice ends the screen with RESULT_OK so the
 * profile reloads.
 */
class ProfileMelvaVikFragment : BaseFragment2() {

    companion object {
        private const val OPT_IN_DETAILS = "opt_in_details"

        /**
         * The details are put only when present; with null the bundle stays empty and the view
         * model starts with every opt-in off.
         */
        fun createFragmentParams(optInDetails: OptInDetails?): Bundle =
            Bundle().apply { optInDetails?.let { putParcelable(OPT_IN_DETAILS, it) } }

        fun newInstance(args: Bundle?): ProfileMelvaVikFragment =
            ProfileMelvaVikFragment().apply { arguments = args }
    }

    private lateinit var binding: ProfileEditMelvaVikBinding
    private lateinit var viewModel: MelvaVikViewModel
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileEditMelvaVikBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built anew each time the view is created, so the switches are seeded again from the
        // arguments rather than from earlier, unsaved edits.
        viewModel = MelvaVikViewModel(arguments?.getParcelable(OPT_IN_DETAILS))
        binding.setViewModel(viewModel)
        // Subscribing here, before any save click, matters because the subject does not replay: a
        // later subscriber would miss the LOADING and result states.
        disposables.add(viewModel.saveState.subscribe { onSaveState(it) })
    }

    private fun onSaveState(state: ViewState<Unit>) {
        when (state.state) {
            ViewState.Status.LOADING -> showLoadingDialog()
            ViewState.Status.ERROR -> {
                hideLoadingDialog()
                // An error state without an exception falls back to a generic error, so the toast
                // still has a message and code to show.
                val error = ErrorDialogModel(state.exception ?: FendatiaException(ErrorCode.GENERIC_ERROR))
                onToastListener?.showErrorToast(ErrorToastContainer(error.message, false, error.errorCode))
            }
            ViewState.Status.CONTENT -> {
                hideLoadingDialog()
                // Once the fragment is detached the activity is null, and the result and finish
                // are skipped.
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
