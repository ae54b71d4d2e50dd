/*
 * Runs a multi-screen flow inside one host fragment, showing one child fragment at a time in the
 * order given by getTagsList and hiding the rest. Every screen change goes through moveToFragment,
 * which creates or reuses the child for a tag, applies a slide animation, updates tagStack and
 * currentTag, commits at once, and then syncs the progress bar, up button and activity title from
 * the child. showNextFragment and showPreviousFragment turn a tag into its position and step one
 * screen, calling completeFlow past the end or cancelFlow before the start. tagStack is saved with
 * the instance state and restored in onViewCreated so the last shown screen returns. Cancelling
 * either finishes the activity or opens a confirmation dialog whose subscriptions are held until
 * onDestroy.
 */
package base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.fendatia.R
import app.ui2.showAlertDialog
import app.ui2.toTitleCase
import ui.dialog.AlertDialogContent
import ui.listener.BackPressHandler
import ui.listener.FlowFragmentsHandler
import ui.listener.KeyboardHideListener
import com.fendatia.core.ui.view.CheckPointProgressBar
import io.reactivex.disposables.CompositeDisposable

/**
 * A fragment use to create a flow to navigate through the screens. 
 * 
 * This fragment hosts all the fragments of the flow and navigation between the fragments.
 */
abstract class FlowFragment(@LayoutRes private val contentLayoutId: Int = R.layout.flow_container_fragment) :
    Fragment(contentLayoutId), FlowFragmentsHandler, BackPressHandler {

    /**
     * Picks the slide animations in moveToFragment; NONE is used for the first screen and for the
     * screen restored after recreation.
     */
    enum class Direction {
        FORWARD, BACKWARD, NONE
    }

    private var listener: KeyboardHideListener? = null

    private lateinit var checkPointProgress: CheckPointProgressBar

    /**
     * Tags of screens shown so far, most recent last, with no duplicates: a revisited tag moves to
     * the end, so visiting A, B, A leaves [B, A]. It is also the set of children that
     * hideOtherFragments hides.
     */
    private val tagStack = ArrayList<String>()

    /**
     * Tag of the child currently on screen; menu, back, result and cancel handling look up the
     * active child by it.
     */
    private var currentTag = ""

    private val disposables = CompositeDisposable()

    abstract fun createFragment(fragmentTag: String): BaseFragment

    /**
     * Subtracted from the screen index before it reaches the progress bar; with 1, index 3 is
     * drawn as step 2.
     */
    open fun getInitialScreensWithoutCheckPointProgress() = 0

    /**
     * Ordered tags of the screens of this flow, used to navigate between them.
     */
    abstract fun getTagsList(): List<String>

    // region Methods
    open fun cancelConfirmationDialogTitleResId(): Int {
        return R.string.unsave_exit_Title
    }

    open fun cancelConfirmationDialogMessageResId(): Int {
        return R.string.unsave_content_text
    }

    open fun cancelConfirmationDialogPositiveButton(): String {
        return getString(R.string.core_label_yes)
    }

    open fun cancelConfirmationDialogNegativeButton(): String {
        return getString(R.string.core_label_no)
    }

    open fun displayCloseMenuButton(): Boolean {
        return true
    }

    /**
     * Position in getTagsList, or -1 if the tag is not in it.
     */
    fun getFragmentPositionByTag(fragmentTag: String): Int {
        return getTagsList().indexOf(fragmentTag)
    }
    // endregion

    // region Lifecycle methods
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener stays null if the activity does not implement KeyboardHideListener, and
        // hideKeyboard then does nothing.
        if(activity is KeyboardHideListener) {
            listener = activity as KeyboardHideListener?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allow the fragment to register onCreateOptionsMenu callback
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onViewCreated.
        outState.putStringArrayList("flow_tag_stack", tagStack)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (displayCloseMenuButton()) {
            inflater.inflate(R.menu.flow_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        val fragment: BaseFragment? = childFragmentManager.findFragmentByTag(currentTag) as BaseFragment?
        when (item.itemId) {
            R.id.close -> {
                fragment?.tagCloseButtonClick()
                cancelFlow()
            }
            android.R.id.home -> {
                fragment?.tagBackButtonClick()
                showPreviousFragment(currentTag)
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
    // endregion

    // region Internal functions
    private fun hideOtherFragments(transaction: FragmentTransaction, tag: String) {
        // Only children whose tags are in tagStack are hidden, and the target tag is skipped so
        // the show or add later in the same transaction is not undone.
        for (i in 0 until tagStack.size) {
            if (tagStack[i] != tag) {
                childFragmentManager.findFragmentByTag(tagStack[i])?.let {
                    transaction.hide(it)
                }
            }
        }
    }

    private fun showCancelConfirmation() {
        val content = AlertDialogContent.Builder().title(getString(cancelConfirmationDialogTitleResId()))
            .message(getString(cancelConfirmationDialogMessageResId()))
            .positiveButtonText(cancelConfirmationDialogPositiveButton())
            .negativeButtonText(cancelConfirmationDialogNegativeButton())
            .build()

        // Captured when the dialog opens, so its button callbacks report to the screen that was
        // active at that moment.
        val fragment: BaseFragment? = childFragmentManager.findFragmentByTag(currentTag) as BaseFragment?
        val dialog = requireActivity().showAlertDialog(content)

        // Both subscriptions stay in disposables until onDestroy; the positive button finishes the
        // host activity, while the negative one only records the click and leaves the flow on its
        // current screen.
        disposables.add(dialog.positiveButtonClicked.subscribe {
            fragment?.tagConfirmDialogPositiveButtonClick()
            requireActivity().finish()
        })

        disposables.add(dialog.negativeButtonClicked.subscribe {
            fragment?.tagConfirmDialogNegativeButtonClick()
        })
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside getTagsList.
     */
    private fun getTagAt(position: Int): String {
        return getTagsList()[position]
    }
    // endregion

    // region Overridden methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content layout must contain check_point_progress, otherwise !! throws here.
        checkPointProgress = view.findViewById<CheckPointProgressBar>(R.id.check_point_progress)!!
        // After recreation the saved stack replaces the in-memory one, so the last shown screen is
        // restored instead of screen 0.
        savedInstanceState?.getStringArrayList("flow_tag_stack")?.let {
            tagStack.clear()
            tagStack.addAll(it)
        }
        if (tagStack.isEmpty()) {
            // The first screen receives this host fragment's own arguments.
            moveToFragment(0, Direction.NONE, arguments)
        } else {
            // Returns to the screen that was shown last, keeping its own arguments.
            currentTag = tagStack.last()
            moveToFragment(
                getFragmentPositionByTag(currentTag),
                Direction.NONE,
                childFragmentManager.findFragmentByTag(currentTag)?.arguments
            )
        }
    }

    override fun showNextFragment(tag: String?, bundle: Bundle?) {
        if (tag == null) {
            return
        }

        val position = getFragmentPositionByTag(tag)
        // With four tags, a call from position 3 completes the flow, while a call from position 1
        // moves to position 2 with the given bundle.
        if (position == getTagsList().size - 1) {
            completeFlow()
        } else {
            moveToFragment(position + 1, Direction.FORWARD, bundle)
        }
    }

    override fun showPreviousFragment(tag: String?) {
        if (tag == null) {
            return
        }

        val position = getFragmentPositionByTag(tag)
        // Going back from the first screen cancels the flow rather than moving.
        if (position == 0) {
            cancelFlow()
        } else {
            moveToFragment(position - 1, Direction.BACKWARD)
        }
    }
    // endregion

    // region Overriding methods of BackPressHandler
    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag(currentTag)
        // A screen that hides its back button turns a back press into a cancel; either way true is
        // returned, so the press is always consumed here.
        if (fragment != null && !(fragment as BaseFragment).shouldShowBackButton())  {
            cancelFlow()
        } else {
            showPreviousFragment(currentTag)
        }

        return true
    }
    // endregion

    /**
     * Finish this flow confirming with current fragment that the flow shouldn't be canceled.
     * Shows a cancel confirmation dialog by default if current fragment returns true in [shouldPromptCancelDialog]
     */
    override fun cancelFlow() {
        // When no child is found under currentTag, the confirmation dialog is shown.
        val fragment = childFragmentManager.findFragmentByTag(currentTag) as BaseFragment?
        if(fragment != null && !fragment.shouldPromptCancelDialog()) {
            // Just finish activity and don't prompt if currentFragment don't need to require this dialog
            activity?.finish()
        } else {
            showCancelConfirmation()
        }
    }

    open fun moveToFragment(index: Int, animationDirection: Direction, bundle: Bundle? = null) {
        // Skips any transaction while this fragment is being removed or is detached.
        if (isRemoving || isDetached) return

        val tag = getTagAt(index)
        val transaction = childFragmentManager.beginTransaction()

        when(animationDirection) {
            Direction.FORWARD -> transaction.setCustomAnimations(
                R.anim.activity_slide_in_from_right,
                R.anim.activity_slide_out_to_left
            )
            Direction.BACKWARD -> transaction.setCustomAnimations(
                R.anim.activity_slide_in_from_left,
                R.anim.activity_slide_out_to_right
            )
            else -> {}
        }

        // Hiding runs in the same transaction as the show or add, so the switch and its animation
        // happen together.
        hideOtherFragments(transaction, tag)

        var fragment = childFragmentManager.findFragmentByTag(tag)

        // An existing child keeps its instance but has its arguments replaced by bundle, which is
        // null on backward moves because showPreviousFragment passes none.
        if (fragment == null) {
            fragment = createFragment(tag).apply {
                arguments = bundle
            }
            fragment?.let { transaction.add(R.id.flow_content, it, tag) }
        } else {
            fragment.arguments = bundle
            transaction.show(fragment)
        }

        // Moves a revisited tag to the end so the stack holds each tag once.
        if (tagStack.contains(tag)) {
            tagStack.remove(tag)
        }
        tagStack.add(tag)
        currentTag = tag
        // Commits synchronously, so the child is in the manager before the progress and title are
        // updated below, and it does not throw if state has already been saved.
        transaction.commitNowAllowingStateLoss()

        fragment.let {
            // Only BaseFragment children drive the progress bar, up button and title; other
            // fragments leave them unchanged.
            if(it is BaseFragment) {
                checkPointProgress.visibility = it.progressVisibility()

                checkPointProgress.update(
                    index - getInitialScreensWithoutCheckPointProgress(),
                    it.progressTitle,
                    it.progressTitleAppearanceRes
                )

                (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(it.shouldShowBackButton())
                // The title is the child's screenTitle as a string, converted to title case.
                activity?.title = it.screenTitle.toString().toTitleCase()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the child currently on screen receives the result, and only while it is added.
        val fragment = childFragmentManager.findFragmentByTag(currentTag)

        fragment?.let {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun hideKeyboard() {
        listener?.onHideKeyboard()
    }

}
