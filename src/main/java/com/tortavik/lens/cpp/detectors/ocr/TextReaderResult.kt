/*
 * Result of one text read: score, recognized text and cropped Mat.
 */
package com.tortavik.lens.cpp.detectors.ocr

import org.opencv.core.Mat

data class TextReaderResult(val score: Double, val ocrText: String, val croppedMat: Mat)
