/*
 * Turns OpenCV sizes and corner point lists into org.json structures, truncating every number to
 * Int. parseSize gives one width/height object, and parseCoords splits a flat point list into
 * consecutive groups of four, each emitted as a nested array of x/y objects.
 */
package com.tortavik.lens.extrahelpers

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.opencv.core.Point
import org.opencv.core.Size

/**
 * Class to build JSON data from corner points and sizes
 */
internal object JsonParserHelper {

    @Throws(JSONException::class)
    fun parseSize(size: Size): JSONObject {
        val widthHeightJson = JSONObject()
        // toInt truncates toward zero, so a width of 640.9 is written as 640.
        widthHeightJson.put("width", size.width.toInt())
        widthHeightJson.put("height", size.height.toInt())
        return widthHeightJson
    }

    /**
     * Groups the corners by four and puts each group as an array of {x, y} objects
     */
    @Throws(JSONException::class)
    fun parseCoords(corners: ArrayList<Point>): JSONArray {
        val cornersJson = JSONArray()
        val cornersList = arrayListOf<Point>()
        corners.forEachIndexed { index, corner ->
            cornersList.add(corner)
            // A group is written only when the count reaches a multiple of four; with 6 points,
            // one array of four is produced and the last two are not emitted.
            if ((index + 1) % 4 == 0) {
                val cornersArray = JSONArray()
                cornersList.forEach { cornerDouble ->
                    val cornerJson = JSONObject()
                    cornerJson.put("x", cornerDouble.x.toInt())
                    cornerJson.put("y", cornerDouble.y.toInt())
                    cornersArray.put(cornerJson)
                }
                cornersJson.put(cornersArray)
                // Clearing lets the same buffer collect the next group of four.
                cornersList.clear()
            }
        }
        return cornersJson
    }
}
