/*
 * Receives either the detected corners with the frame size, or an error name, for a processed
 * frame.
 */
package com.tortavik.lens.cpp.detectors

import org.opencv.core.Mat

interface FrameListener {
    fun onCornersDetected(mat: Mat, matWidth: Int, matHeight: Int)
    fun onError(action: String)
}
