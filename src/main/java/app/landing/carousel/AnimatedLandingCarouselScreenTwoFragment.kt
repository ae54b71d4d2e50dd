/*
 * Shows one animated landing carousel page: it inflates a data-bound layout, keeps references to
 * the title, subtitle, five product images and six logo images, and plays a staged entrance
 * animation each time the fragment starts. onViewCreated creates the view model and stores the
 * views. onStart then calls resetAnimation to hide them and animateViews to show and animate them,
 * with start offsets derived from baseDelay. The view model supplies the screen tag and is told on
 * every resume that the screen loaded. Every lateinit field is set only in onCreateView and
 * onViewCreated, so later callbacks depend on those having run.
 */
package app.landing.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.AnimatedLandingCarouselSecondFragmentBinding
import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenTwoViewModel
import com.fendatia.R

class AnimatedLandingCarouselScreenTwoFragment : AnimatedCarouselFragment() {
    private lateinit var screenTwoViewModel: AnimatedLandingCarouselScreenTwoViewModel
    private lateinit var binding: AnimatedLandingCarouselSecondFragmentBinding

    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var shoes: ImageView
    private lateinit var pepper: ImageView
    private lateinit var fruits: ImageView
    private lateinit var headphones: ImageView
    private lateinit var backpack: ImageView
    private lateinit var metro: ImageView
    private lateinit var expedia: ImageView
    private lateinit var bay: ImageView
    private lateinit var walmart: ImageView
    private lateinit var samsung: ImageView
    private lateinit var amex: ImageView

    private lateinit var titleFadeInAnimation: Animation
    private lateinit var shoesAnimation: Animation
    private lateinit var pepperAnimation: Animation
    private lateinit var fruitAnimation: Animation
    private lateinit var backpackAnimation: Animation
    private lateinit var headphonesAnimation: Animation
    private lateinit var logoFirstPopAnimation: Animation
    private lateinit var logoSecondPopAnimation: Animation

    /**
     * Lead-in in milliseconds before the title fades in. It is 800 on the first animateViews run,
     * which sets it to 0 so later starts skip the lead-in.
     */
    private var baseDelay = 800L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.animated_landing_carousel_second_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The load is tagged on every resume, separately from the animation, which is driven from
        // onStart.
        screenTwoViewModel.tagScreenLoad()
    }

    override fun onStart() {
        super.onStart()
        // Hiding comes first so every view starts from INVISIBLE before animateViews makes it
        // visible and starts its animation.
        resetAnimation()
        animateViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created here, so getScreenNameTag and onResume fail with
        // UninitializedPropertyAccessException if called before this runs.
        screenTwoViewModel = AnimatedLandingCarouselScreenTwoViewModel()
        binding.viewModel = screenTwoViewModel

        title = binding.title
        subtitle = binding.subtitle
        shoes = binding.shoes
        pepper = binding.pepper
        fruits = binding.fruits
        headphones = binding.headPhones
        backpack = binding.backpack
        metro = binding.metro
        expedia = binding.expedia
        bay = binding.bay
        walmart = binding.walmart
        samsung = binding.samsung
        amex = binding.amex
    }

    override fun animateViews() {
        title.visibility = View.VISIBLE
        subtitle.visibility = View.VISIBLE
        shoes.visibility = View.VISIBLE
        pepper.visibility = View.VISIBLE
        fruits.visibility = View.VISIBLE
        headphones.visibility = View.VISIBLE
        backpack.visibility = View.VISIBLE
        metro.visibility = View.VISIBLE
        expedia.visibility = View.VISIBLE
        bay.visibility = View.VISIBLE
        walmart.visibility = View.VISIBLE
        samsung.visibility = View.VISIBLE
        amex.visibility = View.VISIBLE

        // A fresh animation is loaded on each run so offsets pick up the current baseDelay. The
        // title starts at 800 ms on the first run and 0 afterwards, and fades over 800 ms.
        titleFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.view_fade_in).apply {
            startOffset = baseDelay
            duration = 800
        }
        // Product images start 400 ms after the title: 1200 ms on the first run, 400 ms on later
        // runs.
        shoesAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_two_shoes).apply {
            startOffset = baseDelay + 400
        }
        pepperAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_two_pepper).apply {
            startOffset = baseDelay + 400
        }
        fruitAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_two_fruit).apply {
            startOffset = baseDelay + 400
        }
        headphonesAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_two_headphones).apply {
            startOffset = baseDelay + 400
        }
        backpackAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_two_backpack).apply {
            startOffset = baseDelay + 400
        }

        // Each logo pop starts 300 ms before the previous animation ends
        logoFirstPopAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_two_logo_pop).apply {
            // The offset derives from the shoes timing only, where D is the shoes duration from
            // its resource. On the first run it is 1200 + D - 300, for example 1900 ms when D is
            // 1000.
            startOffset = shoesAnimation.startOffset + shoesAnimation.duration - 300
        }
        logoSecondPopAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_two_logo_pop).apply {
            // This chains after the first pop. With pop duration P, the offset is the first pop's
            // offset + P - 300, so the second group of logos overlaps the end of the first by 300
            // ms.
            startOffset = logoFirstPopAnimation.startOffset + logoFirstPopAnimation.duration - 300
        }

        title.startAnimation(titleFadeInAnimation)
        // The title and subtitle receive the same Animation instance, so they share one offset and
        // duration.
        subtitle.startAnimation(titleFadeInAnimation)


        shoes.startAnimation(shoesAnimation)
        pepper.startAnimation(pepperAnimation)
        fruits.startAnimation(fruitAnimation)
        headphones.startAnimation(headphonesAnimation)
        backpack.startAnimation(backpackAnimation)

        // Three logos take the first pop and the remaining three take the second, giving two
        // overlapping waves.
        metro.startAnimation(logoFirstPopAnimation)
        walmart.startAnimation(logoFirstPopAnimation)
        bay.startAnimation(logoFirstPopAnimation)
        expedia.startAnimation(logoSecondPopAnimation)
        amex.startAnimation(logoSecondPopAnimation)
        samsung.startAnimation(logoSecondPopAnimation)

        // Later runs start without the initial delay
        baseDelay = 0;
    }

    /**
     * Only visibility is changed here. Animations started earlier are not cleared, and
     * animateViews replaces them with new ones.
     */
    override fun resetAnimation() {
        title.visibility = View.INVISIBLE
        subtitle.visibility = View.INVISIBLE
        shoes.visibility = View.INVISIBLE
        pepper.visibility = View.INVISIBLE
        fruits.visibility = View.INVISIBLE
        headphones.visibility = View.INVISIBLE
        backpack.visibility = View.INVISIBLE
        metro.visibility = View.INVISIBLE
        expedia.visibility = View.INVISIBLE
        bay.visibility = View.INVISIBLE
        walmart.visibility = View.INVISIBLE
        samsung.visibility = View.INVISIBLE
        amex.visibility = View.INVISIBLE
    }

    /**
     * The tag comes from the view model, so this is valid only after onViewCreated.
     */
    override fun getScreenNameTag(): String {
        return screenTwoViewModel.screenNameTag
    }

    companion object {
        /**
         * The factory passes no arguments, because the fragment builds everything it needs in its
         * lifecycle callbacks.
         */
        fun newInstance(): AnimatedLandingCarouselScreenTwoFragment {
            return AnimatedLandingCarouselScreenTwoFragment()
        }
    }
}
