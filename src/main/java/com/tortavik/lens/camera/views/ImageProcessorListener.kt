/*
 * Receives ImageProcessor's callbacks for DocumentBrowserFragment and turns them into UI steps on
 * the owning fragment. A finished image has its path added to SessionManager and opens a
 * crop-confirmation fragment that appears from the right. An error only hides the progress
 * indicator and logs. activity and context are read from the owner and the given context each time
 * they are accessed.
 */
package com.tortavik.lens.camera.views

import android.content.Context
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.helpers.BoxCanvasView
import com.tortavik.lens.helpers.CaptureListener
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.SessionManager

/**
 * Listener used by ImageProcessor to notify UI after image processing.
 */
class ImageProcessorListener(
    private val hostContext: Context,
    private val owner: DocumentBrowserFragment
) : CaptureListener {
    /**
     * requireActivity throws if the owner is no longer attached when a callback arrives.
     */
    override val activity: FragmentActivity get() = owner.requireActivity()

    /**
     * Each read constructs a new BoxCanvasView from hostContext.
     */
    override val box: BoxCanvasView get() = BoxCanvasView(hostContext)

    override val context: Context get() = hostContext

    /**
     * Hides the progress indicator shown before the message was sent; nothing is added to the
     * session.
     */
    @MainThread
    override fun onImageProcessingError() {
        owner.hideProgress()
        Logger.d(
            "TRACK_CAMERA",
            DocumentBrowserFragmentLiterals.`String$arg_1$call_d$fun_onImageProcessingError$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_mImageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onResume$class_DocumentBrowserFragment`()
        )
    }

    /**
     * Progress is hidden before the path is added and the confirm screen is started. The
     * processor's manualAdjust, manyPages and isPreview flags are passed as isBlurDetected,
     * isCropped and isDocumentDetected.
     */
    @MainThread
    override fun onImageProcessingFinish(filePath: String, manualAdjust: Boolean, isPdf: Boolean, manyPages: Boolean, isPreview: Boolean) {
        Logger.d(
            "TRACK_CAMERA",
            DocumentBrowserFragmentLiterals.`String$arg_1$call_d$fun_onImageProcessingFinish$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_mImageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onResume$class_DocumentBrowserFragment`()
        )
        owner.hideProgress()
        SessionManager.addToSession(filePath)
        owner.startFragment(
            ConfirmFragment.createConfirmCropFragment(
                DocumentBrowserFragmentLiterals.`Int$arg_0$call_createConfirmCropFragment$arg_0$call_startFragment$fun_onImageProcessingFinish$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_mImageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onResume$class_DocumentBrowserFragment`(),
                isBlurDetected = manualAdjust,
                isCropped = manyPages,
                isDocumentDetected = isPreview
            ),
            AnimationsHelper.APPEAR_FROM_RIGHT
        )
    }

    @MainThread
    override fun onRefreshBoxView() {
        box.invalidate()
    }

    override fun setImageProcessorBusy(isBusy: Boolean) {
        // no-op
    }
}
