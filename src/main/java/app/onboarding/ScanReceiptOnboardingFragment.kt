/*
 * Runs the receipt-scanning onboarding page. Each of two tabs plays a scripted demo in which
 * pointers and labels fade in and out around a short or long receipt image. A tab click cancels
 * the running view animations, swaps the tab selection and colours, and starts a 1500 ms
 * ValueAnimator that swings the receipt up from below while rotating it from −90° to 0°. Its final
 * update calls showStep, which chains AlphaAnimation and ScaleAnimation stages through end
 * listeners, including ReceiptAnimationListener and DeviceSnapAnimationListener; those listeners
 * call back into binding, fadeOut and isTabTwoSelected. Every stage checks isTabTwoSelected before
 * continuing, and the tabs stay disabled from the start of a demo until a listener re-enables
 * them. onScrolledPercentage drives the same swing from the carousel's scroll position.
 */
package app.onboarding

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentScanReceiptBinding
import app.landing.carousel.AnimatedCarouselFragment
import com.fendatia.R
import com.fendatia.modules.snap.data.SnapReceiptUtils
import onboarding.ScanReceiptLongOnboardingScreen
import onboarding.ScanReceiptShortOnboardingScreen

/**
 * Scan receipt screen of the onboarding.
 */
class ScanReceiptOnboardingFragment : AnimatedCarouselFragment() {

    /**
     * Set in onCreateView; reading it earlier throws. It is internal so the two listener classes
     * can reach the views.
     */
    internal lateinit var binding: FragmentScanReceiptBinding
    /**
     * scanTracker pairs with tabOne and receiptTracker with tabTwo. Each tracker's onResume runs
     * when its tab becomes selected.
     */
    private val scanTracker = ScanReceiptShortOnboardingScreen()
    private val receiptTracker = ScanReceiptLongOnboardingScreen()
    override fun getScreenNameTag() = ""

    /**
     * Replaces any animation on the view with a 0→1 fade that waits startOffset ms and then runs
     * for duration ms. The alpha property is forced to 1 because the animation's alpha multiplies
     * it, and fillAfter holds the end value. Callers attach end listeners through view.animation,
     * so they must call this first.
     */
    private fun fadeIn(view: View, startOffset: Long, duration: Long) {
        view.apply {
            alpha = 1f
            clearAnimation()
            animation = AlphaAnimation(0f, 1f).apply {
                setDuration(duration)
                this.startOffset = startOffset
                fillAfter = true
            }
        }
    }

    /**
     * Mirrors fadeIn, going from 1 to 0. With fillAfter the view stays invisible while its alpha
     * property is still 1, which is why clearAnimations zeroes alpha before removing the
     * animation.
     */
    internal fun fadeOut(view: View, startOffset: Long, duration: Long) {
        view.apply {
            alpha = 1f
            clearAnimation()
            animation = AlphaAnimation(1f, 0f).apply {
                setDuration(duration)
                this.startOffset = startOffset
                fillAfter = true
            }
        }
    }

