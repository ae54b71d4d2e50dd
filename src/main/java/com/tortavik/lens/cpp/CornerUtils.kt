package com.tortavik.lens.cpp

import org.opencv.utils.Converters
import java.util.ArrayList
import java.util.Collections
import org.opencv.core.Mat
import org.opencv.core.Point

internal object CornerUtils {

    /**
     * Releases cornersMat after copying it, so callers must not use it afterwards.
     */
    @Throws(Exception::class)
    fun getCornersFromMat(cornersMat: Mat, corners: ArrayList<Point>) {
        Converters.Mat_to_vector_Point(cornersMat, corners)
        cornersMat.release()
    }

    /**
     * Orders corners top-left, top-right, bottom-right, bottom-left. Example:
     * (0,0),(10,0),(10,5),(0,5) give sums 0,10,15,5 and y−x 0,−10,−5,5. An empty src throws, and a
     * tie may pick one point twice.
     */
    fun sortPoints(src: Array<Point>): Array<Point?> {
        val srcPoints = ArrayList(src.copyOf().asList())

        val result = arrayOfNulls<Point>(4)

        // The top-left point has the smallest sum whereas the bottom-right has the largest sum
        result[0] = Collections.min(srcPoints) { o1, o2 -> o1.x.plus(o1.y).compareTo(o2.x.plus(o2.y)) }
        result[2] = Collections.max(srcPoints) { o1, o2 -> o1.x.plus(o1.y).compareTo(o2.x.plus(o2.y)) }

        // The top-right point has the smallest difference whereas the bottom-left has the largest difference
        result[1] = Collections.min(srcPoints) { o1, o2 -> o1.y.minus(o1.x).compareTo(o2.y.minus(o2.x)) }
        result[3] = Collections.max(srcPoints) { o1, o2 -> o1.y.minus(o1.x).compareTo(o2.y.minus(o2.x)) }

        return result
    }
}
