package app.landing.viewmodel

import app.landing.carousel.viewmodel.tagLandingCarouselScreen

/** The fourth landing carousel page: rewards, with sign-in and join now. */
class AnimatedCarouselScreenFourViewModel {
    val screenNameTag = "landing-carousel-4"

    fun tagScreenLoad() = tagLandingCarouselScreen(screenNameTag)
}
