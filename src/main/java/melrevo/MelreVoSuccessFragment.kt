/*
 * Shows the success screen bound to a new view model and closes the host activity when that view
 * model signals a done click. createArgs builds a Bundle that holds the automated-issuance flag,
 * and newInstance attaches that Bundle as the fragment's arguments.
 */
package melrevo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.melrevo.MelreVoSuccessViewModel
import base.BaseFragment2
import io.reactivex.disposables.CompositeDisposable
import app.databinding.MelreVoSuccessFragmentBinding

class MelreVoSuccessFragment : BaseFragment2() {

    private lateinit var binding: MelreVoSuccessFragmentBinding
    private lateinit var melreVoSuccessVM: MelreVoSuccessViewModel

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MelreVoSuccessFragmentBinding.inflate(inflater)
        melreVoSuccessVM = MelreVoSuccessViewModel()
        binding.viewModel = melreVoSuccessVM

        // If the fragment is detached, activity is null and the click does nothing; the
        // subscription lasts until onDestroy clears it.
        disposables.add(melreVoSuccessVM.onDoneClick.subscribe {
            activity?.finish()
        })

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        melreVoSuccessVM.onResume()
    }

    companion object {
        fun newInstance(args: Bundle): MelreVoSuccessFragment {
            return MelreVoSuccessFragment().apply {
                arguments = args
            }
        }

        fun createArgs(isAutomatic: Boolean): Bundle {
            return Bundle().apply {
                putBoolean("extra_is_issuance_automated", isAutomatic)
            }
        }

    }

}
