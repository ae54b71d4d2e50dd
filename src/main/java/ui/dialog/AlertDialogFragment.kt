/*
 * Shows an AlertDialog set up from an AlertDialogContent stored in the fragment's arguments, and
 * reports button taps as Rx events. newInstance puts the content under the DIALOG_CONTENT key and
 * onCreateDialog reads it back. Each button callback then emits Unit to callers subscribed to
 * positiveButtonClicked or negativeButtonClicked.
 */
package ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import io.reactivex.subjects.PublishSubject

class AlertDialogFragment : DialogFragment() {
  companion object factory {
    fun newInstance(alertDialogContent: AlertDialogContent) = AlertDialogFragment().apply {
      arguments = bundleOf("DIALOG_CONTENT" to alertDialogContent)
    }
  }

  private val positiveClicks = PublishSubject.create<Unit>()
  private val negativeClicks = PublishSubject.create<Unit>()

  val positiveButtonClicked: PublishSubject<Unit> get() = positiveClicks

  val negativeButtonClicked: PublishSubject<Unit> get() = negativeClicks

  override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext()).run {
    // If the arguments are missing or hold a value of another type, this gives null, and the
    // dialog is created with no text or buttons.
    val dialogContent = arguments?.getParcelable("DIALOG_CONTENT") as? AlertDialogContent

    dialogContent?.run {
      setTitle(title)
      // A plain message wins; the spannable one is shown only when message is null.
      setMessage(message ?: spannableMessage)
      icon?.run(::setIcon)
      setPositiveButton(positiveButtonText, ::onPositiveClick)
      setNegativeButton(negativeButtonText, ::onNegativeClick)
    }

    create().apply {
      dialogContent?.let {
        // The cancelable flag governs taps outside the dialog and the back button. Without
        // content, the dialog keeps its default.
        this@AlertDialogFragment.isCancelable = it.cancelable
        setCanceledOnTouchOutside(it.cancelable)
      }
    }
  }

  private fun onPositiveClick(di: DialogInterface, which: Int) = positiveClicks.onNext(Unit)

  private fun onNegativeClick(di: DialogInterface, which: Int) = negativeClicks.onNext(Unit).also { di.dismiss() }
}
