/*
 * Converts a CameraX ImageProxy to a byte array by delegating to yuvToByteArray.
 */
package com.tortavik.lens.camera.capture

import androidx.camera.core.ImageProxy

internal object ImageProxyUtils {
    fun toByteArray(image: ImageProxy): ByteArray = yuvToByteArray(image)
}
