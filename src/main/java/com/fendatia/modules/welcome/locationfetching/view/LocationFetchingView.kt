/*
 * Shows a location lookup as a sequence of animations with one visible at a time: an intro, a
 * looping search, then a success or failure ending. Callers drive it through animateToState, and
 * listeners on each animation advance currentState, so the intro hands over to the search loop. A
 * result requested during the intro or the search is held until the loop next repeats. When the
 * success or failure ending finishes, the matching CompletableSubject completes, and the phase and
 * pending-result flags are parcelled with the view state and replayed on restore.
 */
package com.fendatia.modules.welcome.locationfetching.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.LocationFetchingBinding
import io.reactivex.subjects.CompletableSubject

class LocationFetchingView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Phase codes are kept in currentState and written to the saved parcel as a plain Int; the
     * default 0 is the intro phase.
     */
    companion object {
        const val FETCHING_STATE_INTRO = 0
        const val FETCHING_STATE_SEARCHING = 1
        const val FETCHING_STATE_SUCCESS = 2
        const val FETCHING_STATE_FAILURE = 3
    }

    private lateinit var binding: LocationFetchingBinding
    /**
     * Set when a success is requested while the intro plays; the search loop's repeat listener
     * clears it and switches to the success phase.
     */
    private var succeededDuringIntroAnim: Boolean = false
    /**
     * Works like the success flag, but if both are set the repeat listener checks success first.
     */
    private var failedDuringIntroAnim: Boolean = false
    var currentState: Int = 0
    /**
     * Completes once the success ending finishes; a CompletableSubject replays completion to later
     * subscribers and ignores further completions.
     */
    val onSuccessAnimationEnd: CompletableSubject = CompletableSubject.create()
    val onFailAnimationEnd: CompletableSubject = CompletableSubject.create()

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        binding = LocationFetchingBinding.inflate(LayoutInflater.from(context), this, true)

        // The intro runs once, and its end is the only place the search loop starts.
        binding.secondaryAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                currentState = FETCHING_STATE_SEARCHING
                playSearchingAnimation()
            }
        })

        // Results are applied only on a repeat, so the search loop finishes its current cycle
        // before the ending plays; for example, a success requested mid-cycle sets currentState to
        // SUCCESS and takes effect at the next boundary.
        binding.tertiaryAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {

            override fun onAnimationRepeat(animation: Animator) {
                // A result that arrived during the intro is applied on the next loop of the searching animation
                if (succeededDuringIntroAnim) {
                    succeededDuringIntroAnim = false
                    currentState = FETCHING_STATE_SUCCESS
                } else if (failedDuringIntroAnim) {
                    failedDuringIntroAnim = false
                    currentState = FETCHING_STATE_FAILURE
                }
                when (currentState) {
                    FETCHING_STATE_SUCCESS -> {
                        playSuccessAnimation()
                        // The ending is already visible; cancelling stops further repeats, so this
                        // listener does not fire again.
                        binding.tertiaryAnimation.cancelAnimation()
                    }
                    FETCHING_STATE_FAILURE -> {
                        playFailureAnimation()
                        binding.tertiaryAnimation.cancelAnimation()
                    }
                    else -> {
                    }
                }
            }
        })

        binding.quaternaryAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onSuccessAnimationEnd.onComplete()
            }
        })

        binding.primaryAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onFailAnimationEnd.onComplete()
            }
        })
    }

    /**
     * Each play method hides the other three views before playing its own, which keeps a single
     * animation visible.
     */
    private fun playFailureAnimation() {
        binding.tertiaryAnimation.visibility = GONE
        binding.secondaryAnimation.visibility = GONE
        binding.quaternaryAnimation.visibility = GONE
        binding.primaryAnimation.visibility = VISIBLE
        binding.primaryAnimation.playAnimation()
    }

    private fun playIntroAnimation() {
        binding.primaryAnimation.visibility = GONE
        binding.quaternaryAnimation.visibility = GONE
        binding.tertiaryAnimation.visibility = GONE
        binding.secondaryAnimation.visibility = VISIBLE
        binding.secondaryAnimation.playAnimation()
    }

    private fun playSearchingAnimation() {
        binding.primaryAnimation.visibility = GONE
        binding.secondaryAnimation.visibility = GONE
        binding.quaternaryAnimation.visibility = GONE
        binding.tertiaryAnimation.visibility = VISIBLE
        binding.tertiaryAnimation.playAnimation()
    }

    private fun playSuccessAnimation() {
        binding.primaryAnimation.visibility = GONE
        binding.tertiaryAnimation.visibility = GONE
        binding.secondaryAnimation.visibility = GONE
        binding.quaternaryAnimation.visibility = VISIBLE
        binding.quaternaryAnimation.playAnimation()
    }

    // Requesting the searching state starts with the intro; its end switches over to searching
    fun animateToState(state: Int) {
        // Repeated requests for the current phase are ignored.
        if (currentState == state) return
        when (state) {
            FETCHING_STATE_SEARCHING -> {
                // During the intro currentState is INTRO, so a second SEARCHING request passes the
                // check above; this guard keeps the intro from restarting.
                if (binding.secondaryAnimation.isAnimating) return
                currentState = FETCHING_STATE_INTRO
                playIntroAnimation()
            }
            FETCHING_STATE_SUCCESS -> {
                // While searching, only the result is recorded; the repeat listener plays it at
                // the next loop boundary.
                if (currentState == FETCHING_STATE_SEARCHING) {
                    currentState = state
                    return
                }
                // During the intro the result is parked in a flag, because the intro's end
                // overwrites currentState with SEARCHING.
                if (binding.secondaryAnimation.isAnimating || currentState == FETCHING_STATE_INTRO) {
                    succeededDuringIntroAnim = true
                    return
                }
                // When reached from a result phase, for example FAILURE followed by a SUCCESS
                // request, the new ending plays at once.
                currentState = FETCHING_STATE_SUCCESS
                playSuccessAnimation()
                binding.tertiaryAnimation.cancelAnimation()
            }
            FETCHING_STATE_FAILURE -> {
                if (currentState == FETCHING_STATE_SEARCHING) {
                    currentState = state
                    return
                }
                if (binding.secondaryAnimation.isAnimating || currentState == FETCHING_STATE_INTRO) {
                    failedDuringIntroAnim = true
                    return
                }
                currentState = FETCHING_STATE_FAILURE
                playFailureAnimation()
                binding.tertiaryAnimation.cancelAnimation()
            }
        }
    }

    /**
     * A result phase replays its ending, and any other phase restarts from the intro, so a saved
     * SEARCHING comes back as INTRO and the restored flags still apply at the first search repeat.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        currentState = savedState.currentState
        succeededDuringIntroAnim = savedState.succeededDuringIntroAnim
        failedDuringIntroAnim = savedState.failedDuringIntroAnim
        when (savedState.currentState) {
            FETCHING_STATE_SUCCESS -> playSuccessAnimation()
            FETCHING_STATE_FAILURE -> playFailureAnimation()
            else -> {
                currentState = FETCHING_STATE_INTRO
                playIntroAnimation()
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val original = super.onSaveInstanceState()
        val savedState = SavedState(original)
        savedState.currentState = currentState
        savedState.succeededDuringIntroAnim = succeededDuringIntroAnim
        savedState.failedDuringIntroAnim = failedDuringIntroAnim
        return savedState
    }

    /**
     * The parcel layout is two flag bytes followed by the phase Int; the reading constructor must
     * consume them in the same order that writeToParcel writes them.
     */
    private class SavedState : BaseSavedState {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        internal var succeededDuringIntroAnim: Boolean = false
        internal var failedDuringIntroAnim: Boolean = false
        internal var currentState: Int = 0

        internal constructor(superState: Parcelable?) : super(superState)

        internal constructor(source: Parcel) : super(source) {
            // A nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
            this.succeededDuringIntroAnim = source.readByte().toInt() != 0
            this.failedDuringIntroAnim = source.readByte().toInt() != 0
            this.currentState = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte(if (this.succeededDuringIntroAnim) 1.toByte() else 0.toByte())
            out.writeByte(if (this.failedDuringIntroAnim) 1.toByte() else 0.toByte())
            out.writeInt(currentState)
        }
    }
}
