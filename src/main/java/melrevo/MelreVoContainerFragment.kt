/*
 * Hosts a two-step flow: an amount entry step followed by a submit step, each created from its
 * tag. Completing the flow finishes the host activity. Going back from the submit step also
 * removes that fragment from the child fragment manager.
 */
package melrevo

import android.view.MenuItem
import base.BaseFragment
import base.FlowFragment
import com.fendatia.R

/**
 * The member's details come in the arguments, which the steps read. Arguments stay with a fragment
 * that the system restores, e.g. after a rotation.
 */
class MelreVoContainerFragment : FlowFragment(R.layout.missing_miles_container_fragment) {

    override fun createFragment(fragmentTag: String): BaseFragment {
        with(fragmentTag) {
            // Any tag other than the two listed throws IllegalArgumentException.
            return when (this) {
                MISSING_MILES_FLOW_ENTRY_TAG -> MelreVoAmountFragment()
                MISSING_MILES_FLOW_SUBMIT_TAG -> MelreVoFragment()
                else -> throw IllegalArgumentException()
            }
        }
    }

    override fun displayCloseMenuButton() = false

    override fun getTagsList() = mutableListOf(
        MISSING_MILES_FLOW_ENTRY_TAG,
        MISSING_MILES_FLOW_SUBMIT_TAG
    )

    /**
     * Always false, so the container itself handles no menu items.
     */
    override fun onOptionsItemSelected(item: MenuItem) = false

    override fun completeFlow() {
        activity?.finish()
    }

    override fun showPreviousFragment(tag: String?) {
        super.showPreviousFragment(tag)

        // This runs after the base class has moved back. The submit fragment is then removed, so
        // it no longer stays in the child fragment manager; commit() applies the removal
        // asynchronously.
        if (tag == MISSING_MILES_FLOW_SUBMIT_TAG) {
            childFragmentManager.findFragmentByTag(tag)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    companion object {
        private const val MISSING_MILES_FLOW_ENTRY_TAG = "missing_miles_amount_entry_tag"
        private const val MISSING_MILES_FLOW_SUBMIT_TAG = "missing_miles_submit_screen_tag"
    }
}
