package com.tortavik.lens.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import java.io.ByteArrayOutputStream

object ThumbnailHelper {
    /**
     * Create a 50x50 thumbnail of the image and save it
     *
     * @param filePath file path of bitmap
     * @param context  context of current activity
     * @return path of the saved thumbnail, or empty string if it could not be created
     */
    fun createThumbnail(filePath: String, context: Context): String {
        val fileName = "thumbnail.jpg"
        // The decoded image is centre-cropped to 50x50.
        val bitmap: Bitmap? = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(filePath),
            50,
            50)
        val bytes = ByteArrayOutputStream()
        if (bitmap == null) return ""

        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bytes)

        // The file name is fixed, so each call overwrites the previous thumbnail.
        BitmapHelper.saveBitmap(bitmap, fileName, context)
        // This throws if the saved file cannot be found by name.
        return FilesHelper.getFileByName(context, fileName)!!.path
    }
}
