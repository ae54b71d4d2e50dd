/*
 * Runs OCR on camera frames or still images and reports the results to listeners. Each public
 * method converts its input, turning byte arrays into ByteBuffers, and hands it to an
 * OCRDetectorContract. By default that is the native-backed implementation built from the same
 * bounding box and settings. Plain frames and still images report to listener, while auto-capture
 * frames report to autoCaptureListener according to the returned AutoCaptureState. currentState
 * remembers the last auto-capture state so frames arriving after Done are ignored, and close
 * releases the detector.
 */
package com.tortavik.lens.cpp.detectors.ocr

import android.content.Context

import com.tortavik.lens.cpp.__common.getBoundingBox
import com.tortavik.lens.cpp.__common.toByteBuffer
import com.tortavik.lens.cpp.detectors.models.OCRDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger

import java.nio.ByteBuffer
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject
import org.opencv.core.Mat
import org.opencv.core.Point

internal class OCRDetector(
    boundingBox: Array<Point>,
    private val settings: OCRDetectorSettings,
    private val context: Context,
    private val exportLogs: LogExporter,
    private val logger: Logger,
    private val listener: OCRResultListener,
    private val autoCaptureListener: AutoCaptureListener,
    private val detector: OCRDetectorContract = OCRDetectorContractImpl(
        boundingBox,
        context,
        exportLogs,
        logger,
        settings
    )
) {

    /**
     * Starts as InProgress and is written only by dispatchAutoCapture; once it holds Done,
     * processFrameWithAutoCapture returns early, so it never changes again for this instance.
     */
    private var currentState: AutoCaptureState = AutoCaptureState.AutoCaptureResultInProgress

    interface OCRResultListener {
        @Throws(JSONException::class)
        fun onProgress(ocrScore: Double, ocrText: String)

        @Throws(JSONException::class)
        fun onDone(ocrScore: Double, ocrText: String, croppedImage: Mat)
    }

    /**
     * Receives auto-capture results: onProgress for InProgress frames, onDone for the Done frame
     * and onWaiting for error, empty and regex-error frames.
     */
    interface AutoCaptureListener : OCRResultListener {
        fun onWaiting()
    }

    @Throws(JSONException::class)
    private fun reportProgress(matBuffer: ByteBuffer, matW: Int, matH: Int) {
        val result = detector.readText(matBuffer, matW, matH)
        listener.onProgress(result.score, result.ocrText)
    }

    /**
     * The specific state is only logged; the listener gets the same onWaiting call for Error,
     * Empty and RegexError.
     */
    private fun reportState(state: AutoCaptureState) {
        logger.d("OCRDetector", state.name)
        autoCaptureListener.onWaiting()
    }

    @Throws(JSONException::class)
    private fun reportSuccess(result: com.tortavik.lens.cpp.detectors.ocr.AutoCaptureResult) {
        logResult(result)
        autoCaptureListener.onProgress(result.ocrScore, result.ocrText)
    }

    @Throws(JSONException::class)
    private fun reportFinish(result: com.tortavik.lens.cpp.detectors.ocr.AutoCaptureResult) {
        logResult(result)
        autoCaptureListener.onDone(result.ocrScore, result.ocrText, result.croppedImage)
    }

    @Throws(JSONException::class)
    private fun dispatchAutoCapture(matBuffer: ByteBuffer, matW: Int, matH: Int) {
        val result = detector.processFrameWithAutoCapture(
            matBuffer,
            matW,
            matH
        )

        // Stored before dispatch so the Done check sees it on the next frame, even if a listener
        // callback below throws.
        currentState = result.autoCaptureState

        when (result.autoCaptureState) {
            AutoCaptureState.AutoCaptureResultError,
            AutoCaptureState.AutoCaptureResultEmpty,
            AutoCaptureState.AutoCaptureResultRegexError ->
                reportState(result.autoCaptureState)
            AutoCaptureState.AutoCaptureResultInProgress ->
                reportSuccess(result)
            AutoCaptureState.AutoCaptureResultDone ->
                reportFinish(result)
        }
    }

    private fun logResult(result: com.tortavik.lens.cpp.detectors.ocr.AutoCaptureResult) {
        val message = "${result.autoCaptureState}: ${result.ocrText} score: ${result.ocrScore}"
        logger.d("OCRDetector", message)
    }

    @Throws(JSONException::class)
    fun processFrameWithAutoCapture(byteArray: ByteArray, width: Int, height: Int) {
        // Example: frame n returns Done and onDone fires; frames n+1 onward return here without
        // reaching native code or any listener.
        if (currentState == AutoCaptureState.AutoCaptureResultDone) {
            return
        }

        dispatchAutoCapture(byteArray.toByteBuffer(), width, height)
    }

    @Throws(JSONException::class)
    fun processImage(mat: Mat, originWidth: Int, originHeight: Int) {
        // The box passed to native code comes from getBoundingBox on this Mat's size and the
        // origin size, not from the constructor's boundingBox.
        val bbox = getBoundingBox(mat.width(), mat.height(), originWidth, originHeight)
        val result = detector.readText(mat,bbox)
        // Still images report straight to onDone on listener and leave currentState untouched.
        listener.onDone(result.score,result.ocrText, result.croppedMat)
    }

    @Throws(JSONException::class)
    fun processFrame(byteArray: ByteArray, width: Int, height: Int) {
        reportProgress(byteArray.toByteBuffer(), width, height)
    }

    fun close() {
        detector.close()
    }

    companion object {

        @Throws(JSONException::class)
        fun createOCRJSON(
            ocrScore: Double,
            ocrText: String,
            ocrImage: String = ""
        ): JSONObject {

            val json = JSONObject().apply {
                // A fresh random UUID per call, so two calls with identical text and score still
                // yield distinct ocr_uuid values.
                put("ocr_uuid", UUID.randomUUID().toString())
                put("ocr_text", ocrText)
                put("ocr_score", ocrScore)
                put("ocr_image", ocrImage)
            }

            return json
        }
    }
}
