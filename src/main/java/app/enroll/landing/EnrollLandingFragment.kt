/*
 * Shows a two-button enrollment landing screen and passes the user's choice on to the enrollment
 * flow. The layout binding gets an EnrollLandingViewModel, and the fragment subscribes to that
 * view model's two click subjects. A yes click records setGhostUser(true) on
 * EnrollmentFlowFragment.factory, a no click records false, and both then advance the flow.
 * onCreateView must store the binding before onViewCreated reads it, and onDestroyView clears the
 * subscriptions.
 */
package app.enroll.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TwoButtonDialogBinding
import app.enrollment.ui.EnrollmentFlowFragment
import base.BaseFragment
import com.fendatia.R
import io.reactivex.disposables.CompositeDisposable

class EnrollLandingFragment : BaseFragment() {
    /**
     * Holds the two click subscriptions; clear() disposes them and still lets the container accept
     * new subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    private val viewModel: EnrollLandingViewModel = EnrollLandingViewModel()

    private lateinit var binding: TwoButtonDialogBinding

    override fun shouldPromptCancelDialog(): Boolean {
        return false
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the binding for onViewCreated; reading the lateinit before this assignment would
        // throw UninitializedPropertyAccessException.
        return DataBindingUtil.inflate<TwoButtonDialogBinding>(inflater, R.layout.enroll_landing_fragment, container, false).also {
            binding = it
        }.root
    }

    override fun progressVisibility(): Int {
        return View.GONE
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Only tag the screen view when the fragment is actually visible.
        if (isVisible) {
            viewModel.tagScreenView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // A yes click maps to the ghost path and a no click to the non-ghost path.
        disposables.add(viewModel.onYesClicked.subscribe {
            navigateAsGhost()
        })

        disposables.add(viewModel.onNoClicked.subscribe {
            navigateAsNonGhost()
        })
    }

    private fun navigateAsNonGhost() {
        // The flag is set before navigating so that later steps can read it; if
        // flowFragmentsHandler is null, the flag is still set but no navigation happens.
        EnrollmentFlowFragment.factory.setGhostUser(false)
        flowFragmentsHandler?.showNextFragment(tag)
    }

    private fun navigateAsGhost() {
        EnrollmentFlowFragment.factory.setGhostUser(true)
        flowFragmentsHandler?.showNextFragment(tag)
    }

    companion object Factory {
        fun newInstance(): EnrollLandingFragment {
            return EnrollLandingFragment()
        }
    }
}
