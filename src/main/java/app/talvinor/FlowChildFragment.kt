/*
 * Base for flow steps: on attach it keeps the parent fragment as its FlowFragmentsHandler when the
 * parent implements it, otherwise the handler stays null.
 */
package app.talvinor

import android.content.Context
import androidx.fragment.app.Fragment
import ui.listener.FlowFragmentsHandler

abstract class FlowChildFragment : Fragment() {

    private var flowHandler: FlowFragmentsHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is FlowFragmentsHandler) {
            flowHandler = parentFragment as FlowFragmentsHandler
        }
    }

    open fun canNavigateBackwards() = true

    fun getFlowFragmentsHandler(): FlowFragmentsHandler? {
        return flowHandler
    }
}
