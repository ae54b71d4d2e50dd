/*
 * Wraps a DocumentDetectorContract for callers that work with OpenCV Mats and JSON. Frames go to a
 * FrameProcessor built here, which calls back into this object as its AutoCaptureCallback. Those
 * callbacks read corners and progress from the detector and pass them on to the
 * AutoCaptureListener. Cropping runs the native crop and then optional soft binarization on each
 * output. Detected objects are mapped to label names from a bundled JSON asset.
 */
package com.tortavik.lens.cpp.detectors.documents

import android.content.Context
import com.tortavik.lens.cpp.detectors.AutoCaptureListener
import com.tortavik.lens.cpp.detectors.FrameListener
import com.tortavik.lens.cpp.detectors.FrameProcessor
import com.tortavik.lens.cpp.detectors.models.DocumentDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import org.json.JSONArray
import org.json.JSONObject
import org.opencv.core.Mat
import java.io.InputStream

internal class DocumentDetectorFacade(
    private val settings: DocumentDetectorSettings,
    private val context: Context,
    private val exportLogs: LogExporter,
    private val logger: Logger,
    listener: FrameListener,
    private val autoCaptureListener: AutoCaptureListener,
    private val documentDetector: DocumentDetectorContract = DocumentDetectorContractImpl(
        context,
        exportLogs,
        logger,
        settings,
    ),
) : FrameProcessor.AutoCaptureCallback {
    /**
     * Receives this facade as its callback, so autoCaptureWaiting and autoCaptureDone are driven
     * by frame processing.
     */
    private val frameProcessor = FrameProcessor(
        documentDetector,
        logger,
        exportLogs,
        this,
        listener,
        autoCaptureListener,
    )

    /**
     * Does nothing when the setting is off or the Mat is empty, so an empty crop output never
     * reaches native code.
     */
    fun applySoftBinarization(inputMat: Mat) {
        if (!settings.softBinarizationIsOn) {
            return
        }

        if (inputMat.empty()) {
            return
        }
        documentDetector.softBinarizationItself(inputMat.nativeObj)
    }

    /**
     * Reads and parses the whole asset each time it is called; the use block closes the reader
     * even if reading fails.
     */
    private fun loadLabels(context: Context): JSONArray {
        val inputStream: InputStream = context.assets.open(LABELS_FILE_NAME)
        val json = inputStream.bufferedReader(Charsets.UTF_8).use {
            it.readText()
        }
        return JSONArray(json)
    }

    companion object DocumentDetectorFacadeCompanion {
        private const val LABELS_FILE_NAME = "labels.json"
    }

    override fun autoCaptureWaiting(width: Int, height: Int) {
        // A new Mat is filled by getRect and handed to the listener after the progress value; it
        // is not released here.
        val corners = Mat()
        documentDetector.getRect(corners)
        val progress = documentDetector.autoCaptureProgress
        autoCaptureListener.onProgress(progress)
        autoCaptureListener.onCornersDetected(corners, width, height)
    }

    override fun autoCaptureDone() = autoCaptureListener.onDone()

    fun close() {
        documentDetector.close()
    }

    fun getDetectedObjects(): JSONArray {
        val resultJsonArray = JSONArray()
        // The labels are reloaded on every call.
        val labels = loadLabels(context)
        val resultObjects = documentDetector.getDetectedObjects()

        // The nesting is kept: one inner JSON array for each inner result array, in the same
        // order.
        for (objects in resultObjects) {
            val jsonArray = JSONArray()

            for (objectResult in objects) {
                val jsonObject = JSONObject()
                // Each ObjectResult becomes a one-key object mapping labels[value] to its score;
                // for example, value 2 with score 0.7 gives {labels[2]: 0.7}. A value outside the
                // labels makes JSONArray.get throw.
                jsonObject.put(
                    labels.get(objectResult.value).toString(),
                    objectResult.score,
                )
                jsonArray.put(jsonObject)
            }

            resultJsonArray.put(jsonArray)
        }

        return resultJsonArray
    }

    fun getLCDProbabilities(): Pair<Array<Float>, Array<Float>> =
        documentDetector.getLCDProbabilities()

    fun getRect(corners: Mat) = documentDetector.getRect(corners)

    fun cropImage(
        inputMat: Mat,
        outMat1: Mat,
        outMat2: Mat,
        outMat3: Mat,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray,
        isDocumentDetected: Boolean,
    ): Int {
        // Native code writes into the three output Mats by address. Soft binarization is applied
        // to each only after the crop returns, and the crop's result code is passed back
        // unchanged.
        val result = documentDetector.cropDocument(
            inputMat.nativeObj,
            outMat1.nativeObj,
            outMat2.nativeObj,
            outMat3.nativeObj,
            outputProbabilities,
            outputRotationProbabilities,
            isDocumentDetected,
        )
        applySoftBinarization(outMat1)
        applySoftBinarization(outMat2)
        applySoftBinarization(outMat3)
        return result
    }

    fun processFrame(byteArray: ByteArray, width: Int, height: Int) {
        frameProcessor.processFrame(byteArray, width, height)
    }

    fun processFrameWithAutoCapture(byteArray: ByteArray, width: Int, height: Int) {
        frameProcessor.processFrameWithAutoCapture(byteArray, width, height)
    }
}
