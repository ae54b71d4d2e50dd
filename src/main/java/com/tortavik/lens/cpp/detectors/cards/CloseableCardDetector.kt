/*
 * Contract for releasing a card detector's resources.
 */
package com.tortavik.lens.cpp.detectors.cards

interface CloseableCardDetector {
    fun close()
}
