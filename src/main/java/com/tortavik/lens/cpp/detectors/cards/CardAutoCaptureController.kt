/*
 * Drives card auto-capture over a CardDetector. Raw frames go either through a shared
 * FrameProcessor or, on the business path, straight to the detector. On the business path the
 * integer result is matched against DetectionStatus ordinals to report an error, pass on the
 * detected corners or finish the capture. The controller registers itself as the FrameProcessor's
 * AutoCaptureCallback, so the processor calls back into autoCaptureDone and autoCaptureWaiting.
 * Each construction also writes its logger, exporter and settings into CardExtractionHelper,
 * overwriting what any earlier instance stored there.
 */
package com.tortavik.lens.cpp.detectors.cards

import android.content.Context
import com.tortavik.lens.cpp.__common.timeMessage
import com.tortavik.lens.cpp.__common.toByteBuffer
import com.tortavik.lens.cpp.detectors.CreditCardListener
import com.tortavik.lens.cpp.detectors.FrameListener
import com.tortavik.lens.cpp.detectors.FrameProcessor
import com.tortavik.lens.cpp.detectors.models.CardDetectorSettings
import com.tortavik.lens.cpp.detectors.models.DetectionStatus
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import org.opencv.core.Mat
import java.nio.ByteBuffer

class CardAutoCaptureController(
    private val settings: CardDetectorSettings,
    private val context: Context,
    private val exportLogs: LogExporter,
    private val logger: Logger,
    listener: FrameListener,
    private val autoCaptureListener: CreditCardListener,
    private val detector: CardDetector = CardDetectorContractImpl(context, exportLogs, logger, settings)
) : FrameProcessor.AutoCaptureCallback {

    /**
     * Created before the init block runs and given this controller as strategy, so the processor
     * can invoke the callbacks below.
     */
    private val frameProcessor: FrameProcessor = FrameProcessor(
        detector = detector,
        logger = logger,
        exportLogs = exportLogs,
        strategy = this,
        listener = listener,
        autoCaptureListener = autoCaptureListener,
    )
    /**
     * These are shared rather than per-instance, so the most recently built controller's values
     * are the ones CardExtractionHelper uses.
     */
    init {
        CardExtractionHelper.exportLogs = exportLogs
        CardExtractionHelper.logger = logger
        CardExtractionHelper.settings = settings
    }

    companion object CardAutoCaptureCompanion {
        private const val TAG = "CardDetector"
    }

    /**
     * The text lines from the first getCardTextFrame call are stored in CardExtractionHelper. The
     * Mat handed to onCreditCardDone holds whatever the second call left in it.
     */
    override fun autoCaptureDone() {
        val outMat = Mat()
        CardExtractionHelper.setExtractedData(detector.getCardTextFrame(outMat))
        detector.getCardTextFrame(outMat)
        autoCaptureListener.onCreditCardDone(outMat)
    }

    /**
     * Reads the current card rectangle from the native detector into a fresh Mat and forwards it
     * together with the frame size.
     */
    override fun autoCaptureWaiting(width: Int, height: Int) {
        val out = Mat()
        detector.getRect(out)
        autoCaptureListener.onCornersDetected(out, width, height)
    }

    /**
     * Measures wall-clock time around the business-path native call and sends the duration message
     * to both the logger and the exported log. The raw status code is returned unchanged.
     */
    private fun processFrameTimed(matBuffer: ByteBuffer, width: Int, height: Int): Int {
        val start = System.currentTimeMillis()
        val processFrameResult = detector.processFrameWithAutoCaptureBusiness(matBuffer, width, height)
        val finish = System.currentTimeMillis()
        timeMessage(
            "processFrameWithAutoCaptureCardDetectorCpp", start, finish
        ).also {
            logger.d(TAG, it)
            exportLogs.appendLog(it)
        }
        return processFrameResult
    }

    private fun reportError(message: String) {

        logger.d(TAG, message)
        autoCaptureListener.onError(message)
    }

    /**
     * The state is Done only while onDone runs and is then reset to Waiting. The Done guard in
     * processFrameWithBusinessAutoCapture therefore drops frames only during the callback, and
     * capture can start again afterwards.
     */
    private fun finishAutoCapture() {
        frameProcessor.autoCaptureState = DetectionStatus.Done
        logger.d(TAG, "Done")
        autoCaptureListener.onDone()
        frameProcessor.autoCaptureState = DetectionStatus.Waiting
    }

    // The native result code is the ordinal of a DetectionStatus value
    private fun dispatchStatus(buffer: ByteBuffer, width: Int, height: Int) {
        val status = processFrameTimed(buffer, width, height)

        // Any code matching none of these four ordinals is ignored for this frame.
        when (status) {
            DetectionStatus.ErrorDocumentNotDetected.ordinal -> {
                reportError("ErrorDocumentNotDetected")
            }

            DetectionStatus.NoModelDetected.ordinal -> {
                reportError("NoModelDetected")
            }

            DetectionStatus.Waiting.ordinal -> {
                autoCaptureWaiting(width, height)
            }

            DetectionStatus.Done.ordinal -> {
                finishAutoCapture()
            }
            else -> {}
        }
    }

    /**
     * Entry point for business auto-capture: copies the bytes into a ByteBuffer and dispatches on
     * the native status. Frames arriving while the state is Done are skipped.
     */
    fun processFrameWithBusinessAutoCapture(byteArray: ByteArray, width: Int, height: Int) {
        if (frameProcessor.autoCaptureState == DetectionStatus.Done) {
            return
        }
        dispatchStatus(
            buffer = byteArray.toByteBuffer(),
            width = width,
            height = height
        )
    }

    /**
     * Delegates to the detector, which deletes its native detector and drops its model references.
     */
    fun close() {
        detector.close()
    }

    fun cropImage(
        inputMat: Mat,
        outMat1: Mat,
        outMat2: Mat,
        outMat3: Mat,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray
    ): Int {
        return detector.cropImage(
            inputMat, outMat1, outMat2, outMat3, outputProbabilities, outputRotationProbabilities
        )
    }

    /**
     * The non-business paths are left to FrameProcessor, which holds the auto-capture state and
     * calls back into this controller.
     */
    fun processFrame(byteArray: ByteArray, width: Int, height: Int) {
        frameProcessor.processFrame(byteArray, width, height)
    }

    fun processFrameWithAutoCapture(byteArray: ByteArray, width: Int, height: Int) {
        frameProcessor.processFrameWithAutoCapture(byteArray, width, height)
    }
}
