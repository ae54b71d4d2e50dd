/*
 * Runs a one-shot device location fetch and shows the outcome on a location view before closing
 * the host activity. onViewCreated subscribes to the fetch with a two-second timeout and to the
 * view's success and fail animation-end streams. A result puts the view model in its success or
 * fail state. A finished success animation ends the activity with RESULT_OK, and a finished fail
 * animation starts the exit animation. isLoading, isOutsideOfCanada and the view's current state
 * are saved across recreation and replayed by restoreState, and onResume turns a fetch still in
 * flight into a failure when location permission or location services are off.
 */
package app.snap.locationfetch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.LocationFetchingBinding
import app.errors.ErrorCode
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import services.AppServices
import ui.listener.BackPressHandler
import java.util.concurrent.TimeUnit

class LocationFetchingFragment : Fragment(), BackPressHandler {
    private lateinit var binding: LocationFetchingBinding
    private lateinit var locationFetchingVM: LocationViewModel
    /**
     * True from the first start until a success or fail state is shown; onResume checks permission
     * and services only while this is set.
     */
    private var isLoading: Boolean = false
    /**
     * Passed to the view model when the fail fade-out ends; only onLocationError sets it, and the
     * onResume failure path clears it.
     */
    private var isOutsideOfCanada: Boolean = false
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that onResume can cancel just the fetch and keep the
     * animation-end subscriptions.
     */
    private var locationDisposable: Disposable? = null

    companion object Factory {
        private const val IS_LOADING_KEY = "isLoading"
        private const val IS_OUTSIDE_OF_CANADA_KEY = "isOutsideOfCanada"
        private const val CURRENT_VIEW_STATE_KEY = "currentViewState"

        /**
         * View-state codes compared against locationView.currentState in restoreState; a saved
         * value matching none of them changes nothing.
         */
        private const val STATE_LOADING = 1
        private const val STATE_SUCCESS = 2
        private const val STATE_FAIL = 3

        /**
         * Result code sent to the activity when back is pressed after the title has appeared.
         */
        private const val RESULT_CANCELED_LOCATION_NOT_GRANTED = 994

        /**
         * Attaches args unchanged as the fragment's arguments; null leaves them unset.
         */
        fun newInstance(args: Bundle?): LocationFetchingFragment =
            LocationFetchingFragment().apply { arguments = args }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.location_fetching_fragment,
            container,
            false
        )


