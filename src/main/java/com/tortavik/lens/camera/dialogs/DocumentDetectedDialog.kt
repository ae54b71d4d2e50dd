/*
 * Shows a bottom sheet saying no document was found, with a try-again button and, when submitting
 * undetected documents is allowed, an OK button. The parent fragment is cast to
 * DocumentDetectedListener when the buttons are wired. Each click asks it first, and the action is
 * logged and the sheet dismissed only when its Boolean answer equals a stored literal. Try again
 * also notifies the constructor's NegativeResultListener. setAllowSubmitUndetectedDocsIsOn must be
 * called before the view is created, because onViewCreated reads the flag once for both
 * cancelability and the OK button.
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
import com.tortavik.lens.databinding.DialogDocumentDetectionLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.TortavikLensHelper

class DocumentDetectedDialog(private val manageCounterPreference: NegativeResultListener) : BottomSheetDialogFragment() {
    /**
     * Implemented by the parent fragment; the handlers compare each method's Boolean result with a
     * literal to decide whether the dialog reacts to the click.
     */
    interface DocumentDetectedListener {
        fun onTryAgainDocumentDetectionClicked(): Boolean
        fun onOkDocumentDetectionClicked(): Boolean
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE = DocumentDetectedDialogLiterals.`Int$class-DocumentDetectedDialog`()
    }

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; every access goes
     * through ?., so calls outside that span do nothing.
     */
    private var binding: DialogDocumentDetectionLensBinding? = null

    /**
     * Defaults to true and is not kept in saved state, so a recreated dialog starts cancelable
     * with the OK button left as the layout has it.
     */
    private var allowSubmitUndetectedDocs = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDocumentDetectionLensBinding.inflate(inflater, container, DocumentDetectedDialogLiterals.`Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-DocumentDetectedDialog`())
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here drops references to the destroyed view hierarchy, because the
        // fragment itself can outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = context
        if (ctx != null) {
            // The tinted background and the colour setup run only when there is a context and the
            // drawable loads; otherwise both are skipped, while cancelability and the buttons are
            // still set below.
            ContextCompat.getDrawable(ctx, DrawableIds.background_dialogs_view_tortavik_lens)?.let { drawable ->
                DrawableCompat.wrap(drawable)?.let { wrappedDrawable ->
                    DrawableCompat.setTint(wrappedDrawable, ThemeHelper.getSecondaryColorFromTortavikSettings(ctx))
                    binding?.container?.background = wrappedDrawable

                    // DialogColorsSetter receives the settings, the dark-mode state, the message
                    // view and the buttons only when the message and OK views exist; the try-again
                    // button is passed even when it is null.
                    binding?.documentDetectedText?.let { message ->
                        binding?.okButton?.let { okButton ->
                            DialogColorsSetter(
                            settings = TortavikLensHelper.settings,
                            isDarkModeActive = ctx.isNightModeActive(),
                            messageTxtView = message,
                            leftButton = binding?.tryAgainButton,
                            rightButton = okButton,
                        )
                        }
                    }
                }
            }
        }

        // When submission is not allowed, back presses and outside taps no longer close the sheet,
        // and try again is the only visible button.
        isCancelable = allowSubmitUndetectedDocs

        setupButtons()
    }

    fun setAllowSubmitUndetectedDocsIsOn(isOn: Boolean) {
        allowSubmitUndetectedDocs = isOn
    }

    private fun setupButtons() {
        // This is a safe cast: with no parent fragment, or one that doesn't implement the
        // listener, listener is null and both handlers do nothing, which leaves the dialog open.
        val listener = parentFragment as? DocumentDetectedListener

        binding?.tryAgainButton?.setOnClickListener {
            handleTryAgainClick(listener)
        }

        // This only ever hides the button and never sets it back to VISIBLE, so when the flag is
        // true the layout's own visibility applies.
        if (!allowSubmitUndetectedDocs) {
            binding?.okButton?.visibility = View.GONE
        }

        binding?.okButton?.setOnClickListener {
            handleOkClick(listener)
        }
    }

    private fun handleTryAgainClick(listener: DocumentDetectedListener?) {
        // A null listener gives null, which never equals the Boolean literal, so nothing runs.
        // Otherwise the host's answer decides; on a match the action is logged, the negative
        // result is reported, and then the sheet closes.
        if (listener?.onTryAgainDocumentDetectionClicked() == DocumentDetectedDialogLiterals.`Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`()) {
            AnalyticsLogger.log(
                AnalyticsEvent.SUBMIT_NO_DOCUMENT_ALERT_SHOW,
                context,
                ApiKey.ACTION,
                DocumentDetectedDialogLiterals.`String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`()
            )
            manageCounterPreference.onNegativeResult()
            // dismissAllowingStateLoss closes the sheet even after the host's state has been
            // saved, where dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    private fun handleOkClick(listener: DocumentDetectedListener?) {
        // This uses the same gate as try again, but with its own literal and action string, and it
        // reports no negative result.
        if (listener?.onOkDocumentDetectionClicked() == DocumentDetectedDialogLiterals.`Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`()) {
            AnalyticsLogger.log(
                AnalyticsEvent.SUBMIT_NO_DOCUMENT_ALERT_SHOW,
                context,
                ApiKey.ACTION,
                DocumentDetectedDialogLiterals.`String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`()
            )
            dismissAllowingStateLoss()
        }
    }
}
