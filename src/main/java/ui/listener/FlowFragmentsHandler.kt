package ui.listener

import android.os.Bundle

/**
 * The container of a flow of screens, as its steps see it: moves between the steps by their tags.
 */
interface FlowFragmentsHandler {
    fun showNextFragment(tag: String?, args: Bundle? = null)

    fun showPreviousFragment(tag: String?)

    fun cancelFlow()

    fun completeFlow()

    fun hideKeyboard()
}
