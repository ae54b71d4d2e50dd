/*
 * Plays a timed entrance sequence on the intro onboarding page, in which the image, date, divider,
 * title, subtitle and price appear one after another. After the view is created, a posted call
 * clears any running animations and then starts the sequence. The sequence only runs when the
 * root's alpha is not already 1, and it sets alpha to 1 at the end. After one full run, later
 * calls to animateViews only report the page to the screen object.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import app.databinding.MultiViewBinding
import app.landing.carousel.AnimatedCarouselFragment
import com.fendatia.R
import onboarding.IntroOnboardingScreen

class IntroFragment : AnimatedCarouselFragment() {
    private val screen = IntroOnboardingScreen()
    private lateinit var binding: MultiViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_intro, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The call is posted so that it runs after the current layout work, once the views are
        // attached.
        binding.root.post { this.restartAnimations() }
    }

    private fun restartAnimations() {
        // Running animations are cleared first, so the new ones do not overlap leftovers.
        this.resetAnimation()
        this.animateViews()
    }

    override fun resetAnimation() {
        binding.divider.clearAnimation()
        binding.dateView.clearAnimation()
        binding.imageView.clearAnimation()
        binding.titleView.clearAnimation()
        binding.subtitleView.clearAnimation()
        binding.priceView.clearAnimation()
    }

    override fun getScreenNameTag(): String {
        return ""
    }

    override fun animateViews() {
        screen.onResume()

        // A root alpha of 1 means the sequence has already been set up, so nothing is restarted.
        if (binding.root.alpha == 1.0f) return

        // The whole page stays hidden while the animations are being attached.
        binding.root.alpha = 0.0f

        // This stretches the divider horizontally from zero width to 105%, pivoting on its left
        // edge, so it grows rightward. It starts at 1000ms, ends at 2000ms, and keeps its final
        // scale because fillAfter is set.
        val scaleAnimation = ScaleAnimation(0f, 1.05f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
        scaleAnimation.duration = 1000
        scaleAnimation.startOffset = 1000
        scaleAnimation.fillAfter = true

        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            // The overshoot is settled back to full width with a bounce from 2000ms to 3000ms,
            // which replaces the first animation on the divider.
            override fun onAnimationEnd(animation: Animation?) {
                val bounceAnimation = ScaleAnimation(1.05f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                bounceAnimation.duration = 1000
                bounceAnimation.fillAfter = true
                bounceAnimation.interpolator = BounceInterpolator()
                binding.divider.setAnimation(bounceAnimation)

                bounceAnimation.start()
            }
        })

        // The animations are attached with setAnimation, so each one starts when the view is next
        // drawn. The timeline is: image 300–800ms, date 700–1400ms, title 1500–1800ms, subtitle
        // 1800–2100ms, price 2200–2500ms.
        binding.divider.setAnimation(scaleAnimation)

        val fadeImageAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeImageAnimation.duration = 500
        fadeImageAnimation.startOffset = 300
        binding.imageView.setAnimation(fadeImageAnimation)

        val fadeDateAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeDateAnimation.duration = 700
        fadeDateAnimation.startOffset = 700
        binding.dateView.setAnimation(fadeDateAnimation)

        // Fade in title
        val fadeTitleAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeTitleAnimation.duration = 300
        fadeTitleAnimation.startOffset = 1500
        binding.titleView.setAnimation(fadeTitleAnimation)

        // Fade in subtitle
        val fadeSubtitleAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeSubtitleAnimation.duration = 300
        fadeSubtitleAnimation.startOffset = 1800
        binding.subtitleView.setAnimation(fadeSubtitleAnimation)

        // Fadein price
        val fadeInPriceAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeInPriceAnimation.duration = 300
        fadeInPriceAnimation.startOffset = 2200
        binding.priceView.setAnimation(fadeInPriceAnimation)

        // Restoring the alpha reveals the page and also marks the sequence as started for the
        // check above.
        binding.root.alpha = 1.0f
    }
}
