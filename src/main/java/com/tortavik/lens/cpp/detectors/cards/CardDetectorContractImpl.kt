/*
 * Wraps a native card detector built from model buffers loaded with the configured secret key. The
 * handle returned at creation is passed to every later native call. Kotlin initialises properties
 * and init blocks in declaration order, so the main model and the handle exist before the optional
 * fast model and the credit-card models are attached. If attaching either set fails, the native
 * detector is deleted before the exception propagates. close deletes the handle and drops every
 * model reference.
 */
package com.tortavik.lens.cpp.detectors.cards

import android.content.Context
import com.tortavik.lens.cpp.detectors.NativeLibrary
import com.tortavik.lens.cpp.detectors.models.CardDetectorConfig
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import com.tortavik.lens.cpp.tensorflow.CcahvModel
import com.tortavik.lens.cpp.tensorflow.CcavModel
import com.tortavik.lens.cpp.tensorflow.CcfavModel
import com.tortavik.lens.cpp.tensorflow.FullTensorFlowModel
import com.tortavik.lens.cpp.tensorflow.ModelSpec
import com.tortavik.lens.cpp.tensorflow.RchvModel
import com.tortavik.lens.cpp.tensorflow.RcfvModel
import com.tortavik.lens.cpp.tensorflow.RcnvModel
import com.tortavik.lens.cpp.tensorflow.RdcvModel
import com.tortavik.lens.cpp.tensorflow.TensorFlowModelLoader
import com.tortavik.lens.cpp.tensorflow.TensorFlowModelLoader.TensorFlowModelData
import org.opencv.core.Mat
import java.nio.ByteBuffer

