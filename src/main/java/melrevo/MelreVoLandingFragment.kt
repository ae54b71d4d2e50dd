/*
 * Shows an intro screen whose title and subtitle each join a full text with a second string passed
 * to bold. When the get-started click is emitted, it launches the entry activity. It passes the
 * email, name and collector number stored in this fragment's arguments by newInstance. The
 * launcher's callback decides what happens to this screen when that activity returns. The view
 * model is created in onViewCreated and used by onResume and the home button.
 */
package melrevo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import base.ScreenFragment
import com.fendatia.R
import com.fendatia.modules.account.melrevo.ui.MelreVoEntryActivity
import app.databinding.MelreVoLandingFragmentBinding
import app.ui2.bold
import app.resources.AppResources.getResourcesProvider
import io.reactivex.disposables.CompositeDisposable
import app.melrevo.MelreVoLandingViewModel

/**
 * Starting screen that opens MelreVoEntryActivity. It finishes its own activity when that
 * activity returns RESULT_OK.
 */
class MelreVoLandingFragment : ScreenFragment() {

    private lateinit var binding: MelreVoLandingFragmentBinding
    private lateinit var melreVoLandingVM: MelreVoLandingViewModel

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started. The callback can run after the fragment is recreated.
     */
    private val entryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onEntryResult(it)
    }

    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(
            email: String?,
            collectorName: String?,
            collectorNumber: String?
        ): MelreVoLandingFragment {
            // These keys must match the ones read back in openMelreVoEntry. Any of the three
            // values may be null.
            val bundle = Bundle(3).apply {
                putString("extra_email", email)
                putString("extra_name", collectorName)
                putString("extra_collector_number", collectorNumber)
            }
            return MelreVoLandingFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MelreVoLandingFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        melreVoLandingVM = MelreVoLandingViewModel()
        binding.viewModel = melreVoLandingVM

        // Title and subtitle strings come from the resources provider, not from the fragment's
        // getString.
        binding.title.text = getResourcesProvider().getString(R.string.missing_miles_landing_screen_body_disclaimer).bold(
            getResourcesProvider().getString(R.string.missing_miles_landing_screen_body_bold_disclaimer)
        )

        binding.subtitle.text = getResourcesProvider().getString(R.string.missing_miles_landing_screen_body_text).bold(
            getResourcesProvider().getString(R.string.missing_miles_landing_screen_body_bold_text)
        )

        disposables.add(
            melreVoLandingVM.onGetStartedButtonClick.subscribe {
                openMelreVoEntry(it)
            }
        )
    }

    private fun openMelreVoEntry(ignored: Unit) {
        // A local copy of the context property lets the is-check smart cast it to Activity.
        val context = context
        // If the context is not an Activity, the click is ignored and nothing is launched.
        if (context is Activity) {
            entryLauncher.launch(
                MelreVoEntryActivity.getIntent(
                    context,
                    arguments?.getString("extra_email"),
                    arguments?.getString("extra_name"),
                    arguments?.getString("extra_collector_number")
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()

        // Relies on onViewCreated having set the view model, which the lifecycle runs first.
        melreVoLandingVM.onResume()
    }

    private fun onEntryResult(result: ActivityResult) {
        // Any other result code, including a cancel, leaves this screen open.
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Always returns false so other handlers still get the item; the home button only adds
     * tagging.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = false.also {
        when (item.itemId) {
            android.R.id.home -> melreVoLandingVM.tagBackButtonInternalLink()
        }
    }
}
