package com.tortavik.lens.cpp.detectors

/**
 * Auto-capture callbacks of the frame detectors: onWaiting for each waiting frame, onProgress and
 * the corners while a document is being held, onDone once the capture fires.
 */
interface AutoCaptureListener : FrameListener {
    fun onWaiting()
    fun onProgress(progress: Float)
    fun onDone()
}
