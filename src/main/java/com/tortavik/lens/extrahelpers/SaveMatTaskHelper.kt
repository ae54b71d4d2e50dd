/*
 * Turns an OpenCV Mat into a bitmap and passes it to ImageCompressor under a random JPEG-style
 * name, which is returned. saveMat builds a helper and runs doInBackground, then releases the mat
 * it was given. doInBackground picks the name and calls avoidOOM, which logs the mat size and
 * allocates an ARGB_8888 bitmap. If that allocation runs out of memory, the helper's mat field is
 * replaced by a scaled copy and allocation is tried again. Any replacement mat is released by
 * doInBackground once it has been copied into the bitmap.
 */
package com.tortavik.lens.extrahelpers

import android.content.Context
import android.graphics.Bitmap
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.ImageCompressor
import java.util.UUID
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

class SaveMatTaskHelper(private val mContext: Context, private var mat: Mat) {
    private var mFileName: String? = null
    private var bitmap: Bitmap? = null

    companion object {
        fun saveMat(context: Context, mat: Mat): String {
            // doInBackground may switch to its own smaller mat, so the mat passed in here is
            // released separately after it returns.
            val fileName = SaveMatTaskHelper(context, mat).doInBackground()
            mat.release()
            return fileName
        }
    }

    // Allocates the target bitmap, shrinking the mat and retrying while memory runs out.
    private fun avoidOOM() {
        AnalyticsLogger.log(
            AnalyticsEvent.IMG_METADATA,
            mContext,
            ApiKey.VALUE,
            SaveMatTaskLiterals.sizeColsPrefix + mat.cols() + SaveMatTaskLiterals.rowsSeparator + mat.rows()
        )
        try {
            bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            // Each retry releases the current mat and goes on with the scaled copy, so the bitmap
            // is sized from the shrunken dimensions.
            val resized = Mat()
            Imgproc.resize(mat, resized, Size(), SaveMatTaskLiterals.scaleX, SaveMatTaskLiterals.scaleY)
            mat.release()
            mat = resized
            avoidOOM()
        }
    }

    fun doInBackground(): String {

        // An existing name is reused; otherwise the name is a substring of a random UUID plus the
        // JPEG extension.
        val random = mFileName ?: UUID.randomUUID().toString()
            .substring(SaveMatTaskLiterals.startIndex, SaveMatTaskLiterals.endIndex) + SaveMatTaskLiterals.jpegExtension
        mFileName = random
        // Keeps the incoming mat so that a resized replacement made by avoidOOM can be detected
        // and released below.
        val original = mat

        avoidOOM()
        // matToBitmap needs the bitmap to match the mat's size, and avoidOOM sized the bitmap from
        // this same mat.
        Utils.matToBitmap(mat, bitmap)
        if (mat !== original) mat.release()
        ImageCompressor.compressBitmapToSize(mContext, bitmap, random)
        return random
    }

}
