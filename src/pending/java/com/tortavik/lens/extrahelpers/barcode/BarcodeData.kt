package com.tortavik.lens.extrahelpers.barcode

import android.graphics.Point
import org.json.JSONArray
import org.json.JSONObject

/**
 * Corners must hold an entry at each of the four corner indices, and both image sizes should be
 * non-zero, because toJson reads all four corners.
 */
class BarcodeData(
    private val imageWidth: Int,
    private val imageHeight: Int,
    val value: String?,
    val corners: Array<Point>
) {

    // Corner coordinates scaled to the image size, as x/y pairs from top-left clockwise
    private fun normalizePoints(): List<Float> {
        // Float division: x = 320 in a 640-wide image gives 0.5. A zero width gives Infinity or
        // NaN rather than an exception.
        val topLeft =
            Pair(
                corners[BarcodeDataLiterals.TOP_LEFT].x.toFloat() / imageWidth,
                corners[BarcodeDataLiterals.TOP_LEFT].y.toFloat() / imageHeight
            )
        val topRight =
            Pair(
                corners[BarcodeDataLiterals.TOP_RIGHT].x.toFloat() / imageWidth,
                corners[BarcodeDataLiterals.TOP_RIGHT].y.toFloat() / imageHeight
            )
        val bottomRight =
            Pair(
                corners[BarcodeDataLiterals.BOTTOM_RIGHT].x.toFloat() / imageWidth,
                corners[BarcodeDataLiterals.BOTTOM_RIGHT].y.toFloat() / imageHeight
            )
        val bottomLeft =
            Pair(
                corners[BarcodeDataLiterals.BOTTOM_LEFT].x.toFloat() / imageWidth,
                corners[BarcodeDataLiterals.BOTTOM_LEFT].y.toFloat() / imageHeight
            )
        return listOf(
            topLeft.first, topLeft.second,
            topRight.first, topRight.second,
            bottomRight.first, bottomRight.second,
            bottomLeft.first, bottomLeft.second
        )
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            // A null value is written as NONE_VALUE, so the data key is always present.
            put(BarcodeDataLiterals.DATA_KEY, value ?: BarcodeDataLiterals.NONE_VALUE)
            put(BarcodeDataLiterals.BOUNDING_REGION_KEY, JSONArray().apply {
                normalizePoints().forEach { put(it) }
            })
            put(BarcodeDataLiterals.TYPE_KEY, BarcodeDataLiterals.DEFAULT_NONE_VALUE)
        }
    }
}
