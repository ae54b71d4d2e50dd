/*
 * Shows the screen that follows a finished enrollment. It inflates the layout, creates its own
 * EnrollDoneViewModel in onViewCreated, binds the model and subscribes to the model's two
 * subjects. On every resume it tags a screen view and asks for the balance again. Each balance
 * result becomes an error or success toast, and the get-started event opens the main launcher and
 * finishes the host activity. All subscriptions sit in one CompositeDisposable that is cleared
 * with the view and disposed with the fragment, so subscribeViewModel must run only after
 * viewModel is assigned.
 */
package app.enrollment.done

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.DisplayUtils
import app.databinding.BalanceBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errordialog.SuccessToastContainer
import app.state.ViewState
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import io.reactivex.disposables.CompositeDisposable

class EnrollDoneFragment : BaseFragment2() {
    private lateinit var viewModel: EnrollDoneViewModel
    private lateinit var binding: BalanceBinding
    private val disposables = CompositeDisposable()

    /**
     * The emitted Unit carries nothing; only the arrival of the event matters. Finishing the host
     * activity removes this screen from the back stack once the launcher starts.
     */
    private fun onGetStartedResult(unit: Unit?) {
        startActivity(MainLauncherActivity.getStartIntent(activity, null))
        activity?.finish()
    }

    /**
     * Every status other than ERROR, CONTENT included, leads to the success toast.
     */
    private fun handleBalanceState(viewState: ViewState<Unit>) {
        when (viewState.state) {
            ViewState.Status.ERROR -> showErrorToast(viewState.exception)
            else -> showSuccessToast()
        }
    }

    private fun subscribeViewModel() {
        disposables.add(viewModel.getOnGetStarted().subscribe(this::onGetStartedResult))
        disposables.add(viewModel.getLoadingBalanceState().subscribe(this::handleBalanceState))
    }

    /**
     * A null exception shows nothing. The isAdded check keeps a toast from being requested while
     * the fragment is not attached to an activity.
     */
    private fun showErrorToast(exception: FendatiaException?) {
        exception?.let {
            val errorModel = ErrorDialogModel(exception)
            if (isAdded) {
                onToastListener?.showErrorToast(
                    ErrorToastContainer(
                        errorModel.message,
                        true,
                        errorModel.errorCode
                    )
                )
            }
        }
    }

    private fun showSuccessToast() {
        if (isAdded) {
            onToastListener?.showSuccessToast(
                SuccessToastContainer(
                    getString(R.string.joinNow_success_message),
                    true
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.enroll_done_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh view model is made for each view, so balances from an earlier view are not kept.
        // It must exist before it is bound and before subscribeViewModel reads it.
        viewModel = EnrollDoneViewModel()
        binding.viewModel = viewModel
        // The status bar height is used as the toast's top padding, which places toasts below the
        // status bar.
        onToastListener?.setToastPaddingTop(DisplayUtils.getStatusBarHeight(context))
        subscribeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, so coming back to the screen tags another view,
        // refetches the balance and shows another toast.
        viewModel.tagScreenView()
        viewModel.fetchBalance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but leaves the container usable, so a recreated
        // view can add new ones. After dispose, later additions would be disposed at once.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscriptions are cleared when the view is destroyed and disposed when the fragment
        // itself is destroyed.
        disposables.dispose()
    }

    companion object Factory {
        fun newInstance() = EnrollDoneFragment()
    }
}
