/*
 * Compresses one bitmap to a JPEG file through ImageCompressor and returns the file name it used.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.graphics.Bitmap
import java.util.UUID

internal class BitmapSaveTask(
    private val mContext: Context,
    private var mBitmap: Bitmap
) {
    var mFileName: String? = null

    fun doInBackground(): String {
        // Without a preset name, the name is the first 16 characters of a random UUID plus .jpeg.
        if (mFileName == null) {
            val uuid = UUID.randomUUID().toString()
            val prefix = uuid.substring(0, 16)
            mFileName = "$prefix.jpeg"
        }

        ImageCompressor.compressBitmapToSize(mContext, mBitmap, mFileName)

        return mFileName!!
    }
}
