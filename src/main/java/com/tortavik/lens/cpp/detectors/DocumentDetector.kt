/*
 * Detector contract: both processing calls take a frame buffer and its size and return an integer
 * status code, and getRect writes into a Mat that the caller supplies.
 */
package com.tortavik.lens.cpp.detectors

import java.nio.ByteBuffer
import org.opencv.core.Mat

interface DocumentDetector {

    fun processFrame(
        matBuffer: ByteBuffer,
        width: Int,
        height: Int,
    ): Int

    fun getRect(mat: Mat)

    fun processFrameWithAutoCapture(
        matBuffer: ByteBuffer,
        width: Int,
        height: Int,
    ): Int
}
