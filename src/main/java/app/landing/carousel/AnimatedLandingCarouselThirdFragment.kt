/*
 * Plays the entrance animation of the third carousel screen, with the same lifecycle as the first
 * screen. onViewCreated caches the bound views, each onStart hides them and replays the sequence,
 * and onResume reports the screen load through the view model. Title and subtitle fade in, and the
 * phone animates in 400 ms later. The scan line starts exactly when the phone animation ends and
 * hides itself once it finishes.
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
import com.fendatia.R
import app.databinding.UnitValue
import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenThreeViewModel

/**
 * Third fragment of the onboarding carousel, animates a phone followed by a scan line.
 */
class AnimatedLandingCarouselThirdFragment : AnimatedCarouselFragment() {

    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var phone: ImageView
    private lateinit var scanLine: ImageView
    private lateinit var titleFadeInAnimation: Animation
    private lateinit var phoneAnimation: Animation
    private lateinit var scanLineAnimation: Animation
    /**
     * Set in onCreateView; onViewCreated reads the views from it, so the inflation must come
     * first.
     */
    private lateinit var binding: UnitValue

    private lateinit var animatedLandingCarouselScreenThreeVM: AnimatedLandingCarouselScreenThreeViewModel

    /**
     * Base offset in ms: 800 for the first animateViews, then 0, so later replays start at once.
     */
    private var startDelay: Long = 800

    companion object {
        fun newInstance(): AnimatedLandingCarouselThirdFragment {
            return AnimatedLandingCarouselThirdFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.animated_landing_carousel_third_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        animatedLandingCarouselScreenThreeVM.tagScreenLoad()
    }

    override fun onStart() {
        super.onStart()
        resetAnimation()
        animateViews()
    }

    override fun animateViews() {
        title.visibility = View.VISIBLE
        subtitle.visibility = View.VISIBLE
        phone.visibility = View.VISIBLE
        scanLine.visibility = View.VISIBLE

        titleFadeInAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.view_fade_in
        ).apply {
            setStartOffset(startDelay)
            duration = 800
        }

        phoneAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.screen_three_phone
        )
        // The phone starts at 1200 ms on the first run and at 400 ms on later runs.
        phoneAnimation.startOffset = startDelay + 400

        // Time in ms, from the start call, at which the phone animation ends; with a phone
        // duration of D ms, the first run gives 1200 + D.
        val phoneEnd = phoneAnimation.startOffset + phoneAnimation.duration

        scanLineAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.screen_three_scan
        )
        scanLineAnimation.startOffset = phoneEnd
        scanLineAnimation.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Hides the line after its pass so it does not stay over the phone; the next
                // animateViews makes it visible again.
                scanLine.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        title.startAnimation(titleFadeInAnimation)
        // One shared Animation instance, so title and subtitle fade in on the same timing.
        subtitle.startAnimation(titleFadeInAnimation)
        phone.startAnimation(phoneAnimation)
        scanLine.startAnimation(scanLineAnimation)
        startDelay = 0
    }

    override fun resetAnimation() {
        // Hides every animated view; animateViews, which onStart calls right after, makes them
        // visible again.
        title.visibility = View.INVISIBLE
        subtitle.visibility = View.INVISIBLE
        phone.visibility = View.INVISIBLE
        scanLine.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the ViewModel with a View.
        animatedLandingCarouselScreenThreeVM = AnimatedLandingCarouselScreenThreeViewModel()
        binding.setViewModel(animatedLandingCarouselScreenThreeVM)

        // The title field takes secondText and the subtitle field takes firstText.
        title = binding.secondText
        subtitle = binding.firstText
        phone = binding.firstIcon
        scanLine = binding.secondIcon
    }

    /**
     * Delegates to the view model created in onViewCreated, so it must not be called before that.
     */
    override fun getScreenNameTag() = animatedLandingCarouselScreenThreeVM.getScreenNameTag()
}