    /**
     * Plays the label demo once the receipt has landed: index 0 selects the short receipt and any
     * other value the long one. After the first fades, each stage starts from an end listener, so
     * the sequence stops if those listeners are removed.
     */
    private fun showStep(index: Int) {
        if (index == 0) {
            binding.ivReceipt.visibility = View.VISIBLE
            binding.ivReceiptLong.visibility = View.GONE
            binding.tvAddress.alpha = 1f
            binding.pointerAddress.alpha = 1f
            binding.tvStoreName.alpha = 1f
            binding.tvProducts.alpha = 1f
            binding.pointerStoreName.alpha = 1f
            binding.pointerProducts.alpha = 1f
            binding.tvTotal.alpha = 1f
            binding.pointerDate.alpha = 1f
            binding.tvDate.alpha = 1f
            binding.pointerTotal.alpha = 1f

            binding.pointerTotal.clearAnimation()
            // All of the step-0 labels and pointers fade in together, from 300 ms to 1300 ms.
            fadeIn(binding.pointerTotal, 300, 1000)
            fadeIn(binding.tvDate, 300, 1000)
            fadeIn(binding.pointerDate, 300, 1000)
            fadeIn(binding.tvTotal, 300, 1000)
            fadeIn(binding.pointerProducts, 300, 1000)
            fadeIn(binding.pointerStoreName, 300, 1000)
            fadeIn(binding.tvProducts, 300, 1000)
            fadeIn(binding.tvStoreName, 300, 1000)
            fadeIn(binding.pointerAddress, 300, 1000)
            fadeIn(binding.tvProducts, 300, 1000)
            fadeIn(binding.tvAddress, 300, 1000)

            binding.ivDeviceSnap.alpha = 1f
            // The device snap appears from 900 ms to 1600 ms, overlapping the end of the label
            // fade.
            fadeIn(binding.ivDeviceSnap, 900, 700)
            // The listener goes on the fade created just above. It continues only while
            // isTabTwoSelected is true: it fades the snap out over 300 ms and re-enables the tabs
            // that animateReceipt disabled.
            binding.ivDeviceSnap.animation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(p0: Animation?) = Unit
                override fun onAnimationRepeat(p0: Animation?) = Unit
                override fun onAnimationEnd(p0: Animation?) {
                    if (!isTabTwoSelected) return
                    fadeOut(binding.ivDeviceSnap, 0, 300)
                    binding.tabOne.isEnabled = true
                    binding.tabTwo.isEnabled = true
                }
            })

