/*
 * Re-encodes a bitmap as JPEG into the named file, lowering quality in steps until the file fits a
 * size limit taken from settings, then recycles the bitmap.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.graphics.Bitmap
import java.io.FileOutputStream

object ImageCompressor {
    fun compressBitmapToSize(
        context: Context,
        bitmap: Bitmap?,
        fileName: String?
    ) {
        if (NetworkUtils2.isWifi(context) && TortavikLensHelper.settings.noCompressOnWifi) {
            return
        }
        // A setting strictly between 0.2 and 2.5 MB is used, for example 1.0 gives 1048576 bytes;
        // anything else, including exactly 2.5, gives 2621440.
        val maxFileSize: Long =
            if (TortavikLensHelper.settings.originalImageMaxSizeInMB!! < 2.5f && TortavikLensHelper.settings.originalImageMaxSizeInMB!! > 0.2f) (TortavikLensHelper.settings.originalImageMaxSizeInMB!! * 1024 * 1024).toLong() else (2.5f * 1024 * 1024).toLong()
        var quality = 100
        var fileLength: Long
        // Each pass overwrites the file, and qualities 100, 95 down to 0 allow at most 21 passes;
        // the last result is kept even if still too large.
        do {
            val fileOutputStream =
                FileOutputStream(FilesHelper.getFileByName(context, fileName!!))
            bitmap?.let { bmp ->
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
            }
            fileOutputStream.close()
            fileLength = FilesHelper.getFileByName(context, fileName!!).length()
            quality -= 5
        } while (fileLength >= maxFileSize && quality >= 0)
        // Callers must not use the bitmap after this; the Wi-Fi early return leaves it unrecycled.
        if (bitmap != null) {
            bitmap.recycle()
        }
    }
}
