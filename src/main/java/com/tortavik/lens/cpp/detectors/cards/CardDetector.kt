/*
 * Adds card-specific operations to DocumentDetector and close: cropping into three output Mats
 * with probability arrays, reading card text, and the business auto-capture frame step.
 */
package com.tortavik.lens.cpp.detectors.cards

import com.tortavik.lens.cpp.detectors.DocumentDetector
import org.opencv.core.Mat
import java.nio.ByteBuffer

interface CardDetector : CloseableCardDetector, DocumentDetector {
    fun cropImage(
        inputMat: Mat,
        outMat1: Mat,
        outMat2: Mat,
        outMat3: Mat,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray,
    ): Int

    fun getCardTextFrame(out: Mat): Array<String>

    fun processFrameWithAutoCaptureBusiness(matBuffer: ByteBuffer, width: Int, height: Int): Int
}