class CardDetectorContractImpl(
    context: Context,
    exportLogs: LogExporter,
    logger: Logger,
    private val settings: CardDetectorConfig,
) : NativeLibrary(), CardDetector, CloseableCardDetector {
    private val modelLoader = TensorFlowModelLoader(context, exportLogs, logger)
    /**
     * The half-model setting chooses the main model and also decides, below, whether a fast model
     * is loaded at all.
     */
    private val modelType: ModelSpec = if (settings.getLoadHalfModel()) CcahvModel else CcavModel
    private var mainModel: TensorFlowModelData? = modelLoader.loadModel(modelType, settings.getSecretKey())
    /**
     * If the main model loads as null, !! throws before any native detector exists, so nothing
     * needs deleting in that case.
     */
    private val nativeDetector = initCardDetectorCpp(mainModel!!.model, mainModel!!.size, settings.getGpuEnabled())
    /**
     * Only with the full main model is the fast model loaded and attached to the native detector.
     * Any failure, including a null load result hitting !!, deletes the detector and rethrows.
     */
    private var fastModel = if (!settings.getLoadHalfModel()) {
        try {
            modelLoader.loadModel(CcfavModel, settings.getSecretKey())!!.apply {
                setCardFastModelCpp(model, size, nativeDetector)
            }
        } catch (e: Throwable) {
            deleteCardDetectorCpp(nativeDetector)
            throw e
        }
    } else null

    /**
     * These text-extraction models are loaded only in credit-card mode. Otherwise they stay null,
     * and getCardText then throws NullPointerException.
     */
    private var fieldsModel: TensorFlowModelData? = null
    private var numModel: TensorFlowModelData? = null
    private var dateModel: TensorFlowModelData? = null
    private var nameModel: TensorFlowModelData? = null
    private var tongramsModel: TensorFlowModelData? = null

    init {
        // Loads the five recognition models, then passes their buffers, the GPU flag, the top and
        // bottom margins and the capture mode to the native detector in the order its signature
        // expects.
        if (settings.isCreditCard()) try {
            fieldsModel = modelLoader.loadModel(RcfvModel, settings.getSecretKey())
            numModel = modelLoader.loadModel(RcnvModel, settings.getSecretKey())
            dateModel = modelLoader.loadModel(RdcvModel, settings.getSecretKey())
            nameModel = modelLoader.loadModel(RchvModel, settings.getSecretKey())
            tongramsModel = modelLoader.loadModel(FullTensorFlowModel, settings.getSecretKey())
            initCardAutoCaptureCpp(
                fieldsModel!!.model,
                fieldsModel!!.size,
                numModel!!.model,
                numModel!!.size,
                dateModel!!.model,
                dateModel!!.size,
                nameModel!!.model,
                nameModel!!.size,
                tongramsModel!!.model,
                tongramsModel!!.size,
                settings.getGpuEnabled(),
                settings.getCreditCardMarginTop(),
                settings.getCreditCardMarginBottom(),
                settings.getCreditCardAutoCaptureMode(),
                nativeDetector
            )
        } catch (e: Throwable) {
            deleteCardDetectorCpp(nativeDetector)
            throw e
        }
    }

    /**
     * After this call the model fields are null, so getCardText throws, and nativeDetector still
     * holds the deleted handle value.
     */
    override fun close() {
        deleteCardDetectorCpp(nativeDetector)
        mainModel = null
        fastModel = null
        fieldsModel = null
        numModel = null
        dateModel = null
        nameModel = null
        tongramsModel = null
    }

    override fun cropImage(
        inputMat: Mat,
        outMat1: Mat,
        outMat2: Mat,
        outMat3: Mat,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray,
    ): Int {
        // isCardDetected is always false on this path, while auto-rotation follows the settings.
        return cropCardImageCpp(
            inputMat.nativeObj,
            outMat1.nativeObj,
            outMat2.nativeObj,
            outMat3.nativeObj,
            outputProbabilities,
            outputRotationProbabilities,
            false,
            settings.getAutoRotateIsOn(),
            nativeDetector
        )
    }

    override fun processFrame(matBuffer: ByteBuffer, width: Int, height: Int): Int {
        return processFrameCardDetectorCpp(matBuffer, width, height, nativeDetector)
    }

    /**
     * Fills out with the card frame and returns the text lines read by the native detector.
     */
    override fun getCardTextFrame(out: Mat): Array<String> {
        return getCardTextFrame(out.nativeObj, nativeDetector)
    }

    /**
     * Unlike the other methods, this one extracts text from an arbitrary Mat using the five model
     * buffers directly rather than the detector handle.
     */
    fun getCardText(mat: Mat): Array<String> {
        return getCardTextExtraction(
            fieldsModel!!.model, fieldsModel!!.size,
            numModel!!.model, numModel!!.size,
            dateModel!!.model, dateModel!!.size,
            nameModel!!.model, nameModel!!.size,
            tongramsModel!!.model, tongramsModel!!.size,
            mat.nativeObj
        )
    }

    override fun processFrameWithAutoCapture(matBuffer: ByteBuffer, width: Int, height: Int): Int {
        return processFrameWithAutoCaptureCardDetectorCpp(matBuffer, width, height, nativeDetector)
    }

    override fun processFrameWithAutoCaptureBusiness(matBuffer: ByteBuffer, width: Int, height: Int): Int {
        return processFrameWithAutoCaptureBusinessCardDetectorCpp(matBuffer, width, height, nativeDetector)
    }

    override fun getRect(mat: Mat) {
        getCardRectCpp(mat.nativeObj, nativeDetector)
    }


    private external fun cropCardImageCpp(
        matAddress: Long,
        outMat1Address: Long,
        outMat2Address: Long,
        outMat3Address: Long,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray,
        isCardDetected: Boolean,
        isAutoRotationOn: Boolean,
        cardDetector: Long,
    ): Int

    /**
     * Returns the handle that every other native call receives as cardDetector.
     */
    private external fun initCardDetectorCpp(modelBuffer: ByteBuffer, modelSize: Long, gpuEnabled: Boolean): Long

    private external fun processFrameCardDetectorCpp(
        matBuffer: ByteBuffer,
        width: Int,
        height: Int,
        cardDetector: Long
    ): Int

    private external fun setCardFastModelCpp(
        modelBuffer: ByteBuffer,
        modelSize: Long,
        cardDetector: Long
    )

    private external fun getCardRectCpp(
        matAddress: Long,
        cardDetector: Long
    )

    private external fun processFrameWithAutoCaptureCardDetectorCpp(
        matBuffer: ByteBuffer,
        width: Int,
        height: Int,
        cardDetector: Long
    ): Int

    private external fun processFrameWithAutoCaptureBusinessCardDetectorCpp(
        matBuffer: ByteBuffer,
        width: Int,
        height: Int,
        cardDetector: Long
    ): Int

    private external fun deleteCardDetectorCpp(cardDetector: Long)


    /**
     * Shares its name with the public override; Kotlin tells them apart by parameter types, a Mat
     * versus two Longs.
     */
    private external fun getCardTextFrame(matAddress: Long, cardDetector: Long): Array<String>

    private external fun initCardAutoCaptureCpp(
        modelFieldsBuffer: ByteBuffer,
        modelFieldsSize: Long,
        modelNumBuffer: ByteBuffer,
        modelNumSize: Long,
        modelDateBuffer: ByteBuffer,
        modelDateSize: Long,
        modelNameBuffer: ByteBuffer,
        modelNameSize: Long,
        modelTongramsBuffer: ByteBuffer,
        modelTongramsSize: Long,
        gpuEnabled: Boolean,
        marginTop: Int,
        marginBottom: Int,
        autoCaptureMode: Int,
        cardDetector: Long
    ): Boolean

    private external fun getCardTextExtraction(
        modelFieldsBuffer: ByteBuffer,
        modelFieldsSize: Long,
        modelNumBuffer: ByteBuffer,
        modelNumSize: Long,
        modelDateBuffer: ByteBuffer,
        modelDateSize: Long,
        modelNameBuffer: ByteBuffer,
        modelNameSize: Long,
        modelTongramsBuffer: ByteBuffer,
        modelTongramsSize: Long,
        inputMatAddress: Long,
    ): Array<String>
}
