package com.tortavik.lens.customviews.contentFragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.tortavik.lens.helpers.ExportLogsHelper
import com.tortavik.lens.helpers.KeyboardHelper
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.helpers.TransitionAnimations
import app.resource.ids.IdResources

/**
 * Implementation of any content holder logic.
 */
abstract class BaseContentHolderActivity : AppCompatActivity(), ContentFragmentHolder {

    /**
     * Receiver registered while the activity is resumed.
     **/
    private val internetCheckReceiver: BroadcastReceiver = InternetCheckReceiver()

    // <editor-fold desc="Notify Back request">

    /**
     * Whether the UI is ready, so dialogs can safely be shown.
     **/
    @get:Synchronized
    var uiReady = true
        private set

    /**
     * The fragment shown in the fragment holder view, if it is a [ContentFragment].
     */
    protected val currentFragment: ContentFragment?
        get() {
            // Anything in the holder view that is not a ContentFragment, or an empty holder,
            // yields null.
            val fragment = supportFragmentManager.findFragmentById(getFragmentHolderViewId())
            return if (fragment == null || fragment !is ContentFragment) {
                null
            } else fragment
        }

    /**
     * Update the UI based on the current content fragment.
     * @param contentFragment the new current fragment.
     */
    protected open fun updateUI(contentFragment: ContentFragment?) {
        // Title precedence is: no fragment gives the empty title, then the title string, then the
        // string resource, then the fallback. The keyboard is hidden on every update.
        if (contentFragment == null) {
            title = BaseContentHolderActivityLiterals.`String$arg_0$call_setTitle$branch$when$fun_updateUI$class_BaseContentHolderActivity`()
        } else if (contentFragment.getTitleString() != null) {
            title = contentFragment.getTitleString()
        } else if (contentFragment.getTitleStringId() != ContentFragment.NO_ID) {
            setTitle(contentFragment.getTitleStringId())
        } else {
            title = BaseContentHolderActivityLiterals.`String$arg_0$call_setTitle$else$when$fun_updateUI$class_BaseContentHolderActivity`()
        }
        KeyboardHelper.hideKeyboard(this)
    }

    /**
     * Referent back request.
     **/
    override fun back() {
        // popBackStackImmediate returns false when the stack is empty. In that case the session is
        // reset and the activity finishes.
        if (supportFragmentManager.popBackStackImmediate()) {
            val newFragment = currentFragment
            if (newFragment != null) {
                updateUI(newFragment)
                newFragment.notifyUiUpdatedOnBack()
            }
        } else {
            defaultBackLogic()
        }
    }

    override fun onBackPressed() {
        // The current fragment gets the first chance to handle back. If it consumes it, progress
        // stays shown and nothing is popped.
        if (currentFragment != null
            && currentFragment!!.onBack(BaseContentHolderActivityLiterals.`Boolean$arg_0$call_onBack$cond$if$branch$if$fun_onBackPressed$class_BaseContentHolderActivity`())
        ) return
        // Progress is hidden before popping so it does not remain over the previous fragment.
        hideProgress()
        if (supportFragmentManager.popBackStackImmediate()) {
            if (currentFragment != null) {
                updateUI(currentFragment)
                currentFragment!!.notifyUiUpdatedOnBack()
            }
        } else {
            defaultBackLogic()
        }
    } // </editor-fold>

    // <editor-fold desc="Lifecycle">

    override fun onPause() {
        super.onPause()
        // Registration happens in onResume and unregistration in onPause, and the two must stay
        // paired. Unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(internetCheckReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerInternetCheckReceiver()
    } // </editor-fold>

    // <editor-fold desc="Fragment Managements">

    /**
     * Start the fragment, replacing the previous fragment and clearing the back stack.
     *
     * @param contentFragment     the fragment to start
     * @param animationTransition which animations to use when making transaction.
     */
    override fun startFragment(
        contentFragment: ContentFragment,
        animationTransition: TransitionAnimations?
    ) {
        // The title is taken from the new fragment before the transaction runs.
        updateUI(contentFragment)
        val fragmentManager = supportFragmentManager
        val entryCount = fragmentManager.backStackEntryCount
        // entryCount is read once, so every entry present at the start is popped, one at a time.
        for (i in 0 until entryCount) {
            fragmentManager.popBackStackImmediate()
        }
        val transaction = fragmentManager.beginTransaction()
        applyAnimation(transaction, animationTransition)
        // commitAllowingStateLoss lets this run after the state is saved, at the cost of the
        // transaction possibly being lost on restore.
        transaction.replace(getFragmentHolderViewId(), contentFragment).commitAllowingStateLoss()
    }

