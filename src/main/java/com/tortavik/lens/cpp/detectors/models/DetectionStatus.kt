/*
 * Enumerates four detection outcomes; declaration order fixes each constant's ordinal.
 */
package com.tortavik.lens.cpp.detectors.models

enum class DetectionStatus {
    Waiting,
    ErrorDocumentNotDetected,
    Done,
    NoModelDetected
}
