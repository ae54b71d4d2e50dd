package com.tortavik.lens.opencv

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.tortavik.lens.camera.capture.CaptureFragment
import com.tortavik.lens.cpp.detectors.AutoCaptureListener
import com.tortavik.lens.cpp.detectors.documents.DocumentDetectorFacade
import com.tortavik.lens.cpp.detectors.models.DocumentDetectorSettings
import com.tortavik.lens.extrahelpers.CanvasHelper
import com.tortavik.lens.helpers.ApiConfig
import com.tortavik.lens.helpers.BitmapHelper
import com.tortavik.lens.helpers.CaptureListener
import com.tortavik.lens.helpers.ExportLogsHelper
import com.tortavik.lens.helpers.FrameData
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.SessionManager
import com.tortavik.lens.helpers.TortavikLensHelper
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.Point

/**
 * Runs the capture SDK's image work on the looper it is given. Live document frames go to the
 * document detector and the corners it finds are drawn on the listener's box; still captures,
 * gallery and browser images are cropped to the detected document when asked, saved as JPEG
 * files in the pictures folder and handed to the listener on the main thread. Messages: odd
 * frame codes and 20 are live frames, 2/5/12/14/16/18/21/24 still captures (arg1 1 = crop),
 * 3 and 22 picked bitmaps. Frames of the other detectors are only released.
 */
internal class ImageProcessor(looper: Looper, private val listener: CaptureListener) : Handler(looper) {

    private val mainHandler = Handler(Looper.getMainLooper())
    /** Degrees a still capture is turned by, from the device orientation the capture screen reports. */
    private var rotation = 0f
    private var detector: DocumentDetectorFacade? = null

    /** Set once the native detector could not be loaded; frames are then only released. */
    private var detectorUnavailable = false

    fun setOrientation(orientation: CaptureFragment.Orientation) {
        rotation = when (orientation) {
            CaptureFragment.Orientation.LANDSCAPE_LEFT -> 90f
            CaptureFragment.Orientation.LANDSCAPE_RIGHT -> -90f
            CaptureFragment.Orientation.PORTRAIT_UPSIDE_DOWN -> 180f
            CaptureFragment.Orientation.PORTRAIT -> 0f
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            DOCUMENT_FRAME -> (msg.obj as? FrameData)?.let(::processDocumentFrame) ?: releaseFrame()
            in FRAMES -> releaseFrame()
            in CAPTURES -> (msg.obj as? FrameData)?.let { frame ->
                val bitmap = BitmapFactory.decodeByteArray(frame.data, 0, frame.data.size)
                if (bitmap == null) reportError() else processImage(rotate(bitmap), msg.arg1 == 1)
            } ?: reportError()
            PICKED_IMAGE, PROCESS_IMAGE -> (msg.obj as? Bitmap)?.let { processImage(it, true) } ?: reportError()
        }
    }

    private fun rotate(bitmap: Bitmap): Bitmap =
        if (rotation == 0f) bitmap else BitmapHelper.rotateBitmap(bitmap, rotation)

    private fun processDocumentFrame(frame: FrameData) {
        try {
            val facade = documentDetector() ?: return releaseFrame()
            if (TortavikLensHelper.settings.autoCaptureIsOn) {
                facade.processFrameWithAutoCapture(frame.data, frame.width, frame.height)
            } else {
                facade.processFrame(frame.data, frame.width, frame.height)
            }
        } catch (e: LinkageError) {
            disableDetector(e)
        }
        releaseFrame()
    }

    /**
     * Crops the image to the document the detector finds when cropping is asked for and the
     * detector is there; otherwise the whole image is kept. The file name joins the session.
     */
    private fun processImage(bitmap: Bitmap, crop: Boolean) {
        var result = bitmap
        var cropped = false
        if (crop && !detectorUnavailable) {
            try {
                documentDetector()?.let { facade ->
                    val input = Mat()
                    Utils.bitmapToMat(bitmap, input)
                    val outputs = Array(3) { Mat() }
                    facade.cropImage(input, outputs[0], outputs[1], outputs[2], FloatArray(4), FloatArray(4), true)
                    outputs.firstOrNull { !it.empty() }?.let { mat ->
                        result = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888)
                        Utils.matToBitmap(mat, result)
                        cropped = true
                    }
                    input.release()
                    outputs.forEach { it.release() }
                }
            } catch (e: LinkageError) {
                disableDetector(e)
            }
        }
        val fileName = "${SessionManager.sessionDocuments?.firstOrNull()?.sessionId ?: "lens"}_${System.currentTimeMillis()}.jpg"
        BitmapHelper.saveBitmap(result, fileName, listener.context)
        mainHandler.post {
            listener.setImageProcessorBusy(false)
            listener.onImageProcessingFinish(fileName, false, false, cropped, cropped)
        }
    }

    private fun documentDetector(): DocumentDetectorFacade? {
        if (detectorUnavailable) return null
        detector?.let { return it }
        val settings = TortavikLensHelper.settings
        return DocumentDetectorFacade(
            DocumentDetectorSettings(
                ApiConfig.clientId,
                TortavikLensHelper.deviceSupportGPU(),
                settings.autoRotateIsOn,
                settings.autoCaptureIsOn,
                settings.fraudDetectionIsOn,
                settings.cleanBorderIsOn,
                settings.autoSkewCorrectionIsOn,
                settings.dewarpingIsOn,
                settings.softBinarizationIsOn,
            ),
            listener.context,
            AppendLogForwarder(),
            DebugLogForwarder(),
            frameListener,
            frameListener,
        ).also { detector = it }
    }

    private val frameListener = object : AutoCaptureListener {
        override fun onCornersDetected(mat: Mat, matWidth: Int, matHeight: Int) {
            val points = Array<Point?>(mat.rows()) { row -> mat.get(row, 0)?.let { Point(it[0], it[1]) } }
            listener.box.clear()
            CanvasHelper.drawDocumentBox(points, matWidth, matHeight, listener, DetectorMode.DocumentDetectorMode)
        }

        override fun onError(action: String) {
            Logger.d(TAG, action)
        }

        override fun onWaiting() {
            mainHandler.post { listener.onUpdateAutoCaptureProgress(0f) }
        }

        override fun onProgress(progress: Float) {
            mainHandler.post { listener.onUpdateAutoCaptureProgress(progress) }
        }

        override fun onDone() {
            mainHandler.post { listener.onAutoCapture() }
        }
    }

    private fun disableDetector(e: LinkageError) {
        detectorUnavailable = true
        ExportLogsHelper.appendLog("Document detector unavailable: ${e.message}")
    }

    private fun releaseFrame() {
        mainHandler.post { listener.setImageProcessorBusy(false) }
    }

    private fun reportError() {
        mainHandler.post {
            listener.setImageProcessorBusy(false)
            listener.onImageProcessingError()
        }
    }

    companion object {
        /** Held while a processor is built, so two capture screens don't set up the engine at once. */
        val lock = Any()

        private const val TAG = "ImageProcessor"
        private const val DOCUMENT_FRAME = 1
        private const val PICKED_IMAGE = 3
        private const val PROCESS_IMAGE = 22
        private val FRAMES = setOf(4, 7, 8, 11, 13, 15, 17, 19, 20, 23)
        private val CAPTURES = setOf(2, 5, 12, 14, 16, 18, 21, 24)
    }
}
