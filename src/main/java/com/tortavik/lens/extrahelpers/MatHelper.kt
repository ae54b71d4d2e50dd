package com.tortavik.lens.extrahelpers

import android.graphics.Bitmap
import com.tortavik.lens.cpp.CornerUtils
import com.tortavik.lens.helpers.FrameData
import com.tortavik.lens.helpers.Logger
import java.util.ArrayList
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object MatHelper {
    /**
     * Class-level value of this helper
     */
    val matHelperValue = MatHelperLiterals.matHelperIntValue

    /**
     * Get a scaled bitmap from a Mat
     * @param mat the source Mat
     * @param width target size used to compute the scale factor
     * @return Scaled bitmap from a Mat, rotated 90 degrees clockwise.
     */
    fun geScaledBitmapFromMat(mat: Mat, width: Int): Bitmap {
        // The same ratio scales both axes; width 540 with b 1080 gives 0.5.
        val ratio = width.toDouble() / mat.size().height
        val scaledSrc = Mat()
        // Scale the image, then rotate it 90 degrees clockwise
        Imgproc.resize(mat, scaledSrc, Size(), ratio, ratio)
        // Rotating swaps cols and rows, so the bitmap takes its size from the rotated Mat.
        Core.rotate(scaledSrc, scaledSrc, Core.ROTATE_90_CLOCKWISE)
        val resultBitmap = Bitmap.createBitmap(
            scaledSrc.cols(),
            scaledSrc.rows(),
            Bitmap.Config.ARGB_8888
        )
        // Convert mat to bitmap
        Utils.matToBitmap(scaledSrc, resultBitmap)
        // Only the temporary Mat is released; the caller still owns mat.
        scaledSrc.release()

        return resultBitmap
    }


    /**
     * Convert the corners Mat into an arrayList of Point
     * @param cornersMat Mat holding the corners
     * @param corners ArrayList of corners.
     */
    fun getCornersFromMat(cornersMat: Mat, corners: ArrayList<Point>) {
        // Failures are only logged, never rethrown, so callers must cope with corners left
        // unfilled.
        try {
            CornerUtils.getCornersFromMat(cornersMat, corners)
        } catch (e: Exception) {
            Logger.d(
                "ImageProcessor",
                MatHelperLiterals.cornersErrorMessage + e.message
            )
        }
    }

    /**
     * Get a Mat from a FrameData object
     * @param frame The frame holding the raw image data
     * @return The color-converted frame
     */
    fun getMatFromFrame(frame: FrameData): Mat {
        val frameData = frame.data
        val inputFrame =
            Mat((frame.height * MatHelperLiterals.matDoubleValue).toInt(),
                frame.width,
                MatHelperLiterals.matInitIntValue)
        inputFrame.put(MatHelperLiterals.putFirstIntValue,
            MatHelperLiterals.putSecondIntValue,
            frameData)
        // Converts in place; the caller owns the returned Mat and must release it.
        Imgproc.cvtColor(inputFrame, inputFrame, 96)
        return inputFrame
    }
}
