/*
 * Shows a data-bound lock row backed by an AccountLockViewModel, then closes its host activity
 * with RESULT_OK. Callers build the arguments with createFragmentParams and pass them to
 * newInstance. onCreateView inflates the binding, and onViewCreated then reads the two ints,
 * builds the view model and attaches it. The binding must exist before onViewCreated uses it. If
 * the fragment has no arguments, no view model is created or bound.
 */
package app.accountlock

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.SwitchSettingBinding
import com.fendatia.R

class AccountLockFragment : Fragment() {

    private lateinit var cashAccountLockVM: AccountLockViewModel
    private lateinit var binding: SwitchSettingBinding

    private fun dismiss() {
        // Runs only while attached. After detachment activity is null and nothing happens.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun makeStatusBarTransparent() {
        context?.let {
            activity?.let { activity ->
                activity.window?.statusBarColor = ContextCompat.getColor(it, android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.more_account_lock_item_view, container, false)
        return binding.root
    }

    /** Closes the host activity with RESULT_OK shortly after the fragment is shown. */

    override fun onResume() {
        super.onResume()
        // Handler() binds to the looper of the calling thread, here the main thread, so the
        // callback runs on the UI thread 1500 ms later. The callback checks isAdded and isVisible
        // because the fragment may be gone by then.
        Handler().postDelayed(
                {
                    if (isAdded && isVisible) {
                        dismiss()
                    }
                }, 1500L
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val topMargin = it.getInt(EXTRA_TOP_MARGIN)
            // getInt returns 0 for a missing key. So the view model always receives a non-null
            // defaultState, which makes the row fixed: refreshes and switch changes return early.
            val defaultState = it.getInt(EXTRA_DEFAULT_STATE)
            cashAccountLockVM = AccountLockViewModel(topMargin, defaultState)
            binding.viewModel = cashAccountLockVM
            makeStatusBarTransparent()
        }
    }

    companion object {
        private const val EXTRA_TOP_MARGIN = "EXTRA_TOP_MARGIN"
        private const val EXTRA_DEFAULT_STATE = "EXTRA_DEFAULT_STATE"

        fun createFragmentParams(topMargin: Int, defaultState: Int): Bundle {

            val params = Bundle()
            params.putInt(EXTRA_TOP_MARGIN, topMargin)
            params.putInt(EXTRA_DEFAULT_STATE, defaultState)

            return params
        }

        fun newInstance(params: Bundle): AccountLockFragment {
            return AccountLockFragment().also {
                it.arguments = params
            }
        }
    }
}
