/*
 * Turns raw frame bytes into a direct buffer, passes it to a DocumentDetector and maps the integer
 * it returns onto callbacks. processFrame runs plain detection; on a success code it fetches the
 * corners into a new Mat for the FrameListener, and on a failure code it reports the code's name.
 * processFrameWithAutoCapture maps DetectionStatus codes onto the AutoCaptureListener and the
 * AutoCaptureCallback. Each native call is timed and logged to both the logger and the log
 * exporter. autoCaptureState is the only mutable state; it holds Done only while autoCaptureDone
 * runs.
 */
package com.tortavik.lens.cpp.detectors

import com.tortavik.lens.cpp.__common.timeMessage
import com.tortavik.lens.cpp.__common.toByteBuffer
import com.tortavik.lens.cpp.detectors.models.DetectionStatus
import com.tortavik.lens.cpp.detectors.models.DetectorMode
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import java.nio.ByteBuffer
import org.opencv.core.Mat

/** This class is meant to follow the decision tree of what needs to be done in order to process a frame. */
internal class FrameProcessor(
    private val detector: DocumentDetector,
    private val logger: Logger,
    private val exportLogs: LogExporter,
    private val strategy: FrameProcessor.AutoCaptureCallback,
    private val listener: FrameListener,
    private val autoCaptureListener: AutoCaptureListener,
) {
    /**
     * Set to Done only for the duration of strategy.autoCaptureDone() and reset to Waiting right
     * after, so outside that call it reads Waiting.
     */
    internal var autoCaptureState: DetectionStatus = DetectionStatus.Waiting

    fun processFrame(
        byteArray: ByteArray,
        width: Int,
        height: Int,
    ) {
        // A new direct buffer is allocated and filled on every frame, because the detector takes a
        // ByteBuffer rather than the array.
        val byteBuffer = byteArray.toByteBuffer()
        runDetection(byteBuffer, width, height)
            .also { dispatchDetection(it, width, height) }
    }

    /**
     * @param width the frame width
     * @param height the frame height
     */
    fun processFrameWithAutoCapture(
        byteArray: ByteArray,
        width: Int,
        height: Int,
    ) {
        val byteBuffer = byteArray.toByteBuffer()
        processAutoCapture(byteBuffer, width, height)
    }

    private fun processAutoCapture(
        byteBuffer: ByteBuffer,
        width: Int,
        height: Int,
    ) {
        // Skips the native call while Done, which is the case only for a call made during
        // strategy.autoCaptureDone().
        if (autoCaptureState == DetectionStatus.Done) return
        runAutoCapture(byteBuffer, width, height)
            .also {
                when (it) {
                    // The native result is compared with DetectionStatus ordinals, so the native
                    // codes depend on the enum's declaration order; an integer that matches no
                    // case triggers no callback and no log.
                    DetectionStatus.ErrorDocumentNotDetected.ordinal -> handleError("ErrorDocumentNotDetected")
                    DetectionStatus.NoModelDetected.ordinal -> handleError("NoModelDetected")
                    DetectionStatus.Waiting.ordinal -> handleWaiting(width, height)
                    DetectionStatus.Done.ordinal -> handleDone()
                }
            }
    }

    /**
     * The state is Done while the callback runs and Waiting again afterwards, so the next frame is
     * processed normally.
     */
    private fun handleDone() {
        logger.d("ProcessFrameDelegate", "Done")
        autoCaptureState = DetectionStatus.Done
        strategy.autoCaptureDone()
        autoCaptureState = DetectionStatus.Waiting
    }

    /**
     * Tells the listener before the strategy, passing the strategy the frame size.
     */
    private fun handleWaiting(
        width: Int,
        height: Int,
    ) {
        logger.d("ProcessFrameDelegate", "Waiting")
        autoCaptureListener.onWaiting()
        strategy.autoCaptureWaiting(width, height)
    }

    /**
     * Logs the status name and passes that same name to the auto-capture listener.
     */
    private fun handleError(method: String) {
        logger.d("ProcessFrameDelegate", method)
        autoCaptureListener.onError(method)
    }

    private fun runAutoCapture(
        byteBuffer: ByteBuffer,
        width: Int,
        height: Int,
    ): Int {
        // Times only the native call with wall-clock milliseconds; the also chain logs the timing
        // and hands back the native result unchanged.
        val data = detector.run {
            val start = System.currentTimeMillis()
            this.processFrameWithAutoCapture(
                byteBuffer,
                width,
                height,
            )
                .also {
                    val end = System.currentTimeMillis()
                    timeMessage(
                        "processFrameAutoCaptureCpp",
                        endTime = end,
                        startTime = start,
                    )
                        .also { message -> logger.d("ProcessFrameDelegate", message) }
                        .also(exportLogs::appendLog)
                }
        }
        return data
    }

    /**
     * This is the method that decides how to "process"
     * the returned integer from native land.
     *
     * @param processed the return code
     */
    private fun dispatchDetection(
        processed: Int,
        width: Int,
        height: Int,
    ) {
        // Matches DetectorMode ordinals, for example the OpenCVTrue ordinal leads to a corner
        // fetch logged as "OpenCVTrue". Integers outside the seven cases are dropped without any
        // callback.
        when (processed) {
            DetectorMode.FastModelFalse.ordinal -> reportError("FastModelFalse")
            DetectorMode.OpenCVFalse.ordinal -> reportError("OpenCVFalse")
            DetectorMode.DocumentNotDetectedError.ordinal -> reportError("DocumentNotDetectedError")
            DetectorMode.NormalModelFalse.ordinal -> reportError("NormalModelFalse")
            DetectorMode.NormalModelTrue.ordinal -> handleCorners("NormalModelTrue", width, height)
            DetectorMode.FastModelTrue.ordinal -> handleCorners("FastModelTrue", width, height)
            DetectorMode.OpenCVTrue.ordinal -> handleCorners("OpenCVTrue", width, height)
        }
    }

    private fun reportError(error: String) {
        logger.d("ProcessFrameDelegate", error)
        listener.onError(error)
    }

    private fun handleCorners(
        detectorOption: String,
        width: Int,
        height: Int,
    ) {
        logger.d("ProcessFrameDelegate", detectorOption)
        // A fresh Mat is created for each success and passed to the listener; this class does not
        // release it.
        val mat = Mat()
        // Called only after processFrame has returned a success code for this frame.
        detector.getRect(mat)
        listener.onCornersDetected(mat, width, height)
    }

    private fun runDetection(
        byteBuffer: ByteBuffer,
        width: Int,
        height: Int,
    ): Int {
        // Same timing and logging as runAutoCapture, but labelled processFrameCpp, for the plain
        // detection path.
        return detector.run {
            val start = System.currentTimeMillis()
            this.processFrame(
                byteBuffer,
                width,
                height,
            )
                .also {
                    val end = System.currentTimeMillis()
                    timeMessage(
                        "processFrameCpp",
                        endTime = end,
                        startTime = start,
                    )
                        .also { message -> logger.d("ProcessFrameDelegate", message) }
                        .also(exportLogs::appendLog)
                }
        }
    }

    /**
     * Strategy hooks for auto-capture: autoCaptureDone runs while the state is Done, and
     * autoCaptureWaiting gets the frame size after the listener's onWaiting.
     */
    interface AutoCaptureCallback {
        fun autoCaptureDone()
        fun autoCaptureWaiting(
            width: Int,
            height: Int,
        )
    }

    companion object
}
