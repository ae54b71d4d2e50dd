/*
 * Each extension creates a dialog fragment from its content, shows it through
 * supportFragmentManager and returns it so the caller keeps a handle. DialogFragment.show commits
 * a transaction, so the dialog appears after the current frame rather than immediately. All three
 * use the same tag string.
 */
package app.ui2

import androidx.fragment.app.FragmentActivity
import ui.dialog.AlertDialogContent
import ui.dialog.AlertDialogFragment
import ui.dialog.ErrorDialogContent
import ui.dialog.ErrorDialogFragment
import ui.dialog.InfoDialogContent
import ui.dialog.InfoDialogFragment

fun FragmentActivity.showAlertDialog(alertDialogContent: AlertDialogContent): AlertDialogFragment {
    val dialog = AlertDialogFragment.newInstance(alertDialogContent)
    dialog.show(supportFragmentManager, "dialog_fragment_tag")
    return dialog
}

fun FragmentActivity.showErrorDialog(errorDialogContent: ErrorDialogContent): ErrorDialogFragment {
    val dialog = ErrorDialogFragment.newInstance(errorDialogContent)
    dialog.show(supportFragmentManager, "dialog_fragment_tag")
    return dialog
}

fun FragmentActivity.showInfoDialog(infoDialogContent: InfoDialogContent): InfoDialogFragment {
    val dialog = InfoDialogFragment.newInstance(infoDialogContent)
    dialog.show(supportFragmentManager, "dialog_fragment_tag")
    return dialog
}
