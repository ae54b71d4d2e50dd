/*
 * Enumerates nine detector modes; their ordinal values follow declaration order, so reordering
 * entries changes them.
 */
package com.tortavik.lens.opencv

enum class DetectorMode {
    DocumentDetectorMode,
    CardDetectorMode,
    StitchingMode,
    CheckDetectorMode,
    OCRDetectorMode,
    W2DetectorMode,
    W9DetectorMode,
    BankStatementsMode,
    BarcodesDetectorMode,
}
