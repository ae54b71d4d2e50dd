/*
 * Callback contract between the capture pipeline and its host screen. The pipeline reports capture
 * progress, results and errors, and reads the host's context, activity and box view. Only the
 * members without bodies must be implemented; the other callbacks do nothing by default.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject

interface CaptureListener {
    @MainThread
    fun onCaptureProgress(jsonObject: JSONObject) {}

    @MainThread
    fun onCaptureDone(jsonObject: JSONObject) {}

    @MainThread
    fun onAutoCaptureProgress(jsonObject: JSONObject) {}

    @MainThread
    fun onAutoCaptureDone(jsonObject: JSONObject) {}

    val context: Context
    val activity: FragmentActivity
    fun setImageProcessorBusy(isImageProcessorBusy: Boolean)
    val box: BoxCanvasView
    /**
     * The default getter returns the current time on every read, and the default setter stores
     * nothing. An implementer that tracks a start time must override both.
     */
    val startTimeForProcess: Long
        get() = System.currentTimeMillis()

    @MainThread
    fun onAutoCapture() {}

    @MainThread
    fun onImageProcessingFinish(
        imagePath: String,
        fromPreCapture: Boolean,
        preCaptureDetectedDocuments: Boolean,
        processingTimeoutDeadlineExceeded: Boolean,
        nativeCrop: Boolean
    )

    @MainThread
    fun onImageProcessingFinish(
        filePaths: List<String>,
        fromPreCapture: Boolean,
        preCaptureDetectedDocuments: Boolean,
        processingTimeoutDeadlineExceeded: Boolean,
        nativeCrop: Boolean
    ) {
    }

    @MainThread
    fun onUpdateAutoCaptureProgress(progress: Float) {}

    @MainThread
    fun onRefreshBoxView()

    @MainThread
    fun onImageProcessingError()

    @MainThread
    fun onUpdatePreviewStitching(image: Bitmap) {}

    @MainThread
    fun onPreviewStitching(image: Bitmap) {}

    fun setStartTimeForProcess(nanoTime: Long) {}
}
