/*
 * Plays the entrance animation of the first carousel screen. onViewCreated creates the view model
 * and caches the bound views. Each onStart snaps the card back and then replays a timed sequence:
 * title and subtitle fade in, the animation area slides in, and the offer cards and bmoOffer rise
 * together. When bmoOffer's rise ends, its frame animation starts and the card grows forward.
 * onResume reports the screen load through the view model.
 */
package app.landing.carousel

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fendatia.R
import app.databinding.AnimatedLandingCarouselFirstFragmentBinding
import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenOneViewModel

/**
 * First fragment of the onboarding carousel, animates the title, the offer cards and the card offer.
 */
class AnimatedLandingCarouselFirstFragment : AnimatedCarouselFragment() {

    /**
     * All view fields are lateinit and set in onViewCreated, so they may only be read after it;
     * onStart and onResume run after it in the fragment lifecycle.
     */
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var animationArea: ConstraintLayout
    private lateinit var offers: ImageView
    private lateinit var bmoOffer: ImageView
    private lateinit var overlay: FrameLayout
    private lateinit var bmoAnimation: Animatable
    private lateinit var titleFadeInAnimation: Animation
    private lateinit var slideInFromCorner: Animation
    private lateinit var bmoOfferFadeInUpAnimationExtra: Animation
    private lateinit var offersFadeInUpAnimation: Animation

    private lateinit var binding: AnimatedLandingCarouselFirstFragmentBinding

    private lateinit var animatedLandingCarouselScreenOneVM: AnimatedLandingCarouselScreenOneViewModel

    /**
     * Base offset in ms for the whole sequence: 800 on the first animateViews, then 0, so replays
     * after a later onStart do not wait again.
     */
    private var startDelay: Long = 800

    companion object {
        fun newInstance(): AnimatedLandingCarouselFirstFragment {
            return AnimatedLandingCarouselFirstFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.animated_landing_carousel_first_fragment,
            container,
            false
        )
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        animatedLandingCarouselScreenOneVM.tagScreenLoad()
    }

    override fun onStart() {
        super.onStart()
        resetAnimation()
        animateViews()
    }

    @SuppressLint("NewApi")
    override fun animateViews() {
        title.visibility = View.VISIBLE
        subtitle.visibility = View.VISIBLE
        offers.visibility = View.VISIBLE
        bmoOffer.visibility = View.VISIBLE
        overlay.visibility = View.INVISIBLE

        bmoOffer.setImageResource(R.drawable.bmo_card_animation)
        // The cast throws ClassCastException unless the drawable set just above implements
        // Animatable; it must follow setImageResource to pick up the new drawable.
        bmoAnimation = bmoOffer.drawable as Animatable

        titleFadeInAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.view_fade_in
        ).apply {
            setStartOffset(startDelay)
            duration = 800
        }

        slideInFromCorner = AnimationUtils.loadAnimation(
            context,
            R.anim.screen_one_phone_in_hand
        )
        // The slide starts 400 ms after the title fade: at 1200 ms on the first run and at 400 ms
        // afterwards.
        slideInFromCorner.startOffset = startDelay + 400

        offersFadeInUpAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.screen_one_offer_cards
        ).apply {
            // Starts 400 ms before the slide ends so the cards overlap its tail; with a slide
            // lasting D ms, the first run gives 1200 + D − 400 = 800 + D.
            startOffset = slideInFromCorner.getStartOffset() +
                    slideInFromCorner.duration -
                    400
        }

        bmoOfferFadeInUpAnimationExtra = AnimationUtils.loadAnimation(
            context,
            R.anim.screen_one_bmo_offer_card
        ).apply {
            // Same offset as the offer cards, so both layers rise together.
            startOffset = slideInFromCorner.getStartOffset() +
                    slideInFromCorner.duration -
                    400
        }
        // The overlay shows only while the card rises and is set to GONE at the end, after which
        // the frame animation and the enlargement run.
        bmoOfferFadeInUpAnimationExtra.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                overlay.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                overlay.visibility = View.GONE
                bmoAnimation.start()

                // Enlarge the card and move it towards the front
                bmoOffer.animate().apply {
                    // Over 800 ms the card scales to 120% and moves 85 px right, 15 px up and 10
                    // px forward in Z; resetAnimation sets these back.
                    duration = 800
                    scaleX(1.2f)
                    scaleY(1.2f)
                    translationX(85.0f)
                    translationY(-15.0f)
                    translationZ(10.0f)
                }.start()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        title.startAnimation(titleFadeInAnimation)
        // Title and subtitle share one Animation instance, so they keep the same timing.
        subtitle.startAnimation(titleFadeInAnimation)
        animationArea.startAnimation(slideInFromCorner)
        offers.startAnimation(offersFadeInUpAnimation)
        bmoOffer.startAnimation(bmoOfferFadeInUpAnimationExtra)
        startDelay = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the ViewModel with a View.
        animatedLandingCarouselScreenOneVM = AnimatedLandingCarouselScreenOneViewModel()
        binding.viewModel = animatedLandingCarouselScreenOneVM

        title = binding.title
        subtitle = binding.subtitle
        offers = binding.offerCards
        bmoOffer = binding.bmoCard
        overlay = binding.overlay
        animationArea = binding.animationArea

    }

    @SuppressLint("NewApi")
    override fun resetAnimation() {
        // Reset position
        bmoOffer.animate().apply {
            // Zero duration snaps the card straight back to normal scale and zero translation,
            // undoing the previous run's enlargement before animateViews starts again.
            duration = 0
            scaleX(1.0f)
            scaleY(1.0f)
            translationX(0.0f)
            translationY(0.0f)
            translationZ(0.0f)
        }.start()

        bmoOffer.setImageResource(R.drawable.onboarding_bmo_card_small)

        title.visibility = View.INVISIBLE
        subtitle.visibility = View.INVISIBLE
        offers.visibility = View.INVISIBLE
        bmoOffer.visibility = View.INVISIBLE
        overlay.visibility = View.INVISIBLE

        bmoOffer.setImageResource(R.drawable.bmo_card_animation)
    }

    /**
     * Delegates to the view model, so it is valid only after onViewCreated has created it.
     */
    override fun getScreenNameTag() = animatedLandingCarouselScreenOneVM.getScreenNameTag()
}
