/*
 * Measures glare in native code: hasGlare hands an OpenCV Mat's native address to C++, logs the
 * returned level and maps it to a boolean.
 */
package com.tortavik.lens.cpp.detectors.glare

import com.tortavik.lens.cpp.ExportLogsCpp
import com.tortavik.lens.cpp.detectors.NativeLibrary
import org.opencv.core.Mat

class GlareDetector : NativeLibrary() {

    private external fun glareDetectionCpp(matAddress: Long): Double

    companion object {
        fun hasGlare(mat: Mat?): Boolean {
            // A missing frame counts as glare-free, so the native call never receives a null Mat.
            if (mat == null) {
                return false
            }
            val glareLevel: Double = GlareDetector().glareDetectionCpp(mat.nativeObj)
            ExportLogsCpp.appendLog("GlareDetector glareLevel: $glareLevel")
            // A level at or below 80 is reported as glare
            return glareLevel <= 80.0
        }
    }

}
