/*
 * Binds the document-detection contract to a native detector through JNI. Construction loads three
 * models through one TensorFlowModelLoader and creates the native detector from the first. It then
 * attaches the other two and, when the setting is on, a FraudDetector that shares the same handle.
 * Most calls forward that handle, together with the caller's arguments or flags from settings, to
 * an external function. Property initializers and the init block run top to bottom, so the order
 * of the fields below matters.
 */
package com.tortavik.lens.cpp.detectors.documents

import android.content.Context
import com.tortavik.lens.cpp.detectors.NativeLibrary
import com.tortavik.lens.cpp.detectors.models.DocumentDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import com.tortavik.lens.cpp.tensorflow.CafvModel
import com.tortavik.lens.cpp.tensorflow.CavModel
import com.tortavik.lens.cpp.tensorflow.SovModel
import com.tortavik.lens.cpp.tensorflow.TensorFlowModelLoader
import org.opencv.core.Mat
import java.nio.ByteBuffer

internal class DocumentDetectorContractImpl(
    context: Context,
    exportLogs: LogExporter,
    logger: Logger,
    private val settings: DocumentDetectorSettings,
) : NativeLibrary(), DocumentDetectorContract {
    private external fun getDocumentRectCpp(
        matAddress: Long,
        documentDetector: Long,
    )

    private external fun initDocumentDetectorCpp(
        modelBuffer: ByteBuffer,
        modelSize: Long,
        gpuEnabled: Boolean,
    ): Long

    private external fun deleteDocumentDetectorCpp(
        documentDetector: Long,
    )

    private external fun setDocumentFastModelCpp(
        modelBuffer: ByteBuffer,
        modelSize: Long,
        documentDetector: Long,
    )

    private external fun initTextModelCpp(
        modelBuffer: ByteBuffer,
        modelSize: Long,
        documentDetector: Long,
    )

    private external fun processFrameDocumentDetectorCpp(
        matBuffer: ByteBuffer?,
        width: Int,
        height: Int,
        documentDetector: Long,
    ): Int

    private external fun processFrameDocumentAutoCaptureCpp(
        matBuffer: ByteBuffer?,
        width: Int,
        height: Int,
        documentDetector: Long,
    ): Int

    private external fun cropDocumentImageCpp(
        matAddress: Long,
        outMat1Address: Long,
        outMat2Address: Long,
        outMat3Address: Long,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray,
        cleanBorders: Boolean,
        autoRotate: Boolean,
        autoCapture: Boolean,
        isDocumentDetected: Boolean,
        autoSkewCorrection: Boolean,
        dewarp: Boolean,
        documentDetector: Long,
    ): Int

    private external fun getDocumentAutoCaptureProgress(
        documentDetector: Long,
    ): Float

    override fun getRect(mat: Mat) {
        getDocumentRectCpp(mat.nativeObj, documentDetectorHandle)
    }

    override fun processFrame(matBuffer: ByteBuffer, width: Int, height: Int): Int =
        processFrameDocumentDetectorCpp(matBuffer, width, height, documentDetectorHandle)

    override fun processFrameWithAutoCapture(
        matBuffer: ByteBuffer,
        width: Int,
        height: Int,
    ) = processFrameDocumentAutoCaptureCpp(matBuffer, width, height, documentDetectorHandle)

    /**
     * Passes the caller's Mat addresses and output arrays through unchanged and inserts five
     * flags, read from settings on each call, in the positions the native signature expects. The
     * Int from native code is returned as is.
     */
    override fun cropDocument(
        matAddress: Long,
        outMat1Address: Long,
        outMat2Address: Long,
        outMat3Address: Long,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray,
        isDocumentDetected: Boolean,
    ) =
        cropDocumentImageCpp(
            matAddress,
            outMat1Address,
            outMat2Address,
            outMat3Address,
            outputProbabilities,
            outputRotationProbabilities,
            settings.cleanBorderIsOn,
            settings.autoRotateIsOn,
            settings.autoCaptureIsOn,
            isDocumentDetected,
            settings.autoSkewCorrectionIsOn,
            settings.dewarpingIsOn,
            documentDetectorHandle,
        )

    /**
     * Deletes the native detector, then drops the Kotlin references to the model buffers and
     * closes the fraud detector if one was created.
     */
    override fun close() {
        deleteDocumentDetectorCpp(documentDetectorHandle)
        documentModel = null
        fastModel = null
        textModel = null
        fraudDetector?.close()
    }

    /**
     * Read from native code on each access, not cached.
     */
    override val autoCaptureProgress: Float
        get() = getDocumentAutoCaptureProgress(documentDetectorHandle)

    /**
     * Implemented natively and takes no detector handle, so it works on the given Mat alone.
     */
    external override fun softBinarizationItself(matAddress: Long)

    private val modelLoader = TensorFlowModelLoader(context, exportLogs, logger)
    /**
     * loadModel returns a nullable value; if it gives null for any of the three models, the !!
     * uses below throw during construction.
     */
    private var documentModel: TensorFlowModelLoader.TensorFlowModelData? = modelLoader.loadModel(
        CavModel,
        settings.secretKey,
    )
    private var fastModel: TensorFlowModelLoader.TensorFlowModelData? = modelLoader.loadModel(
        CafvModel,
        settings.secretKey,
    )
    private var textModel: TensorFlowModelLoader.TensorFlowModelData? = modelLoader.loadModel(
        SovModel,
        settings.secretKey,
    )
    /**
     * Runs only after documentModel is assigned, because property initializers run in declaration
     * order. It builds the native detector from that model's buffer and size and the GPU flag.
     */
    private val documentDetectorHandle = initDocumentDetectorCpp(
        documentModel!!.model,
        documentModel!!.size,
        settings.gpuEnabled,
    )
    /**
     * Must stay above the init block: its null initializer runs first and the init block then
     * replaces it. Placed after the init block, it would reset the FraudDetector to null.
     */
    private var fraudDetector: FraudDetector? = null

    override fun getDetectedObjects(): Array<Array<ObjectResult>> {
        // Empty when fraud detection is off.
        return fraudDetector?.getDetectedObjects() ?: emptyArray()
    }

    override fun getLCDProbabilities(): Pair<Array<Float>, Array<Float>> {
        // The elvis covers both a missing fraud detector and a null result from it, giving two
        // empty arrays.
        return fraudDetector?.getLCDProbabilities() ?: Pair(emptyArray(), emptyArray())
    }

    init {
        // Attaches the fast and text models to the native detector that already exists; both calls
        // need the handle, so they run after its initializer.
        setDocumentFastModelCpp(fastModel!!.model, fastModel!!.size, documentDetectorHandle)
        initTextModelCpp(textModel!!.model, textModel!!.size, documentDetectorHandle)
        // The FraudDetector gets the same loader, key and detector handle, so its native side is
        // attached to this detector.
        if (settings.isFraudDetectionOn) {
            fraudDetector = FraudDetector(
                settings.secretKey,
                modelLoader,
                documentDetectorHandle,
                exportLogs,
                logger,
            )
        }
    }
}
