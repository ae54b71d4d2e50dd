/*
 * Feeds each CameraX analysis frame to a listener as bytes plus width and height. Before that, it
 * publishes the frame's crop rectangle to CanvasHelper.
 */
package com.tortavik.lens.camera.capture

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.tortavik.lens.extrahelpers.CanvasHelper

internal class CameraAnalyzer(private val listener: (ByteArray, Int, Int) -> Unit) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        CanvasHelper.setCropRect(image.cropRect)
        listener(ImageProxyUtils.toByteArray(image), image.width, image.height)
        // The listener only receives the byte array, so the frame is closed once the listener
        // returns. CameraX needs each ImageProxy closed before it can hand out later frames.
        image.close()
    }
}
