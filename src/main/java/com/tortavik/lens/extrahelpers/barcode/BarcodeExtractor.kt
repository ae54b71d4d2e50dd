/*
 * Runs a one-off ML Kit barcode scan on a Bitmap and hands the results to onSuccess as BarcodeData
 * scaled against the bitmap's own width and height. A new scanner client is created for each call
 * and closed in the success listener before the callback runs; only a success listener is
 * registered, so onSuccess is the only callback.
 */
package com.tortavik.lens.extrahelpers.barcode

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeExtractor {

    companion object {
        fun detect(
            bitmap: Bitmap,
            rotation: Int = BarcodeExtractorLiterals.`Int$param_rotation$fun_detect$class_Companion$class_BarcodeExtractor`(),
            onSuccess: (List<BarcodeData>) -> Unit
        ) {
            val image = InputImage.fromBitmap(bitmap, rotation)
            val options = BarcodeScannerOptions.Builder().build()
            val scanner = BarcodeScanning.getClient(options)
            scanner.process(image)
                .addOnSuccessListener {
                    scanner.close()
                    // A barcode with no raw value gets the fallback string from
                    // BarcodeExtractorLiterals, and one with no corner points gets an empty array.
                    onSuccess(it.map { barcode ->
                        BarcodeData(
                            imageWidth = bitmap.width,
                            imageHeight = bitmap.height,
                            value = barcode.rawValue ?: BarcodeExtractorLiterals.`String$branch$when$arg_2$call_$init$$fun_$anonymous$$arg_0$call_map$arg_0$call_invoke$fun_$anonymous$$arg_0$call_addOnSuccessListener$fun_detect$class_Companion$class_BarcodeExtractor`(),
                            corners = barcode.cornerPoints ?: emptyArray()
                        )
                    })
                }
        }
    }

}
