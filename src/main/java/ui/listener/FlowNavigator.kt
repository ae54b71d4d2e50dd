/*
 * Host callbacks for moving to the next step, finishing a flow and hiding the keyboard.
 */
package ui.listener

import android.os.Bundle

interface FlowNavigator {
    fun showNextFragment(fragmentTag: String, extras: Bundle? = null)

    fun completeFlow()

    fun hideKeyboard()
}
