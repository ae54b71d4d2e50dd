package com.tortavik.lens.extrahelpers

import org.opencv.core.CvType

/**
 * Literals for [MatHelper]. A camera frame is NV21: a full-height Y plane and a half-height VU
 * plane, so the single-channel Mat holding it is 1.5 times the frame height.
 */
object MatHelperLiterals {
    val matHelperIntValue: Int = 0
    val cornersErrorMessage: String = "getCornersFromMat error: "
    val matDoubleValue: Double = 1.5
    val matInitIntValue: Int = CvType.CV_8UC1
    val putFirstIntValue: Int = 0
    val putSecondIntValue: Int = 0
}
