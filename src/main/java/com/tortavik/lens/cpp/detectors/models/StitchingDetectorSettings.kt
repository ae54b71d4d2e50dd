/*
 * Immutable key and GPU flag for stitching; the key may be null.
 */
package com.tortavik.lens.cpp.detectors.models

data class StitchingDetectorSettings(
    val secretKey: String?,
    val gpuEnabled: Boolean
)
