/*
 * Shows an InfoDialogContent in a styled dialog whose layout is bound to an InfoDialogViewModel,
 * and reports outcomes through two subjects. The content travels in the fragment arguments from
 * newInstance to onViewCreated, which relies on the binding that onCreateView sets first.
 * doneButtonClicked emits true when the action button is pressed and false when the dialog is
 * cancelled, and dialogDisplayed emits on each resume.
 */
package ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.CardButtonBinding
import com.fendatia.R
import io.reactivex.subjects.PublishSubject

class InfoDialogFragment : DialogFragment() {

    private lateinit var infoDialogVM: InfoDialogViewModel
    private lateinit var binding: CardButtonBinding

    /**
     * Both are PublishSubjects, so events emitted before a subscription are lost.
     */
    val doneButtonClicked = PublishSubject.create<Boolean>()
    val dialogDisplayed = PublishSubject.create<Unit>()

    companion object {

        fun newInstance(infoDialogContent: InfoDialogContent) =
                InfoDialogFragment().apply {
                    arguments = bundleOf("DIALOG_CONTENT" to infoDialogContent)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created in order to take effect, which is why
        // it is applied in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InfoDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.info_dialog_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including a return from the background, and not only on
        // first display.
        dialogDisplayed.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is absent or of another type, the view model is never assigned and the
        // button gets no listener.
        arguments
                ?.getParcelable<Parcelable>("DIALOG_CONTENT")
                ?.let {
                    it as? InfoDialogContent
                }?.let {
                    infoDialogVM = InfoDialogViewModel(it)
                    binding.viewModel = infoDialogVM
                    binding.actionButton.setOnClickListener { onDoneButtonClick(it) }
                }
    }

    private fun onDoneButtonClick(view: View) {
        // dismiss() does not trigger onCancel, so pressing the button yields only the true event.
        dismiss()
        doneButtonClicked.onNext(true)
    }

    /**
     * This runs when the user cancels with the back button or an outside touch, which gives the
     * false event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        doneButtonClicked.onNext(false)
    }
}
