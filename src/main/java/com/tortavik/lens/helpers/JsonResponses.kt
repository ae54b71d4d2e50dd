package com.tortavik.lens.helpers

import org.json.JSONObject

object JsonResponses {
    /**
     * Return a json response with error message
     *
     * @param error    error message
     * @param code     code of error
     * @param uploadId upload id
     * @return json object in string
     */
    fun getJsonResponseError(error: String, code: String, uploadId: String): String {
        // The object is serialized, so callers receive a string with the keys status, message,
        // uploadId and code.
        val jsonObject = JSONObject()
        jsonObject.put("status", "error")
        jsonObject.put("message", error)
        jsonObject.put("uploadId", uploadId)
        jsonObject.put("code", code)

        return jsonObject.toString()
    }

    /**
     * Return a json response with error message
     *
     * @param error    error message
     * @param code     code of error
     * @param uploadId upload id
     * @param url      returning url
     * @return json object in string
     */
    fun getJsonResponseError(error: String, code: String, uploadId: String, url: String): String {
        // This matches the three-argument overload and adds a "url" key.
        val jsonObject = JSONObject()
        jsonObject.put("status", "error")
        jsonObject.put("message", error)
        jsonObject.put("uploadId", uploadId)
        jsonObject.put("code", code)
        jsonObject.put("url", url)

        return jsonObject.toString()
    }
}
