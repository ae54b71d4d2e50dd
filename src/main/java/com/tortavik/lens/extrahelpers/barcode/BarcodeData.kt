/*
 * Holds one detected barcode's value and its corner points in pixel coordinates of an image of the
 * given width and height, and turns them into a JSONObject. toJson writes the value, the corners
 * divided by the image size through normalizePoints, and a fixed third entry, with all keys and
 * fallback text taken from BarcodeDataLiterals.
 */
package com.tortavik.lens.extrahelpers.barcode

import android.graphics.Point
import org.json.JSONArray
import org.json.JSONObject

/**
 * corners is read at four indexes from BarcodeDataLiterals, so it must hold a point at each of
 * them or normalizePoints throws.
 */
class BarcodeData(
    private val imageWidth: Int,
    private val imageHeight: Int,
    val value: String?,
    val corners: Array<Point>
) {

    // Corner coordinates scaled to the image size, as x/y pairs from top-left clockwise
    private fun normalizePoints(): List<Float> {
        // A corner at x=540 in a 1080-wide image gives 0.5. Converting x to Float first keeps the
        // division from truncating to 0, and a zero width or height gives Infinity or NaN rather
        // than an exception.
        val topLeft =
            Pair(
                corners[BarcodeDataLiterals.`Int$arg_0$call_get$val_topLeft$fun_normalizePoints$class_BarcodeData`()].x.toFloat() / imageWidth,
                corners[BarcodeDataLiterals.`Int$arg_0$call_get$val_topLeft$fun_normalizePoints$class_BarcodeData`()].y.toFloat() / imageHeight
            )
        val topRight =
            Pair(
                corners[BarcodeDataLiterals.`Int$arg_0$call_get$val_topRight$fun_normalizePoints$class_BarcodeData`()].x.toFloat() / imageWidth,
                corners[BarcodeDataLiterals.`Int$arg_0$call_get$val_topRight$fun_normalizePoints$class_BarcodeData`()].y.toFloat() / imageHeight
            )
        val bottomRight =
            Pair(
                corners[BarcodeDataLiterals.`Int$arg_0$call_get$val_bottomRight$fun_normalizePoints$class_BarcodeData`()].x.toFloat() / imageWidth,
                corners[BarcodeDataLiterals.`Int$arg_0$call_get$val_bottomRight$fun_normalizePoints$class_BarcodeData`()].y.toFloat() / imageHeight
            )
        val bottomLeft =
            Pair(
                corners[BarcodeDataLiterals.`Int$arg_0$call_get$val_bottomLeft$fun_normalizePoints$class_BarcodeData`()].x.toFloat() / imageWidth,
                corners[BarcodeDataLiterals.`Int$arg_0$call_get$val_bottomLeft$fun_normalizePoints$class_BarcodeData`()].y.toFloat() / imageHeight
            )
        // The list always has eight entries: x then y for each corner, in the order the pairs are
        // built above.
        return listOf(
            topLeft.first, topLeft.second,
            topRight.first, topRight.second,
            bottomRight.first, bottomRight.second,
            bottomLeft.first, bottomLeft.second
        )
    }

    /**
     * Builds a new JSONObject on each call; a null value is replaced by the fallback string, so
     * the value key is always present.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(BarcodeDataLiterals.`String$arg_0$call_put$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`(), value ?: BarcodeDataLiterals.`String$branch$when$arg_1$call_put$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`())
            put(BarcodeDataLiterals.`String$arg_0$call_put_1$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`(), JSONArray().apply {
                // Floats are appended one by one, keeping the eight-entry order from
                // normalizePoints.
                normalizePoints().forEach { put(it) }
            })
            put(BarcodeDataLiterals.`String$arg_0$call_put_2$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`(), BarcodeDataLiterals.`String$arg_1$call_put_2$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`())
        }
    }
}