            (binding.pointerStoreName.layoutParams as ConstraintLayout.LayoutParams).apply {
                // These biases place the three pointers against the short receipt; step 1 uses
                // 0.11, 0.64 and 0.75 for the long one. Reassigning layoutParams is what applies
                // the new bias.
                verticalBias = 0.13f
                binding.pointerStoreName.layoutParams = this
            }
            (binding.pointerTotal.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 0.575f
                binding.pointerTotal.layoutParams = this
            }
            (binding.pointerDate.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 0.68f
                binding.pointerDate.layoutParams = this
            }
        } else {
            // The long receipt inherits the short one's translation, so the swap happens at the
            // same position.
            binding.ivReceiptPreview.visibility = View.VISIBLE
            binding.ivReceiptLongProgress.visibility = View.VISIBLE
            binding.ivReceipt.visibility = View.INVISIBLE
            binding.ivReceiptLong.visibility = View.VISIBLE
            binding.ivReceiptLong.translationY = binding.ivReceipt.translationY

            // This 1 ms scale with fillAfter snaps the progress bar to half height, anchored at
            // its bottom-right corner (pivot 1f, 1f relative to itself). Its end callback starts
            // the rest of the progress sequence.
            ScaleAnimation(1f, 1f, 0.5f, 0.5f, Animation.RELATIVE_TO_SELF, 1f,  Animation.RELATIVE_TO_SELF, 1f).apply {
                duration = 1
                fillAfter = true
                setAnimationListener(object: AnimationListener {
                    override fun onAnimationStart(p0: Animation?) = Unit
                    override fun onAnimationRepeat(p0: Animation?) = Unit
                    override fun onAnimationEnd(p0: Animation?) {
                        if (isTabTwoSelected) return
                        binding.ivReceiptLongProgress.alpha = 1f
                        // fadeIn clears the half-height scale from the progress view and sets a
                        // 1000 ms fade in its place.
                        fadeIn(binding.ivReceiptPreview, 0, 1000)
                        fadeIn(binding.ivReceiptLongProgress, 0, 1000)
                        // Attached to that fade, ReceiptAnimationListener starts about 1000 ms in.
                        // With its own 1000 ms offset, the collapse plays roughly from 2000 ms to
                        // 3000 ms, alongside the long receipt's scroll.
                        binding.ivReceiptLongProgress.animation.setAnimationListener(ReceiptAnimationListener(this@ScanReceiptOnboardingFragment))
                    }
                })
                binding.ivReceiptLongProgress.animation = this
                start()
            }

            binding.pointerStoreName.alpha = 1f
            binding.tvStoreName.alpha = 1f
            binding.tvAddress.alpha = 1f
            binding.pointerAddress.alpha = 1f
            binding.tvProducts.alpha = 1f
            binding.pointerProducts.alpha = 1f
            // Store name, address and products fade in from 300 ms to 1300 ms. Only tvProducts'
            // fade carries the listener for the next stage.
            fadeIn(binding.pointerStoreName, 300, 1000)
            fadeIn(binding.tvStoreName, 300, 1000)
            fadeIn(binding.pointerAddress, 300, 1000)
            fadeIn(binding.tvAddress, 300, 1000)
            fadeIn(binding.pointerProducts, 300, 1000)
            fadeIn(binding.tvProducts, 300, 1000)

            // At about 1300 ms, unless isTabTwoSelected is true, the six views fade out from 1900
            // ms to 2400 ms. The device snap then fades in from 2600 ms to 3300 ms, and
            // DeviceSnapAnimationListener fades it out over the following 300 ms.
            binding.tvProducts.animation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(p0: Animation?) = Unit
                override fun onAnimationRepeat(p0: Animation?) = Unit
                override fun onAnimationEnd(p0: Animation?) {
                    if (isTabTwoSelected) return
                    binding.tvTotal.alpha = 1f
                    binding.pointerDate.alpha = 1f
                    binding.tvDate.alpha = 1f
                    binding.pointerTotal.alpha = 1f

                    fadeOut(binding.pointerStoreName, 600, 500)
                    fadeOut(binding.tvStoreName, 600, 500)
                    fadeOut(binding.pointerAddress, 600, 500)
                    fadeOut(binding.tvAddress, 600, 500)
                    fadeOut(binding.pointerProducts, 600, 500)
                    fadeOut(binding.tvProducts, 600, 500)

                    //ivDeviceSnap
                    fadeIn(binding.ivDeviceSnap, 1300, 700)
                    binding.ivDeviceSnap.animation.setAnimationListener(DeviceSnapAnimationListener(this@ScanReceiptOnboardingFragment))
                }
            })

            //Pointer & Text Date+Total
            fadeIn(binding.pointerTotal, 2300, 1000)
            fadeIn(binding.tvTotal, 2300, 1000)
            fadeIn(binding.pointerDate, 2300, 1000)
            fadeIn(binding.tvDate, 2300, 1000)
            // The total and date pair runs from 2300 ms to 3300 ms. Only tvDate's fade has a
            // listener, and it fades all four views out from 3900 ms to 4400 ms unless
            // isTabTwoSelected is true.
            binding.tvDate.animation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(p0: Animation?) = Unit
                override fun onAnimationRepeat(p0: Animation?) = Unit
                override fun onAnimationEnd(p0: Animation?) {
                    if (isTabTwoSelected) return
                    fadeOut(binding.pointerTotal, 600, 500)
                    fadeOut(binding.tvTotal, 600, 500)
                    fadeOut(binding.pointerDate, 600, 500)
                    fadeOut(binding.tvDate, 600, 500)
                }
            })

            (binding.pointerStoreName.layoutParams as ConstraintLayout.LayoutParams).apply {
                // These pointer biases match the long receipt's layout.
                verticalBias = 0.11f
                binding.pointerStoreName.layoutParams = this
            }
            (binding.pointerTotal.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 0.64f
                binding.pointerTotal.layoutParams = this
            }
            (binding.pointerDate.layoutParams as ConstraintLayout.LayoutParams).apply {
                verticalBias = 0.75f
                binding.pointerDate.layoutParams = this
            }

            // The scroll distance is the long receipt's extra length; with heights of 1200 px and
            // 800 px the receipt ends at translationY −400. Both heights are 0 before layout,
            // which gives no movement.
            val height = binding.ivReceiptLong.height - binding.ivReceipt.height
            // The receipt is reset to 0 because translationYBy is relative to the current value,
            // so the end point does not depend on any earlier translation.
            binding.ivReceiptLong.translationY = 0f
            // Scrolls from 2000 ms to 3000 ms with deceleration, using ViewPropertyAnimator rather
            // than a view Animation.
            binding.ivReceiptLong.animate()
                .translationYBy(-height.toFloat())
                .setStartDelay(2000)
                .setDuration(1000)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * Stops the current demo. Only direct children of rootView are handled, and ivDeviceSnap is
     * hidden whether or not it has an animation.
     */
    private fun clearAnimations() {
        binding.ivDeviceSnap.alpha = 0f
        binding.rootView.children.forEach { view: View ->
            view.animation?.let {
                // The listener is detached before cancel() because Animation.cancel reports an end
                // to its listener, which would start the next stage.
                it.setAnimationListener(null)
                it.cancel()
                // This runs only for views that carry an animation, since clearAnimation below
                // drops the fillAfter state and would reveal views whose alpha property is 1.
                // Views without an animation keep their alpha.
                view.alpha = 0f
            }
            view.clearAnimation()
        }
    }

    private fun onTabOneClick(view: View) {
        // A click on the tab that is already selected does nothing, so the running demo is not
        // restarted.
        if (view.isSelected) return
        scanTracker.onResume()
        // The old chain is cancelled before the selection changes and the new demo starts.
        clearAnimations()
        binding.tabTwo.isSelected = false
        binding.tabOne.isSelected = true
        binding.tabOne.setTextColor(ResourcesCompat.getColor(resources, R.color.core_blue_saphire, null))
        binding.tabTwo.setTextColor(ResourcesCompat.getColor(resources, R.color.interactive_disabled, null))
        animateReceipt()
    }

    /**
     * Mirrors onTabOneClick for the long-receipt demo, with the colours swapped.
     */
    private fun onTabTwoClick(view: View) {
        if (view.isSelected) return
        receiptTracker.onResume()
        clearAnimations()
        binding.tabTwo.isSelected = true
        binding.tabOne.isSelected = false
        binding.tabOne.setTextColor(ResourcesCompat.getColor(resources, R.color.interactive_disabled, null))
        binding.tabTwo.setTextColor(ResourcesCompat.getColor(resources, R.color.core_blue_saphire, null))
        animateReceiptLong()
    }

    private fun animateReceipt() {
        // The tabs stay disabled until an end listener in showStep(0) re-enables them.
        binding.tabOne.isEnabled = false
        binding.tabTwo.isEnabled = false
        // Every label, pointer, preview and progress view starts hidden while the receipt swings
        // in.
        binding.tvAddress.alpha = 0f
        binding.pointerAddress.alpha = 0f
        binding.tvStoreName.alpha = 0f
        binding.tvProducts.alpha = 0f
        binding.pointerStoreName.alpha = 0f
        binding.pointerProducts.alpha = 0f
        binding.tvTotal.alpha = 0f
        binding.pointerDate.alpha = 0f
        binding.tvDate.alpha = 0f
        binding.pointerTotal.alpha = 0f
        binding.ivReceiptPreview.alpha = 0f
        binding.ivReceiptLongProgress.alpha = 0f

        binding.ivReceipt.visibility = View.VISIBLE
        binding.ivReceiptLong.visibility = View.GONE
        // Runs 0→1 over 1500 ms, with updateReceipt applied on every frame.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            repeatCount = 0
            addUpdateListener { updateReceipt(it) }
            start()
        }
    }

    /**
     * Each frame maps the value onto position and angle. For example, a value of 0.5 with a 400 px
     * frame gives translationY 1.5 × 0.5 × 400 = 300 and rotation −45°, while 1 gives 0 and 0°.
     */
    private fun updateReceipt(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        binding.ivReceipt.translationY = 1.5f * (1 - value) * binding.ivReceiptFrame.height
        binding.ivReceipt.rotation = -90 * (1 - value)
        binding.ivReceiptFrame.translationY = 1.5f * (1 - value) * binding.ivReceiptFrame.height

        // The step starts only on an update whose value equals exactly 1f.
        if (value == 1f) showStep(0)
    }

    /**
     * Same setup as animateReceipt, but it shows the long receipt in the short one's current
     * position and finishes in showStep(1).
     */
    private fun animateReceiptLong() {
        binding.tabOne.isEnabled = false
        binding.tabTwo.isEnabled = false
        binding.tvAddress.alpha = 0f
        binding.pointerAddress.alpha = 0f
        binding.tvStoreName.alpha = 0f
        binding.tvProducts.alpha = 0f
        binding.pointerStoreName.alpha = 0f
        binding.pointerProducts.alpha = 0f
        binding.tvTotal.alpha = 0f
        binding.pointerDate.alpha = 0f
        binding.tvDate.alpha = 0f
        binding.pointerTotal.alpha = 0f
        binding.ivReceiptPreview.alpha = 0f
        binding.ivReceiptLongProgress.alpha = 0f

        binding.ivReceipt.visibility = View.INVISIBLE
        binding.ivReceiptLong.visibility = View.VISIBLE
        binding.ivReceiptLong.translationY = binding.ivReceipt.translationY

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            repeatCount = 0
            addUpdateListener { updateReceiptLong(it) }
            start()
        }
    }

    /**
     * Uses the same curve as updateReceipt, applied to the long receipt.
     */
    private fun updateReceiptLong(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        binding.ivReceiptLong.translationY = 1.5f * (1 - value) * binding.ivReceiptFrame.height
        binding.ivReceiptLong.rotation = -90 * (1 - value)
        binding.ivReceiptFrame.translationY = 1.5f * (1 - value) * binding.ivReceiptFrame.height

        if (value == 1f) showStep(1)
    }

    /**
     * The carousel base-class hooks do nothing here; the demos start from tab clicks and from
     * onScrolledPercentage.
     */
    override fun resetAnimation() = Unit

    override fun animateViews() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_scan_receipt, container, false)
        val subtitle = resources.getString(R.string.snap_onboarding_4_subtitle)
        binding.tvSubtitle.text = SnapReceiptUtils.fromHtmlCompat(subtitle)
        // tabOne starts selected, so scanTracker is resumed here. No demo starts until a tab click
        // or until onScrolledPercentage reaches 1.
        binding.tabOne.isSelected = true
        scanTracker.onResume()

        binding.tabOne.setOnClickListener { onTabOneClick(it) }
        binding.tabTwo.setOnClickListener { onTabTwoClick(it) }
        return binding.root
    }

    /**
     * percent 1 is the settled position, and lower values push the receipts down and rotate them
     * back. For example, 0.25 with a 400 px frame gives translationY 450, rotation −67.5° and
     * title alpha 0.25. With animate false, only the pivots change.
     */
    fun onScrolledPercentage(percent: Float, animate: Boolean) {
        // Bottom-centre pivots make each receipt swing about its lower edge.
        binding.ivReceipt.pivotX = binding.ivReceipt.width / 2f
        binding.ivReceipt.pivotY = binding.ivReceipt.height.toFloat()

        binding.ivReceiptLong.pivotX = binding.ivReceiptLong.width / 2f
        binding.ivReceiptLong.pivotY = binding.ivReceiptLong.height.toFloat()

        if (animate) {
            // The step is chosen from the tab state when percent is exactly 1. Otherwise every
            // view follows the scroll using the same 1.5×frame-height and −90° curve as the entry
            // animators.
            if (percent == 1f) showStep(if (isTabTwoSelected) 0 else 1)
            binding.ivReceipt.translationY = 1.5f * (1 - percent) * binding.ivReceiptFrame.height
            binding.ivReceipt.rotation = -90 * (1 - percent)
            binding.ivReceiptLong.translationY = 1.5f * (1 - percent) * binding.ivReceiptFrame.height
            binding.ivReceiptLong.rotation = -90 * (1 - percent)
            binding.ivReceiptFrame.translationY = 1.5f * (1 - percent) * binding.ivReceiptFrame.height

            binding.tvTitle.alpha = percent
            binding.tvSubtitle.alpha = percent
            // The preview follows the scroll only while isTabTwoSelected is false.
            if (!isTabTwoSelected) binding.ivReceiptPreview.translationY = 1.5f * (1 - percent) * binding.ivReceiptFrame.height
        }
    }

    /**
     * Returns tabOne's selected state. Every listener guard and the step choice in
     * onScrolledPercentage read this getter.
     */
    internal val isTabTwoSelected
        get() = binding.tabOne.isSelected
}
