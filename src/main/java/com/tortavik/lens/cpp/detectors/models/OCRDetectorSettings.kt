/*
 * Holds the key and an optional OCR regular expression; either may be null.
 */
package com.tortavik.lens.cpp.detectors.models

data class OCRDetectorSettings(
    val secretKey: String?,
    val ocrRegex: String?
)
