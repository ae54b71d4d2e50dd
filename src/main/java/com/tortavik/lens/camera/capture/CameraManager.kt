/*
 * Drives the CameraX pipeline for the capture screen. startCamera builds a preview, an analysis
 * stream and a still-capture use case, then binds them to one view port on the fragment's
 * lifecycle. Analysis frames can switch on the torch in low light and, when the fragment is idle,
 * go to its image processor under a message code chosen by the selected document type. takePhoto
 * freezes the preview, takes a JPEG and routes it by document type the same way. After
 * startCamera, the stream-state observer starts autofocus and tap-to-focus once frames arrive.
 */
package com.tortavik.lens.camera.capture

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView.StreamState
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tortavik.lens.camera.capture.CaptureFragment.DocumentType
import com.tortavik.lens.customviews.helpers.AnimationsHelper
import com.tortavik.lens.helpers.DeviceAngleHelper
import com.tortavik.lens.helpers.DisplayMetricsHelper
import com.tortavik.lens.helpers.format
import com.tortavik.lens.helpers.EmulatorDetector
import com.tortavik.lens.helpers.ExportLogsHelper
import com.tortavik.lens.helpers.FrameData
import com.tortavik.lens.helpers.LogImageSaver
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.preferences.AppPreferences
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Every view, preference and processor handler touched here belongs to the fragment passed in,
 * which is also the lifecycle owner given to bindToLifecycle.
 */
