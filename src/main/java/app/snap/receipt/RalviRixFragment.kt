/*
 * Runs one receipt scan: it opens the camera for the offer passed in its arguments, and routes the
 * lens SDK's callbacks into the view model. The receipt goes up either as an image path in
 * decoupled mode or as the JSON result otherwise. It then renders each receipt state the view
 * model publishes: fading processing messages while loading, a success screen that hands off to
 * the results activity, or an error view. Taps on the error view come back through
 * SnapResultActions and go straight to the view model.
 */
package app.snap.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.databinding.SnapReceiptBinding
import app.state.ViewState
import com.fendatia.R
import com.fendatia.modules.snap.data.ReceiptState
import com.fendatia.modules.snap.data.SnapErrorType
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.data.SnapReceiptStateResponse
import com.fendatia.modules.snap.data.SnapReceiptUtils
import com.fendatia.modules.snap.history.BelriLiaActivity
import com.fendatia.modules.snap.results.SnapResultsActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.TortavikLensDelegate
import kotlin.random.Random
import org.json.JSONObject

class RalviRixFragment : Fragment(), SnapResultActions {

    private lateinit var binding: SnapReceiptBinding
    /**
     * Built with a plain constructor, so this view model lives exactly as long as this fragment
     * object.
     */
    private val viewModel = SnapReceiptViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SnapReceiptBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown, not only when the fragment itself is removed.
        viewModel.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRandomTitle()
        binding.errorView.registerEventsListener(this)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so callbacks
        // never touch a dead binding.
        viewModel.receiptState.observe(viewLifecycleOwner) {
            onReceiptStateChanged(it)
        }
        // The "PRODUCT" key matches createArgs; without arguments the offer is null.
        val product = arguments?.getParcelable<SnapOfferItem>("PRODUCT")
        viewModel.showCamera(offer = product, activity = requireActivity())

        // The delegate is set globally on TortavikLens, so each new view replaces the previous
        // one.
        TortavikLens.setDelegate(object : TortavikLensDelegate {
            override fun tortavikLensClose(sessionResult: JSONObject) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                // Every close is logged as a non-fatal exception carrying the whole session JSON,
                // including successful sessions.
                crashlytics.recordException(RuntimeException("Processing json result = $sessionResult"))

                // getInt throws if "session_scan_count" is missing. A count of 2 starts
                // processing, while 0 means nothing was scanned and the screen is left.
                if (sessionResult.getInt("session_scan_count") != 0) {
                    viewModel.onProcessingStarted()
                } else {
                    // If the fragment is detached, activity is null and nothing happens.
                    activity?.onBackPressed()
                }
            }

            override fun tortavikLensError(error: JSONObject) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(RuntimeException("tortavikLensError = $error"))
                showReceiptError(SnapErrorType.GENERAL_ERROR)
            }

            override fun tortavikLensUpdate(update: JSONObject) {
                // In decoupled mode the upload starts from the original image path sent in an
                // update. tortavikLensSuccess then submits nothing, so only one of the two paths
                // ever sends a receipt.
                if (TortavikManager.decoupledModeOn &&
                    update.optString("msg") == "img_original_path") {
                    // getString throws if the update has no "data" field.
                    val imagePath = update.getString("data")
                    viewModel.uploadDocumentDecoupled(imagePath)
                }
            }

