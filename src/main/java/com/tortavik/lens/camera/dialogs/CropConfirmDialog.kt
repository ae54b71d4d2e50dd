/*
 * Shows a bottom sheet after cropping that lets the user either try the crop again or keep the
 * result, and passes the choice to the parent fragment through CropConfirmListener. The listener
 * is looked up once when the buttons are wired, and each handler dismisses the sheet only when the
 * listener's return value matches a flag from CropConfirmDialogLiterals. The binding exists only
 * between onCreateView and onDestroyView. The background tint and text colors are applied before
 * the handlers are attached.
 */
package com.tortavik.lens.camera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortavik.lens.camera.extensions.isNightModeActive
import com.tortavik.lens.databinding.DialogCropConfirmLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import app.resource.ids.DrawableIds

internal class CropConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Implemented by the parent fragment; the Boolean each call returns decides whether the sheet
     * closes.
     */
    interface CropConfirmListener {
        fun onTryAgainClicked(): Boolean
        fun onOkClicked(): Boolean
    }

    /**
     * Held only while the view exists and reset in onDestroyView; later calls to getBinding()
     * return null.
     */
    private var _binding: DialogCropConfirmLensBinding? = null

    private fun getBinding(): DialogCropConfirmLensBinding? = _binding

    private fun setupButtons() {
        val parentDialog = this.parentFragment
        // Resolved once when the buttons are set up, so a parent that changes later is not picked
        // up; a parent without the interface yields null, and both buttons then do nothing.
        val listener = if (parentDialog is CropConfirmListener) parentDialog as? CropConfirmListener else null
        getBinding()?.tryAgainButton?.setOnClickListener { handleTryAgainClick(listener, this, it) }
        getBinding()?.keepButton?.setOnClickListener { handleOkClick(listener, this, it) }
    }

    private fun handleTryAgainClick(
        listener: CropConfirmListener?,
        cropConfirmDialog: CropConfirmDialog,
        view: View
    ) {
        listener?.let {
            // The result is compared with a flag from CropConfirmDialogLiterals rather than tested
            // as true, so the sheet closes only when the two are equal.
            if (it.onTryAgainClicked() == CropConfirmDialogLiterals.setupFlag()) {
                cropConfirmDialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun handleOkClick(
        listener: CropConfirmListener?,
        cropConfirmDialog: CropConfirmDialog,
        view: View
    ) {
        listener?.let {
            // Keep uses its own flag, setupAltFlag(), which may differ from the flag used for
            // try-again.
            if (it.onOkClicked() == CropConfirmDialogLiterals.setupAltFlag()) {
                cropConfirmDialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCropConfirmLensBinding.inflate(
            inflater,
            container,
            CropConfirmDialogLiterals.inflateFlag())
        return getBinding()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            val wrappedDrawable =
                ContextCompat.getDrawable(it, DrawableIds.background_dialogs_view_tortavik_lens)
                    ?.let { drawable -> DrawableCompat.wrap(drawable) }
            // Without the background drawable the method skips the tint and the text colors, but
            // still wires the buttons below.
            if (wrappedDrawable != null) {
                DrawableCompat.setTint(wrappedDrawable, ThemeHelper.getSecondaryColorFromTortavikSettings(it))
                getBinding()?.container?.background = wrappedDrawable
                // Try-again is passed as the optional left button and keep as the required right
                // button; DialogColorsSetter colors them from its constructor.
                getBinding()?.titleText?.let { titleText ->
                    getBinding()?.keepButton?.let { keepButton ->
                        DialogColorsSetter(
                            TortavikLensHelper.settings, it.isNightModeActive(),
                            titleText, getBinding()?.tryAgainButton, keepButton
                        )
                    }
                }
            }
        }
        setupButtons()
    }
}
