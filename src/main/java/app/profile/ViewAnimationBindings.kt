/*
 * A data-binding adapter that, for a view not missing and with animation requested, fades it from
 * full to 20% opacity and back once.
 */
package app.profile

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.BindingAdapter

class ViewAnimationBindings {

    companion object {
        @BindingAdapter(value = ["bind:isMissing", "bind:shouldShowAnimation"])
        @JvmStatic fun startAlphaAnimation(view: View, isMissing: Boolean, shouldShowAnimation: Boolean) {

            if (!isMissing && shouldShowAnimation) {
                // Starts after 300 ms and fades for 1000 ms; one REVERSE repeat fades it back,
                // about 2.3 s in all.
                val fadeOut = AlphaAnimation(1.0f, 0.2f).apply {
                    startOffset = 300
                    duration = 1000
                    repeatCount = 1
                    repeatMode = Animation.REVERSE
                }
                view.startAnimation(fadeOut)
            }
        }
    }
}
