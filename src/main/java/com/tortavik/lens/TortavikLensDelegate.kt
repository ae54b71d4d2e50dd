/*
 * Callbacks through which a host receives lens close, success, error and update events, each as a
 * JSON object.
 */
package com.tortavik.lens

import org.json.JSONException
import org.json.JSONObject

interface TortavikLensDelegate {
    @Throws(JSONException::class)
    fun tortavikLensClose(state: JSONObject)
    fun tortavikLensSuccess(json: JSONObject)
    @Throws(JSONException::class)
    fun tortavikLensError(error: JSONObject)
    fun tortavikLensUpdate(state: JSONObject)
}
