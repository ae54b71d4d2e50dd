/*
 * Decodes, rotates, scales and writes JPEG bitmaps, and finds files through
 * FilesHelper.getFileByName. createImage ties these together: it decodes a path, passes the bitmap
 * to BitmapSaveTask for compression and returns the path of the written file.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

internal object BitmapHelper {

    private var defaultMaxSize = 2000f

    /**
     * When decoding throws, a blank 100x100 ARGB_8888 bitmap stands in for the image.
     */
    fun fileToBitmap(file: File): Bitmap {
        return try {
            BitmapFactory.decodeFile(file.absolutePath)
        } catch (e: Exception) {
            Logger.d("BitmapHelper", "Error decoding file to generate a bitmap")
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
    }

    fun rotateBitmap(bitmap: Bitmap, rotation: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation)

        val scaledBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        return scaledBitmap
    }

    fun saveBitmap(bitmap: Bitmap, fileName: String, context: Context) {
        try {
            val file = FilesHelper.getFileByName(context, fileName)
            FileOutputStream(file, false).use { bos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            }
            // The input bitmap is recycled after a successful write, so callers must not draw or
            // reuse it afterwards.
            bitmap.recycle()
        } catch (e: Exception) {
            Logger.d("BitmapHelper", "Error saving the bitmap")
        }
    }

    fun createScaledBitmap(bitmap: Bitmap, maxSize: Float): Bitmap {
        // Both sides shrink by one factor so the longer side equals maxSize: a 4000x3000 bitmap
        // with maxSize 2000 gives ratio 0.5 and 2000x1500. A bitmap already within the limit comes
        // back as the same instance.
        return if (max(bitmap.height, bitmap.width) > maxSize) {
            val bitmapRatio =
                (maxSize / max(bitmap.height, bitmap.width)).toDouble()
            val scaledWidth = (bitmap.width * bitmapRatio).toInt()
            val scaledHeight = (bitmapRatio * bitmap.height).toInt()
            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
        } else {
            bitmap
        }
    }

    fun createImage(filePath: String, context: Context) : String {
        // A path that doesn't decode yields an empty string. Otherwise the fixed name image.jpg
        // makes each call overwrite the previous output, and the save runs synchronously on the
        // calling thread.
        val imageBitmap = BitmapFactory.decodeFile(filePath) ?: return ""

        val fileName = BitmapSaveTask(context, imageBitmap)
            .apply {
                this.mFileName = "image.jpg"
            }
            .doInBackground()

        return FilesHelper.getFileByName(context, fileName).path
    }
}
