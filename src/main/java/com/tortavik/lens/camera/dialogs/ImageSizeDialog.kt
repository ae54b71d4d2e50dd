/*
 * Shows a bottom sheet with a title, body text, a try-again button and a keep button. There is no
 * flag for cancelability or hidden buttons, so both buttons always get listeners when the binding
 * exists. Clicks ask the parent fragment, cast to ImageSizeListener, and the sheet is dismissed
 * only when its Boolean equals a stored literal. Try again also notifies the constructor's
 * NegativeResultListener. Unlike the two detection dialogs above, it logs no analytics.
 */
package com.tortavik.lens.camera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.resource.ids.DrawableIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortavik.lens.camera.dialogs.base.NegativeResultListener
import com.tortavik.lens.camera.extensions.isNightModeActive
import com.tortavik.lens.databinding.DialogImageSizeLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper

class ImageSizeDialog(private val manageCounterPreference: NegativeResultListener) : BottomSheetDialogFragment() {
    interface ImageSizeListener {
        fun onTryAgainImageSizeClicked(): Boolean
        fun onOkImageSizeClicked(): Boolean
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE = ImageSizeDialogLiterals.`Int$class-ImageSizeDialog`()
    }

    /**
     * Valid only between onCreateView and onDestroyView; accesses use ?. and do nothing outside
     * that span.
     */
    private var binding: DialogImageSizeLensBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogImageSizeLensBinding.inflate(inflater, container, ImageSizeDialogLiterals.`Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-ImageSizeDialog`())
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed views so the fragment doesn't keep them alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = context
        if (ctx != null) {
            // The background tint and the colours are applied only when there is a context and the
            // drawable loads; the button listeners are set either way.
            ContextCompat.getDrawable(ctx, DrawableIds.background_dialogs_view_tortavik_lens)?.let { drawable ->
                DrawableCompat.wrap(drawable)?.let { wrappedDrawable ->
                    DrawableCompat.setTint(wrappedDrawable, ThemeHelper.getSecondaryColorFromTortavikSettings(ctx))
                    binding?.container?.background = wrappedDrawable

                    // The setter is built only if the body text and keep button exist; the keep
                    // button fills the right-button slot.
                    binding?.bodyText?.let { message ->
                        binding?.keepButton?.let { okButton ->
                            val dialogColorsSetter = DialogColorsSetter(
                            settings = TortavikLensHelper.settings,
                            isDarkModeActive = ctx.isNightModeActive(),
                            messageTxtView = message,
                            leftButton = binding?.tryAgainButton,
                            rightButton = okButton,
                        )

                            // After construction, the title also goes through the setter's
                            // setMessageColor, but only when the title view exists.
                            binding?.titleText?.let {
                                dialogColorsSetter.setMessageColor(it)
                            }
                        }
                    }
                }
            }
        }

        setupButtons()
    }

    private fun setupButtons() {
        // Null when the parent fragment is missing or doesn't implement ImageSizeListener; clicks
        // then leave the dialog open.
        val listener = parentFragment as? ImageSizeListener

        binding?.tryAgainButton?.setOnClickListener {
            handleTryAgainClick(listener)
        }

        binding?.keepButton?.setOnClickListener {
            handleOkClick(listener)
        }
    }

    private fun handleTryAgainClick(listener: ImageSizeListener?) {
        // A null listener never matches the literal. On a match, the negative result is reported
        // before the sheet is dismissed.
        if (listener?.onTryAgainImageSizeClicked() == ImageSizeDialogLiterals.`Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-ImageSizeDialog`()) {
            manageCounterPreference.onNegativeResult()
            dismissAllowingStateLoss()
        }
    }

    private fun handleOkClick(listener: ImageSizeListener?) {
        // On a match, keep dismisses the sheet without reporting a negative result.
        if (listener?.onOkImageSizeClicked() == ImageSizeDialogLiterals.`Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-ImageSizeDialog`()) {
            dismissAllowingStateLoss()
        }
    }
}
