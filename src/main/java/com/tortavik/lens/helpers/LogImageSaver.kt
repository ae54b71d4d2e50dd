/*
 * Keeps debug copies of the original, cropped and stitched capture images while the saveLogsIsOn
 * setting is on. Each copy has a fixed name, so every call overwrites the previous one.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal object LogImageSaver {
    fun saveOriginalImage(context: Context, jpegByteArray: ByteArray) {
        if(TortavikLensHelper.settings.saveLogsIsOn) {
            val options = BitmapFactory.Options()
            // Bytes that don't decode give null and are skipped without any log.
            val bitmap: Bitmap? = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.size, options)

            if (bitmap != null) {
                BitmapHelper.saveBitmap(bitmap, "tortavik_logs_original.jpeg", context)
            }
        }
    }

    fun saveCroppedImage(context: Context, fileName: String) {
        if (TortavikLensHelper.settings.saveLogsIsOn) {
            // The source file is decoded into a new bitmap and re-encoded under the log name.
            // saveBitmap recycles that copy, not any bitmap the caller holds.
            BitmapHelper.saveBitmap(
                BitmapHelper.fileToBitmap(FilesHelper.getFileByName(context, fileName)),
                "tortavik_logs_cropped.jpeg", context
            )
        }
    }

    fun saveStitchedImage(context: Context, fileName: String) {
        if(TortavikLensHelper.settings.saveLogsIsOn) {
            BitmapHelper.saveBitmap(
                BitmapHelper.fileToBitmap(FilesHelper.getFileByName(context, fileName)),
                "tortavik_logs_stitched.jpeg", context)
        }
    }
}
