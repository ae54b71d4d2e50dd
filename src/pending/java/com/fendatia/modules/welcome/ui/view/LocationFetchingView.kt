/*
 * Shows a location-fetch progress sequence by swapping four animation views (intro, loading loop,
 * success, failure), with only one visible and playing at a time. Callers drive it through
 * animateToState. The intro's end listener starts the loop, and the loop's repeat listener checks
 * for a result and switches to the success or failure animation. A result that arrives before the
 * loop is running is held in two flags until the loop's next repeat. The state and flags survive
 * instance-state saving, and restoring replays the animation for the saved state.
 */
package com.fendatia.modules.welcome.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fendatia.databinding.LocationFetchingViewBinding
import io.reactivex.subjects.CompletableSubject

class LocationFetchingView : FrameLayout {

    companion object {
        const val INTRO_ANIM = 0
        const val LOADING_LOOP_ANIM = 1

        const val SUCCESS = 2
        const val FAILED = 3
    }

    /**
     * Holds one of the four companion constants. It starts as INTRO_ANIM before anything plays, so
     * a result reported before loading starts is held in a flag rather than shown at once.
     */
    var currentState: Int = INTRO_ANIM

    private lateinit var binding: LocationFetchingViewBinding

    /**
     * These flags are set by animateToState while the loop is not yet running. The loop's repeat
     * listener clears them, and they are also saved with the instance state.
     */
    private var succeededDuringIntroAnim = false
    private var failedDuringIntroAnim = false

