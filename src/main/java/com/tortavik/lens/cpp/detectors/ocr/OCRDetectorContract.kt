/*
 * Operations an OCR backend must provide: auto-capture over a frame buffer, one-shot text reading
 * from either a buffer or an OpenCV Mat with an explicit box, and close.
 */
package com.tortavik.lens.cpp.detectors.ocr

import java.nio.ByteBuffer

import org.opencv.core.Mat
import org.opencv.core.Point

interface OCRDetectorContract {
    fun processFrameWithAutoCapture(
        matBuffer: ByteBuffer,
        matWidth: Int,
        matHeight: Int
    ): com.tortavik.lens.cpp.detectors.ocr.AutoCaptureResult
    fun readText(matBuffer: ByteBuffer, matWidth: Int, matHeight: Int): com.tortavik.lens.cpp.detectors.ocr.TextReaderResult
    fun close()
    fun readText(inputMat : Mat, boundingBox : Array<Point>) : com.tortavik.lens.cpp.detectors.ocr.TextReaderResult
}
