/*
 * Holds the get-miles row's binding and attaches the click listener to its container once, at
 * construction. On its first bind the adapter calls startAnimation, which slides the title and
 * subtitle in and plays the loader. Later binds call resetAnimationIcon, which puts the loader on
 * its final frame, so any later startAnimation call finds a non-zero progress and does nothing.
 */
package app.home3

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.databinding.HomeGetMilesViewBinding

class HomeGetMilesViewHolder(
    binding: HomeGetMilesViewBinding,
    private val listener: View.OnClickListener
) : BindingViewHolder(binding) {

    init {
        binding.container.setOnClickListener(listener)
    }

    companion object {
        fun create(
            binding: HomeGetMilesViewBinding,
            clickListener: View.OnClickListener
        ): HomeGetMilesViewHolder {
            return HomeGetMilesViewHolder(binding, clickListener)
        }
    }

    // Runs the intro animation only while the icon is still at its starting frame.
    fun startAnimation() {
        val baseBinding = binding as HomeGetMilesViewBinding
        // This is an exact float comparison with zero, so a loader that has played partly or
        // fully, including one set to 1.0 by resetAnimationIcon, skips the whole intro.
        if (baseBinding.loader.progress == 0.0f) {
            val titleAnimation: Animation = AnimationUtils.loadAnimation(
                baseBinding.root.context,
                R.anim.label_left_to_right
            )
            // Each label gets its own instance loaded from the same resource. Both are delayed by
            // 200 ms and eased at both ends.
            titleAnimation.startOffset = 200L
            titleAnimation.interpolator = AccelerateDecelerateInterpolator()
            baseBinding.titleView.startAnimation(titleAnimation)
            val subtitleAnimation: Animation = AnimationUtils.loadAnimation(
                baseBinding.root.context,
                R.anim.label_left_to_right
            )
            subtitleAnimation.startOffset = 200L
            subtitleAnimation.interpolator = AccelerateDecelerateInterpolator()
            baseBinding.subtitleView.startAnimation(subtitleAnimation)
            baseBinding.loader.playAnimation()
        }
    }
    
    fun resetAnimationIcon() {
        val baseBinding = binding as HomeGetMilesViewBinding
        baseBinding.loader.progress = 1.0f
    }
}
