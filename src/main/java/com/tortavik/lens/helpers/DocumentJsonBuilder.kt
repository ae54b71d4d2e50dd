/*
 * Builds the upload JSON for one document by copying the fields of a DocumentInformation into a
 * new JSONObject. It adds values taken from TortavikLensHelper's settings and preferences.
 * Nullable nested fields get empty JSON objects or arrays. The stored barcodes are filtered down
 * to the one at the given index, and category, tags, customer, cost code and notes are added only
 * when set.
 */
package com.tortavik.lens.helpers

import org.json.JSONArray
import org.json.JSONObject
import com.tortavik.lens.helpers.models.DocumentInformation

object DocumentJsonBuilder {
    /**
     * Transforms the document params to json object
     *
     * @param documentParams DocumentParams object
     * @param index          index of the barcode to keep
     * @return json object params
     */
    fun getJsonObject(documentParams: DocumentInformation, index: Int): JSONObject {
        val json = JSONObject()

        json.put("package_id", documentParams.packageId)
        json.put("session_id", documentParams.sessionId)
        json.put("uuid", documentParams.uuid)
        json.put("device_oem_id", documentParams.deviceId)
        json.put("device_host", documentParams.deviceHost)
        // With org.json, putting a null value removes the key. Here device information,
        // categories, detected objects, LCD scores and LCD results fall back to empty containers,
        // so these keys are always present. Plain fields that are null are left out.
        json.put("device_information", documentParams.deviceInformation ?: JSONObject())
        json.put("device_platform", documentParams.devicePlatform)
        json.put("app_ver", documentParams.appVer)
        json.put("system_ver", documentParams.systemVersion)
        json.put("carrier_name", documentParams.carrierName)
        json.put("country", documentParams.country)
        json.put("created", documentParams.created)
        json.put("corners", documentParams.corners)
        json.put("document_type", documentParams.documentType)
        json.put("gps_latitude", documentParams.gpsLatitude)
        json.put("gps_longitude", documentParams.gpsLongitude)
        json.put("gps_signal_quality", documentParams.gpsSignalQuality)
        json.put("gps_accuracy", documentParams.gpsAccuracy)
        // A null imageBytes throws NullPointerException, so no JSON is built for that document.
        json.put("image_bytes", documentParams.imageBytes!!)
        json.put("image_brightness", documentParams.imageBrightness)
        json.put("image_compression", documentParams.imageCompression)
        json.put("image_size", documentParams.imageSize)
        json.put("orientation_direction", documentParams.orientationDirection)
        json.put("source", documentParams.source)
        json.put("timezone", documentParams.timezone)
        json.put("timezone_offset", documentParams.timezoneOffset)
        json.put("torch_mode", documentParams.torchMode)
        // The reimbursable flag comes from the global settings, not from documentParams, and is
        // written as 1 or 0.
        json.put("is_reimbursable", if (TortavikLensHelper.settings.isReimbursableDefault) 1 else 0)
        json.put("auto_cropped", documentParams.autoCropped)
        json.put("blur_detected", documentParams.blurDetected)
        json.put("document_detected", documentParams.documentDetected)
        json.put("rotation_detected", documentParams.rotationDetected)
        json.put("frames_count", documentParams.framesCount)

        json.put("external_id", documentParams.externalId)
        json.put("categories", documentParams.categories ?: JSONArray())
        json.put("device_angle", documentParams.deviceAngle)
        json.put("detected_objects", documentParams.detectedObjects ?: JSONArray())
        json.put("lcd_scores", documentParams.lcdScores ?: JSONArray())
        json.put("stitches", documentParams.stitches)
        json.put("lcd_results", documentParams.lcdResults ?: JSONObject())

        json.put("uploading_connection", documentParams.uploadingConnection)
        json.put("uploading_speed", documentParams.uploadingSpeed)

        if (TortavikLensHelper.preferences.barcodes != null) {
            val array = JSONArray(TortavikLensHelper.preferences.barcodes)
            // Remove all barcodes except for the one scanned in current document
            for (i in array.length() - 1 downTo 0) {
                if (i != index) {
                    array.remove(i)
                }
            }
            json.put("barcodes", array)
        }
        if (TortavikLensHelper.settings.category != null) {
            // Only the category's name is sent, not the whole object.
            json.put("category", TortavikLensHelper.settings.category!!.name)
        }
        if (TortavikLensHelper.settings.tagsSelected != null) {
            val jsonArray = JSONArray()
            // Tags are written in the iteration order of the selected set.
            for (tag in TortavikLensHelper.settings.tagsSelected!!) {
                jsonArray.put(tag)
            }
            json.put("tags", jsonArray)
        }
        if (TortavikLensHelper.settings.customer != null) {
            // contact_id is sent for any customer. project_id is added only when isProject is
            // true, and a null isProject throws NullPointerException.
            json.put("contact_id", TortavikLensHelper.settings.customer!!.customerId)
            if (TortavikLensHelper.settings.customer!!.isProject!!) {
                json.put("project_id", TortavikLensHelper.settings.customer!!.id)
            }
        }
        if (TortavikLensHelper.settings.costCode != null) {
            json.put("cost_code_id", TortavikLensHelper.settings.costCode!!.id)
        }
        if (TortavikLensHelper.settings.notes != null) {
            json.put("notes", TortavikLensHelper.settings.notes)
        }

        return json
    }
}
