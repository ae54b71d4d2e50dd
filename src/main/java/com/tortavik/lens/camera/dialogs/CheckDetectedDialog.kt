/*
 * Shows a bottom sheet that asks whether to go on to capture the back of a check, and forwards the
 * answer to the parent fragment through BackCheckListener. When the settings mark the back as
 * required, the No button is hidden and the sheet cannot be cancelled, so the Yes path is left as
 * the user's way forward. The view binding lives only between onCreateView and onDestroyView;
 * every access goes through getBinding() with safe calls, so late callbacks do nothing. Background
 * tint and text colors are applied in onViewCreated before the click handlers are attached.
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
import com.tortavik.lens.databinding.DialogCheckDetectionLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.TortavikLensHelper
import app.resource.ids.DrawableIds

/**
 * The listener is notified on No, and only after the parent fragment has accepted the cancel.
 */
internal class CheckDetectedDialog(
    private val manageCounterPreference: NegativeResultListener
) : BottomSheetDialogFragment() {

    /**
     * Implemented by the parent fragment; each method returns true when the dialog should close,
     * and false keeps it open.
     */
    internal interface BackCheckListener {
        fun onCaptureBackCheck(): Boolean
        fun onCancelBackCheck(): Boolean
    }

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment holds no
     * views after that.
     */
    private var _binding: DialogCheckDetectionLensBinding? = null

    private fun getBinding(): DialogCheckDetectionLensBinding? = _binding

    private fun setupButtons() {
        getBinding()?.noButton?.setOnClickListener { handleNoClick(this, it) }
        getBinding()?.yesButton?.setOnClickListener { handleYesClick(this, it) }
    }

    /**
     * Does nothing if the parent fragment does not implement BackCheckListener. On a true result,
     * the negative-result listener runs before the dismiss, so its update happens even if the
     * dismiss is then ignored.
     */
    private fun handleNoClick(dialog: CheckDetectedDialog, view: View) {
        (dialog.parentFragment as? BackCheckListener)?.let { listener ->
            if (listener.onCancelBackCheck()) {
                dialog.manageCounterPreference.onNegativeResult()
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Logs the submit event only when the parent accepts the capture; a false result leaves the
     * sheet open and logs nothing.
     */
    private fun handleYesClick(dialog: CheckDetectedDialog, view: View) {
        (dialog.parentFragment as? BackCheckListener)?.let { listener ->
            if (listener.onCaptureBackCheck()) {
                AnalyticsLogger.log(AnalyticsEvent.SUBMIT_ADD_BACK_CHECK, dialog.context, null, null)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCheckDetectionLensBinding.inflate(
            inflater, container, CheckDetectedDialogLiterals.inflateFlag()
        )
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requiredMessage = TortavikLensHelper.settings.checksBackIsRequired
        // For example, when checksBackIsRequired is true, No is GONE and the two calls below turn
        // off back-press and outside-touch cancel.
        getBinding()?.noButton?.visibility = if (requiredMessage) View.GONE else View.VISIBLE
        dialog?.setCancelable(!requiredMessage)
        dialog?.setCanceledOnTouchOutside(!requiredMessage)
        context?.let {
            val wrappedDrawable =
                ContextCompat.getDrawable(it, DrawableIds.background_dialogs_view_tortavik_lens)
                    ?.let { drawable -> DrawableCompat.wrap(drawable) }
            // If the background drawable cannot be loaded, neither the tint nor the custom text
            // colors are applied, and the buttons keep their layout defaults.
            if (wrappedDrawable != null) {
                DrawableCompat.setTint(wrappedDrawable, ThemeHelper.getSecondaryColorFromTortavikSettings(it))
                getBinding()?.container?.background = wrappedDrawable

                // DialogColorsSetter applies the colors in its init block, so the new object is
                // not kept; both the message text and the Yes button must be present, while No may
                // be null.
                getBinding()?.documentDetectedText?.let { documentDetectedText ->
                    getBinding()?.yesButton?.let { yesButton ->
                        DialogColorsSetter(
                            TortavikLensHelper.settings, it.isNightModeActive(),
                            documentDetectedText,
                            getBinding()?.noButton, yesButton
                        )
                    }
                }
            }
        }
        // Runs even when the color setup above was skipped, so the buttons always get their
        // handlers once the view exists.
        setupButtons()
    }
}
