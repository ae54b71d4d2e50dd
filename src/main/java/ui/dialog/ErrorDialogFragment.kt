/*
 * Shows an ErrorDialogContent from the fragment arguments as an AlertDialog and reports which
 * button the user pressed. newInstance stores the content under the DIALOG_CONTENT key, and
 * onCreateDialog reads it back from there. Each button pushes its configured ErrorAction into
 * actionButtonClicked and then dismisses the dialog.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.errors.ErrorAction
import app.ui2.toSpanned
import io.reactivex.subjects.PublishSubject

class ErrorDialogFragment : DialogFragment() {

    /**
     * A PublishSubject does not replay, so a caller must subscribe before a button can be pressed
     * in order to receive the action.
     */
    val actionButtonClicked = PublishSubject.create<ErrorAction>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // If the arguments are missing or hold another type, the dialog is created with no title,
        // message or buttons.
        val errorDialogContent = (arguments?.getParcelable("DIALOG_CONTENT") as? ErrorDialogContent)
        val builder = AlertDialog.Builder(requireContext())
        errorDialogContent?.let {
            with(builder) {
                setTitle(errorDialogContent.title)
                setMessage(errorDialogContent.message?.toSpanned())
                // AlertDialog.Builder has no getter for this, so inside with(builder) the
                // assignment goes to the fragment's own cancelable property.
                isCancelable = errorDialogContent.isCancelable
                errorDialogContent.icon?.let { setIcon(it) }
                setPositiveButton(errorDialogContent.positiveButtonText) { dialog, _ ->
                    actionButtonClicked.onNext(errorDialogContent.positiveButtonAction)
                    dialog.dismiss()
                }
                setNegativeButton(errorDialogContent.negativeButtonText) { dialog, _ ->
                    actionButtonClicked.onNext(errorDialogContent.negativeButtonAction)
                    dialog.dismiss()
                }
            }
        }
        return builder.create()
    }

    companion object {

        fun newInstance(errorDialogContent: ErrorDialogContent) = ErrorDialogFragment().apply {
            arguments = bundleOf("DIALOG_CONTENT" to errorDialogContent)
        }
    }
}