    private fun applyAnimation(
        transaction: FragmentTransaction,
        fragmentAnimations: TransitionAnimations?
    ) {
        // Without animations the defaults are used. The argument order is enter, exit, popEnter,
        // popExit.
        if (fragmentAnimations != null) {
            transaction.setCustomAnimations(
                fragmentAnimations.enter,
                fragmentAnimations.exit,
                fragmentAnimations.popEnter, fragmentAnimations.popExit
            )
        } else {
            transaction.setCustomAnimations(
                BaseContentHolderActivityLiterals.`Int$arg_0$call_setCustomAnimations$else$if$fun_applyAnimation$class_BaseContentHolderActivity`(),
                BaseContentHolderActivityLiterals.`Int$arg_1$call_setCustomAnimations$else$if$fun_applyAnimation$class_BaseContentHolderActivity`(),
                BaseContentHolderActivityLiterals.`Int$arg_2$call_setCustomAnimations$else$if$fun_applyAnimation$class_BaseContentHolderActivity`(),
                BaseContentHolderActivityLiterals.`Int$arg_3$call_setCustomAnimations$else$if$fun_applyAnimation$class_BaseContentHolderActivity`()
            )
        }
    }

    /**
     * Start fragment with transactions inside the holder.
     * @param contentFragment the fragment to start
     * @param animationTransition the fragment transaction animation
     */
    override fun startFragmentWithStacking(
        contentFragment: ContentFragment,
        animationTransition: TransitionAnimations
    ) {
        updateUI(contentFragment)
        val transaction = supportFragmentManager.beginTransaction()
        applyAnimation(transaction, animationTransition)
        transaction.replace(getFragmentHolderViewId(), contentFragment).addToBackStack(null)
        // A plain commit throws IllegalStateException if called after the activity state is saved.
        transaction.commit()
    }

    /**
     * Start fragment with transactions inside the holder to a container.
     * @param contentFragment the fragment to start
     * @param animationTransition the fragment transaction animation
     * @param container which container to start it into
     */
    override fun startFragmentWithStacking(
        contentFragment: ContentFragment,
        animationTransition: TransitionAnimations,
        @IdRes container: Int
    ) {
        // This overload does not call updateUI, and currentFragment only looks at the holder view
        // id, not at this container.
        val transaction = supportFragmentManager.beginTransaction()
        applyAnimation(transaction, animationTransition)
        transaction.replace(container, contentFragment).addToBackStack(null)
        transaction.commit()
    }

    private fun defaultBackLogic() {
        ExportLogsHelper.appendLog(
            BaseContentHolderActivityLiterals.`String$arg_0$call_appendLog$fun_defaultBackLogic$class_BaseContentHolderActivity`(),
            application?.applicationContext
        )
        ExportLogsHelper.appendLog(
            BaseContentHolderActivityLiterals.`String$arg_0$call_appendLog_1$fun_defaultBackLogic$class_BaseContentHolderActivity`(),
            application?.applicationContext
        )
        // The old session is dropped and a new one started before the activity finishes.
        SessionManager.dropSession()
        SessionManager.startNewSession()
        finish()
    }

    /**
     * The fragment holder view id that is in the layout.
     *
     * @return the fragment holder view id.
     */
    @IdRes
    protected open fun getFragmentHolderViewId(): Int {
        return IdResources.tortavik_lens_lyt_content
    } // </editor-fold>

    private fun registerInternetCheckReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BaseContentHolderActivityLiterals.`String$arg_0$call_addAction$fun_registerInternetCheckReceiver$class_BaseContentHolderActivity`())
        intentFilter.addAction(BaseContentHolderActivityLiterals.`String$arg_0$call_addAction_1$fun_registerInternetCheckReceiver$class_BaseContentHolderActivity`())
        registerReceiver(internetCheckReceiver, intentFilter)
    }

    private class InternetCheckReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // no op.
        }
    }
}
