/*
 * Backs StitchingDetector with a native stitcher. Construction loads CsvModel through
 * TensorFlowModelLoader using the settings key. It then passes the model buffer, its size and the
 * GPU flag to initStitcherCpp and keeps the returned Long handle. Each interface method forwards
 * the given Mat's native address together with that handle to the matching external function, so
 * results land in Mats the caller allocated. close deletes the native stitcher and then drops the
 * model reference. It must be the last call, because nativeHandle keeps its value afterwards.
 */
package com.tortavik.lens.cpp.detectors.stitching

import android.content.Context
import com.tortavik.lens.cpp.detectors.NativeLibrary
import com.tortavik.lens.cpp.detectors.models.StitchingDetectorSettings
import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.cpp.interfaces.Logger
import com.tortavik.lens.cpp.tensorflow.CsvModel
import com.tortavik.lens.cpp.tensorflow.TensorFlowModelLoader
import org.opencv.core.Mat
import java.nio.ByteBuffer

internal class StitchingDetectorContractImpl(
    context: Context,
    exportLogs: LogExporter,
    logger: Logger,
    settings: StitchingDetectorSettings,
) : NativeLibrary(), StitchingDetector {

    private val modelLoader = TensorFlowModelLoader(context, exportLogs, logger)
    /**
     * Property initializers run in declaration order, so the model must be loaded here before
     * nativeHandle reads it on the next line.
     */
    private var model: TensorFlowModelLoader.TensorFlowModelData? = modelLoader.loadModel(model = CsvModel, key = settings.secretKey)
    /**
     * If loadModel returned null, the `!!` throws NullPointerException and the constructor fails,
     * so no handle exists for a missing model.
     */
    private val nativeHandle = initStitcherCpp(model!!.model, model!!.size, settings.gpuEnabled)

    /**
     * These are bound through JNI. Every function except this one takes the handle returned here
     * as its stitcher argument.
     */
    private external fun initStitcherCpp(modelBuffer: ByteBuffer, modelSize: Long, gpuEnabled: Boolean): Long
    private external fun deleteStitcherCpp(stitcher: Long)
    private external fun detectRectangleStitcherCpp(matAddress: Long, stitcher: Long)
    private external fun getStitcherRectCpp(matAddress: Long, stitcher: Long)
    private external fun processFrameStitcherCpp(matAddress: Long, stitcher: Long): Int
    private external fun getStitchedImageCpp(matAddress: Long, stitcher: Long)
    private external fun getStitchedPreviewCpp(matAddress: Long, stitcher: Long)


    /**
     * nativeObj is the address of the Mat's native object, so native code reads this frame
     * directly.
     */
    override fun detectRectangle(inputMat: Mat) {
        detectRectangleStitcherCpp(inputMat.nativeObj, nativeHandle)
    }

    /**
     * Fills inputMat, which is used as an output despite its name.
     */
    override fun getRect(inputMat: Mat) {
        getStitcherRectCpp(inputMat.nativeObj, nativeHandle)
    }

    /**
     * The returned Int is a status code that StitchingHelper matches against StitchResult
     * ordinals.
     */
    override fun processFrame(bestFrame: Mat): Int {
        return processFrameStitcherCpp(bestFrame.nativeObj, nativeHandle)
    }

    override fun getStitchedImage(stitchedImage: Mat) {
        getStitchedImageCpp(stitchedImage.nativeObj, nativeHandle)
    }

    override fun getStitchedPreview(stitchedPreview: Mat) {
        getStitchedPreviewCpp(stitchedPreview.nativeObj, nativeHandle)
    }

    override fun close() {
        deleteStitcherCpp(nativeHandle)
        // Runs after the native delete, so the Kotlin reference to the model buffer is released
        // only once the stitcher is gone.
        model = null
    }
}
