/*
 * Runs the kit-card sign-in step. The inflated layout is bound to a GhostLoginViewModel, whose
 * saveState stream drives a loading dialog, an error toast or the move to the next flow fragment,
 * and whose cameraState stream starts a barcode scan. If camera permission is missing it is
 * requested first, and a successful scan fills the collector-number field.
 */
package app.enrollment.ghost

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.LoginFormBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.state.ViewState
import app.ui.startSingleTopActivityForResult
import base.BaseFragment
import com.fendatia.R
import com.fendatia.modules.account.scan.ScanCardActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Request codes that onActivityResult and onRequestPermissionsResult compare against to recognise
 * their own results.
 */
private const val SCAN_CARD_REQUEST_CODE: Int = 902
private const val PERMISSION_REQUEST_CAMERA: Int = 102

/**
 * Enrolment step for a card from a kit: its collector number, typed or scanned, and the kit's
 * temporary PIN, checked by the backend before the flow moves on.
 */
class EnrollGhostLoginFragment : BaseFragment() {

    /**
     * clear() in onDestroyView lets this container take new subscriptions if the view is created
     * again; dispose() in onDestroy ends it for good.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created with the fragment, so it outlives a recreated view and is bound again to the new one
     * in onViewCreated.
     */
    private val viewModel = GhostLoginViewModel()
    private lateinit var binding: LoginFormBinding

    override fun progressVisibility(): Int = View.GONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<LoginFormBinding>(inflater, R.layout.enroll_ghost_login_fragment, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setEdtCollectorNumber(binding.editView)
        binding.setViewModel(viewModel)
        disposables.add(viewModel.saveState.subscribe { handleState(it) })
        disposables.add(viewModel.cameraState.subscribe { onCameraClicked() })
    }

    override fun onResume() {
        super.onResume()
        // Skips the page-view tag when the fragment is resumed but not visible.
        if (isVisible) {
            viewModel.tagScreenView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // firstOrNull gives null for an empty result, as when the request is cancelled, so the
        // scanner is not launched; a denial also ends here.
        if (requestCode == PERMISSION_REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            launchScanner()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SCAN_CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A cancelled scan, or one without data, leaves the field unchanged.
            binding.editView.setText(data.getStringExtra("SCAN_RESULT"))
        }
    }

    private fun handleState(state: ViewState<Unit>) {
        when (state.state) {
            ViewState.Status.LOADING -> showLoadingDialog()
            ViewState.Status.ERROR -> {
                hideLoadingDialog()
                // An error without an exception only hides the dialog and shows no toast.
                state.exception?.let {
                    val error = ErrorDialogModel(it)
                    onToastListener?.showErrorToast(ErrorToastContainer(error.message, true, error.errorCode))
                }
            }
            else -> {
                hideLoadingDialog()
                flowFragmentsHandler?.showNextFragment(tag)
            }
        }
    }

    private fun onCameraClicked() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchScanner()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA)
        }
    }

    private fun launchScanner() {
        Intent(activity, ScanCardActivity::class.java).apply {
            // The ZXing scan action, sent explicitly to ScanCardActivity, with the accepted
            // barcode formats read from a string resource.
            action = "com.google.zxing.client.android.SCAN"
            putExtra("SCAN_FORMATS", getString(R.string.signIn_barcode_types))
            startSingleTopActivityForResult(this@EnrollGhostLoginFragment, this, SCAN_CARD_REQUEST_CODE)
        }
    }

    companion object {
        fun newInstance() = EnrollGhostLoginFragment()
    }
}