            override fun tortavikLensSuccess(result: JSONObject) {
                if (!TortavikManager.decoupledModeOn) {
                    // Converts the org.json object into a Gson tree by serialising it to a string
                    // and parsing it back.
                    val json = JsonParser.parseString(result.getJSONObject("data").toString())
                    viewModel.submitSnap(json)
                }
            }
        })
    }

    private fun showRandomTitle() {
        // mapOf keeps insertion order, so the index picks a stable pair. Random.nextInt(4) yields
        // 0 to 3, so index 2 shows variant_3 with crystall_ball.json.
        val possibilities = mapOf(
            R.string.snap_scanning_title_variant_1 to "magic_hat.json",
            R.string.snap_scanning_title_variant_2 to "magic_wand.json",
            R.string.snap_scanning_title_variant_3 to "crystall_ball.json",
            R.string.snap_scanning_title_variant_4 to "cauldron.json"
        )

        val randomIndex = Random.nextInt(possibilities.size)
        val entry = possibilities.entries.elementAt(randomIndex)

        binding.loadingAnimation.setAnimation(entry.value)
        binding.loadingAnimation.playAnimation()
        binding.footerText.text = getString(entry.key)
    }

    private fun onReceiptStateChanged(state: ViewState<SnapReceiptStateResponse>) {
        when (state.state) {
            ViewState.Status.LOADING -> {
                showProcessingSteps()
            }
            ViewState.Status.CONTENT -> {
                // Only ISSUED counts as success. The comparison can only pass when data is
                // non-null, so requireNotNull cannot fail here.
                if (state.data?.state == ReceiptState.ISSUED) {
                    showSuccess(requireNotNull(state.data))
                } else {
                    // When data is null, the mapper receives a null state.
                    val errorType = SnapReceiptUtils.mapReceiptStateToError(state.data?.state)
                    // Uses the offer id from the view model's snap state, or 0 when it has none.
                    showReceiptError(errorType, viewModel.snapState.value?.data?.id ?: 0)
                }
            }
            // Any other status is ignored, leaving the current UI as it is.
            ViewState.Status.ERROR -> showReceiptError(SnapErrorType.GENERAL_ERROR)
            else -> {}
        }
    }

    private fun showReceiptError(errorType: SnapErrorType, offerId: Int = 0) {
        // NEEDS_TIME does not use the shared error view. It shows the hourglass frame with a
        // button to the history screen and does not report to the view model.
        if (errorType == SnapErrorType.NEEDS_TIME) {
            binding.webView.loadUrl("file:///android_asset/anim_hour_glass.svg")
            binding.subtitleText.text = SnapReceiptUtils.fromHtmlCompat(resources.getString(R.string.snap_error_description_correction_required))
            binding.frame.isVisible = true
            binding.button.setOnClickListener {
                openHistoryAndFinish(it)
            }
        } else {
            // Every other error hides the frame, shows the error view and reports the type to the
            // view model.
            binding.frame.isVisible = false
            binding.container.isVisible = true
            binding.errorView.onError(errorType, offerId = offerId)
            viewModel.onReceiptErrorShown(errorType)
        }
    }

    private fun openHistoryAndFinish(v: View) {
        // Finishing the host activity after starting history means back does not return to this
        // scan.
        startActivity(BelriLiaActivity.getStartIntent(requireActivity()))
        requireActivity().finish()
    }

    private fun showSuccess(response: SnapReceiptStateResponse) {
        binding.loadingAnimation.isVisible = false
        binding.footerText.isVisible = false
        binding.priceText.isVisible = false
        binding.errorView.isVisible = false
        binding.frame.isVisible = false
        // Zero alpha keeps any running processing message from showing over the success screen.
        binding.priceText.alpha = 0f
        binding.image.isVisible = true
        binding.detailText.isVisible = true
        binding.titleText.isVisible = true
        binding.titleText.text =
            resources.getString(R.string.snap_bonus_miles, response.totalMiles.toString())
        binding.successAnimation.isVisible = true
        binding.successAnimation.playAnimation()
        // After the 5000 ms delay the results open. The runnable can still fire after the fragment
        // has detached, which is why launchResults checks its context.
        binding.successAnimation.postDelayed({ launchResults(response) }, 5000L)
    }

    private fun launchResults(response: SnapReceiptStateResponse) {
        // A null context means the fragment is detached, so nothing launches.
        if (context != null) {
            requireContext().startActivity(
                SnapResultsActivity.getStartIntent(requireContext(), response)
            )
            requireActivity().finish()
        }
    }

    // Steps through the processing messages, fading each one out before the next fades in.
    private fun showProcessingSteps() {
        // Tracing the timing: the first message finishes fading in at 600 ms, and each message
        // then holds for 1500 ms. The fourth message is fully shown at 8100 ms and is never faded
        // out.
        binding.priceText.setText(R.string.snap_processing_progress_1)
        binding.container.isVisible = true
        fadeView(binding.priceText, 100L, false, onEnd = {
            fadeView(binding.priceText, 1500L, true, onEnd = {
                binding.priceText.setText(R.string.snap_processing_progress_2)
                fadeView(binding.priceText, 0, false, onEnd = {
                    fadeView(binding.priceText, 1500L, true, onEnd = {
                        binding.priceText.setText(R.string.snap_processing_progress_3)
                        fadeView(binding.priceText, 0, false, onEnd = {
                            fadeView(binding.priceText, 1500L, true, onEnd = {
                                binding.priceText.setText(R.string.snap_processing_progress_4)
                                fadeView(binding.priceText, 0, false)
                            })
                        })
                    })
                })
            })
        })
    }

    /**
     * A null view is a no-op. The 500 ms default duration is added after startDelay, and onEnd
     * fires when the animation finishes, which is what chains the processing steps together.
     */
    private fun fadeView(v: View?, startDelay: Long, fadeOut: Boolean, duration: Long = 500L, onEnd: () -> Unit = {}) {
        v?.let {
            // Any running animation is cleared before the new one is attached.
            it.clearAnimation()
            val animation = if (fadeOut) {
                AlphaAnimation(1f, 0f)
            } else {
                AlphaAnimation(0f, 1f)
            }
            animation.duration = duration
            // startOffset postpones the start without blocking, so a zero delay starts the fade at
            // once.
            animation.startOffset = startDelay
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) = onEnd()
            })
            animation.start()
            it.animation = animation
            it.animate()
        }
    }

    /**
     * These error-view actions are forwarded unchanged to the view model.
     */
    override fun onSnapAnotherReceiptCtaClick() {
        viewModel.onSnapAnotherReceiptCtaClick()
    }

    override fun onRetakeSnapCtaClick() {
        viewModel.onRetakeSnapCtaClick()
    }

    override fun onViewActivityDetailsCtaClick() {
        viewModel.onViewActivityDetailsCtaClick()
    }

    override fun onViewSnapFaqClick() {
        viewModel.onViewSnapFaqClick()
    }

    companion object {

        /**
         * Pair this with createArgs so the "PRODUCT" key that onViewCreated reads is present.
         */
        fun newInstance(args: Bundle) = RalviRixFragment().apply {
            arguments = args
        }

        fun createArgs(offer: SnapOfferItem) = Bundle().apply {
            putParcelable("PRODUCT", offer)
        }

    }
}
