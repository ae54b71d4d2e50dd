/*
 * Error screen that offers cancel or retry. Either choice finishes the host activity with a result
 * code for the caller: RESULT_CANCELED for cancel, and -2 for retry. Both click streams are
 * subscribed while the view is created, and the subscriptions are disposed together in onDestroy.
 */
package melrevo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.ScreenFragment
import app.databinding.MelreVoErrorFragmentBinding
import io.reactivex.disposables.CompositeDisposable
import app.melrevo.MelreVoErrorViewModel

class MelreVoErrorFragment : ScreenFragment() {

    private lateinit var binding: MelreVoErrorFragmentBinding

    private lateinit var melreVoErrorVM: MelreVoErrorViewModel

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MelreVoErrorFragmentBinding.inflate(inflater)
        // The view model is created here, before onResume uses it, because onCreateView always
        // runs first.
        melreVoErrorVM = MelreVoErrorViewModel()
        binding.viewModel = melreVoErrorVM

        // apply returns the root view after both subscriptions are added.
        return binding.root.apply {
            disposables.add(
                melreVoErrorVM.onCancelClick.subscribe {
                    finishWithCancel(it)
                }
            )

            disposables.add(
                melreVoErrorVM.onRetryClick.subscribe {
                    finishWithRetry(it)
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        melreVoErrorVM.onResume()
    }

    private fun finishWithCancel(cancelled: Unit) {
        activity?.run {
            // No data intent is returned. If the fragment has no activity, the click does nothing.
            setResult(Activity.RESULT_CANCELED, null)
            finish()
        }
    }

    private fun finishWithRetry(retry: Unit) {
        activity?.run {
            // Custom result code that asks the caller to retry
            setResult(-2, null)
            finish()
        }
    }

    companion object {
        /**
         * The factory takes no arguments and sets no arguments bundle.
         */
        fun newInstance(): MelreVoErrorFragment {
            return MelreVoErrorFragment()
        }
    }
}
