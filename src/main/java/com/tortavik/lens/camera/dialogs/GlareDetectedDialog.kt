/*
 * Shows a bottom sheet warning about glare. It reuses the blur-detection layout and replaces the
 * message text with the glare string. On each button click the parent fragment, cast to
 * GlareDetectedListener, is asked first. Only when its Boolean equals a stored literal is a glare
 * analytics action logged and the sheet dismissed, and try again also notifies the constructor's
 * NegativeResultListener. The allow-submit flag, set through setAllowSubmitUndetectedDocsIsOn
 * before the view is built, controls cancelability and whether the OK button is visible.
 */
package com.tortavik.lens.camera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.resource.ids.AppStrings
import app.resource.ids.DrawableIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortavik.lens.camera.dialogs.base.NegativeResultListener
import com.tortavik.lens.camera.extensions.isNightModeActive
import com.tortavik.lens.databinding.DialogBlurDetectionLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.TortavikLensHelper

class GlareDetectedDialog(private val manageCounterPreference: NegativeResultListener) : BottomSheetDialogFragment() {
    interface GlareDetectedListener {
        fun onTryAgainGlareDetectionClicked(): Boolean
        fun onOkGlareDetectionClicked(): Boolean
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE = GlareDetectedDialogLiterals.`Int$class-GlareDetectedDialog`()
    }

    /**
     * The binding is non-null only while the view exists; onViewCreated unwraps it once and passes
     * it down, so setupButtons works with a non-null binding.
     */
    private var binding: DialogBlurDetectionLensBinding? = null
    /**
     * Defaults to true, is not kept across recreation, and is read only once, in onViewCreated.
     */
    private var allowSubmitUndetectedDocs = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogBlurDetectionLensBinding.inflate(inflater, container, GlareDetectedDialogLiterals.`Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-GlareDetectedDialog`())
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone, because the fragment can outlive it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, nothing in this block runs, including the text, cancelability
        // and button listeners.
        binding?.let { bind ->
            bind.documentDetectedText.setText(AppStrings.tortavik_lens_crop_confirm_fragment_glare_detected_text)

            val ctx = context
            if (ctx != null) {
                // The tint and colour setup need a context and the background drawable; without
                // them they are skipped, but the text, cancelability and buttons are still set.
                ContextCompat.getDrawable(ctx, DrawableIds.background_dialogs_view_tortavik_lens)?.let {
                    DrawableCompat.wrap(it)?.let { wrappedDrawable ->
                        DrawableCompat.setTint(wrappedDrawable, ThemeHelper.getSecondaryColorFromTortavikSettings(ctx))
                        bind.container.background = wrappedDrawable

                        DialogColorsSetter(
                            settings = TortavikLensHelper.settings,
                            isDarkModeActive = ctx.isNightModeActive(),
                            messageTxtView = bind.documentDetectedText,
                            leftButton = bind.tryAgainButton,
                            rightButton = bind.okButton,
                        )
                    }
                }
            }

            // A false flag makes the sheet ignore back presses and outside taps, so only the
            // buttons can close it.
            isCancelable = allowSubmitUndetectedDocs

            setupButtons(bind)
        }
    }

    fun setAllowSubmitUndetectedDocsIsOn(isOn: Boolean) {
        allowSubmitUndetectedDocs = isOn
    }

    private fun setupButtons(binding: DialogBlurDetectionLensBinding) {
        // Resolved once here; it is null when no parent fragment implements GlareDetectedListener,
        // and then clicks do nothing.
        val listener = parentFragment as? GlareDetectedListener

        binding.tryAgainButton.setOnClickListener {
            handleTryAgainClick(listener)
        }

        // Both states are set explicitly, so the button matches the flag whatever the layout
        // declares.
        binding.okButton.visibility = if (allowSubmitUndetectedDocs) View.VISIBLE else View.GONE

        binding.okButton.setOnClickListener {
            handleOkClick(listener)
        }
    }

    private fun handleTryAgainClick(listener: GlareDetectedListener?) {
        // A null listener gives null, which never equals the literal. On a match the glare action
        // is logged, a negative result is reported, and the sheet is dismissed without throwing if
        // state has already been saved.
        if (listener?.onTryAgainGlareDetectionClicked() == GlareDetectedDialogLiterals.`Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`()) {
            AnalyticsLogger.log(
                AnalyticsEvent.SUBMIT_GLARE_ALERT_SHOW,
                context,
                ApiKey.ACTION,
                GlareDetectedDialogLiterals.`String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`()
            )
            manageCounterPreference.onNegativeResult()
            dismissAllowingStateLoss()
        }
    }

    private fun handleOkClick(listener: GlareDetectedListener?) {
        // This is the same check using the OK method and its own literal; it logs the same event
        // with a different action string and reports no negative result.
        if (listener?.onOkGlareDetectionClicked() == GlareDetectedDialogLiterals.`Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`()) {
            AnalyticsLogger.log(
                AnalyticsEvent.SUBMIT_GLARE_ALERT_SHOW,
                context,
                ApiKey.ACTION,
                GlareDetectedDialogLiterals.`String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`()
            )
            dismissAllowingStateLoss()
        }
    }
}
