/*
 * Shows a bottom sheet with a try-again button and an ok button, the ok button and back-dismissal
 * available only when the submit flag allows. The view is inflated into a binding in onCreateView
 * and themed in onViewCreated, and its buttons are wired in setupButtons. Each button first asks
 * the parent fragment through BlurDetectionCallback whether to proceed. Only a true answer logs an
 * analytics event and dismisses the sheet. The submit flag must be set before the view is created,
 * because it is read only at that point.
 */
package com.tortavik.lens.camera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortavik.lens.camera.dialogs.base.NegativeResultListener
import com.tortavik.lens.camera.extensions.isNightModeActive
import com.tortavik.lens.databinding.DialogBlurDetectionLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.TortavikLensHelper
import app.resource.ids.DrawableIds

internal class BlurDetectedDialog(
    private val manageCounterPreference: NegativeResultListener
) : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so calls outside
     * that window do nothing.
     */
    private var binding: DialogBlurDetectionLensBinding? = null

    private var allowSubmitUndetectedDocs = true

    /**
     * Takes effect only if called before onViewCreated, where the flag is read once; changing it
     * later leaves a shown sheet unchanged.
     */
    fun setAllowSubmitUndetectedDocsIsOn(allowSubmitUndetectedDocs: Boolean) {
        this.allowSubmitUndetectedDocs = allowSubmitUndetectedDocs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The attach-to-root argument comes from BlurDetectedDialogLiterals; the returned root
        // becomes the fragment's view.
        binding = DialogBlurDetectionLensBinding.inflate(
            inflater,
            container,
            BlurDetectedDialogLiterals.inflateAttachToRoot
        )

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { t ->
            val backgroundShapeDrawable =
                ContextCompat.getDrawable(t, DrawableIds.background_dialogs_view_tortavik_lens)
            // If the drawable cannot be loaded, the rest of this block is skipped, including
            // DialogColorsSetter. Wrapping lets DrawableCompat apply the tint.
            val drawable = backgroundShapeDrawable?.let { DrawableCompat.wrap(it) }
            drawable?.let {
                DrawableCompat.setTint(
                    it,
                    ThemeHelper.getSecondaryColorFromTortavikSettings(t)
                )
                binding?.container?.background = it
                binding?.documentDetectedText?.let { textView ->
                    binding?.okButton?.let { okButton ->
                        DialogColorsSetter(
                            TortavikLensHelper.settings,
                            t.isNightModeActive(),
                            textView,
                            binding?.tryAgainButton,
                            okButton
                        )
                    }
                }
            }
        }
        // Without submit permission, back and outside touches cannot close the sheet, so one of
        // the buttons must end it.
        isCancelable = allowSubmitUndetectedDocs
        setupButtons()
    }

    private fun setupButtons() {
        binding?.tryAgainButton?.setOnClickListener(::onTryAgainClicked)

        // Continuing with a blurry image is only offered when undetected documents may be submitted
        if (!allowSubmitUndetectedDocs) {
            binding?.okButton?.visibility = View.GONE
        }

        binding?.okButton?.setOnClickListener(::onOkClicked)
    }

    /**
     * Acts only when the parent fragment implements BlurDetectionCallback and returns true.
     * Otherwise the sheet stays open and nothing is logged, and this includes a sheet with no
     * parent fragment.
     */
    private fun onTryAgainClicked(v: View) {
        if (parentFragment != null && parentFragment is BlurDetectionCallback) {
            if ((parentFragment as? BlurDetectionCallback)?.
                onTryAgainBlurDetectionClicked() == true) {
                AnalyticsLogger.log(
                    AnalyticsEvent.SUBMIT_BLUR_ALERT_SHOW,
                    context,
                    ApiKey.ACTION,
                    BlurDetectedDialogLiterals.tryAgainLabel
                )
                // Only the try-again path reports to the listener, and it does so before
                // dismissing.
                manageCounterPreference.onNegativeResult()
                // The state-loss variant avoids an exception when dismissing after the host has
                // saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onOkClicked(v: View) {
        if (parentFragment != null && parentFragment is BlurDetectionCallback) {
            if ((parentFragment as? BlurDetectionCallback)?.
                onOkBlurDetectionClicked() == true) {
                AnalyticsLogger.log(
                    AnalyticsEvent.SUBMIT_BLUR_ALERT_SHOW,
                    context,
                    ApiKey.ACTION,
                    BlurDetectedDialogLiterals.continueLabel
                )
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The parent fragment implements this. Each method returns true to let the sheet log the
     * choice and close itself, or false to keep it open.
     */
    interface BlurDetectionCallback {
        fun onOkBlurDetectionClicked(): Boolean
        fun onTryAgainBlurDetectionClicked(): Boolean
    }
}