    /**
     * Each subject is completed when its end animation finishes; a CompletableSubject completes
     * only once, so later subscribers get the completion immediately.
     */
    val onSuccessAnimationEnd: CompletableSubject = CompletableSubject.create()
    val onFailAnimationEnd: CompletableSubject = CompletableSubject.create()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            currentState = this@LocationFetchingView.currentState
            succeededDuringIntroAnim = this@LocationFetchingView.succeededDuringIntroAnim
            failedDuringIntroAnim = this@LocationFetchingView.failedDuringIntroAnim
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as SavedState).let {
            super.onRestoreInstanceState(state.superState)
            currentState = state.currentState
            succeededDuringIntroAnim = state.succeededDuringIntroAnim
            failedDuringIntroAnim = state.failedDuringIntroAnim
            // INTRO_ANIM has no case here, so restoring in that state leaves every animation idle
            // and the intro's end listener never fires.
            when (state.currentState) {
                LOADING_LOOP_ANIM -> runLoadingAnim()
                SUCCESS -> runSuccessAnim()
                FAILED -> runFailAnim()
            }
        }
    }

    fun animateToState(nextState: Int) {
        // A repeated request is ignored; for example, asking for LOADING_LOOP_ANIM while already
        // looping does not restart the intro.
        if (currentState == nextState) {
            return
        }

        when (nextState) {
            // Loading begins with the intro animation; the loop follows once it ends.
            LOADING_LOOP_ANIM -> {
                currentState = INTRO_ANIM

                runIntroAnim()
            }

            SUCCESS -> {
                // While looping, only the state changes; the swap happens at the loop's next
                // repeat, so the current cycle finishes first.
                if (currentState == LOADING_LOOP_ANIM) {
                    currentState = SUCCESS
                } else {
                    // This path covers a state that is neither looping nor in the intro, such as
                    // FAILED going to SUCCESS, and it plays at once. During the intro, or before
                    // loading ever started, the result is deferred through the flag.
                    if (!binding.animationLocationLoadingIntro.isAnimating && currentState != INTRO_ANIM) {
                        currentState = SUCCESS

                        runSuccessAnim()

                        binding.animationLocationLoadingLoop.cancelAnimation()
                    } else {
                        succeededDuringIntroAnim = true
                    }
                }
            }

            FAILED -> {
                // Mirrors the SUCCESS branch, with the failure flag and animation in place of the
                // success ones.
                if (currentState == LOADING_LOOP_ANIM) {
                    currentState = FAILED
                } else {
                    if (!binding.animationLocationLoadingIntro.isAnimating && currentState != INTRO_ANIM) {
                        currentState = FAILED

                        runFailAnim()

                        binding.animationLocationLoadingLoop.cancelAnimation()
                    } else {
                        failedDuringIntroAnim = true
                    }
                }
            }
        }

    }

    private fun init(context: Context) {
        binding = LocationFetchingViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.run {
            animationLocationLoadingIntro.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The end of the intro always hands over to the loop, whatever result was
                    // requested meanwhile; the loop's repeat then applies it.
                    currentState = LOADING_LOOP_ANIM

                    runLoadingAnim()
                }
            })

            animationLocationLoadingLoop.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    // The success flag is checked first, so if both flags are set, success wins
                    // and the failure flag stays set.
                    if (succeededDuringIntroAnim) {
                        succeededDuringIntroAnim = false
                        currentState = SUCCESS
                    } else if (failedDuringIntroAnim) {
                        failedDuringIntroAnim = false
                        currentState = FAILED
                    }

                    if (currentState == SUCCESS) {
                        runSuccessAnim()

                        // Cancelling stops further repeats, so this listener does not run the end
                        // animation twice.
                        animationLocationLoadingLoop.cancelAnimation()
                    } else if (currentState == FAILED) {
                        runFailAnim()

                        animationLocationLoadingLoop.cancelAnimation()
                    }
                }
            })

            animationLocationLoadingSuccess.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Signals callers that the success sequence has fully played.
                    onSuccessAnimationEnd.onComplete()
                }
            })

            animationLocationLoadingFailed.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Signals callers that the failure sequence has fully played.
                    onFailAnimationEnd.onComplete()
                }
            })
        }
    }

    /**
     * Each run method hides the other three views before showing and playing its own, which keeps
     * exactly one view visible.
     */
    private fun runIntroAnim() {
        binding.run {
            animationLocationLoadingFailed.visibility = View.GONE
            animationLocationLoadingSuccess.visibility = View.GONE
            animationLocationLoadingLoop.visibility = View.GONE

            animationLocationLoadingIntro.visibility = View.VISIBLE
            animationLocationLoadingIntro.playAnimation()
        }
    }

    private fun runLoadingAnim() {
        binding.run {
            animationLocationLoadingFailed.visibility = View.GONE
            animationLocationLoadingIntro.visibility = View.GONE
            animationLocationLoadingSuccess.visibility = View.GONE

            animationLocationLoadingLoop.visibility = View.VISIBLE
            animationLocationLoadingLoop.playAnimation()
        }
    }

    private fun runSuccessAnim() {
        binding.run {
            animationLocationLoadingFailed.visibility = View.GONE
            animationLocationLoadingLoop.visibility = View.GONE
            animationLocationLoadingIntro.visibility = View.GONE

            animationLocationLoadingSuccess.visibility = View.VISIBLE
            animationLocationLoadingSuccess.playAnimation()
        }
    }

    private fun runFailAnim() {
        binding.run {
            animationLocationLoadingLoop.visibility = View.GONE
            animationLocationLoadingIntro.visibility = View.GONE
            animationLocationLoadingSuccess.visibility = View.GONE

            animationLocationLoadingFailed.visibility = View.VISIBLE
            animationLocationLoadingFailed.playAnimation()
        }
    }

    /**
     * Carries the state and both flags through the parcel that the framework uses for view state.
     */
    private class SavedState : BaseSavedState {
        internal var currentState: Int = INTRO_ANIM
        internal var succeededDuringIntroAnim: Boolean = false
        internal var failedDuringIntroAnim: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Fields must be read in the same order writeToParcel writes them: success flag, failure
         * flag, then state.
         */
        constructor(source: Parcel) : super(source) {
            succeededDuringIntroAnim = source.readByte().toInt() != 0
            failedDuringIntroAnim = source.readByte().toInt() != 0
            currentState = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            // Booleans are stored as a single byte, 1 for true and 0 for false, and read back as
            // nonzero means true.
            out.writeByte(if (succeededDuringIntroAnim) 1 else 0)
            out.writeByte(if (failedDuringIntroAnim) 1 else 0)
            out.writeInt(currentState)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
