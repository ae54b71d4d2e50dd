package com.tortavik.lens.customviews.contentFragment

import android.app.Application
import androidx.annotation.IdRes
import androidx.annotation.UiThread
import com.google.android.material.tabs.TabLayout
import com.tortavik.lens.helpers.TransitionAnimations

/**
 * Holder that hosts [ContentFragment]s and navigates between them.
 */
interface ContentFragmentHolder {

    /**
     * Application instance of the holder.
     **/
    fun getApplicationFragment(): Application

    /**
     * Notify back request.
     *
     * The holder decides how going back works.
     **/
    @UiThread
    fun back()

    /**
     * Start the fragment, replacing the previous fragment and clearing the back stack.
     *
     * @param fragment the fragment to start
     * @param animationTransition which animations to use when making transaction.
     */
    @UiThread
    fun startFragment(fragment: ContentFragment, animationTransition: TransitionAnimations?)

    /**
     * Start fragment with transactions inside the holder.
     * @param fragment the fragment to start
     * @param animationTransition the fragment transaction animation
     */
    @UiThread
    fun startFragmentWithStacking(fragment: ContentFragment, animationTransition: TransitionAnimations)

    /**
     * Start fragment with transactions inside the holder.
     * @param fragment the fragment to start
     * @param animationTransition the fragment transaction animation
     * @param container the container to start the fragment into
     */
    @UiThread
    fun startFragmentWithStacking(
        fragment: ContentFragment,
        animationTransition: TransitionAnimations,
        @IdRes container: Int
    )

    /**
     * Show a progress loading for the whole holder, the fragments can also show their own progress.
     */
    @UiThread
    fun showProgress()

    /**
     * Show a progress loading with a title for the whole holder, the fragments can also show their own progress.
     * @param title the title to show in the progress
     */
    @UiThread
    fun showProgress(title: String)

    /**
     * Show a progress loading with a title id for the whole holder, the fragments can also show their own progress.
     * @param titleId the title Id to show in the progress
     */
    @UiThread
    fun showProgress(titleId: Int)

    /**
     * Hide the current progress view.
     */
    @UiThread
    fun hideProgress()

    /**
     * Current ongoing processes for the holder. If the whole holder has any ongoing processes
     * we should let the fragments know.
     */
    fun hasOngoingProcesses(): Boolean

    /**
     * Get the tab layout of the holder.
     */
    fun getTabLayout(): TabLayout?
}
