/*
 * Holds capture and device metadata for one scanned document and converts it to and from a flat
 * JSON object, using the string keys declared in the companion. fromJson creates a fresh instance
 * and fills it through three private helpers. Each helper reads one group of keys and uses a
 * fallback value whenever a key is absent. toJson writes every field back under the same keys,
 * plus GPS values computed from location, and toJsonString only turns that result into text. The
 * instance is plain mutable state with no synchronization, so callers set fields directly before
 * serializing.
 */
package com.tortavik.lens.helpers.models

import android.location.Location
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every property is a public var or a computed val, so an instance can be filled one field at a
 * time and passed to toJson at any point. Unset fields serialize as their initializers, except the
 * ones that are null, which org.json's put leaves out of the object.
 */
class DocumentInformation {

    /**
     * This is the only source of the GPS coordinates, and fromJson never sets it. A parsed
     * instance therefore reports 0.0 for both coordinates, even when the JSON held gps_latitude
     * and gps_longitude.
     */
    var location: Location? = null

    var stitches: Int = 0
    var lcdResults: JSONArray? = null
    var lcdScores: JSONArray? = null
    var uuid: String = ""
    var deviceId: String = ""
    var devicePlatform: String = ""
    var deviceHost: String = ""
    var deviceInformation: JSONObject? = null
    var appVer: String = ""
    var systemVersion: String = ""
    var country: String = ""
    var created = ""
    /**
     * Nullable Int flags like this one start at 0 but can be set to null by callers. toJson then
     * leaves their key out, except for imageBytes, which falls back to 0.
     */
    var reimbursable: Int? = 0
    var deviceAngle: Int = 0
    var packageId: String = ""
    var detectedObjects: JSONArray? = null
    /**
     * Defaults to "receipt" only on a directly constructed instance. fromJson replaces it with ""
     * when document_type is missing.
     */
    var documentType = "receipt"
    var sessionId = ""
    var corners: JSONArray? = null
    /**
     * Stored as a Float even though fromJson reads it with getDouble. For example, -3.5 in the
     * JSON becomes -3.5f here.
     */
    var timezoneOffset: Float? = 0.0f
    /**
     * Computed on every read from location, falling back to 0.0 when location is null, so it
     * always reflects the location object currently assigned.
     */
    val gpsLatitude: Double
        get() = location?.latitude ?: 0.0
    val gpsLongitude: Double
        get() = location?.longitude ?: 0.0
    /**
     * Written by toJson under gps_signal_quality but not read by fromJson, so a parsed instance
     * keeps "".
     */
    var gpsSignalQuality: String = ""
    /**
     * Returns the constant 100.0 regardless of location; location's own accuracy is not consulted.
     */
    val gpsAccuracy: Double
        get() = 100.0
    var imageCompression: Float? = 0.0f
    var imageSize: JSONObject? = null
    var carrierName: String = ""
    var autoCropped: Int? = 0
    /**
     * Built from an Orientation value and a Rotation value joined by an underscore. fromJson
     * overwrites it with "" when the key is absent rather than restoring this initializer.
     */
    var orientationDirection: String = "${Orientation.PORTRAIT}_${Rotation.DEFAULT}"
    var source: String = CaptureMode.SCAN.toString()
    var torchMode: Int? = 0
    var imageBytes: Int? = 0
    /**
     * Starts at 1, unlike the other detection flags, and fromJson uses the same 1 when
     * document_detected is missing.
     */
    var documentDetected: Int? = 1
    var blurDetected: Int? = 0
    var rotationDetected: Int? = 0
    var framesCount: Int? = 0
    var externalId: String = ""
    var categories: JSONArray? = null
    var imageBrightness: Int? = 0
    var timezone: String = ""
    /**
     * Null until set, and toJson omits the key while it stays null. fromJson turns a missing key
     * into "" rather than null, so a parsed instance always writes both uploading keys.
     */
    var uploadingConnection: String? = null
    var uploadingSpeed: String? = null


