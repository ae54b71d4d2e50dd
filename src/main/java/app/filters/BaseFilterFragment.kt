/*
 * Shows a filter card that slides in when the fragment's view is created and slides out before the
 * hosting activity finishes. onViewCreated reads two boolean arguments, calls the subclass's
 * bindViews, subscribes to the close subject and the optional back subject, and starts the entry
 * animation once the card has been laid out. Sending filters, closing and going back each run a
 * 300 ms exit slide. Only when that slide ends does the fragment finish with a result or call a
 * subclass hook. Subclasses supply the card container, the subjects and dispose, which runs from
 * onDestroy.
 */
package app.filters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.fendatia.R
import io.reactivex.disposables.CompositeDisposable
import analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import analytics.AnalyticsDataFactory
import io.reactivex.subjects.Subject
import kotlin.Unit

abstract class BaseFilterFragment : Fragment() {

    /**
     * Set from arguments in onViewCreated. True slides the card vertically by its height, and
     * false slides it horizontally by its width.
     */
    protected var defaultOpenFilterAnim: Boolean = true
        private set

    private var filterOptionEnabled: Boolean = false
    /**
     * Holds the close and back subscriptions made in onViewCreated.
     */
    protected val disposableBag = CompositeDisposable()
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    companion object {}

    abstract fun bindViews()

    abstract fun cardViewContainer(): ViewGroup

    abstract fun dispose()

    abstract fun closePublishSubject(): Subject<Unit>

    protected open fun backPublishSubject(): Subject<Unit>? = null

    protected fun isFilterOption(): Boolean = filterOptionEnabled

    protected open fun tagCloseClick() {}

    /**
     * Runs after the close slide-out ends. By default it finishes the activity with
     * RESULT_CANCELED.
     */
    protected open fun setActivityResultWhenClosing() {
        finishWithFadeOut()
    }

    protected open fun setActivityResultWhenBack() {}

    /**
     * Slides the card out in the configured direction, then returns filterParams to the calling
     * activity with RESULT_OK. The isAdded check skips the finish if the fragment was detached
     * during the 300 ms animation.
     */
    fun sendFiltersToParentView(filterParams: HashMap<String, List<String>>) {
        animateCardOut(defaultOpenFilterAnim, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if(!isAdded) return
                val intent = Intent()
                intent.putExtra("SELECTED_FILTER_OPTIONS", filterParams)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
                activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
            }
        })
    }

    /**
     * Animates from a full offset back to 0. For example, a 600 px tall card moves translationY
     * from 600 to 0. It needs the measured size, so it is called from the pre-draw listener.
     */
    protected fun animateContent(defaultOpenFilterAnim: Boolean) {
        val card = cardViewContainer()
        val animator = when {
            defaultOpenFilterAnim -> ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, card.height.toFloat(), 0f)
            else -> ObjectAnimator.ofFloat(card, View.TRANSLATION_X, card.width.toFloat(), 0f)
        }
        animator.duration = 300
        animator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments or the key are missing, both flags fall back to true.
        defaultOpenFilterAnim = arguments?.getBoolean("EXTRA_DEFAULT_ANIM", true) ?: true
        filterOptionEnabled = arguments?.getBoolean("EXTRA_FILTER_OPTION", true) ?: true

        // Runs before any subscription or cardViewContainer call, so the subclass's views are
        // bound before they are used.
        bindViews()

        disposableBag.add(closePublishSubject().subscribe {
            onCloseRequested(it)
        })

        // The back subject is optional and is only subscribed when the subclass returns one.
        backPublishSubject()?.subscribe {
            onBackRequested(it)
        }?.let { disposableBag.add(it) }

        // Waits for the first pre-draw so the card's height and width are measured and not 0. The
        // listener removes itself so the entry animation runs once.
        cardViewContainer().viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                cardViewContainer().viewTreeObserver.removeOnPreDrawListener(this)
                animateContent(defaultOpenFilterAnim)
                return true
            }
        })
    }

    /**
     * The close slide always runs vertically, whatever defaultOpenFilterAnim is. tagCloseClick
     * runs before the result hook.
     */
    private fun onCloseRequested(it: Unit?) {
        animateCardOut(true, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                tagCloseClick()
                setActivityResultWhenClosing()
            }
        })

    }

    /**
     * Uses the configured direction. Nothing finishes the activity unless a subclass overrides
     * setActivityResultWhenBack.
     */
    private fun onBackRequested(it: Unit?) {
        animateCardOut(defaultOpenFilterAnim, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setActivityResultWhenBack()
            }
        })
    }

    private fun finishWithFadeOut() {
        if(!isAdded) return
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    /**
     * The reverse of animateContent: it moves from 0 to the full size. The listener is attached
     * before start so the end callback fires.
     */
    private fun animateCardOut(defaultOpenFilterAnim: Boolean, listener: AnimatorListenerAdapter) {
        val card = cardViewContainer()
        val animator = when {
            defaultOpenFilterAnim -> ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, 0f, card.height.toFloat())
            else -> ObjectAnimator.ofFloat(card, View.TRANSLATION_X, 0f, card.width.toFloat())
        }
        animator.addListener(listener)
        animator.duration = 300

        animator.start()
    }
}
