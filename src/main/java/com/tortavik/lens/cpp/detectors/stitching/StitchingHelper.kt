/*
 * Drives frame-by-frame stitching through a StitchingDetector and reports outcomes to a
 * StitchingListener. For each frame, processMat detects the rectangle, sends the corners to the
 * listener, then runs processFrame and maps the integer result onto StitchResult ordinals. A
 * success bumps stitchedFrames and pushes a preview; any other code becomes a message that is
 * logged and sent to onError. Native call timings go to both the logger and exportLogs.
 * stitchedImage and getStitchedFramesCount read the state accumulated across calls, and close
 * releases the detector.
 */
package com.tortavik.lens.cpp.detectors.stitching

import android.content.Context
import com.tortavik.lens.cpp.__common.timeMessage
import com.tortavik.lens.cpp.detectors.models.StitchingDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import org.opencv.core.Mat

/**
 * The default detector is built from the same arguments, so creating a helper loads the model and
 * the native stitcher unless a detector is passed in.
 */
internal class StitchingHelper(
    private val settings: StitchingDetectorSettings,
    private val context: Context,
    private val exportLogs: LogExporter,
    private val logger: Logger,
    private val listener: StitchingListener,
    private val detector: StitchingDetector = StitchingDetectorContractImpl(
        context = context,
        exportLogs = exportLogs,
        logger = logger,
        settings = settings,
    ),
) {

    companion object {
        private const val TAG = "StitchingHelper"
    }

    /**
     * Every Mat handed to these callbacks is newly allocated for that call. onCornersDetected also
     * receives the source frame's width and height.
     */
    interface StitchingListener {
        fun onUpdatePreview(frame: Mat)
        fun onError(message: String)
        fun onCornersDetected(corners: Mat, width: Int, height: Int)
    }

    /**
     * processMat compares the native result with ordinal, so entry order is the code mapping. For
     * example, 0 is Stitched, 9 is ErrorHomographZoomIn and 13 is ErrorTopRect. Reordering or
     * inserting entries changes which message each code produces.
     */
    enum class StitchResult {
        Stitched,
        ErrorNoKeyPoints,
        ErrorNoMatches,
        ErrorNoChangeMinCol,
        ErrorNoChangeThreshold,
        ErrorNoChangeMaxCol,
        ErrorNotAligned,
        ErrorHomographEmpty,
        ErrorHomograph,
        ErrorHomographZoomIn,
        ErrorHomographZoomOut,
        ErrorImageStitchedEmpty,
        ErrorRectEmpty,
        ErrorTopRect,
    }

    /**
     * Counts only results equal to the Stitched ordinal; processedCount counts every processMat
     * call, including empty frames.
     */
    private var stitchedFrames = 0
    private var processedCount = 0

    private fun reportError(errorMessage: String) {
        logger.d(TAG, errorMessage)
        listener.onError(errorMessage)
    }

    /**
     * Measures wall-clock milliseconds around processFrame and logs the timing to both sinks
     * without altering the result.
     */
    private fun processFrameTimed(bestFrame: Mat): Int {
        val previousTimestamp = System.currentTimeMillis()
        val result = detector.processFrame(bestFrame)
        val timeMessage = timeMessage("processFrameStitcherCpp", previousTimestamp, System.currentTimeMillis())
        logger.d(TAG, timeMessage)
        exportLogs.appendLog(timeMessage)
        return result
    }

    /**
     * Runs detectRectangle before getRect, the same order processMat uses, then passes the input
     * frame's size with the corners.
     */
    fun getCorners(inputMat: Mat) {
        detector.detectRectangle(inputMat)
        val rect = Mat()
        detector.getRect(rect)
        listener.onCornersDetected(rect, inputMat.width(), inputMat.height())
    }

    fun processMat(frame: Mat) {
        // The count is incremented before the empty check, so rejected frames are still numbered.
        processedCount++
        val message = "processedImageCount: $processedCount"
        logger.d(TAG, message)

        // An empty frame returns here without any detector call, and the stitched count is
        // unchanged.
        if (frame.empty()) {
            listener.onError("Stitching error: rect empty")
            return
        }

        val previousTimestamp = System.currentTimeMillis()
        detector.detectRectangle(frame)
        val detectMessage = timeMessage("detectRectangleStitcherCpp", previousTimestamp, System.currentTimeMillis())

        logger.d(TAG, detectMessage)
        // Both the count message and the detect timing go to the export log; only the timing is
        // sent to the logger here.
        exportLogs.appendLog(message)
        exportLogs.appendLog(detectMessage)

        val cornersMat = Mat()
        detector.getRect(cornersMat)
        // Corners are reported before stitching runs, so the listener gets them even when
        // processFrame then fails.
        listener.onCornersDetected(cornersMat, frame.width(), frame.height())

        val stitchResult = processFrameTimed(frame)

        // The Int result is compared with each ordinal in turn. A value outside 0..13, such as 14
        // or -1, falls to else and reports an unknown error.
        when (stitchResult) {
            StitchResult.Stitched.ordinal -> {
                logger.d(TAG, "Stitching: merged")
                // This is the only place stitchedFrames grows, and the preview is fetched just
                // after a successful merge.
                stitchedFrames++
                val previewMat = Mat()
                detector.getStitchedPreview(previewMat)
                listener.onUpdatePreview(previewMat)
            }
            StitchResult.ErrorNoKeyPoints.ordinal -> {
                reportError("Stitching error: keyPoints.size() < 100")
            }
            StitchResult.ErrorNoMatches.ordinal -> {
                reportError("Stitching error: filteredMatches.size() < 30")
            }
            StitchResult.ErrorNoChangeMinCol.ordinal -> {
                reportError("Stitching error: filteredMatches.size() < 30")
            }
            StitchResult.ErrorNoChangeThreshold.ordinal -> {
                reportError("Stitching error: < image.cols * 0.05")
            }
            StitchResult.ErrorNoChangeMaxCol.ordinal -> {
                reportError("Stitching error: > image.cols")
            }
            StitchResult.ErrorNotAligned.ordinal -> {
                reportError("Stitching error: discarded - not aligned")
            }
            StitchResult.ErrorHomographEmpty.ordinal -> {
                reportError("Stitching error: homograph empty")
            }
            StitchResult.ErrorHomograph.ordinal -> {
                reportError("Stitching error: abs(hom01) > 0.1 || abs(hom10) > 0.1")
            }
            StitchResult.ErrorHomographZoomOut.ordinal -> {
                reportError("Stitching error: homograph zoom out")
            }
            StitchResult.ErrorHomographZoomIn.ordinal -> {
                reportError("Stitching error: homograph zoom in")
            }
            StitchResult.ErrorImageStitchedEmpty.ordinal -> {
                reportError("Stitching error: imageStitched empty")
            }
            StitchResult.ErrorRectEmpty.ordinal -> {
                reportError("Stitching error: rect empty")
            }
            StitchResult.ErrorTopRect.ordinal -> {
                reportError("Stitching error: the top of the receipt should be above mid-height")
            }
            else -> {
                reportError("Stitching error: unknown error")
            }
        }
    }

    /**
     * Returns a fresh Mat filled by the detector each call, so the caller owns it.
     */
    fun stitchedImage(): Mat {
        val stitchedImage = Mat()
        detector.getStitchedImage(stitchedImage)
        return stitchedImage
    }

    fun close() {
        detector.close()
    }

    /**
     * Reports merges counted since construction; the count is never reset.
     */
    fun getStitchedFramesCount(): Int {
        return stitchedFrames
    }
}