internal class CameraManager(
    private val captureFragment: CaptureFragment,
) {
    /**
     * These four lateinit fields are only set by startCamera and createUseCases, so any method
     * that reads one before the first startCamera throws UninitializedPropertyAccessException.
     */
    private lateinit var preview: Preview
    private lateinit var imageCapture: ImageCapture
    private lateinit var deviceAngleHelper: DeviceAngleHelper
    private lateinit var imageAnalyzer: ImageAnalysis
    /**
     * Null until bindUseCases succeeds; every control call goes through ?. and does nothing until
     * then.
     */
    private var camera: Camera? = null
    /**
     * A single thread, so analysis frames are handled one at a time and in order, away from the
     * main thread.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /**
     * Called after every successful bind, so it runs again on each retry or camera switch.
     */
    var onCameraReady: (() -> Unit)? = null

    /**
     * Read on the analysis thread to stop live frames from going to the processor while a still
     * capture is in progress; startCamera and onError clear it.
     */
    internal var takingPhoto = false
    private var usingFrontCamera = false
    /**
     * Tracks the torch so the low-light check only enables it once; torchMode keeps it in sync
     * with manual changes.
     */
    private var torchOn = false

    /**
     * removeCallbacksAndMessages(null) drops every pending message and callback on the processor
     * handler. Requires startCamera to have run with a context first, since deviceAngleHelper is
     * lateinit.
     */
    internal fun pauseCamera() {
        captureFragment.imageProcessor?.removeCallbacksAndMessages(null)
        deviceAngleHelper.stopListening()
    }

    /**
     * Safe to call repeatedly: it replaces the angle listener and the use cases, then rebinds from
     * scratch. Nothing happens while the fragment has no context.
     */
    internal fun startCamera(cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA) {
        takingPhoto = false
        captureFragment.binding.loadingStub.visibility = View.VISIBLE
        captureFragment.binding.cameraPreviewBitmap.visibility = View.GONE
        captureFragment.context?.let { context ->
            if (::deviceAngleHelper.isInitialized) deviceAngleHelper.stopListening()
            // The earlier helper is stopped first so that only one angle listener stays registered
            // across restarts.
            deviceAngleHelper = DeviceAngleHelper(context)
            deviceAngleHelper.startListening()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor, because binding and setSurfaceProvider touch
            // the preview view.
            cameraProviderFuture.addListener(
                {
                    val cameraProvider = cameraProviderFuture.get()
                    // New use case objects are built on every start; unbindAll then drops the old
                    // ones still bound to the provider.
                    createUseCases()
                    try {
                        cameraProvider?.unbindAll()
                        val viewPort = captureFragment.binding.cameraPreview.viewPort
                        // Retries when there is no view port yet or no ready callback was set
                        viewPort?.let {
                            bindUseCases(it, cameraProvider, cameraSelector)
                            // The surface provider is attached only after binding, so the preview
                            // connects to the camera that was just bound.
                            preview.setSurfaceProvider(captureFragment.binding.cameraPreview.surfaceProvider)
                            onCameraReady?.invoke()
                        } ?: run {
                            // PreviewView.viewPort is null while the view has no size yet. This
                            // waits half a second and then posts another full startCamera to the
                            // UI thread.
                            Thread().apply { Thread.sleep(500); }
                            captureFragment.activity?.runOnUiThread {
                                // The retry passes the same selector, so it binds the requested
                                // camera.
                                startCamera(cameraSelector)
                            }
                        }
                    } catch (exc: Exception) {
                        // Binding failures, such as an unavailable selector, are only logged, and
                        // the loading stub stays visible.
                        Logger.e(CAMERA_TRACK, "Use case binding failed", exc)
                    }
                },
                ContextCompat.getMainExecutor(context),
            )
        }
    }

    /**
     * Toggles between the default front and back cameras and does a full restart with the new
     * selector.
     */
    internal fun switchCamera() {
        usingFrontCamera = !usingFrontCamera

        val cameraSelector =
            if (usingFrontCamera) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }

        startCamera(cameraSelector)
    }

    /**
     * Shows a frozen copy of the preview and the progress indicator, then obtains JPEG bytes from
     * one of two sources and hands them to processCapturedFrame.
     */
    internal fun takePhoto() {
        // Set first, so the analyzer stops dispatching live frames before the capture begins.
        takingPhoto = true
        captureFragment.binding.cameraPreviewBitmap.setImageBitmap(captureFragment.binding.cameraPreview.bitmap)
        captureFragment.binding.cameraPreviewBitmap.visibility = View.VISIBLE
        captureFragment.holderActivity?.showProgress()
        // On an emulator the preview bitmap is JPEG-encoded at quality 100 in place of a real
        // still capture. If the preview has no bitmap, nothing is processed.
        if (EmulatorDetector.isProbablyRunningOnEmulator()) {
            val stream = ByteArrayOutputStream()
            val bitmap = captureFragment.binding.cameraPreview.bitmap
            bitmap?.let {
                it.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                logTimePhoto()
                processCapturedFrame(stream.toByteArray(), it.width, it.height)
            }
        } else {
            captureFragment.context?.let { context ->
                val imageCapture = imageCapture

                // The current device angle is truncated to an int, logged and stored in
                // preferences before the shutter fires.
                val angle = deviceAngleHelper.angle.toInt()
                Logger.d("CameraManager", "$LOG_ANGLE_VALUE$angle")
                ExportLogsHelper.appendLog("$LOG_DEVICE_ANGLE$angle")
                AppPreferences(context).deviceAngle = angle

                imageCapture.takePicture(
                    ContextCompat.getMainExecutor(context),
                    object : ImageCapture.OnImageCapturedCallback() {
                        // The bytes are copied out before the ImageProxy is closed, so closing it
                        // afterwards does not affect the data passed on.
                        override fun onCaptureSuccess(image: ImageProxy) {
                            val imageByteArray = imageProxyToByteArray(image)
                            LogImageSaver.saveOriginalImage(context, imageByteArray)
                            logTimePhoto()
                            processCapturedFrame(imageByteArray, image.width, image.height)
                            // Closing releases the image buffer back to CameraX, which needs it
                            // for later captures.
                            image.close()
                        }

                        // Undoes takePhoto's UI changes on the UI thread and clears takingPhoto,
                        // so live frame analysis resumes.
                        override fun onError(exception: ImageCaptureException) {
                            captureFragment.activity?.runOnUiThread {
                                captureFragment.holderActivity?.hideProgress()
                                captureFragment.binding.cameraPreviewBitmap.visibility = View.GONE
                            }
                            takingPhoto = false

                            logTimePhoto()
                            Logger.e(
                                CAMERA_TRACK,
                                "onError: ${exception.message}",
                            )
                        }
                    },
                )
            }
        }
    }

    /**
     * Builds fresh preview, analysis and capture use cases. The capture targets
     * Surface.ROTATION_90, and preview and analysis target ROTATION_0.
     */
    private fun createUseCases() {
        imageCapture =
            ImageCapture
                .Builder()
                .setTargetRotation(Surface.ROTATION_90)
                .build()

        // Despite its name, this holds an AspectRatio constant, which is shared by preview and
        // analysis so both stream at the same ratio.
        val rotation = chooseAspectRatio()
        // Analysis delivers YUV_420_888 frames. CameraAnalyzer hands its callback the frame bytes
        // with the width and height.
        imageAnalyzer =
            ImageAnalysis
                .Builder()
                .setTargetAspectRatio(rotation)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                .setTargetRotation(Surface.ROTATION_0)
                .build()

        // Each createUseCases call, and so each startCamera, reuses the same single-thread
        // executor for analysis.
        imageAnalyzer.setAnalyzer(
            analysisExecutor,
            CameraAnalyzer { yuvData, width, height ->
                if (captureFragment.preferences.autoLightDetection) {
                    // Each byte is masked to 0..255 so that signed bytes average correctly. For
                    // example, the bytes -1 and 1 become 255 and 1.
                    val intArray =
                        yuvData
                            .map { it.toInt() and 0xFF }
                    val averageLightLevel = intArray.average()

                    // For example, frame bytes averaging 100 fall below the 105.0 threshold, so
                    // the torch is enabled. The analyzer only switches the torch on and never off.
                    if (averageLightLevel < LOW_LIGHT_CONFIG) {
                        captureFragment.activity?.runOnUiThread {
                            // The torchOn check and update happen on the UI thread, which is also
                            // where torchMode runs.
                            if (!torchOn) {
                                camera?.cameraControl?.enableTorch(ENABLE_LIGHT)
                                torchOn = ENABLE_LIGHT
                            }
                        }
                    }
                }

                // Frames are still analysed for light during a capture, but are not dispatched.
                if (!takingPhoto) processFrameIfReady(yuvData, width, height)
            },
        )
        preview =
            Preview
                .Builder()
                .setTargetAspectRatio(rotation)
                .setTargetRotation(Surface.ROTATION_0)
                .build()
    }

    /**
     * A frame is dispatched only when all three hold: the processor is not busy, the HUD overlay
     * is visible and automatic detect-and-crop is enabled.
     */
    private fun processFrameIfReady(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        if (!captureFragment.imageProcessorBusy &&
            captureFragment.binding.hudView.isVisible &&
            captureFragment.preferences.autoDocumentDetectCrop
        ) {
            dispatchFrame(yuvData, width, height)
        }
    }

    /**
     * A UseCaseGroup with the preview view's ViewPort makes all three use cases share the crop
     * rectangle the user sees on screen.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun bindUseCases(
        port: ViewPort,
        provider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
    ) {
        val useCaseGroup =
            UseCaseGroup
                .Builder()
                .addUseCase(preview)
                .addUseCase(imageAnalyzer)
                .addUseCase(imageCapture)
                .setViewPort(port)
                .build()

        // The fragment is the lifecycle owner, so CameraX opens and closes the camera as the
        // fragment starts and stops.
        camera = provider.bindToLifecycle(captureFragment, cameraSelector, useCaseGroup)
    }

    /**
     * Marks the processor busy, then forwards the frame under the message code tied to the
     * selected document type.
     */
    private fun dispatchFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        // Set before sending, so processFrameIfReady forwards nothing more until
        // imageProcessorBusy turns false again.
        captureFragment.imageProcessorBusy = IMAGE_PROCESSOR_BUSY
        // RECEIPT, BILL and OTHER share one code. LONG_RECEIPT goes through the stitching path,
        // and any type not listed sends nothing.
        when (captureFragment.documentTypeSelected) {
            DocumentType.RECEIPT,
            DocumentType.BILL,
            DocumentType.OTHER,
            -> sendReceiptFrame(yuvData, width, height)

            DocumentType.LONG_RECEIPT -> processStitchingFrame(yuvData, width, height)
            DocumentType.CREDIT_CARD -> sendCreditCardFrame(yuvData, width, height)
            DocumentType.BUSINESS_CARD -> sendBusinessCardFrame(yuvData, width, height)
            DocumentType.CHECK -> sendCheckFrame(yuvData, width, height)
            DocumentType.CODE -> sendCodeFrame(yuvData, width, height)
            DocumentType.W2 -> sendW2Frame(yuvData, width, height)
            DocumentType.W9 -> sendW9Frame(yuvData, width, height)
            DocumentType.BANK_STATEMENTS -> sendBankStatementFrame(yuvData, width, height)
            DocumentType.BARCODE -> sendBarcodeFrame(yuvData, width, height)
            else -> {
            }
        }
    }

    /**
     * Like the other send*Frame methods below, this wraps the frame in FrameData with the constant
     * 60 and posts it with a fixed message code.
     */
    private fun sendReceiptFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            1,
            FrameData(yuvData, width, height, 60),
        )
    }

    private fun sendCreditCardFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            4,
            FrameData(yuvData, width, height, 60),
        )
    }

    private fun sendBusinessCardFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            19,
            FrameData(yuvData, width, height, 60),
        )
    }

    /**
     * Uses code 7 before stitching has started and code 8 while it is in progress. Only the first
     * case records the stitching preview image's width on the frame.
     */
    private fun processStitchingFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.apply {
            when (isStitching) {
                false -> {
                    val frameData = FrameData(yuvData, width, height, 60)
                    frameData.stitchPreviewWidth = lyStitchingBinding.previewImage.width
                    sendImageProcessorMessage(
                        7,
                        frameData,
                    )
                }

                true -> {
                    sendImageProcessorMessage(
                        8,
                        FrameData(yuvData, width, height, 60),
                    )
                }

                else -> {
                }
            }
        }
    }

    private fun sendCheckFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            11,
            FrameData(yuvData, width, height, 60),
        )
    }

    private fun sendCodeFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            13,
            FrameData(yuvData, width, height, 60),
        )
    }

    private fun sendW2Frame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            15,
            FrameData(yuvData, width, height, 60),
        )
    }

    private fun sendW9Frame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            17,
            FrameData(yuvData, width, height, 60),
        )
    }

    private fun sendBankStatementFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            23,
            FrameData(yuvData, width, height, 60),
        )
    }

    private fun sendBarcodeFrame(
        yuvData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            20,
            FrameData(yuvData, width, height, 60),
        )
    }

    /**
     * Routes a captured still by document type. It returns at once when the fragment is no longer
     * attached to an activity.
     */
    private fun processCapturedFrame(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        if (captureFragment.activity == null) {
            return
        }

        // RECEIPT, BILL, LONG_RECEIPT, OTHER and any other unlisted type fall through to
        // processOther.
        when (captureFragment.documentTypeSelected) {
            DocumentType.CREDIT_CARD -> processCreditCard(jpegData, width, height)
            DocumentType.BUSINESS_CARD -> processBusinessCard(jpegData, width, height)
            DocumentType.CHECK -> processCheck(jpegData, width, height)
            DocumentType.CODE -> processCode(jpegData, width, height)
            DocumentType.W2 -> processW2(jpegData, width, height)
            DocumentType.W9 -> processW9(jpegData, width, height)
            DocumentType.BANK_STATEMENTS -> processBankStatements(jpegData, width, height)
            DocumentType.BARCODE -> processBarcode(jpegData, width, height)
            else -> processOther(jpegData, width, height)
        }
    }

    /**
     * Like the other process* methods below, this passes the frame and the current auto
     * detect-and-crop preference, so the processor knows whether to crop the still.
     */
    private fun processOther(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            2,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    private fun processCreditCard(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            5,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    /**
     * Posts the same message code 5 as processCreditCard, and not the code 19 that
     * sendBusinessCardFrame uses for live frames.
     */
    private fun processBusinessCard(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            5,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    private fun processCheck(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            12,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    private fun processCode(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            14,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    private fun processW2(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            16,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    private fun processW9(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            18,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    private fun processBankStatements(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            24,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    private fun processBarcode(
        jpegData: ByteArray,
        width: Int,
        height: Int,
    ) {
        captureFragment.sendImageProcessorMessage(
            21,
            FrameData(jpegData, width, height, 60),
            captureFragment.preferences.autoDocumentDetectCrop,
        )
    }

    /**
     * Must be called after the fragment's view exists, since it observes with viewLifecycleOwner;
     * the observer is removed when the view is destroyed.
     */
    @SuppressLint("RestrictedApi")
    internal fun handleCameraStreamStates() {
        captureFragment.binding.cameraPreview.previewStreamState
            .observe(captureFragment.viewLifecycleOwner) { streamState ->
                Logger.d(CAMERA_TRACK, CAMERA_STREAM + streamState)
                // Only the STREAMING state counts as ready. Any other state brings the loading
                // stub back.
                if (streamState.name == StreamState.STREAMING.name) {
                    // On cameras with a flash unit, flashlightFrame is hidden.
                    val hasFlashUnit = camera?.cameraInfo?.hasFlashUnit() == CAMERA_HAS_TORCH_FLASH
                    if (hasFlashUnit) {
                        captureFragment.binding.flashlightFrame.visibility = View.GONE
                    }
                    AnimationsHelper.startFadeOutAnimation(
                        captureFragment.binding.loadingStub,
                        DURATION_FADE_ANIMATION,
                        DELAY_FADE_ANIMATION_CAMERA,
                    )
                    // Focus is started here, not right after binding, so that camera is already
                    // set when the first frames are flowing.
                    startAutoFocusing()
                    setupTapToFocus()

                    // Falls back to 0x0 when the capture use case has no attached surface yet. The
                    // log line then reads "Camera initialization size: 0x0".
                    val resolution = (imageCapture.attachedSurfaceResolution ?: Size(0, 0))

                    ExportLogsHelper.appendLog(
                        "$CAMERA_INITIALIZATION_SIZE${resolution.width}${CAMERA_CHARACTER_X}${resolution.height}",
                        captureFragment.context,
                    )
                } else {
                    captureFragment.binding.loadingStub.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Picks whichever standard ratio is closer to the screen's long-to-short side ratio, and falls
     * back to 16:9 when the fragment is detached.
     */
    private fun chooseAspectRatio(): Int {
        // Get screen metrics
        val activity = captureFragment.activity ?: return AspectRatio.RATIO_16_9
        val screenWidth = DisplayMetricsHelper.getScreenWidth(activity)
        val screenHeight = DisplayMetricsHelper.getScreenHeight(activity)
        val previewRatio =
            max(screenWidth, screenHeight).toDouble() / min(
                screenWidth,
                screenHeight,
            )
        // Example: a 1080x2400 screen gives 2.222, which is 0.889 from 4:3 and 0.444 from 16:9, so
        // 16:9 wins. A 1536x2048 screen gives exactly 4:3. Ties go to 4:3 because of <=.
        return if (abs(previewRatio - RATION_4_3) <= abs(previewRatio - RATION_16_9)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Replaces any earlier touch listener on the preview each time the stream reaches STREAMING.
     */
    private fun setupTapToFocus() {
        captureFragment.binding.cameraPreview
            .setOnTouchListener { view, event ->
                if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                    // The factory is sized to the view in pixels, so raw touch coordinates map
                    // straight to a metering point.
                    val factory =
                        SurfaceOrientedMeteringPointFactory(
                            captureFragment.binding.cameraPreview.width.toFloat(),
                            captureFragment.binding.cameraPreview.height.toFloat(),
                        )

                    val point = factory.createPoint(event.x, event.y)

                    try {
                        // Auto-cancel is disabled, so the focus area the user tapped stays in
                        // force until another focus action replaces it.
                        camera?.cameraControl?.let { cameraControl ->
                            val action =
                                FocusMeteringAction
                                    .Builder(point, FocusMeteringAction.FLAG_AF)
                                    .disableAutoCancel()
                                    .build()

                            cameraControl.startFocusAndMetering(action)
                        }
                    } catch (e: CameraInfoUnavailableException) {
                        Logger.e(CAMERA_TRACK, "Focus metering error", e)
                    }
                }

                // The listener returns performClick's result, which keeps the view's click
                // handling and accessibility behaviour.
                captureFragment.binding.cameraPreview.performClick()
            }
    }

    /**
     * Logs the seconds elapsed since captureFragment.startTimeForProcess, then restarts that
     * clock.
     */
    private fun logTimePhoto() {
        val endTime = System.currentTimeMillis()
        // For example, 1234 ms divided by 1000.0 gives 1.234 seconds, formatted with one decimal
        // for the export log and three for debug.
        val timeForProcess =
            (endTime - captureFragment.startTimeForProcess).toDouble() /
                CONVERSION_MILLISECONDS

        // The start time is reset so that the next measurement begins from this point.
        captureFragment.startTimeForProcess = System.currentTimeMillis()
        val logText = "$TIME_FOR_TAKING_PHOTO${timeForProcess.format(DECIMAL_DIGITS_LOGS)}"
        ExportLogsHelper.appendLog(logText, captureFragment.holderActivity?.application)
        Logger.d(
            "CameraManager",
            "$TIME_FOR_TAKING_PHOTO${timeForProcess.format(DECIMAL_DIGITS_DEBUG)}",
        )
    }

    /**
     * Sends a one-off autofocus request aimed at the centre of the frame.
     */
    private fun startAutoFocusing() {
        // The factory spans a 1.0 by 1.0 surface, so the point (0.5, 0.5) is the normalized
        // centre.
        val factory =
            SurfaceOrientedMeteringPointFactory(
                AUTO_FOCUS_POINT_X_INIT,
                AUTO_FOCUS_POINT_Y_INIT,
            )

        val point = factory.createPoint(AUTO_FOCUS_POINT_X, AUTO_FOCUS_POINT_Y)
        try {
            // The action is cancelled after 3 seconds, which returns the camera to its continuous
            // focus.
            val action =
                FocusMeteringAction
                    .Builder(point, FocusMeteringAction.FLAG_AF)
                    .setAutoCancelDuration(FOCUS_METERING_AUTO_CANCEL_DURATION, TimeUnit.SECONDS)
                    .build()
            camera?.cameraControl?.startFocusAndMetering(action)
        } catch (e: CameraInfoUnavailableException) {
            Logger.e(CAMERA_TRACK, "Auto focus error", e)
        }
    }

    /**
     * Changes the torch only on cameras with a flash unit, and records the new state so the
     * low-light check can act on it. After a manual switch-off, a dark frame can switch it back
     * on.
     */
    fun torchMode(enable: Boolean) {
        camera?.let {
            if (it.cameraInfo.hasFlashUnit()) {
                it.cameraControl.enableTorch(enable)
                torchOn = enable
            }
        }
    }

    /**
     * Does nothing before a camera is bound. The result of setZoomRatio is not observed, so a
     * ratio outside the supported range fails silently.
     */
    fun zoomCamera(ratio: Float) {
        camera?.cameraControl?.setZoomRatio(ratio)
    }

    /**
     * Copies the remaining bytes of the first plane, where CameraX keeps the encoded data of a
     * JPEG capture.
     */
    private fun imageProxyToByteArray(image: ImageProxy): ByteArray {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        // get advances the buffer position to its limit, so a second read of the same plane would
        // copy nothing.
        buffer.get(bytes)
        return bytes
    }

    /**
     * Tuning values and log text shared by the methods above.
     */
    companion object {
        /**
         * Target ratios that chooseAspectRatio compares against the screen's long-to-short ratio.
         */
        private const val RATION_4_3 = 4.0 / 3.0
        private const val RATION_16_9 = 16.0 / 9.0
        private const val AUTO_FOCUS_POINT_X = 0.5f
        private const val AUTO_FOCUS_POINT_Y = 0.5f
        private const val AUTO_FOCUS_POINT_X_INIT = 1.0f
        private const val AUTO_FOCUS_POINT_Y_INIT = 1.0f
        private const val FOCUS_METERING_AUTO_CANCEL_DURATION = 3L
        private const val CONVERSION_MILLISECONDS = 1000.0
        private const val DECIMAL_DIGITS_LOGS = 1
        private const val DECIMAL_DIGITS_DEBUG = 3
        private const val CAMERA_HAS_TORCH_FLASH = true
        private const val IMAGE_PROCESSOR_BUSY = true
        /**
         * Threshold on the 0..255 average byte value from the low-light check in the analyzer.
         * Averages below it enable the torch.
         */
        private const val LOW_LIGHT_CONFIG = 105.0
        private const val ENABLE_LIGHT = true
        private const val DURATION_FADE_ANIMATION = 150L
        private const val DELAY_FADE_ANIMATION_CAMERA = false
        private const val CAMERA_TRACK = "TRACK_CAMERA"
        private const val TIME_FOR_TAKING_PHOTO = "Time taking photo: "
        private const val CAMERA_CHARACTER_X = "x"
        private const val CAMERA_INITIALIZATION_SIZE = "Camera initialization size: "
        private const val CAMERA_STREAM = "Camera stream: "
        private const val LOG_ANGLE_VALUE = "Angle value: "
        private const val LOG_DEVICE_ANGLE = "Device angle: "
    }
}
