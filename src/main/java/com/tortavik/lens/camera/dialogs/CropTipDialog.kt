/*
 * Shows a one-button tip bottom sheet about cropping and records through analytics how the user
 * closed it. Pressing OK logs the FINGER_CROP_ALERT_SHOW event with the true text and then
 * dismisses the sheet. Cancelling by back press or an outside tap logs the same event with the
 * false text. The binding exists only between onCreateView and onDestroyView, and the theming done
 * in onViewCreated does not depend on the click handling.
 */
package com.tortavik.lens.camera.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortavik.lens.camera.extensions.isNightModeActive
import com.tortavik.lens.databinding.TipLensDialogBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.TortavikLensHelper
import app.resource.ids.DrawableIds

internal class CropTipDialog : BottomSheetDialogFragment() {
    /**
     * Valid only while the view exists; set to null in onDestroyView.
     */
    private var _binding: TipLensDialogBinding? = null

    private fun getBinding(): TipLensDialogBinding? = _binding

    private fun setupButton() {
        getBinding()?.okButton?.setOnClickListener { handleDismissClick(this, it) }
    }

    /**
     * A programmatic dismiss does not go through onCancel, so this path logs only the true value
     * and the cancel path logs only the false value.
     */
    private fun handleDismissClick(cropTipDialog: CropTipDialog, view: View) {
        cropTipDialog.context?.let {
            // Logging is skipped if the fragment is no longer attached to a context, but the
            // dismiss below still happens.
            AnalyticsLogger.log(
                AnalyticsEvent.FINGER_CROP_ALERT_SHOW, it, ApiKey.ACTION,
                CropTipDialogLiterals.trueText())
        }
        cropTipDialog.dismissAllowingStateLoss()
    }

    /**
     * Called when the user cancels the dialog rather than when it is dismissed in code, giving the
     * second outcome of the same analytics event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        context?.let {
            AnalyticsLogger.log(
                AnalyticsEvent.FINGER_CROP_ALERT_SHOW, it, ApiKey.ACTION,
                CropTipDialogLiterals.falseText())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =  TipLensDialogBinding.inflate(
            inflater, container, CropTipDialogLiterals.inflateFlag())
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            val wrappedDrawable = ContextCompat.getDrawable(it, DrawableIds.background_dialogs_view_tortavik_lens)
                ?.let { drawable -> DrawableCompat.wrap(drawable) }
            // All theming is skipped if the background drawable is missing; the OK handler is
            // still attached.
            if (wrappedDrawable != null) {
                DrawableCompat.setTint(wrappedDrawable, ThemeHelper.getSecondaryColorFromTortavikSettings(it))
                getBinding()?.coordinatorLayout?.background = wrappedDrawable
                // There is no left button here, so only OK is colored as the right button; the
                // body text gets the message color.
                getBinding()?.tipBodyText?.let { tipBodyText ->
                    getBinding()?.okButton?.let { okButton ->
                        val dialogColorsSetter = DialogColorsSetter(
                            TortavikLensHelper.settings, it.isNightModeActive(),
                            tipBodyText, rightButton = okButton
                        )
                        // The title reuses the message color from the same setter; if no custom
                        // message color is configured for the current mode, the title keeps its
                        // layout color.
                        getBinding()?.tipTitleText?.let { tipTitleText -> dialogColorsSetter.setMessageColor(tipTitleText) }
                    }
                }
            }
        }
        setupButton()
    }
}
