package com.tortavik.lens.customviews.contentFragment

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.tortavik.lens.helpers.TransitionAnimations
import java.lang.ref.WeakReference

/**
 * Implementation of any ContentFragment logic.
 */
abstract class ContentFragment : Fragment() {

    /**
     * Application instance, set when the fragment is attached.
     **/
    var application: Application? = null
        /**
         * Assigned only in onAttach, from the holder.
         */
        private set

    /**
     * Weak reference to a fragment holder.
     */
    private var mHolder: WeakReference<ContentFragmentHolder>? = null

    open fun hasTabs(): Boolean {
        return ContentFragmentLiterals.hasTabs()
    }

    open fun getTabs(context: Context): Array<String>? {
        return null
    }

    open fun getTab(): Int {
        return ContentFragmentLiterals.tab
    }

    /**
     * Called by the holder after a back stack pop makes this fragment current again.
     */
    open fun notifyUiUpdatedOnBack() {
        // no op.
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment may only be added to an activity that implements ContentFragmentHolder; any
        // other host fails at attach time.
        if (activity !is ContentFragmentHolder) {
            throw RuntimeException(ContentFragmentLiterals.onAttachMissing)
        }
        // Held weakly so the fragment does not keep the activity reachable. getHolder can
        // therefore return null later.
        mHolder = WeakReference<ContentFragmentHolder>(activity as ContentFragmentHolder?)
        application = (activity as ContentFragmentHolder).getApplicationFragment()
    }

    // <editor-fold desc="Title / Menu options / toolbar">
    /**
     * Get the title string of the fragment.
     *
     * @return return the set title for the fragment, if it is none, the holder should deal with this.
     */
    open fun getTitleString(): String? {
        // A non-null title string takes precedence over getTitleStringId in the holder's updateUI.
        return null
    }

    /**
     * Get the title string resource of the fragment.
     *
     * @return return the set title for the fragment string res, if it is none, the holder should deal with this.
     */
    open fun getTitleStringId(): Int {
        // NO_ID tells the holder there is no resource title, so it falls back to its default.
        return NO_ID
    }

    /**
     * Whether there is a custom item in the top menu,
     *
     * @return return true if there is a custom item in the menu, as well as corresponding drawable.
     */
    open fun hasCustomItem(): Boolean {
        return ContentFragmentLiterals.hasCustomItem()
    }

    /**
     * Called when fragment triggers switch state change.
     *
     * @param checked ... whether is checked
     */
    open fun onSwitchChanged(checked: Boolean) {
        // no op.
    }

    /**
     * Get current menu id to deliver back to the fragment.
     *
     * @return menu id to deliver back to fragment.
     */
    open fun getCurrentMenuId(): Int {
        return NO_ID
    }

    open fun getFabIcon(): Int {
        return android.R.drawable.ic_dialog_info
    }

    open fun getFabColor(context: Context): Int {
        return context.resources.getColor(android.R.color.holo_red_dark)
    }
    // </editor-fold>

    // <editor-fold desc="Navigation">

    /**
     * Whether there is a left menu.
     *
     * @return return true if there is a left menu.
     */
    open fun hasLeftMenu(): Boolean {
        return ContentFragmentLiterals.hasLeftMenu()
    }

    // </editor-fold>

    /**
     * Custom item has been clicked
     */
    open fun onCustomClicked() {
        // no op.
    }

    /**
     * Whether the fragment has a toolbar.
     *
     * @return return true if the fragment has a toolbar.
     */
    open fun hasToolbar(): Boolean {
        return ContentFragmentLiterals.hasToolbar()
    }

    /**
     * Whether the toolbar is collapsible.
     *
     * @return return true if the toolbar should collapse.
     */
    open fun isToolbarCollapsible(): Boolean {
        return ContentFragmentLiterals.isToolbarCollapsible
    }

    /**
     * Get the tab layout of the holder, throws when there is no holder.
     */
    open fun getTabLayout(): TabLayout? {
        // Unlike the navigation and progress helpers, this throws when there is no holder instead
        // of doing nothing.
        val holder = getHolder() ?: throw RuntimeException(ContentFragmentLiterals.tabLayoutMissing)
        return holder.getTabLayout()
    }

    /**
     * Notify back request.
     *
     * @param soft whether the back request is a soft one.
     **/
    open fun onBack(soft: Boolean): Boolean {
        // Returning true means the fragment consumed back, and the holder skips hiding progress
        // and popping.
        return ContentFragmentLiterals.onBack()
    }

    /**
     * To be implemented when the tab is pressed.
     *
     * @param tab position of the clicked tab
     */
    open fun onTab(tab: Int) {
        // no op.
    }

    /**
     * Whether would this fragment have a fab.
     */
    open fun hasFab(): Boolean {
        return ContentFragmentLiterals.hasFab()
    }

    /**
     * What to do whenever fab is pressed.
     */
    open fun onFab() {
        // no op.
    }

    // <editor-fold desc="Search">

    /**
     * On search commit.
     *
     * @param searchString The search string.
     **/
    open fun onSearch(searchString: String) {
        // no op.
    }

    open fun searchDone(found: Boolean) {
        // no op.
    }
    // </editor-fold>

    // <editor-fold desc="Holder dependent tasks (toolbar, navigation, etc">

    protected fun getHolder(): ContentFragmentHolder? {
        // Null before onAttach, or once the holder activity has been collected.
        return if (mHolder != null) mHolder!!.get() else null
    }

    /**
     * Ask the holder to go back.
     */
    open fun back() {
        // This and the helpers below silently do nothing without a holder.
        val holder = getHolder() ?: return
        holder.back()
    }

    /**
     * Start the fragment, replacing the previous fragment and clearing the back stack.
     *
     * @param contentFragment     the fragment to start
     * @param animationTransition which animations to use when making transaction.
     */
    fun startFragment(contentFragment: ContentFragment, animationTransition: TransitionAnimations?) {
        val holder = getHolder() ?: return
        holder.startFragment(contentFragment, animationTransition)
    }

    /**
     * Start fragment with transactions inside the holder.
     * @param contentFragment the fragment to start
     * @param animationTransition the fragment transaction animation
     */
    fun startFragmentWithStacking(contentFragment: ContentFragment, animationTransition: TransitionAnimations) {
        val holder = getHolder() ?: return
        holder.startFragmentWithStacking(contentFragment, animationTransition)
    }

    /**
     * Show a progress loading for the whole holder, the fragments can also show their own progress.
     */
    open fun showProgress() {
        val holder = getHolder() ?: return
        holder.showProgress()
    }

    /**
     * Show a progress loading with a title for the whole holder, the fragments can also show their own progress.
     * @param title the title to show in the progress
     */
    open fun showProgress(title: String) {
        val holder = getHolder() ?: return
        holder.showProgress(title)
    }

    /**
     * Show a progress loading with a title id for the whole holder, the fragments can also show their own progress.
     * @param titleId the title Id to show in the progress
     */
    open fun showProgress(titleId: Int) {
        val holder = getHolder() ?: return
        holder.showProgress(titleId)
    }

    /**
     * Hide the current progress view.
     */
    open fun hideProgress() {
        val holder = getHolder() ?: return
        holder.hideProgress()
    }

    open fun notifyHasOngoing(hasOngoing: Boolean) {

    }

    /**
     * NO_ID (-1) marks an unset title or menu id.
     */
    companion object {

        /**
         * Constant for ids which are not given.
         **/
        val NO_ID = -1
    }
    // </editor-fold>
}
