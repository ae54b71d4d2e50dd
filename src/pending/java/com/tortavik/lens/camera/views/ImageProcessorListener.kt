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
     * requireActivity throws if the fragment is no longer attached.
     */
    override fun getActivity(): FragmentActivity = owner.requireActivity()

    /**
     * Each call creates a new view rather than returning a shared one.
     */
    override fun getBox(): BoxCanvasView = BoxCanvasView(hostContext)

    override fun getContext(): Context = hostContext

    @MainThread
    override fun onImageProcessingError() {
        // Hides the progress shown before the processing message was sent.
        owner.hideProgress()
        Logger.d(
            "TRACK_CAMERA",
            DocumentBrowserFragmentLiterals.instance.imageProcessingErrorMessage()
        )
    }

    @MainThread
    override fun onImageProcessingFinish(filePath: String, manualAdjust: Boolean, isPdf: Boolean, manyPages: Boolean, isPreview: Boolean) {
        Logger.d(
            "TRACK_CAMERA",
            DocumentBrowserFragmentLiterals.instance.imageProcessingFinishMessage()
        )
        // Progress is hidden and the file added to the session before the confirm screen opens, so
        // that screen sees the new page.
        owner.hideProgress()
        SessionManager.addToSession(filePath)
        owner.startFragment(
            ConfirmFragment.createConfirmCropFragment(
                DocumentBrowserFragmentLiterals.instance.initialPosition(),
                hasPerspective = manualAdjust,
                isRotationOn = manyPages,
                isViewOnly = isPreview
            ),
            AnimationsHelper.APPEAR_FROM_RIGHT
        )
    }

    @MainThread
    override fun onRefreshBoxView() {
        getBox().invalidate()
    }

    /**
     * Busy state is not tracked here.
     */
    override fun setImageProcessorBusy(isBusy: Boolean) {
        // no-op
    }
}
