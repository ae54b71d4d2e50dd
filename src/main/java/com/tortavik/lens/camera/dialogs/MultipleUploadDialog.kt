/*
 * Shows a bottom sheet asking the user to confirm a multiple upload, and passes Yes or No to the
 * hosting activity through MultipleUploadListener. Either button dismisses the sheet only when the
 * activity's callback returns true. The binding is created in onCreateView, used in onViewCreated
 * to tint the background and color the text and buttons, and cleared in onDestroyView. The click
 * handlers are attached last, after the theming.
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
import com.tortavik.lens.databinding.MultipleUploadConfirmDialogBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import app.resource.ids.DrawableIds

internal class MultipleUploadDialog : BottomSheetDialogFragment() {

    /**
     * Implemented by the host activity rather than a parent fragment; a true return closes the
     * sheet and false keeps it open.
     */
    interface MultipleUploadListener {
        fun onYesClick(): Boolean
        fun onNoClicked(): Boolean
    }

    /**
     * Holds views only between onCreateView and onDestroyView; after that, getBinding() returns
     * null and the safe calls skip their work.
     */
    private var _binding: MultipleUploadConfirmDialogBinding? = null

    private fun getBinding(): MultipleUploadConfirmDialogBinding? = _binding

    private fun setupButtons() {
        getBinding()?.yesButton?.setOnClickListener { handleYesClick(this, it) }
        getBinding()?.noButton?.setOnClickListener { handleNoClick(this, it) }
    }

    /**
     * The activity is cast on each click, so if the activity does not implement the listener the
     * click is ignored and the sheet stays open.
     */
    private fun handleYesClick(dialog: MultipleUploadDialog, view: View) {
        (dialog.activity as? MultipleUploadListener)?.let { listener ->
            if (listener.onYesClick()) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Handled the same way as Yes; No has no extra side effects here beyond what the activity
     * does.
     */
    private fun handleNoClick(dialog: MultipleUploadDialog, view: View) {
        (dialog.activity as? MultipleUploadListener)?.let { listener ->
            if (listener.onNoClicked()) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The attach flag passed to inflate comes from MultipleUploadDialogLiterals; the returned
        // root is the fragment's content view.
        _binding =  MultipleUploadConfirmDialogBinding.inflate(
            inflater, container, MultipleUploadDialogLiterals.`Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-MultipleUploadDialog`())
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
            // If the background drawable is not found, the tint and text colors are skipped
            // together, but the buttons are still wired.
            if (wrappedDrawable != null) {
                DrawableCompat.setTint(wrappedDrawable, ThemeHelper.getSecondaryColorFromTortavikSettings(it))
                getBinding()?.coordinatorLayout?.background = wrappedDrawable
                // The detected-text view gets the message color, No is passed as the optional left
                // button and Yes as the right button; the setter does its work from its
                // constructor.
                getBinding()?.detectedTextView?.let { detectedTextView ->
                    getBinding()?.yesButton?.let { yesButton ->
                        DialogColorsSetter(
                            TortavikLensHelper.settings, it.isNightModeActive(),
                            detectedTextView,
                            getBinding()?.noButton, yesButton
                        )
                    }
                }
            }
        }
        setupButtons()
    }
}
