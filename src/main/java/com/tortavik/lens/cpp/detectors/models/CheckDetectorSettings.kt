/*
 * Immutable key, GPU and auto-capture options for check detection.
 */
package com.tortavik.lens.cpp.detectors.models

data class CheckDetectorSettings(
    val secretKey: String?,
    val gpuEnabled: Boolean,
    val autoCaptureIsOn: Boolean
)
