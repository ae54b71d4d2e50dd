package com.tortavik.lens.cpp.detectors

import org.opencv.android.OpenCVLoader

/**
 * Helper Class to process images with OpenCV
 */
class ImageHelper {
    companion object {
        /**
         * The native library and OpenCV load once, when the class is initialised, before any
         * estimateOcrOk call.
         */
        init {
            System.loadLibrary("veryficpp")
            OpenCVLoader.initDebug()
        }
    }
    external fun estimateOcrOk(sessionHandle : Long): Boolean
}
