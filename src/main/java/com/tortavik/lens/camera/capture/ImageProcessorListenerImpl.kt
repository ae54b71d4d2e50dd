/*
 * Drives a CaptureFragment from image-processing callbacks. UI callbacks update the HUD, the
 * stitching preview and auto-capture progress. Progress and done callbacks send their JSON to
 * TortavikLens, and done callbacks also finish the activity. Finished image paths go into
 * SessionManager, the first session document receives the fragment's document type, and the
 * fragment then checks auto-submit. The fragment's startTimeForProcess and imageProcessorBusy
 * fields are state shared with this class: logFinishTime measures from the start time and resets
 * it.
 */
package com.tortavik.lens.camera.capture

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.helpers.BoxCanvasView
import com.tortavik.lens.helpers.CaptureListener
import com.tortavik.lens.helpers.format
import com.tortavik.lens.helpers.ExportLogsHelper
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.SessionManager
import org.json.JSONObject

/**
 * Routes CaptureListener callbacks into CaptureFragment state and forwards capture results to the
 * TortavikLens delegates.
 */
internal class ImageProcessorListenerImpl(private val captureFragment: CaptureFragment) :
        CaptureListener {

    @MainThread
    override fun onRefreshBoxView() {
        // Skipped when the fragment is not ready, so binding is not read then.
        if (captureFragment.isFragmentReady()) box.invalidate()
    }

    override val activity: FragmentActivity
        get() = captureFragment.requireActivity()

    override val context: Context
        get() = captureFragment.holderActivity!!.applicationContext

    override val box: BoxCanvasView
        get() =
            if (captureFragment.isFragmentReady()) {
                captureFragment.binding.hudView
            } else {
                BoxCanvasView(context)
            }

    @MainThread
    override fun onUpdateAutoCaptureProgress(progress: Float) {
        // Progress is shown only when hands-free capture is on in the fragment's preferences.
        if (captureFragment.preferences.handsFreeDocumentCapture) {
            captureFragment.captureFragmentUIManager.updateAutoCaptureProgress(progress)
        }
    }

    @MainThread
    override fun onPreviewStitching(image: Bitmap) {
        captureFragment.lyStitchingBinding.previewImage.setImageBitmap(image)
    }

    @MainThread
    override fun onUpdatePreviewStitching(image: Bitmap) {
        captureFragment.captureFragmentUIManager.heightAnimation(image)
    }

    @MainThread
    override fun onAutoCapture() {
        if (captureFragment.preferences.handsFreeDocumentCapture) {
            // The work is posted to the UI thread, and readiness is checked again inside, since
            // the fragment may have changed by the time the runnable runs. If there is no
            // activity, activity?. drops the call.
            captureFragment.activity?.runOnUiThread {
                if (captureFragment.isFragmentReady()) {
                    captureFragment.captureDocument()
                }
            }
        }
    }

    override fun onAutoCaptureProgress(jsonObject: JSONObject) {
        // The interface's own implementation runs first, then the JSON goes to TortavikLens as an
        // update.
        super.onAutoCaptureProgress(jsonObject)
        TortavikLens.delegateLensUpdate(jsonObject)
    }

    override fun onAutoCaptureDone(jsonObject: JSONObject) {
        // Once success is delegated, the hosting activity is finished. With no activity, the
        // finish is skipped.
        super.onAutoCaptureDone(jsonObject)
        TortavikLens.delegateLensSuccess(jsonObject)
        captureFragment.activity?.finish()
    }

    override fun onCaptureProgress(jsonObject: JSONObject) {
        super.onCaptureProgress(jsonObject)
        TortavikLens.delegateLensUpdate(jsonObject)
    }

    override fun onCaptureDone(jsonObject: JSONObject) {
        super.onCaptureDone(jsonObject)
        TortavikLens.delegateLensSuccess(jsonObject)
        captureFragment.activity?.finish()
    }

    override fun setImageProcessorBusy(busy: Boolean) {
        captureFragment.imageProcessorBusy = busy
    }

    override val startTimeForProcess: Long
        get() = captureFragment.startTimeForProcess

    override fun setStartTimeForProcess(time: Long) {
        captureFragment.startTimeForProcess = time
    }

    private fun logFinishTime() {
        // Elapsed milliseconds since startTimeForProcess are divided by the divisor literal. The
        // start time is reset right after, so consecutive calls measure back-to-back intervals.
        val totalTime = (System.currentTimeMillis() - captureFragment.startTimeForProcess).toDouble() / ImageProcessorListenerLiterals.totalTimeDivisorValue()
        captureFragment.startTimeForProcess = System.currentTimeMillis()
        ExportLogsHelper.appendLog(
            ImageProcessorListenerLiterals.finishTimeAppendLogPrefixValue() + totalTime.format(ImageProcessorListenerLiterals.appendLogFormatArgValue()),
            captureFragment.holderActivity?.application
        )
        Logger.d(
                ImageProcessorListenerLiterals.logTagValue(),
                ImageProcessorListenerLiterals.finishTimeDebugPrefixValue() +
                        totalTime.format(ImageProcessorListenerLiterals.debugLogFormatArgValue())
        )
    }

    @MainThread
    override fun onImageProcessingFinish(
            filePath: String,
            isDocumentLong: Boolean,
            isDocumentWide: Boolean,
            isDocumentSplit: Boolean,
            isAutoSubmit: Boolean
    ) {
        Logger.d(
                "TRACK_CAMERA",
                ImageProcessorListenerLiterals.processingFinishMessageValue()
        )
        captureFragment.holderActivity?.hideProgress()
        // The path is added before the document type is set and before auto-submit is checked, so
        // the session already holds the file for both steps.
        SessionManager.addToSession(filePath)
        // The ?. chain skips the assignment when sessionDocuments is null.
        SessionManager.sessionDocuments?.first()?.documentType = captureFragment.getDocumentType()
        captureFragment.checkAutoSubmitDocumentOnCapture(
                isDocumentLong,
                isDocumentWide,
                isDocumentSplit,
                isAutoSubmit
        )
        logFinishTime()
    }

    @MainThread
    override fun onImageProcessingFinish(
            filePaths: List<String>,
            isDocumentLong: Boolean,
            isDocumentWide: Boolean,
            isDocumentSplit: Boolean,
            isAutoSubmit: Boolean
    ) {
        ExportLogsHelper.appendLog(
            ImageProcessorListenerLiterals.listPathsLogPrefixValue() + filePaths.size,
            context.applicationContext
        )
        captureFragment.holderActivity?.hideProgress()
        // Paths are added one at a time, in list order.
        filePaths.forEach { SessionManager.addToSession(it) }
        ExportLogsHelper.appendLog(
            ImageProcessorListenerLiterals.sessionHelperLogPrefixValue() + (SessionManager.sessionDocuments?.size
                ?: ImageProcessorListenerLiterals.documentsInSessionBranchValue()),
            context.applicationContext
        )
        SessionManager.sessionDocuments?.first()?.documentType = captureFragment.getDocumentType()
        captureFragment.checkAutoSubmitDocumentOnCapture(
                isDocumentLong,
                isDocumentWide,
                isDocumentSplit,
                isAutoSubmit
        )
        logFinishTime()
    }

    @MainThread
    override fun onImageProcessingError() {
        // Timing is logged and reset on failure too, so the next attempt measures from here.
        logFinishTime()
        captureFragment.holderActivity?.hideProgress()
        // The camera restarts before the busy flag is set to the error literal's value.
        captureFragment.cameraManager.startCamera()
        setImageProcessorBusy(
                ImageProcessorListenerLiterals.errorImageProcessorBusyValue()
        )
        Logger.d(
                "TRACK_CAMERA",
                ImageProcessorListenerLiterals.processingErrorMessageValue()
        )
    }
}
