/*
 * Rotates the JPEG at a path by 90 degrees and writes it back over the same file at quality 95,
 * synchronously on the calling thread.
 */
package com.tortavik.lens.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.FileOutputStream

internal class ImageRotationTask(private val imageFilePath: String) {

    fun doInBackground(): Void? {
        val m = Matrix()
        m.setRotate(90f)
        val croppedBitmap = BitmapFactory.decodeFile(imageFilePath)
        val scaledBitmap = Bitmap.createBitmap(
            croppedBitmap,
            0,
            0,
            croppedBitmap.width,
            croppedBitmap.height,
            m,
            false
        )
        // Each bitmap is recycled once it has been used, so at most two full-size copies are held
        // in memory at once.
        croppedBitmap.recycle()
        FileOutputStream(imageFilePath).use { out ->
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
        }
        scaledBitmap.recycle()
        System.gc()
        return null
    }
}
