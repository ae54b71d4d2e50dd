/*
 * Connects a check detector to FrameProcessor and forwards auto-capture events to an
 * AutoCaptureListener. Before each frame it applies the shared isBackSide flag to the detector,
 * then passes the bytes to frameProcessor. The detector defaults to a CheckDetectorContractImpl
 * built from the same settings, context and loggers. When FrameProcessor reports that capture is
 * waiting, the controller reads the detected rectangle and progress from the detector and hands
 * both to the listener.
 */
package com.tortavik.lens.cpp.detectors.checks

import android.content.Context
import com.tortavik.lens.cpp.detectors.AutoCaptureListener
import com.tortavik.lens.cpp.detectors.FrameListener
import com.tortavik.lens.cpp.detectors.FrameProcessor
import com.tortavik.lens.cpp.detectors.models.CheckDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import org.opencv.core.Mat

class CheckDetectorController(
    private val settings: CheckDetectorSettings,
    private val context: Context,
    private val exportLogs: LogExporter,
    private val logger: Logger,
    listener: FrameListener,
    private val autoCaptureListener: AutoCaptureListener,
    private val detector: CheckDetectorContract =
        CheckDetectorContractImpl(context, exportLogs, logger, settings)
) : FrameProcessor.AutoCaptureCallback {
    /**
     * Kept in the companion, so a single flag is shared by every controller and can be set without
     * holding one.
     */
    companion object {
        // Selects which side of the check is scanned for subsequent frames.
        var isBackSide: Boolean = false
    }
    private val frameProcessor: FrameProcessor

    init {
        // Passes this as the AutoCaptureCallback, so FrameProcessor calls back into
        // autoCaptureDone and autoCaptureWaiting.
        frameProcessor = FrameProcessor(
            detector,
            logger,
            exportLogs,
            this,
            listener,
            autoCaptureListener
        )
    }

    override fun autoCaptureDone() {
        autoCaptureListener.onDone()
    }

    override fun autoCaptureWaiting(width: Int, height: Int) {
        // A new Mat on each call, filled by getRect and then handed to the listener with the frame
        // size.
        val rect = Mat()
        detector.getRect(rect)
        val progress = detector.getAutoCaptureProgress()
        autoCaptureListener.onProgress(progress)
        autoCaptureListener.onCornersDetected(rect, width, height)
    }

    fun setOrientation(orientation: Int) {
        detector.setOrientation(orientation)
    }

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
            inputMat,
            outMat1,
            outMat2,
            outMat3,
            outputProbabilities,
            outputRotationProbabilities
        )
    }

    fun processFrame(byteArray: ByteArray, width: Int, height: Int) {
        // The side is applied on every frame; the detector ignores the call when the side has not
        // changed.
        if (isBackSide) {
            detector.scanBack()
        } else {
            detector.scanFront()
        }
        frameProcessor.processFrame(byteArray, width, height)
    }

    fun processFrameWithAutoCapture(byteArray: ByteArray, width: Int, height: Int) {
        // Same side selection as processFrame, so the flag also applies to auto-capture frames.
        if (isBackSide) {
            detector.scanBack()
        } else {
            detector.scanFront()
        }
        frameProcessor.processFrameWithAutoCapture(byteArray, width, height)
    }
}
