/*
 * Shows one landing-carousel page and replays its entrance animation each time the fragment
 * starts. onCreateView inflates the data-binding layout, and onViewCreated creates the view model
 * and binds the eight views. onStart then calls resetAnimation to hide those views before
 * animateViews shows them and starts their animations. The title fade and the staggered image
 * animations run on their own schedules. The one link is that the end of the last image animation
 * starts the frame animations of two card drawables. onResume fires the screen-load tag through
 * the view model.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.AnimatedLandingCarouselFourthFragmentBinding
import com.fendatia.R
import app.landing.viewmodel.AnimatedCarouselScreenFourViewModel

class CarouselFourthFragment : AnimatedCarouselFragment() {

    private lateinit var binding: AnimatedLandingCarouselFourthFragmentBinding
    private lateinit var animatedLandingCarouselScreenFourVM: AnimatedCarouselScreenFourViewModel

    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var person: ImageView
    private lateinit var dyson: ImageView
    private lateinit var fitbit: ImageView
    private lateinit var expedia: ImageView
    private lateinit var starbucks: ImageView
    private lateinit var cineplex: ImageView

    private lateinit var titleFadeInAnimation: Animation
    private lateinit var personAnimation: Animation
    private lateinit var dysonAnimation: Animation
    private lateinit var expediaAnimation: Animation
    private lateinit var fitbitAnimation: Animation
    private lateinit var starbucksAnimation: Animation
    private lateinit var cineplexAnimation: Animation

    /**
     * Taken from the current drawables on each animateViews call and started only when the
     * cineplex image animation ends.
     */
    private lateinit var cineplexExpandAnimation: Animatable
    private lateinit var starbucksExpandAnimation: Animatable

    // Delay of the title fade-in; only the first run is delayed.
    private var animationOffset: Long = 800

    @SuppressLint("NewApi")
    override fun animateViews() {
        title.visibility = View.VISIBLE
        subtitle.visibility = View.VISIBLE

        person.visibility = View.VISIBLE
        dyson.visibility = View.VISIBLE
        fitbit.visibility = View.VISIBLE
        expedia.visibility = View.VISIBLE
        starbucks.visibility = View.VISIBLE
        cineplex.visibility = View.VISIBLE

        // Set again here so the Animatable references taken below belong to the drawables now in
        // the views; the casts require these resources to be animatable drawables, otherwise they
        // throw ClassCastException.
        cineplex.setImageResource(R.drawable.cineplex_card_animation)
        starbucks.setImageResource(R.drawable.starbucks_card_animation)

        cineplexExpandAnimation = cineplex.drawable as Animatable
        starbucksExpandAnimation = starbucks.drawable as Animatable

        titleFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.view_fade_in)
        // 800 ms on the first call; the end of this method sets animationOffset to 0, so later
        // replays fade in at once.
        titleFadeInAnimation.startOffset = animationOffset
        // Overrides whatever duration the view_fade_in resource declares.
        titleFadeInAnimation.duration = 800

        personAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_four_person)
        // A negative offset; the logo schedule below is measured from it.
        personAnimation.startOffset = -400

        // Logos start 400 ms before the person animation ends, each 100 ms after the previous one.
        val firstLogoExtraOffset = personAnimation.startOffset + personAnimation.duration - 400

        expediaAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_four_logo_simple)
        expediaAnimation.startOffset = firstLogoExtraOffset + 0

        fitbitAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_four_logo_simple)
        fitbitAnimation.startOffset = firstLogoExtraOffset + 100

        dysonAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_four_logo_simple)
        dysonAnimation.startOffset = firstLogoExtraOffset + 200

        starbucksAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_four_logo_simple)
        starbucksAnimation.startOffset = firstLogoExtraOffset + 300

        cineplexAnimation = AnimationUtils.loadAnimation(context, R.anim.screen_four_logo_simple)
        cineplexAnimation.startOffset = firstLogoExtraOffset + 400
        // Cineplex has the largest offset among the logos, so its end starts both card drawables;
        // a fresh Animation is loaded on every call, so listeners never pile up.
        cineplexAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                cineplexExpandAnimation.start()
                starbucksExpandAnimation.start()
            }

            override fun onAnimationStart(p0: Animation?) {}

        })

        // Title and subtitle share one Animation object, so they fade with identical timing.
        title.startAnimation(titleFadeInAnimation)
        subtitle.startAnimation(titleFadeInAnimation)
        person.startAnimation(personAnimation)
        expedia.startAnimation(expediaAnimation)
        fitbit.startAnimation(fitbitAnimation)
        dyson.startAnimation(dysonAnimation)
        starbucks.startAnimation(starbucksAnimation)
        cineplex.startAnimation(cineplexAnimation)

        animationOffset = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.animated_landing_carousel_fourth_fragment, container,
                false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from the background, not only the first
        // display.
        animatedLandingCarouselScreenFourVM.tagScreenLoad()
    }

    override fun onStart() {
        super.onStart()
        // Reset must come first so the views are hidden before animateViews shows them; both need
        // the views bound in onViewCreated.
        resetAnimation()
        animateViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model each time the view is created, bound to the layout before the views are
        // read from the binding.
        animatedLandingCarouselScreenFourVM = AnimatedCarouselScreenFourViewModel()
        binding.setViewModel(animatedLandingCarouselScreenFourVM)
        title = binding.subtitleText
        subtitle = binding.titleText
        person = binding.fifthImage
        dyson = binding.secondImage
        fitbit = binding.fourthImage
        expedia = binding.thirdImage
        starbucks = binding.sixthImage
        cineplex = binding.firstImage
    }

    /**
     * Hides every animated view and reloads the two card drawables so the next animateViews starts
     * from a hidden state.
     */
    override fun resetAnimation() {
        title.visibility = View.INVISIBLE
        subtitle.visibility = View.INVISIBLE

        person.visibility = View.INVISIBLE
        dyson.visibility = View.INVISIBLE
        fitbit.visibility = View.INVISIBLE
        expedia.visibility = View.INVISIBLE
        starbucks.visibility = View.INVISIBLE
        cineplex.visibility = View.INVISIBLE

        cineplex.setImageResource(R.drawable.cineplex_card_animation)
        starbucks.setImageResource(R.drawable.starbucks_card_animation)
    }

    /**
     * Reads the lateinit view model, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun getScreenNameTag() = animatedLandingCarouselScreenFourVM.screenNameTag

    companion object {
        fun newInstance() = CarouselFourthFragment()
    }
}
