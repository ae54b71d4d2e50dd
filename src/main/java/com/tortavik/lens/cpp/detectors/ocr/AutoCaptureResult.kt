/*
 * Bundles one auto-capture step's state, recognized text, score and cropped image.
 */
package com.tortavik.lens.cpp.detectors.ocr

import org.opencv.core.Mat

data class AutoCaptureResult(
    val autoCaptureState: AutoCaptureState,
    val ocrText: String,
    val ocrScore: Double,
    val croppedImage: Mat
)
