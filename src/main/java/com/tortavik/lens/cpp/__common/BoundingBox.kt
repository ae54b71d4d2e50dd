/*
 * Builds a rectangle centred in the frame, sized by percentage rates of the frame size, as four
 * corners in top-left, top-right, bottom-right, bottom-left order.
 */
package com.tortavik.lens.cpp.__common

import android.graphics.PointF
import org.opencv.core.Point

fun getBoundingBox(matWidth: Int?, matHeight: Int?, rateWidth: Int, rateHeight: Int): Array<Point> {
    val width = matWidth ?: 720
    val height = matHeight ?: 1280
    val center = PointF(
        width / 2f,
        height / 2f
    )
    // The half-width is rateWidth% of width divided by 2.5, and the half-height is rateHeight% of
    // height divided by 2. With the 720x1280 defaults and rates of 50, the corners are (216,320),
    // (504,320), (504,960) and (216,960).
    return arrayOf(
        Point(
            center.x - ((rateWidth / 100.0) * width / 2.5),
            center.y - ((rateHeight / 100.0) * height / 2)
        ),
        Point(
            center.x + ((rateWidth / 100.0) * width / 2.5),
            center.y - ((rateHeight / 100.0) * height / 2)
        ),
        Point(
            center.x + ((rateWidth / 100.0) * width / 2.5),
            center.y + ((rateHeight / 100.0) * height / 2)
        ),
        Point(
            center.x - ((rateWidth / 100.0) * width / 2.5),
            center.y + ((rateHeight / 100.0) * height / 2)
        )
    )
}
