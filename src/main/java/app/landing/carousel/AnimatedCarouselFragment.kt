/*
 * Declares the reset, animate and screen-tag hooks that each animated carousel page implements.
 */
package app.landing.carousel

import androidx.fragment.app.Fragment

abstract class AnimatedCarouselFragment : Fragment() {
    abstract fun resetAnimation()

    abstract fun animateViews()

    abstract fun getScreenNameTag(): String
}
