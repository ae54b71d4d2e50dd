/*
 * Auto-capture outcomes; OCRDetector maps each to a different listener callback.
 */
package com.tortavik.lens.cpp.detectors.ocr

enum class AutoCaptureState {
    AutoCaptureResultError,
    AutoCaptureResultEmpty,
    AutoCaptureResultInProgress,
    AutoCaptureResultRegexError,
    AutoCaptureResultDone
}
