/*
 * Inflates a loading layout into a themed Dialog, shows it, and remembers the last one shown so
 * callers can reach it later through dialog.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import com.fendatia.R

class LoadingDialogHelper {

    private lateinit var dialogInstance: Dialog
    /**
     * Null until show is first called; after that it keeps returning the most recently shown
     * dialog, even once that dialog is dismissed.
     */
    val dialog: Dialog?
        get() = if (this::dialogInstance.isInitialized) dialogInstance else null

    fun show(
            context: Context,
            title: CharSequence = "",
            cancelable: Boolean = false,
            cancelListener: DialogInterface.OnCancelListener? = null
    ): Dialog {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val content = inflater.inflate(R.layout.core_loading_dialog_fragment, null )
        // The !! throws if the layout has no label view; the default title leaves the label empty.
        content.findViewById<TextView>(R.id.label_core_loadingDialog)!!.text = title
        val loadingDialog = Dialog(context, R.style.CafLoadingDialogTheme)
        dialogInstance = loadingDialog
        loadingDialog.setContentView(content)
        // By default it cannot be cancelled, so back presses and outside touches do not dismiss
        // it.
        loadingDialog.setCancelable(cancelable)
        loadingDialog.setOnCancelListener(cancelListener)
        loadingDialog.show()
        return dialogInstance
    }
}
