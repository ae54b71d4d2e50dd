/*
 * Declares the check detector's operations on top of DocumentDetector: choosing the front or back
 * side, setting orientation, reading auto-capture progress, cropping a frame into three output
 * Mats, and releasing the detector.
 */
package com.tortavik.lens.cpp.detectors.checks

import com.tortavik.lens.cpp.detectors.DocumentDetector
import org.opencv.core.Mat

interface CheckDetectorContract : DocumentDetector {
    fun scanBack()
    fun scanFront()
    fun setOrientation(orientation: Int)
    fun getAutoCaptureProgress(): Float
    fun close()
    fun cropImage(
        inputMat: Mat,
        outMat1: Mat,
        outMat2: Mat,
        outMat3: Mat,
        outputProbabilities: FloatArray,
        outputRotationProbabilities: FloatArray
    ): Int
}
