package com.tortavik.lens.cpp

import android.graphics.Bitmap
import kotlin.math.ceil

/**
 * Helper class that converts bitmaps to NV21 byte arrays
 */
object BitmapGPUHelper {

    /**
     * Converts BitMapImage to NV21 byte array
     * @param width Width of the image
     * @param height Height of the image
     * @param inputBitmap image in the form of BitMap
     * @return NV21 byte array of the given bitmap
     */
    private fun bitmapToNv21(width: Int, height: Int, inputBitmap: Bitmap): ByteArray {
        val argbData = IntArray(width * height)
        inputBitmap.getPixels(argbData, 0, width, 0, 0, width, height)
        // The Y plane holds one byte per pixel, and each 2x2 block, rounded up, adds one VU pair.
        // For example, 5x3 gives 15 + 2*2*3 = 27 bytes.
        val yuv420spSize = width * height + 2 * ceil(height / 2.0).toInt() * ceil(width / 2.0).toInt()
        val output = ByteArray(yuv420spSize)
        encodeYUV420SP(output, argbData, width, height)
        // The input bitmap is recycled here, so a caller must not use it after
        // bitmapToByteArrayYUV returns.
        inputBitmap.recycle()
        return output
    }

    /**
     * Encodes NV21 Array out of the ARGB Array
     * @param output NV21 array in which the encoded Y and interleaved VU values will be stored
     * @param input ARGB Integer array that needs to stored after being converted into YUV channels
     * @param width Width of the Image
     * @param height Height of the Image
     */
    private fun encodeYUV420SP(output: ByteArray, input: IntArray, width: Int, height: Int) {
        val frameSize = width * height
        var yIndex = 0
        var uvIndex = frameSize
        var R: Int
        var G: Int
        var B: Int
        var Y: Int
        var U: Int
        var V: Int
        var index = 0
        for (j in 0 until height) {
            for (i in 0 until width) {
                // Alpha is ignored; only the RGB bytes are used.
                R = input[index] and 0xff0000 shr 16
                G = input[index] and 0xff00 shr 8
                B = input[index] and 0xff
                // These are integer BT.601 limited-range coefficients. Adding 128 before the 8-bit
                // shift rounds instead of truncating.
                Y = (66 * R + 129 * G + 25 * B + 128 shr 8) + 16
                U = (-38 * R + -74 * G + 112 * B + 128 shr 8) + 128
                V = (112 * R + -94 * G + -18 * B + 128 shr 8) + 128
                // Values are clamped to 0..255. toByte keeps the low 8 bits, so readers must treat
                // the bytes as unsigned.
                output[yIndex++] = (if (Y < 0) 0 else if (Y > 255) 255 else Y).toByte()
                // Chroma is sampled from the top-left pixel of each 2x2 block. On an even row
                // j*width is even, so index % 2 equals i % 2.
                if (j % 2 == 0 && index % 2 == 0) {
                    // NV21 stores V before U in each pair.
                    output[uvIndex++] = (if (V < 0) 0 else if (V > 255) 255 else V).toByte()
                    output[uvIndex++] = (if (U < 0) 0 else if (U > 255) 255 else U).toByte()
                }
                index++
            } // end for i
        } // end for j
    }


    /**
     * Converts BitMap image into a array
     * @param bitmap image that needs to be converted
     * @return: converted NV21 array of the given bitmap image
     */
    fun bitmapToByteArrayYUV(bitmap: Bitmap): ByteArray {
        return bitmapToNv21(bitmap.width, bitmap.height, bitmap)
    }
}
