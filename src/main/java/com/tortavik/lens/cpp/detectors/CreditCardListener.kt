/*
 * Extends the auto-capture callbacks with one that receives a Mat when credit card processing
 * completes.
 */
package com.tortavik.lens.cpp.detectors

import org.opencv.core.Mat

interface CreditCardListener : AutoCaptureListener {

    fun onCreditCardDone(mat: Mat)
}
