/*
 * Decides whether an OpenCV frame is blurred by handing its native address to a JNI routine,
 * logging the returned level and comparing it with a fixed limit.
 */
package com.tortavik.lens.cpp.detectors.blur

import com.tortavik.lens.cpp.ExportLogsCpp
import com.tortavik.lens.cpp.detectors.NativeLibrary
import org.opencv.core.Mat

class BlurDetector : NativeLibrary() {


    companion object BlurDetectorCompanion {
        fun isBlurred(mat: Mat?): Boolean {
            if (mat == null) {
                return false
            }
            // Get the blur level
            val blurLevel = BlurDetector().blurDetectionCpp(mat.nativeObj);
            ExportLogsCpp.appendLog("BlurHelper blurLevel: $blurLevel")
            // Lower levels count as blurred: 10.0 is blurred, 10.5 is not.
            return blurLevel <= 10.0
        }
    }
    private external fun blurDetectionCpp(matAddress: Long): Double
}
