/*
 * Decodes image files into bitmaps subsampled by a power of two so the longer side fits within
 * 1024 pixels, and shows them in an ImageView. loadImage starts a thread that calls decodeFile,
 * then posts the result to the UI thread of the Activity passed as context.
 */
package com.tortavik.lens.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File
import java.io.FileInputStream
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow

object ImageHelper {
    private var maxWidth = 1024
    private var maxHeight = 768
    private var scaleByHeight = false

    private fun loadInBackground(
        file: File,
        context: Context,
        imageView: ImageView
    ) {
        try {
            val bitmap = decodeFile(file)
            if (bitmap != null) {
                (context as Activity).runOnUiThread { showBitmap(imageView, bitmap) }
            } else {
                Logger.d("ImageHelper", "Error")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun decodeFile(file: File): Bitmap? {
        val bitmap: Bitmap?
        val o: BitmapFactory.Options
        o = BitmapFactory.Options()
        // The first pass reads only the dimensions without allocating pixels; the stream is then
        // reopened for the real decode.
        o.inJustDecodeBounds = true
        var fis = FileInputStream(file)
        BitmapFactory.decodeStream(fis, null, o)
        fis.close()
        var scale = 1
        val max = max(maxHeight, maxWidth)
        // && binds tighter than ||, so with scaleByHeight false this reduces to either side
        // exceeding 1024, the larger of the two limits.
        if (scaleByHeight && o.outHeight > maxHeight || o.outWidth > maxWidth || o.outHeight > max) {
            // Equals 2 raised to ceil(log2(longest side / 1024)): for a 3000x4000 image,
            // ln(1024/4000) / ln(0.5) is about 1.97, ceil gives 2, the scale is 4 and the decode
            // is about 750x1000.
            scale = 2.0.pow(
                ceil(
                    ln(
                        max / max(o.outHeight, o.outWidth).toDouble()
                    ) / ln(0.5)
                )
            ).toInt()
        }
        val o2 = BitmapFactory.Options()
        o2.inSampleSize = scale
        fis = FileInputStream(file)
        bitmap = BitmapFactory.decodeStream(fis, null, o2)
        fis.close()
        return bitmap
    }

    /**
     * Start loading the image to the ImageView
     */
    fun loadImage(
        context: Context,
        imageView: ImageView,
        file: File
    ) {
        Thread {
            loadInBackground(
                file,
                context,
                imageView
            )
        }.start()
    }

    /**
     * Load the decoded Bitmap into the ImageView
     */
    private fun showBitmap(
        imageView: ImageView,
        bitmap: Bitmap
    ) {
        imageView.setImageBitmap(bitmap)
    }
}