    /**
     * These keys are shared by fromJson and toJson, so changing one renames that field on both
     * sides of the round trip.
     */
    companion object {

        const val DEVICE_MODEL = "device_model"
        const val DEVICE_MANUFACTURER = "device_model"
        const val GPS_LATITUDE = "gps_latitude"
        const val GPS_LONGITUDE = "gps_longitude"
        const val GPS_SIGNAL = "gps_signal_quality"
        const val GPS_ACCURACY = "gps_accuracy"
        const val DOCUMENT_TYPE = "document_type"
        const val LCD_RESULTS = "lcd_results"
        const val LCD_SCORES = "lcd_scores"
        const val STITCHES = "stitches"
        const val UPLOADING_CONNECTION = "uploading_connection"
        const val UPLOADING_SPEED = "uploading_speed"


        const val UUID_UUID = "uuid"
        const val DEVICE_ID = "device_oem_id"
        const val DEVICE_PLATFORM = "device_platform"
        const val DEVICE_HOST = "device_host"
        const val DEVICE_INFORMATION = "device_information"
        const val APP_VER = "app_ver"
        const val SYSTEM_VER = "system_ver"
        const val COUNTRY = "country"
        const val CREATED = "created"
        const val IS_REIMBURSABLE = "is_reimbursable"
        const val DEVICE_ANGLE = "device_angle"
        const val PACKAGE_ID = "package_id"
        const val DETECTED_OBJECTS = "detected_objects"
        const val SESSION_ID = "session_id"
        const val CORNERS = "corners"
        const val TIMEZONE_OFFSET = "timezone_offset"
        const val IMAGE_COMPRESSION = "image_compression"
        const val IMAGE_SIZE = "image_size"
        const val CARRIER_NAME = "carrier_name"
        const val AUTO_CROPPED = "auto_cropped"
        const val ORIENTATION_DIRECTION = "orientation_direction"
        const val SOURCE = "source"
        const val TORCH_MODE = "torch_mode"
        const val IMAGE_BYTES = "image_bytes"
        const val DOCUMENT_DETECTED = "document_detected"
        const val BLUR_DETECTED = "blur_detected"
        const val ROTATION_DETECTED = "rotation_detected"
        const val FRAMES_COUNT = "frames_count"
        const val EXTERNAL_ID = "external_id"
        const val CATEGORIES = "categories"
        const val IMAGE_BRIGHTNESS = "image_brightness"
        const val TIMEZONE = "timezone"
        const val PROJECT_ID = "project_id"
        const val NOTES = "notes"
        const val COST_CODE_ID = "cost_code_id"
        const val CUSTOMER_ID = "contact_id"
        const val CATEGORY = "category"
        const val TAGS = "tags"
        const val DOCUMENT_INFORMATION = "document_information"
        const val BARCODES = "barcodes"


        /**
         * Reads the session, identity, device, version, locale and timezone keys. Each key is
         * tested with has before its typed getter is called. A missing key gets the fallback,
         * while a present value the getter cannot convert, such as non-numeric text under
         * timezone_offset, throws JSONException and aborts fromJson.
         */
        private fun parseCoreFields(json: JSONObject, information: DocumentInformation) {
            information.sessionId = if (json.has(SESSION_ID)) json.getString(SESSION_ID) else ""
            information.uuid = if (json.has(UUID_UUID)) json.getString(UUID_UUID) else ""
            information.devicePlatform =
                if (json.has(DEVICE_PLATFORM)) json.getString(DEVICE_PLATFORM) else ""
            information.deviceId = if (json.has(DEVICE_ID)) json.getString(DEVICE_ID) else ""
            information.deviceHost = if (json.has(DEVICE_HOST)) json.getString(DEVICE_HOST) else ""
            // A missing device_information gives an empty JSONObject rather than null, so toJson
            // then writes {} for it instead of dropping the key.
            information.deviceInformation =
                if (json.has(DEVICE_INFORMATION)) json.getJSONObject(DEVICE_INFORMATION) else JSONObject()
            information.appVer = if (json.has(APP_VER)) json.getString(APP_VER) else ""
            information.systemVersion =
                if (json.has(SYSTEM_VER)) json.getString(SYSTEM_VER) else ""
            information.country = if (json.has(COUNTRY)) json.getString(COUNTRY) else ""
            information.created = if (json.has(CREATED)) json.getString(CREATED) else ""
            // Example: "timezone_offset": 5.75 gives 5.75f, and a missing key gives 0.0f.
            information.timezoneOffset =
                if (json.has(TIMEZONE_OFFSET)) json.getDouble(TIMEZONE_OFFSET)
                    .toFloat() else 0.0f
            information.timezone =
                if (json.has(TIMEZONE)) json.getString(TIMEZONE) else ""
            information.imageCompression =
                if (json.has(IMAGE_COMPRESSION)) json.getDouble(IMAGE_COMPRESSION)
                    .toFloat() else 0.0f
            information.carrierName =
                if (json.has(CARRIER_NAME)) json.getString(CARRIER_NAME) else ""
        }

        /**
         * Reads the capture flags and counters with getInt. getInt accepts numbers or numeric
         * strings and truncates fractions, so "torch_mode": 2.9 gives 2.
         */
        private fun parseCaptureFields(json: JSONObject, information: DocumentInformation) {
            information.autoCropped =
                if (json.has(AUTO_CROPPED)) json.getInt(AUTO_CROPPED) else 0
            // The "" fallback here, for source and for document_type differs from the property
            // initializers. Absent keys therefore blank these fields instead of keeping their
            // defaults.
            information.orientationDirection =
                if (json.has(ORIENTATION_DIRECTION)) json.getString(ORIENTATION_DIRECTION) else ""
            information.source = if (json.has(SOURCE)) json.getString(SOURCE) else ""
            information.torchMode = if (json.has(TORCH_MODE)) json.getInt(TORCH_MODE) else 0
            information.imageBytes = if (json.has(IMAGE_BYTES)) json.getInt(IMAGE_BYTES) else 0
            information.documentDetected =
                if (json.has(DOCUMENT_DETECTED)) json.getInt(DOCUMENT_DETECTED) else 1
            information.blurDetected =
                if (json.has(BLUR_DETECTED)) json.getInt(BLUR_DETECTED) else 0
            information.framesCount = if (json.has(FRAMES_COUNT)) json.getInt(FRAMES_COUNT) else 0
            information.rotationDetected =
                if (json.has(ROTATION_DETECTED)) json.getInt(ROTATION_DETECTED) else 0
            information.externalId = if (json.has(EXTERNAL_ID)) json.getString(EXTERNAL_ID) else ""
            // A missing categories key becomes an empty array, so toJson writes [] instead of
            // leaving the key out.
            information.categories =
                if (json.has(CATEGORIES)) json.getJSONArray(CATEGORIES) else JSONArray()
            information.imageBrightness =
                if (json.has(IMAGE_BRIGHTNESS)) json.getInt(IMAGE_BRIGHTNESS) else 0
            information.documentType =
                if (json.has(DOCUMENT_TYPE)) json.getString(DOCUMENT_TYPE) else ""
        }

        /**
         * Reads the package, reimbursement, angle, detection, corner, size and upload keys. Each
         * array or object key falls back to an empty container, each int to 0 and each string to
         * "".
         */
        private fun parseExtraFields(json: JSONObject, information: DocumentInformation) {
            information.packageId = if (json.has(PACKAGE_ID)) json.getString(PACKAGE_ID) else ""
            information.reimbursable =
                if (json.has(IS_REIMBURSABLE)) json.getInt(IS_REIMBURSABLE) else 0
            information.deviceAngle =
                if (json.has(DEVICE_ANGLE)) json.getInt(DEVICE_ANGLE) else 0
            information.detectedObjects =
                if (json.has(DETECTED_OBJECTS)) json.getJSONArray(DETECTED_OBJECTS) else JSONArray()
            information.lcdScores =
                if (json.has(LCD_SCORES)) json.getJSONArray(LCD_SCORES) else JSONArray()
            information.corners =
                if (json.has(CORNERS)) json.getJSONArray(CORNERS) else JSONArray()
            information.imageSize =
                if (json.has(IMAGE_SIZE)) json.getJSONObject(IMAGE_SIZE) else JSONObject()
            information.stitches = if (json.has(STITCHES)) json.getInt(STITCHES) else 0
            information.lcdResults =
                if (json.has(LCD_RESULTS)) json.getJSONArray(LCD_RESULTS) else JSONArray()
            information.uploadingConnection =
                if (json.has(UPLOADING_CONNECTION)) json.getString(
                    UPLOADING_CONNECTION
                ) else ""
            information.uploadingSpeed =
                if (json.has(UPLOADING_SPEED)) json.getString(UPLOADING_SPEED) else ""
        }

        /**
         * A null argument returns an instance holding only initializer values, with no parsing.
         * Otherwise the three helpers set disjoint fields, so their order does not change the
         * result.
         */
        fun fromJson(data: String?): DocumentInformation {
            val information = DocumentInformation()
            if (data == null) {
                return information
            }

            // Throws JSONException when data is not a JSON object. Nothing here catches it, so the
            // exception reaches the caller of fromJson.
            val json = JSONObject(data)
            parseCoreFields(json, information)
            parseCaptureFields(json, information)
            parseExtraFields(json, information)

            return information
        }

        /**
         * Builds a new object on each call. org.json's put removes a key whose value is null, so
         * null fields such as deviceInformation, corners or detectedObjects vanish from the
         * output. lcdResults and imageBytes are the exceptions, because null is replaced for them.
         */
        fun toJson(documentInformation: DocumentInformation): JSONObject {
            val json = JSONObject()
            json.put(SESSION_ID, documentInformation.sessionId)
            json.put(UUID_UUID, documentInformation.uuid)
            json.put(DEVICE_PLATFORM, documentInformation.devicePlatform)
            json.put(DEVICE_ID, documentInformation.deviceId)
            json.put(DEVICE_HOST, documentInformation.deviceHost)
            json.put(DEVICE_INFORMATION, documentInformation.deviceInformation)
            json.put(APP_VER, documentInformation.appVer)
            json.put(SYSTEM_VER, documentInformation.systemVersion)
            json.put(COUNTRY, documentInformation.country)
            json.put(CREATED, documentInformation.created)
            json.put(CORNERS, documentInformation.corners)
            json.put(TIMEZONE_OFFSET, documentInformation.timezoneOffset)
            json.put(TIMEZONE, documentInformation.timezone)

            // The four GPS entries are computed at call time and are always present. Latitude and
            // longitude are 0.0 each when location is null.
            json.put(GPS_LATITUDE, documentInformation.gpsLatitude)
            json.put(GPS_LONGITUDE, documentInformation.gpsLongitude)
            json.put(GPS_SIGNAL, documentInformation.gpsSignalQuality)
            json.put(GPS_ACCURACY, documentInformation.gpsAccuracy)
            json.put(IMAGE_COMPRESSION, documentInformation.imageCompression)
            json.put(IMAGE_SIZE, documentInformation.imageSize)
            json.put(CARRIER_NAME, documentInformation.carrierName)
            json.put(AUTO_CROPPED, documentInformation.autoCropped)
            json.put(ORIENTATION_DIRECTION, documentInformation.orientationDirection)
            json.put(SOURCE, documentInformation.source)
            json.put(TORCH_MODE, documentInformation.torchMode)
            // Example: a null imageBytes is written as 0 rather than dropping image_bytes.
            json.put(IMAGE_BYTES, documentInformation.imageBytes ?: 0)
            json.put(BLUR_DETECTED, documentInformation.blurDetected)
            json.put(ROTATION_DETECTED, documentInformation.rotationDetected)
            json.put(DOCUMENT_DETECTED, documentInformation.documentDetected)
            json.put(FRAMES_COUNT, documentInformation.framesCount)
            json.put(EXTERNAL_ID, documentInformation.externalId)
            json.put(CATEGORIES, documentInformation.categories)
            json.put(IMAGE_BRIGHTNESS, documentInformation.imageBrightness)
            json.put(DOCUMENT_TYPE, documentInformation.documentType)

            json.put(PACKAGE_ID, documentInformation.packageId)
            json.put(IS_REIMBURSABLE, documentInformation.reimbursable)
            json.put(DEVICE_ANGLE, documentInformation.deviceAngle)
            json.put(DETECTED_OBJECTS, documentInformation.detectedObjects)
            json.put(LCD_SCORES, documentInformation.lcdScores)
            json.put(STITCHES, documentInformation.stitches)
            // A null lcdResults is written as [], so lcd_results is always present.
            json.put(LCD_RESULTS, documentInformation.lcdResults ?: JSONArray())
            json.put(UPLOADING_CONNECTION, documentInformation.uploadingConnection)
            json.put(UPLOADING_SPEED, documentInformation.uploadingSpeed)
            return json
        }

        /**
         * Produces compact text, because JSONObject.toString without an indent argument adds no
         * whitespace.
         */
        fun toJsonString(documentInformation: DocumentInformation): String {
            return toJson(documentInformation).toString()
        }
    }

}
