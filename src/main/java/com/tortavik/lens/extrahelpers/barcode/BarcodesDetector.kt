/*
 * Scans camera frames and bitmaps with one ML Kit scanner per instance and reports barcodes
 * through callbacks. processFrame, processFrameWithAutoCapture and crop each build an InputImage
 * and go through scan, which turns an empty result, a cancel or a failure into an error message,
 * and otherwise filters, caps and wraps the results as BarcodeData. Auto capture keeps state
 * between frames and calls onDone after a run of matching frames. crop also stores its result in
 * the companion's barcodes, which getBarcodes later serializes, and close releases the scanner
 * that every entry point uses.
 */
package com.tortavik.lens.extrahelpers.barcode

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import org.json.JSONObject
import java.util.UUID

/**
 * Detects Barcodes and QRs in content from camera and crops
 */
class BarcodesDetector(
    private val listener: BarcodeListener,
    private val autoCaptureListener: AutoCaptureListener
) {

    companion object {
        /**
         * Shared by every instance and written only on crop's success path, so it keeps the last
         * crop result until the next one replaces it.
         */
        var barcodes: List<BarcodeData> = emptyList()

        /**
         * Each call makes a new random barcode_uuid, so two calls on the same barcodes give
         * different ids.
         */
        fun getBarcodes(): JSONObject =
            JSONObject().apply {
                put(
                    "barcode_uuid",
                    UUID.randomUUID().toString()
                )
                put("barcodes", barcodes.map { it.toJson() })
            }
    }

    private val options =
        BarcodeScannerOptions.Builder()
            .build()
    private val scanner = BarcodeScanning.getClient(options)

    /**
     * Counts consecutive frames that match previousBarcodes in size and in value at each index.
     */
    private var amountCorrectFrames: Int = 0
    private var previousBarcodes: List<BarcodeData> = emptyList()

    interface BarcodeListener {
        fun onBarcodesDetected(
            barcodes: List<BarcodeData>,
            width: Int,
            height: Int
        )

        fun onError(message: String)
    }

    interface AutoCaptureListener {
        fun onBarcodesDetected(
            barcodes: List<BarcodeData>,
            width: Int,
            height: Int
        )

        fun onError(message: String)
        fun onDone()
    }

    fun processFrame(
        byteArray: ByteArray,
        width: Int,
        height: Int,
        rotation: Int
    ) {
        // The bytes are read as NV21, so width and height must match the buffer's layout.
        val image =
            InputImage.fromByteArray(
                byteArray,
                width,
                height,
                rotation,
                InputImage.IMAGE_FORMAT_NV21
            )
        scan(image, width, height, listener::onBarcodesDetected, listener::onError)
    }

    fun processFrameWithAutoCapture(
        byteArray: ByteArray,
        width: Int,
        height: Int,
        rotation: Int
    ) {
        val image =
            InputImage.fromByteArray(
                byteArray,
                width,
                height,
                rotation,
                InputImage.IMAGE_FORMAT_NV21
            )
        // Results go to checkAutoCaptureResults rather than straight to a listener, so stability
        // is tracked frame by frame.
        scan(image, width, height, ::checkAutoCaptureResults, autoCaptureListener::onError)
    }

    fun crop(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        rotation: Int,
        onSuccess: (List<BarcodeData>, Int, Int) -> Unit,
        onError: (String) -> Unit
    ) {
        val image = InputImage.fromBitmap(bitmap, rotation)
        // The lambda ignores the width and height scan passes back, which are the same values. It
        // records the list in the companion before calling onSuccess.
        scan(image, width, height, { barcodes, _, _ ->
            Companion.barcodes = barcodes
            onSuccess(barcodes, width, height)
        }, onError)
    }

    // Finishes auto capture once the same barcodes were seen in enough consecutive frames
    private fun checkAutoCaptureResults(
        barcodes: List<BarcodeData>,
        width: Int,
        height: Int
    ) {
        // The listener sees every frame's barcodes before the stability check.
        autoCaptureListener.onBarcodesDetected(barcodes, width, height)
        // Example: the previous frame had one barcode and this one has two, so the sizes differ,
        // the counter resets, and these two become the new reference.
        if (barcodes.size != previousBarcodes.size) {
            resetAutoCapture(barcodes)
            return
        }
        // The comparison goes by position, so the same values in a different order count as a
        // change. The return leaves checkAutoCaptureResults and skips the increment.
        barcodes.forEachIndexed { idx, barcode ->
            if (previousBarcodes[idx].value != barcode.value) {
                resetAutoCapture(barcodes)
                return
            }
        }
        amountCorrectFrames++
        if (amountCorrectFrames >= 15) {
            resetAutoCapture()
            autoCaptureListener.onDone()
        }
    }

    private fun resetAutoCapture(barcodes: List<BarcodeData> = emptyList()) {
        amountCorrectFrames = BarcodesDetectorLiterals.`Int$arg_0$call_$set_amountCorrectFrames$$fun_resetAutoCapture$class_BarcodesDetector`()
        previousBarcodes = barcodes
    }

    private fun scan(
        image: InputImage,
        width: Int,
        height: Int,
        onSuccess: (List<BarcodeData>, Int, Int) -> Unit,
        onError: (String) -> Unit
    ) {
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                if (barcodes.isEmpty()) {
                    onError(BarcodesDetectorLiterals.`String$arg_0$call_invoke$branch$if$fun_$anonymous$$arg_0$call_addOnSuccessListener$$this$call_addOnCanceledListener$$this$call_addOnFailureListener$fun_scan$class_BarcodesDetector`())
                } else {
                    onSuccess(
                        barcodes
                            .filter { it.cornerPoints != null }
                            .take(BarcodesDetectorLiterals.`Int$arg_1$call_less$cond$cond$if$body$loop$fun_$anonymous$$arg_0$call_addOnSuccessListener$$this$call_addOnCanceledListener$$this$call_addOnFailureListener$fun_scan$class_BarcodesDetector`())
                            .map { BarcodeData(width, height, it.rawValue, it.cornerPoints!!) },
                        width,
                        height
                    )
                }
            }
            .addOnCanceledListener {
                onError(BarcodesDetectorLiterals.`String$arg_0$call_invoke$fun_$anonymous$$arg_0$call_addOnCanceledListener$$this$call_addOnFailureListener$fun_scan$class_BarcodesDetector`())
            }
            .addOnFailureListener { e ->
                onError(BarcodesDetectorLiterals.`String$0$str$arg_0$call_invoke$fun_$anonymous$$arg_0$call_addOnFailureListener$fun_scan$class_BarcodesDetector`() + e.message)
            }
    }

    fun close() {
        scanner.close()
    }
}
