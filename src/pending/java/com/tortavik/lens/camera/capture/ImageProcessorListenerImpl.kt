package com.tortavik.lens.camera.capture

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.helpers.BoxCanvasView
import com.tortavik.lens.helpers.CaptureListener
import com.tortavik.lens.helpers.DoubleFormatter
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
        // Only the attached hud is invalidated; before the fragment is ready getBox would hand
        // back a detached view.
        if (captureFragment.isFragmentReady()) getBox().invalidate()
    }

    override fun getActivity(): FragmentActivity {
        return captureFragment.requireActivity()
    }

    override fun getContext(): Context {
        return captureFragment.holderActivity!!.applicationContext
    }

    /**
     * Before the fragment is ready, a new detached BoxCanvasView is returned so callers always
     * receive a view, though nothing drawn on it is shown.
     */
    override fun getBox(): BoxCanvasView =
            if (captureFragment.isFragmentReady()) {
                captureFragment.binding.hud
            } else {
                BoxCanvasView(getContext())
            }

    @MainThread
    override fun onUpdateAutoCaptureProgress(progress: Float) {
        // Progress reaches the UI only in hands-free capture mode.
        if (captureFragment.preferences.handsFreeDocumentCapture) {
            captureFragment.captureFragmentUIManager.updateAutoCaptureProgress(progress)
        }
    }

    @MainThread
    override fun onPreviewStitching(image: Bitmap) {
        captureFragment.lyStitchingBinding.imgStitchingPreview.setImageBitmap(image)
    }

    @MainThread
    override fun onUpdatePreviewStitching(image: Bitmap) {
        captureFragment.captureFragmentUIManager.heightAnimation(image)
    }

    @MainThread
    override fun onAutoCapture() {
        if (captureFragment.preferences.handsFreeDocumentCapture) {
            // Readiness is checked again inside the posted block, because the fragment can change
            // state between posting and running. With no activity nothing is posted.
            captureFragment.activity?.runOnUiThread {
                if (captureFragment.isFragmentReady()) {
                    captureFragment.captureDocument()
                }
            }
        }
    }

    override fun onAutoCaptureProgress(jsonObject: JSONObject) {
        // The interface default runs before the update is delegated.
        super.onAutoCaptureProgress(jsonObject)
        TortavikLens.delegateLensUpdate(jsonObject)
    }

    override fun onAutoCaptureDone(jsonObject: JSONObject) {
        // Success is delegated before the hosting activity is finished; finish is skipped when the
        // fragment has no activity.
        super.onAutoCaptureDone(jsonObject)
        TortavikLens.delegateLensSuccess(jsonObject)
        captureFragment.activity?.finish()
    }

    override fun onCaptureProgress(jsonObject: JSONObject) {
        super.onCaptureProgress(jsonObject)
        TortavikLens.delegateLensUpdate(jsonObject)
    }

    override fun onCaptureDone(jsonObject: JSONObject) {
        // Same order as onAutoCaptureDone: delegate success, then finish.
        super.onCaptureDone(jsonObject)
        TortavikLens.delegateLensSuccess(jsonObject)
        captureFragment.activity?.finish()
    }

    override fun setImageProcessorBusy(busy: Boolean) {
        captureFragment.imageProcessorBusy = busy
    }

    override fun getStartTimeForProcess(): Long {
        return captureFragment.startTimeForProcess
    }

    override fun setStartTimeForProcess(time: Long) {
        captureFragment.startTimeForProcess = time
    }

    private fun logFinishTime() {
        // Elapsed time since startTimeForProcess, divided by the literal divisor and formatted
        // with the literal digit count.
        val totalTime = (System.currentTimeMillis() - captureFragment.startTimeForProcess).toDouble() / `LiveLiterals$ImageProcessorListenerLiteralsKt`.`Int$arg_0$call_div$val_totalTime$fun_logFinishTime$class_ImageProcessorListenerImpl`()
        // Resets the start so the next call measures from here.
        captureFragment.startTimeForProcess = System.currentTimeMillis()
        ExportLogsHelper.appendLog(
            `LiveLiterals$ImageProcessorListenerLiteralsKt`.`String$0$str$arg_0$call_appendLog$fun_logFinishTime$class_ImageProcessorListenerImpl`() + DoubleFormatter.format(totalTime, `LiveLiterals$ImageProcessorListenerLiteralsKt`.`Int$arg_0$call_format$1$str$arg_0$call_appendLog$fun_logFinishTime$class_ImageProcessorListenerImpl`()),
            captureFragment.holderActivity?.application
        )
        Logger.d(
                `LiveLiterals$ImageProcessorListenerLiteralsKt`.`String$arg_0$call_d$fun_logFinishTime$class_ImageProcessorListenerImpl`(),
                `LiveLiterals$ImageProcessorListenerLiteralsKt`.`String$0$str$arg_1$call_d$fun_logFinishTime$class_ImageProcessorListenerImpl`() +
                        DoubleFormatter.format(totalTime, `LiveLiterals$ImageProcessorListenerLiteralsKt`.`Int$arg_0$call_format$1$str$arg_1$call_d$fun_logFinishTime$class_ImageProcessorListenerImpl`())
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
                `LiveLiterals$ImageProcessorListenerLiteralsKt`.`String$arg_1$call_d$fun_onImageProcessingFinish$class_ImageProcessorListenerImpl`()
        )
        captureFragment.holderActivity?.hideProgress()
        // documentType is set after the add, so it lands on whatever document is first once the
        // file has been added.
        SessionManager.addToSession(filePath)
        SessionManager.sessionDocuments?.first()?.documentType = captureFragment.documentType
        captureFragment.checkAutoSubmitDocumentOnCapture(
                isDocumentLong,
                isDocumentWide,
                isDocumentSplit,
                isAutoSubmit
        )
        // Timing runs last, so it also covers the auto-submit check.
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
        // Logs how many paths arrived before they are added.
        ExportLogsHelper.appendLog(
            `LiveLiterals$ImageProcessorListenerLiteralsKt`.`String$0$str$arg_0$call_appendLog$fun_onImageProcessingFinish_1$class_ImageProcessorListenerImpl`() + filePaths.size,
            getContext().applicationContext
        )
        captureFragment.holderActivity?.hideProgress()
        // Paths are added in list order.
        filePaths.forEach { SessionManager.addToSession(it) }
        ExportLogsHelper.appendLog(
            `LiveLiterals$ImageProcessorListenerLiteralsKt`.`String$0$str$arg_0$call_appendLog_1$fun_onImageProcessingFinish_1$class_ImageProcessorListenerImpl`() + (SessionManager.sessionDocuments?.size
                ?: `LiveLiterals$ImageProcessorListenerLiteralsKt`.`Int$branch$when$val_documentsInSession$fun_onImageProcessingFinish_1$class_ImageProcessorListenerImpl`()),
            getContext().applicationContext
        )
        SessionManager.sessionDocuments?.first()?.documentType = captureFragment.documentType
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
        // Elapsed time is logged first; then progress is hidden, the camera restarted and the busy
        // flag set from the literal.
        logFinishTime()
        captureFragment.holderActivity?.hideProgress()
        captureFragment.cameraManager.startCamera()
        setImageProcessorBusy(
                `LiveLiterals$ImageProcessorListenerLiteralsKt`.`Boolean$arg_0$call_setImageProcessorBusy$fun_onImageProcessingError$class_ImageProcessorListenerImpl`()
        )
        Logger.d(
                "TRACK_CAMERA",
                `LiveLiterals$ImageProcessorListenerLiteralsKt`.`String$arg_1$call_d$fun_onImageProcessingError$class_ImageProcessorListenerImpl`()
        )
    }
}
