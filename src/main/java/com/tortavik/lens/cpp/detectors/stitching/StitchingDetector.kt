/*
 * Abstracts a stitcher that detects a rectangle, merges frames and writes its results into
 * caller-supplied OpenCV Mats.
 */
package com.tortavik.lens.cpp.detectors.stitching

import org.opencv.core.Mat

internal interface StitchingDetector {
    fun detectRectangle(inputMat: Mat)

    fun getRect(inputMat: Mat)

    fun processFrame(bestFrame: Mat): Int

    fun getStitchedImage(stitchedImage: Mat)

    fun getStitchedPreview(stitchedPreview: Mat)

    fun close()
}
