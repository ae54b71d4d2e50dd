/*
 * Declares what a document detector offers beyond DocumentDetector: reading fraud-detection
 * results, cropping a frame into three output Mats by native address, auto-capture progress,
 * in-place soft binarization and closing.
 */
package com.tortavik.lens.cpp.detectors.documents

import com.tortavik.lens.cpp.detectors.DocumentDetector

internal interface DocumentDetectorContract : DocumentDetector {
    fun getDetectedObjects(): Array<Array<ObjectResult>>

    fun getLCDProbabilities(): Pair<Array<Float>, Array<Float>>

    fun cropDocument(
        matAddress: Long,
        outMat1Address: Long,
        outMat2Address: Long,
        outMat3Address: Long,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray,
        isDocumentDetected: Boolean,
    ): Int

    val autoCaptureProgress: Float

    fun softBinarizationItself(matAddress: Long)

    fun close()
}