        return binding.root
    }

    override fun onDestroyView() {
        // Disposing the composite cancels the fetch and both animation-end subscriptions, so none
        // of them touches the binding after the view is gone.
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (isLoading) {
            // If permission was revoked or location services were switched off while a fetch is
            // running, the fetch is cancelled and a plain failure is shown at once instead of
            // waiting on its result.
            if (AppServices.locationManager.areWeAllowedForLocation()
                    .not() || AppServices.locationManager.areLocationServicesEnabled().not()
            ) {
                locationDisposable?.dispose()
                isOutsideOfCanada = false
                showLocationFailed()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(IS_LOADING_KEY, isLoading)
        outState.putBoolean(IS_OUTSIDE_OF_CANADA_KEY, isOutsideOfCanada)
        // restoreState reads currentState back as one of the STATE_ codes.
        outState.putInt(CURRENT_VIEW_STATE_KEY, binding.locationView.currentState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The view model is built on each view creation and bound before any of the state calls
        // below, because showLoading and the restore path call into it.
        locationFetchingVM = LocationViewModel(activity)
        binding.viewModel = locationFetchingVM

        // The end of the success animation is the only path that finishes the activity with
        // RESULT_OK.
        disposables.add(binding.locationView.onSuccessAnimationEnd.subscribe {
            finishWithSuccess(view)
        })

        disposables.add(binding.locationView.onFailAnimationEnd.subscribe {
            handleFailAnimEnd()
        })

        // A timeout arrives as a TimeoutException rather than an FendatiaException, so it counts
        // as not outside Canada.
        disposables.add(
            locationFetchingVM.loadLastDeviceKnownLocation()
                .timeout(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // observeOn puts both callbacks on the main thread, where the view-model
                        // state changes run.
                        handleLocationSuccess()
                    },
                    {
                        onLocationError(it)
                    }
                ).also { locationDisposable = it })


        // On restore the fetch above has already been subscribed again, and the saved flags and
        // view state are replayed on top of it.
        if (bundle != null) {
            restoreState(bundle)
        } else {
            // First start, fetch it
            isLoading = true
            isOutsideOfCanada = false
            showLoading()
        }

        // Place the location view right below the subtitle once it is laid out
        binding.subtitleView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on the first call, so the margin is set once and not on every frame.
                binding.subtitleView.viewTreeObserver.removeOnPreDrawListener(this)
                // For a subtitle with top 40 px and height 60 px, the location view's top margin
                // becomes 100 px, the subtitle's bottom edge.
                val result = binding.subtitleView.height + binding.subtitleView.top
                val params = binding.locationView.layoutParams as FrameLayout.LayoutParams
                params.topMargin = result
                binding.locationView.layoutParams = params
                // Returning true lets this frame go ahead and draw.
                return true
            }
        })
    }

    private fun finishWithSuccess(view: View) {
        // The view model is told first and then the activity closes; with no attached activity
        // only the view-model call happens.
        locationFetchingVM.onLocationSuccessAnimEnd(view.context)
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onLocationError(t: Throwable) {
        // Only an FendatiaException with LOCATION_OUTSIDE_CANADA sets the flag. Every other error
        // clears it.
        isOutsideOfCanada = (t as? FendatiaException)?.errorCode == ErrorCode.LOCATION_OUTSIDE_CANADA
        showLocationFailed()
    }

    private fun restoreState(bundle: Bundle) {
        // Missing keys read as false, so a bundle without them restores as neither loading nor
        // outside.
        isLoading = bundle.getBoolean(IS_LOADING_KEY)
        isOutsideOfCanada = bundle.getBoolean(IS_OUTSIDE_OF_CANADA_KEY)

        // A bundle with no saved view state falls back to STATE_LOADING.
        when (bundle.getInt(CURRENT_VIEW_STATE_KEY, STATE_LOADING)) {
            STATE_LOADING -> showLoading()
            STATE_SUCCESS -> showLocationSuccess()
            STATE_FAIL -> showLocationFailed()
        }
    }

    private fun showLoading() {
        locationFetchingVM.onLocationLoading()
    }

    private fun showLocationSuccess() {
        // Both result states clear isLoading, so a later onResume no longer checks permission or
        // services.
        isLoading = false
        locationFetchingVM.onLocationSuccess()
    }

    private fun showLocationFailed() {
        isLoading = false
        locationFetchingVM.onLocationFail()
    }

    private fun handleFailAnimEnd() {
        playExitAnimation()
    }

    private fun handleLocationSuccess() {
        showLocationSuccess()
    }

    /**
     * Fades the subtitle and hint out over 300 ms. At the end the view model gets
     * isOutsideOfCanada and both views fade back in over another 300 ms, after which the location
     * view's top margin animates to the subtitle's bottom edge.
     */
    private fun playExitAnimation() {
        val subtitleExitAnim = AnimatorSet()
        val subtitleEnterAnim = AnimatorSet()

        val subtitleAlphaOut = ObjectAnimator.ofFloat(binding.subtitleView, View.ALPHA, 0F)
        val hintAlphaOut = ObjectAnimator.ofFloat(binding.hintView, View.ALPHA, 0F)
        subtitleExitAnim.playTogether(subtitleAlphaOut, hintAlphaOut)

        val subtitleAlphaIn = ObjectAnimator.ofFloat(binding.subtitleView, View.ALPHA, 1F)
        val hintAlphaIn = ObjectAnimator.ofFloat(binding.hintView, View.ALPHA, 1F)
        subtitleEnterAnim.playTogether(subtitleAlphaIn, hintAlphaIn)

        subtitleExitAnim.duration = 300
        subtitleEnterAnim.duration = 300

        subtitleExitAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                locationFetchingVM.onLocationFailAnimEnd(isOutsideOfCanada)
                subtitleEnterAnim.start()
            }
        })

        subtitleEnterAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Measured again after the fade-in instead of reusing the onPreDraw value, so any
                // change to the subtitle's size or position since then is taken into account.
                val result = binding.subtitleView.height + binding.subtitleView.top
                animateMargin(true, result)
            }
        })

        subtitleExitAnim.start()

        // Started right after the fade-out, so the bottom-margin move runs alongside the fade
        // instead of after it.
        moveToDefaultPosition()
    }

    private fun moveToDefaultPosition() {
        // 50 dp is converted to px by display density and truncated by toInt; at density 2.625
        // that is 131.25, which gives 131 px.
        val defaultTopMarginInDp = 50f
        val defaultTopMarginInPx: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            defaultTopMarginInDp,
            resources.displayMetrics
        ).toInt()

        animateMargin(
            false,
            defaultTopMarginInPx
        )
    }

    private fun animateMargin(animateToTop: Boolean, endMargin: Int) {
        // updateMargin mutates this same params instance on every frame.
        val params = (binding.locationView.layoutParams as FrameLayout.LayoutParams)

        var animator: ValueAnimator? = null

        if (animateToTop) {
            // With three values the keyframes sit at 0, 0.5 and 1, so the top margin holds still
            // for the first 150 ms and moves to endMargin in the last 150 ms.
            animator = ValueAnimator.ofInt(params.topMargin, params.topMargin, endMargin)
                .setDuration(300)
        } else {
            // The default-position move animates the bottom margin, not the top, from its current
            // value straight to endMargin.
            animator = ValueAnimator.ofInt(params.bottomMargin, endMargin).setDuration(300)
        }

        animator.addUpdateListener {
            updateMargin(animateToTop, params, it)
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Whichever margin animation ends first shows the title, and onBackPressed uses
                // that to decide whether to close the activity.
                binding.titleView.visibility = View.VISIBLE
            }
        })


        with(animator) {
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

    }

    private fun updateMargin(
        animateToTop: Boolean,
        params: FrameLayout.LayoutParams,
        it: ValueAnimator?
    ) {
        if (animateToTop) {
            params.topMargin = it?.animatedValue as Int
        } else {
            params.bottomMargin = it?.animatedValue as Int
        }
        // Changing the params object alone does not lay the view out again; requestLayout makes
        // the new margin take effect.
        binding.locationView.requestLayout()
    }

    override fun onBackPressed(): Boolean {
        // Before the title is visible the press is not consumed, and returning false leaves back
        // handling to the caller.
        if (binding.titleView.visibility == View.VISIBLE) {
            activity?.run {
                setResult(RESULT_CANCELED_LOCATION_NOT_GRANTED)
                finish()
            }
            return true
        }
        return false
    }
}
