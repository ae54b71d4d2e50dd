package com.tortavik.lens.camera.capture

import androidx.camera.core.ImageProxy

// ====================================================================
// Conventions used in this file:
//
//  YUV - Luminance Chrominance encoding
//  NV21 - Name for Android specialized YUV encoding
//  YUV420FLEX - Name for generic YUV encoding, uses variable plane spacing and pixel stride
//
// To convert any YUV encoding to NV21 the y, u and v planes are read as:
//
//  y = plane[0]
//  u = plane[1]
//  v = plane[2]
//
// The y plane is a simple buffer of monochrome brightness values per pixel. (thus no pixel stride)
//
// The u and/or v planes may have pixel strides greater then one.
// The u and v planes may be spaced in arbitrary order or overlapping the memory layout
//
// Be wary of working with just one u or v value per pixel they have strides and can be overlapping
// treat all three planes y, u and v independently.
// ====================================================================

/** Converts a YUV [ImageProxy] to an NV21 byte array. */
fun yuvToByteArray(image: ImageProxy): ByteArray {

    // Work on the individual planes, then stitch them together
    val yPlane = image.planes[ImageProxyUtilsLiterals.yPlaneIndexValue()]
    val uPlane = image.planes[ImageProxyUtilsLiterals.uPlaneIndexValue()]
    val vPlane = image.planes[ImageProxyUtilsLiterals.vPlaneIndexValue()]

    // Get the individual planes reading
    var yBuffer = yPlane.buffer
    var uBuffer = uPlane.buffer
    var vBuffer = vPlane.buffer
    // Rewind so every plane is read from its start, even if an earlier reader moved the position.
    yBuffer.rewind()
    uBuffer.rewind()
    vBuffer.rewind()

    var index = ImageProxyUtilsLiterals.positionValue() // write position in the NV21 array
    val ySize = yBuffer.remaining()
    // Y bytes plus one V/U pair per 2x2 pixel block. For 640x480 with no row padding: 307200 +
    // 153600 = 460800 bytes.
    val nv21 = ByteArray(ySize + image.width * image.height / ImageProxyUtilsLiterals.nv21DivisorValue())

    // Copy the Y plane row by row, skipping any row padding
    for (i in 0 until image.height) {
        yBuffer.get(nv21, index, image.width)
        index += image.width
        // Jump from the end of the copied pixels to the start of the next row. The cap keeps
        // position() within the limit when the last row has no trailing padding.
        val position = yBuffer.position() - image.width + yPlane.rowStride
        yBuffer.position(ySize.coerceAtMost(position))
    }

    val chromaHeight = image.height / ImageProxyUtilsLiterals.chromaHeightDivisorValue()
    val chromaWidth = image.width / ImageProxyUtilsLiterals.chromaWidthDivisorValue()

    val vUsedStride = vPlane.rowStride
    val uUsedStride = uPlane.rowStride
    val vPixelStride = vPlane.pixelStride
    val uPixelStride = uPlane.pixelStride
    // Sized to a full row stride so a whole padded chroma row fits, even when the pixel stride is
    // greater than one.
    val uLineBuffer = ByteArray(uUsedStride)
    val vLineBuffer = ByteArray(vUsedStride)
    for (i in 0 until chromaHeight) {

        // Read one line at a time from the v and u plane
        // advancing the buffer stream one line at a time,
        // never reading more than what is left in the buffer
        vBuffer.get(vLineBuffer, ImageProxyUtilsLiterals.vLineBufferStartValue(), vUsedStride.coerceAtMost(vBuffer.remaining()))
        uBuffer.get(uLineBuffer, ImageProxyUtilsLiterals.uLineBufferStartValue(), uUsedStride.coerceAtMost(uBuffer.remaining()))

        // Sample offsets restart at every chroma row, so stride steps from the previous row never
        // carry over.
        var vLineBufferPosition = ImageProxyUtilsLiterals.vLineBufferPositionValue()
        var uLineBufferPosition = ImageProxyUtilsLiterals.uLineBufferPositionValue()

        // Interleave V and U samples in NV21 order, stepping over each plane's pixel stride
        for (j in 0 until chromaWidth) {
            // NV21 stores V before U. With a pixel stride of 2 the offsets run 0, 2, 4 and so on,
            // so 320 samples end at offset 638.
            nv21[index++] = vLineBuffer[vLineBufferPosition]
            nv21[index++] = uLineBuffer[uLineBufferPosition]
            vLineBufferPosition += vPixelStride
            uLineBufferPosition += uPixelStride
        }
    }
    return nv21
}
