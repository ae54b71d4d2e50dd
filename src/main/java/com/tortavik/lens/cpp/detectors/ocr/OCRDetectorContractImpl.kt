/*
 * Implements OCRDetectorContract by forwarding every call to native code through JNI. Construction
 * loads two TensorFlow models with the settings' key. It passes their buffers, sizes and the OCR
 * regex to initLocalizedOCRCpp and keeps the returned handle. Each later call passes that handle
 * as its last argument, along with the four corners of a bounding box flattened to eight rounded
 * integers. close releases the native state through two calls and drops the model references.
 */
package com.tortavik.lens.cpp.detectors.ocr

import android.content.Context

import com.tortavik.lens.cpp.detectors.NativeLibrary
import com.tortavik.lens.cpp.detectors.models.OCRDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import com.tortavik.lens.cpp.tensorflow.PdvModel
import com.tortavik.lens.cpp.tensorflow.RwvModel
import com.tortavik.lens.cpp.tensorflow.TensorFlowModelLoader
import com.tortavik.lens.cpp.tensorflow.TensorFlowModelLoader.TensorFlowModelData

import java.nio.ByteBuffer

import kotlin.math.roundToInt

import org.opencv.core.Mat
import org.opencv.core.Point

internal class OCRDetectorContractImpl(
    private val boundingBoxes: Array<Point>,
    context: Context,
    exportLogs: LogExporter,
    logger: Logger,
    settings: OCRDetectorSettings
) : NativeLibrary(), OCRDetectorContract {

    /**
     * Nullable so close can drop them; they are non-null from a successful init until close.
     */
    private var textDetectorModel: TensorFlowModelData?
    private var textReaderModel: TensorFlowModelData?
    private val tensorFlow: TensorFlowModelLoader =
        TensorFlowModelLoader(context, exportLogs, logger)
    /**
     * Opaque value from initLocalizedOCRCpp identifying the native detector; every external call
     * after init receives it as ocrDetector.
     */
    private val nativeHandle: Long

    init {
        textDetectorModel = tensorFlow.loadModel(PdvModel, settings.secretKey)
        textReaderModel = tensorFlow.loadModel(RwvModel, settings.secretKey)
        // The !! operators make construction throw NullPointerException if loadModel returned null
        // for either model, so no native handle is created without both models.
        nativeHandle = initLocalizedOCRCpp(
            textDetectorModel!!.model,
            textDetectorModel!!.size,
            textReaderModel!!.model,
            textReaderModel!!.size,
            settings.ocrRegex,
            true
        )
    }

    override fun processFrameWithAutoCapture(
        matBuffer: ByteBuffer,
        matWidth: Int,
        matHeight: Int
    ): com.tortavik.lens.cpp.detectors.ocr.AutoCaptureResult {
        // Uses corners 0 to 3 of the constructor's box in order, so the array needs at least four
        // points or this throws ArrayIndexOutOfBoundsException. roundToInt rounds ties upward: x =
        // 10.5 gives 11 and -2.5 gives -2, while a NaN coordinate throws IllegalArgumentException.
        return processFrameWithAutoCaptureOCRCpp(
            matBuffer,
            matWidth,
            matHeight,
            boundingBoxes[0].x.roundToInt(),
            boundingBoxes[0].y.roundToInt(),
            boundingBoxes[1].x.roundToInt(),
            boundingBoxes[1].y.roundToInt(),
            boundingBoxes[2].x.roundToInt(),
            boundingBoxes[2].y.roundToInt(),
            boundingBoxes[3].x.roundToInt(),
            boundingBoxes[3].y.roundToInt(),
            nativeHandle
        )
    }

    override fun readText(matBuffer: ByteBuffer, matWidth: Int, matHeight: Int): com.tortavik.lens.cpp.detectors.ocr.TextReaderResult {
        // Same corner flattening as auto-capture, but returns a single reading with no
        // auto-capture state.
        return readTextOCRCpp(
            matBuffer,
            matWidth,
            matHeight,
            boundingBoxes[0].x.roundToInt(),
            boundingBoxes[0].y.roundToInt(),
            boundingBoxes[1].x.roundToInt(),
            boundingBoxes[1].y.roundToInt(),
            boundingBoxes[2].x.roundToInt(),
            boundingBoxes[2].y.roundToInt(),
            boundingBoxes[3].x.roundToInt(),
            boundingBoxes[3].y.roundToInt(),
            nativeHandle
        )
    }

    override fun readText(inputMat : Mat,boundingBox: Array<Point>) : com.tortavik.lens.cpp.detectors.ocr.TextReaderResult{
        // Passes the Mat by its native address and uses the caller's box rather than
        // boundingBoxes.
        return readTextOCRFromMatCpp(inputMat.nativeObj,
            boundingBox[0].x.roundToInt(),
            boundingBox[0].y.roundToInt(),
            boundingBox[1].x.roundToInt(),
            boundingBox[1].y.roundToInt(),
            boundingBox[2].x.roundToInt(),
            boundingBox[2].y.roundToInt(),
            boundingBox[3].x.roundToInt(),
            boundingBox[3].y.roundToInt(),
            nativeHandle)
    }

    /**
     * Returns the value stored in nativeHandle; each model buffer is accompanied by its size as a
     * Long.
     */
    private external fun initLocalizedOCRCpp(
        textDetectorModelBuffer: ByteBuffer,
        textDetectorModelSize: Long,
        textReaderModelBuffer: ByteBuffer,
        textReaderModelSize: Long,
        regexChecker: String?,
        isPepsi: Boolean
    ): Long

    private external fun processFrameWithAutoCaptureOCRCpp(
        matBuffer: ByteBuffer,
        matWidth: Int,
        matHeight: Int,
        x1: Int,
        y1: Int,
        x2: Int,
        y2: Int,
        x3: Int,
        y3: Int,
        x4: Int,
        y4: Int,
        ocrDetector: Long
    ): com.tortavik.lens.cpp.detectors.ocr.AutoCaptureResult

    private external fun readTextOCRCpp(
        matBuffer: ByteBuffer,
        matWidth: Int,
        matHeight: Int,
        x1: Int,
        y1: Int,
        x2: Int,
        y2: Int,
        x3: Int,
        y3: Int,
        x4: Int,
        y4: Int,
        ocrDetector: Long
    ): com.tortavik.lens.cpp.detectors.ocr.TextReaderResult

    private external fun readTextOCRFromMatCpp(inputMatAddress : Long, x1: Int, y1: Int, x2: Int, y2: Int, x3: Int, y3: Int, x4: Int, y4: Int, ocrDetector : Long) : com.tortavik.lens.cpp.detectors.ocr.TextReaderResult

    private external fun cleanAutoCaptureOCRCpp(ocrDetector: Long)

    private external fun closeTensorFlowOCRCpp(ocrDetector: Long)

    /**
     * Runs the auto-capture cleanup before the TensorFlow teardown on the same handle, then clears
     * the model references; nativeHandle itself keeps its value.
     */
    override fun close() {
        cleanAutoCaptureOCRCpp(nativeHandle)
        closeTensorFlowOCRCpp(nativeHandle)
        textDetectorModel = null
        textReaderModel = null
    }
}
