/*
 * Immutable document detection options: key, GPU use, rotation, auto capture, fraud check, and
 * image clean-up toggles.
 */
package com.tortavik.lens.cpp.detectors.models

data class DocumentDetectorSettings(
    val secretKey: String?,
    val gpuEnabled: Boolean,
    val autoRotateIsOn: Boolean,
    val autoCaptureIsOn: Boolean,
    val isFraudDetectionOn: Boolean,
    val cleanBorderIsOn: Boolean,
    val autoSkewCorrectionIsOn: Boolean,
    val dewarpingIsOn: Boolean,
    val softBinarizationIsOn: Boolean
)
