/*
 * Hosts a three-step flow of child fragments in a fixed order: share details, confirm, success.
 * Children drive it through the FlowFragmentsHandler methods. showFragment hides every other
 * tracked child, adds or re-shows the target and commits at once, while tagHistory and currentTag
 * record which children exist and which is visible. Going past the last step opens
 * SnapOffersActivity and finishes the activity, and going back from the first step only finishes
 * it.
 */
package app.talvinor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.welrezo.ConfirmFragment
import app.talvinor.sharedetails.ShareDetailsFragment
import app.briririo.SuccessFragment
import com.fendatia.R
import com.fendatia.modules.snap.offers.SnapOffersActivity
import io.reactivex.disposables.CompositeDisposable
import ui.listener.BackPressHandler
import ui.listener.FlowFragmentsHandler
import ui.listener.KeyboardHideListener

class TalviNorContainerFragment : Fragment(R.layout.snap_claim_container_fragment), FlowFragmentsHandler, BackPressHandler {

    private var eventListener: KeyboardHideListener? = null

    /**
     * Tags of children shown so far, most recent last; hideOtherFragments walks this list to hide
     * all but the target.
     */
    private val tagHistory: ArrayList<String> = ArrayList()
    /**
     * Empty until onViewCreated shows the first step.
     */
    private var currentTag = ""

    private val disposables = CompositeDisposable()
    private val closeTracker = CloseClickTracker()

    companion object {

        private const val EXTRA_SNAP_ID = "extra_snap_id"

        fun createArgs(snapId: Int): Bundle {
            return Bundle().apply {
                putInt(EXTRA_SNAP_ID, snapId)
            }
        }

        fun newInstance(args: Bundle?): Fragment {
            return TalviNorContainerFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Picks the slide animation: forward enters from the right, backward from the left, and none
     * animates nothing.
     */
    enum class Direction {
        FORWARD, BACKWARD, NONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keyboard hiding is forwarded only when the hosting activity implements
        // KeyboardHideListener.
        if (activity is KeyboardHideListener) {
            eventListener = activity as KeyboardHideListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setNavigationOnClickListener { onNavigationClick(it) }
        // Starts at index 0, the share details step, and hands it the container's own arguments,
        // such as the snap id.
        showFragment(0, Direction.NONE, arguments)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onBackPressed(): Boolean {
        // If the visible child refuses backward navigation the flow completes, otherwise it steps
        // back; true is always returned, so the press counts as handled. The cast holds for every
        // child that createFragment builds.
        val fragment = childFragmentManager.findFragmentByTag(currentTag)
        if (fragment != null && !(fragment as FlowChildFragment).canNavigateBackwards()) {
            completeFlow()
        } else {
            showPreviousFragment(currentTag)
        }
        return true
    }

    private fun showFragment(position: Int, direction: Direction, args: Bundle?) {
        if (!isRemoving && !isDetached) {
            val tagToShow = getTagAt(position)
            val fragmentTransaction = childFragmentManager.beginTransaction().apply {
                when (direction) {
                    Direction.FORWARD -> setCustomAnimations(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left)
                    Direction.BACKWARD -> setCustomAnimations(R.anim.activity_slide_in_from_left, R.anim.activity_slide_out_to_right)
                    else -> {}
                }
            }

            hideOtherFragments(fragmentTransaction, tagToShow)

            // A child is created only on its first visit; later visits re-show the kept instance
            // with the new arguments.
            if (childFragmentManager.findFragmentByTag(tagToShow) == null) {
                // create and add
                createFragment(tagToShow).apply {
                    arguments = args
                    fragmentTransaction.add(R.id.flow_content, this, tagToShow)
                }
            } else {
                // show
                childFragmentManager.findFragmentByTag(tagToShow)?.apply {
                    arguments = args
                    fragmentTransaction.show(this)
                }
            }

            // Moving the tag to the end keeps each tag in the list once.
            if (tagHistory.contains(tagToShow)) {
                tagHistory.remove(tagToShow)
            }
            tagHistory.add(tagToShow)

            currentTag = tagToShow
            // A synchronous commit means the fragment manager matches currentTag as soon as this
            // returns; allowing state loss lets it run after state is saved.
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

    private fun hideOtherFragments(fragmentTransaction: FragmentTransaction, targetTag: String) {
        val fragmentsTagsCopy = tagHistory.size
        for (i in 0 until fragmentsTagsCopy) {
            if (tagHistory[i] != targetTag) {
                val fragment = childFragmentManager.findFragmentByTag(tagHistory[i])
                if (fragment != null) {
                    fragmentTransaction.hide(fragment)
                }
            }
        }
    }

    /**
     * Maps each tag from getTagsList to its step; any other tag throws IllegalArgumentException.
     */
    private fun createFragment(tag: String): FlowChildFragment {
        return when (tag) {
            "snap_claim_confirm_screen_tag" -> ConfirmFragment()
            "snap_claim_success_screen_tag" -> SuccessFragment()
            "snap_claim_share_details_screen_tag" -> ShareDetailsFragment()
            else -> throw IllegalArgumentException()
        }
    }

    private fun getTagAt(position: Int): String {
        return getTagsList()[position]
    }

    private fun getFragmentPositionByTag(tag: String) = getTagsList().indexOf(tag)

    private fun getTagsList(): List<String> {
        val list = mutableListOf<String>()
        list += "snap_claim_share_details_screen_tag"
        list += "snap_claim_confirm_screen_tag"
        list += "snap_claim_success_screen_tag"
        return list
    }

    override fun cancelFlow() {
        requireActivity().finish()
    }

    override fun completeFlow() {
        requireActivity().startActivity(SnapOffersActivity.getStartIntent(requireContext()))
        requireActivity().finish()
    }

    /**
     * From the confirm tag, at index 1, the success step at index 2 is shown; from the success
     * tag, the last index, the flow completes. A null tag is ignored.
     */
    override fun showNextFragment(tag: String?, args: Bundle?) {
        if (tag == null) return

        val nextFragmentPosition = getFragmentPositionByTag(tag)

        if (nextFragmentPosition == getTagsList().size - 1) {
            completeFlow()
        } else {
            showFragment(nextFragmentPosition + 1, Direction.FORWARD, args)
        }
    }

    /**
     * From confirm, at index 1, share details at index 0 is re-shown with the arguments it already
     * holds; from share details, at index 0, the flow is cancelled.
     */
    override fun showPreviousFragment(tag: String?) {
        if (tag == null) return

        val previousFragmentPosition = getFragmentPositionByTag(tag)

        if (previousFragmentPosition == 0) {
            cancelFlow()
        } else {
            val prevFragmentPosition = previousFragmentPosition - 1
            val prevTag = getTagAt(prevFragmentPosition)
            showFragment(prevFragmentPosition, Direction.BACKWARD, childFragmentManager.findFragmentByTag(prevTag)?.arguments)
        }

        // remove old fragment
        val removedFragment = childFragmentManager.findFragmentByTag(tag)
        // The step being left is then removed with an asynchronous commit, so a later visit
        // creates it again.
        if (removedFragment != null) {
            childFragmentManager.beginTransaction().remove(removedFragment).commit()
        }
    }


    /**
     * Tags the close click, then goes through the activity's back handling instead of closing the
     * flow directly.
     */
    private fun onNavigationClick(view: View) {
        closeTracker.onCloseClick()
        requireActivity().onBackPressed()
    }

    override fun hideKeyboard() {
        // Skipped when the activity does not implement KeyboardHideListener.
        eventListener?.onHideKeyboard()
    }

}
