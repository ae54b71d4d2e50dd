/*
 * Wraps a native check detector reached through a Long handle. Construction loads two TensorFlow
 * models with settings.secretKey, creates the native detector from the first, attaches the second
 * to it, and selects the front side. Each later call forwards that handle together with the
 * orientation last set, and the processFrame methods store the frame size that getRect reuses.
 * close deletes the native detector but keeps the handle value, so calls made after close still
 * pass it to native code.
 */
package com.tortavik.lens.cpp.detectors.checks

import android.content.Context
import com.tortavik.lens.cpp.detectors.NativeLibrary
import com.tortavik.lens.cpp.detectors.models.CheckDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import com.tortavik.lens.cpp.tensorflow.ChavModel
import com.tortavik.lens.cpp.tensorflow.ChfavModel
import com.tortavik.lens.cpp.tensorflow.TensorFlowModelLoader
import org.opencv.core.Mat
import java.nio.ByteBuffer

class CheckDetectorContractImpl(
    context: Context,
    exportLogs: LogExporter,
    logger: Logger,
    private val settings: CheckDetectorSettings
) : NativeLibrary(), CheckDetectorContract {

    /**
     * Records the side the native detector was last switched to, so repeated scanFront or scanBack
     * calls skip the native call.
     */
    private sealed interface State
    private object FrontState : State
    private object BackState : State

    private val modelLoader = TensorFlowModelLoader(context, exportLogs, logger)

    /**
     * Native detector handle, assigned once in init and passed to every native call.
     */
    private val detectorAddress: Long
    /**
     * Starts as BackState so the scanFront call in init is not skipped and does reach
     * setCheckFrontCpp.
     */
    private var state: State = BackState
    private var detectorModel: TensorFlowModelLoader.TensorFlowModelData? = null
    private var fastCheckModel: TensorFlowModelLoader.TensorFlowModelData? = null

    private var orientation: Int = 0
    /**
     * Size of the most recent frame given to processFrame or processFrameWithAutoCapture; stays 0
     * until the first frame, and getRect uses these values.
     */
    private var width = 0
    private var height = 0

    private external fun initCheckDetectorCpp(
        modelBuffer: ByteBuffer,
        modelSize: Long,
        gpuEnabled: Boolean
    ): Long

    private external fun cropCheckImageCpp(
        matAddress: Long,
        outMat1Address: Long,
        outMat2Address: Long,
        outMat3Address: Long,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray,
        autoCaptureOn: Boolean,
        isDocumentDetected: Boolean,
        deviceOrientation: Int,
        checkDetectorAddress: Long
    ): Int

    private external fun deleteCheckDetectorCpp(checkDetectorAddress: Long)

    private external fun setCheckFrontCpp(checkDetectorAddress: Long)
    private external fun setCheckBackCpp(checkDetectorAddress: Long)

    private external fun processFrameCheckDetectorCpp(
        matBuffer: ByteBuffer,
        matWidth: Int,
        matHeight: Int,
        deviceOrientation: Int,
        checkDetectorAddress: Long
    ): Int

    private external fun processFrameCheckAutoCaptureCpp(
        matBuffer: ByteBuffer,
        matWidth: Int,
        matHeight: Int,
        deviceOrientation: Int,
        forceInside: Boolean,
        checkDetectorAddress: Long
    ): Int

    private external fun getCheckRectCpp(
        matAddress: Long,
        width: Int,
        height: Int,
        deviceOrientation: Int,
        checkDetectorAddress: Long
    )

    private external fun getCheckAutoCaptureProgress(checkDetectorAddress: Long): Float

    private external fun setFastCheckModelCpp(
        modelBuffer: ByteBuffer,
        modelSize: Long,
        checkDetectorAddress: Long
    )

    init {
        // Both models are loaded with the same key; the !! uses below throw if the loader returns
        // null.
        detectorModel = modelLoader.loadModel(ChavModel, settings.secretKey)
        fastCheckModel = modelLoader.loadModel(ChfavModel, settings.secretKey)
        detectorAddress = initCheckDetectorCpp(detectorModel!!.model, detectorModel!!.size, settings.gpuEnabled)
        // Has to follow initCheckDetectorCpp because it needs the handle that call returns.
        setFastCheckModelCpp(fastCheckModel!!.model, fastCheckModel!!.size, detectorAddress)

        // Front is the side selected by default.
        scanFront()
    }

    override fun close() {
        // The model references are dropped only after the native detector is deleted.
        deleteCheckDetectorCpp(detectorAddress)
        detectorModel = null
        fastCheckModel = null
    }

    override fun cropImage(
        inputMat: Mat,
        outMat1: Mat,
        outMat2: Mat,
        outMat3: Mat,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray
    ): Int {
        // isDocumentDetected is always passed as true here, while auto-capture follows
        // settings.autoCaptureIsOn.
        return cropCheckImageCpp(
            inputMat.nativeObj,
            outMat1.nativeObj,
            outMat2.nativeObj,
            outMat3.nativeObj,
            outputProbabilities,
            outputRotationProbabilities,
            settings.autoCaptureIsOn,
            true,
            getOrientation(),
            detectorAddress
        )
    }

    override fun processFrame(
        matBuffer: ByteBuffer,
        width: Int,
        height: Int
    ): Int = processFrameCheckDetectorCpp(matBuffer, width.also { this.width = it }, height.also { this.height = it }, getOrientation(), detectorAddress)

    override fun processFrameWithAutoCapture(
        matBuffer: ByteBuffer,
        width: Int,
        height: Int
    ): Int = processFrameCheckAutoCaptureCpp(matBuffer, width.also { this.width = it }, height.also { this.height = it }, getOrientation(), true, detectorAddress)

    override fun scanBack() {
        // The controller calls this before every frame, so the early return keeps the native side
        // switch from running per frame.
        if (state == BackState) {
            return
        }
        state = BackState
        setCheckBackCpp(detectorAddress)
    }

    override fun scanFront() {
        if (state == FrontState) {
            return
        }
        state = FrontState
        setCheckFrontCpp(detectorAddress)
    }

    override fun getAutoCaptureProgress(): Float {
        return getCheckAutoCaptureProgress(detectorAddress)
    }

    override fun getRect(mat: Mat) {
        // Native code writes the detected check rectangle into mat, scaled by the stored frame
        // size and current orientation.
        getCheckRectCpp(mat.nativeObj, getWidth(), getHeight(), getOrientation(), detectorAddress)
    }

    override fun setOrientation(orientation: Int) {
        // Only stored; it takes effect on the next native call that reads getOrientation.
        this.orientation = orientation
    }

    fun getOrientation() = orientation
    fun getWidth() = width
    fun getHeight() = height
}
