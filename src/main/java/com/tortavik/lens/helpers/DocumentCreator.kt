/*
 * Builds the metadata record for one captured document by combining device and build facts, clock
 * and time zone, SIM and network data, global settings from TortavikLensHelper, and per-scan
 * values that earlier capture steps left in AppPreferences. createDocument reads those stored scan
 * values and turns the stored JSON strings into JSON objects. It then clears the scan values so
 * the next capture starts from defaults, and hands the finished DocumentInformation to the
 * caller's callback. getDocumentInformation looks up a record kept by the uploading process helper
 * instead of building a new one.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.tortavik.lens.helpers.models.CaptureMode
import com.tortavik.lens.helpers.models.DocumentInformation
import com.tortavik.lens.helpers.models.Orientation
import com.tortavik.lens.helpers.preferences.AppPreferences
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

object DocumentCreator {

    /**
     * Puts every per-scan value back to its starting state; documentDetected starts as true, while
     * the other flags and counters start as false or zero and the stored JSON strings are cleared
     * to null.
     */
    private fun resetScanState(appPreferences: AppPreferences) {
        appPreferences.blurDetected = false
        appPreferences.documentDetected = true
        appPreferences.stitchedFramesCount = 0
        appPreferences.rotationDetected = 0
        appPreferences.isTorchModeEnabled = false
        appPreferences.isAutoCropped = false
        appPreferences.deviceAngle = 0
        appPreferences.detectedObjects = null
        appPreferences.lcdScores = null
        appPreferences.lcdResults = null
        appPreferences.detectedObjects = null
        appPreferences.barcodes = null
        appPreferences.corners = null
        appPreferences.imageSize = null
    }

    /**
     * Return what the LCD model version inside the library is, or "1" if it cannot be parsed.
     */
    private fun getLdvVersion(): String {
        // The digits after "ldv" are captured as group 1, so the literal "ldv11.lensmodel" yields
        // "11"; "1" is returned only when the pattern finds no match.
        val regex = "ldv(\\d+).lensmodel".toRegex()
        regex.find("ldv11.lensmodel")?.groups?.get(1)?.value?.let {
            return it
        }

        return "1"
    }

    /**
     * With multi-page capture on, the result follows the auto-crop flag (1 if cropped, 0 if not);
     * with it off, the result is 1 no matter what the flag says.
     */
    private fun getPageCaptureMode(appPreferences: AppPreferences): Int {
        return if (TortavikLensHelper.settings.multiplePagesCaptureIsOn) {
            if (appPreferences.isAutoCropped) {
                1
            } else {
                0
            }
        } else {
            1
        }
    }

    /**
     * Uses reflection over the public static fields of Build, keyed by the lowercased field name,
     * so MODEL becomes "model".
     */
    private fun getDeviceInformation(): JSONObject {
        val devicesInformation = JSONObject()
        val fields = Build::class.java.fields
        for (field in fields) {
            // The receiver passed to get is ignored for static fields; array fields such as the
            // supported ABI lists become JSON arrays instead of their string form.
            if (field.get(field.name) is Array<*>) {
                devicesInformation.put(
                    field.name.lowercase(),
                    JSONArray((field.get(field.name) as Array<*>))
                )
            } else {
                // Some fields can be null and JSONObject does not keep null values
                val value = field.get(field.name) ?: ""
                // The empty-string fallback above matters because JSONObject.put with a null value
                // removes the key rather than storing it.
                devicesInformation.put(field.name.lowercase(), value)
            }
        }
        return devicesInformation
    }

    private const val modelsKey = "models"
    private const val resultKey = "result"
    /**
     * Returns an empty array when nothing was stored, otherwise a one-element array holding an
     * object like {"models": {"lcd.tflite": "11"}, "result": [...]}.
     */
    private fun buildLcdResults(lcdRawResults: String?): JSONArray {
        val results = JSONArray()
        if (lcdRawResults != null) {

            val result = JSONObject()
            result.put(modelsKey, JSONObject().put(getLcdModelFileName(), getLdvVersion()))
            // The stored raw results must be a JSON array string; anything else makes the
            // JSONArray constructor throw, and createDocument does not catch it.
            val jsonArray = JSONArray(lcdRawResults)
            result.put(resultKey, jsonArray)

            results.put(result)
        }

        return results
    }

    private fun getLcdModelFileName(): String {
        return "lcd.tflite"
    }

    private fun getAndroidIdUuid(context: Context): UUID {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // Convert the Android ID to bytes and create a UUID
        val idBytes = androidId.toByteArray(Charsets.UTF_8)
        // nameUUIDFromBytes builds a name-based (MD5) UUID, so the same ANDROID_ID always maps to
        // the same UUID on a device.
        return UUID.nameUUIDFromBytes(idBytes)
    }


    /**
     * Runs synchronously and calls the callback once before returning; uploadId is used both as
     * the session id and as the package id.
     */
    fun createDocument(context: Context,
                       uploadId: String,
                       gpsLocation: Location?,
                       documentType: String,
                       callback: (DocumentInformation) -> Unit) {

        val appPreferences = AppPreferences(context)

        val calendar = Calendar.getInstance()
        val created: String = DateUtils.getDateString(calendar) + " " + DateUtils.getTimeString(calendar)
        val androidId = getAndroidIdUuid(context)

        // The first call stores the ANDROID_ID-derived UUID, and later calls reuse whatever value
        // is stored, even if it differs from the current ANDROID_ID.
        if (appPreferences.uuid == null) {
            appPreferences.uuid = androidId.toString()
        }
        // The fallback only runs if the stored value reads back as null right after being set.
        val uuid = appPreferences.uuid ?: getAndroidIdUuid(context).toString()

        val documentInformation = DocumentInformation()
        documentInformation.sessionId = uploadId
        documentInformation.uuid = uuid
        documentInformation.deviceId = Build.ID
        documentInformation.deviceHost = Build.HOST
        documentInformation.deviceInformation = getDeviceInformation()
        documentInformation.created = created
        documentInformation.timezoneOffset = DateUtils.getTimeZoneOffset()
        documentInformation.location = gpsLocation
        documentInformation.gpsSignalQuality = "FusedLocation"
        documentInformation.orientationDirection = Orientation.PORTRAIT.toString()
        documentInformation.source = CaptureMode.SCAN.toString()
        documentInformation.devicePlatform = Build.MODEL
        documentInformation.appVer = "1.7.2.1 658"
        documentInformation.systemVersion = Build.VERSION.SDK_INT.toString()
        documentInformation.timezone = calendar.timeZone.id
        documentInformation.imageCompression = TortavikLensHelper.settings.originalImageMaxSizeInMB
        documentInformation.documentType = documentType
        // The boolean flags from preferences are stored as 1 or 0 rather than as booleans.
        documentInformation.blurDetected = if (appPreferences.blurDetected) 1 else 0
        documentInformation.documentDetected = if (appPreferences.documentDetected) 1 else 0
        documentInformation.framesCount = (appPreferences.stitchedFramesCount)
        documentInformation.rotationDetected = (appPreferences.rotationDetected)
        documentInformation.torchMode = (if (appPreferences.isTorchModeEnabled) 1 else 0)
        documentInformation.autoCropped = getPageCaptureMode(appPreferences)
        documentInformation.reimbursable = (if (TortavikLensHelper.settings.isReimbursableDefault) 1 else 0)
        // The categories string from settings is parsed as a JSON array; null or empty gives an
        // empty array, and malformed text makes the constructor throw.
        val categories = if (!TortavikLensHelper.settings.categories.isNullOrEmpty()) JSONArray(
            TortavikLensHelper.settings.categories) else JSONArray()
        documentInformation.categories = categories
        documentInformation.externalId = TortavikLensHelper.settings.externalId ?: ""
        documentInformation.imageBrightness = 0
        documentInformation.packageId = uploadId
        // Country is set only when the SIM helper returns a value, and it is uppercased with the
        // device's default locale.
        val userCountry = SimCountryHelper.getUserCountry(context)
        if (userCountry != null) {
            val countryUppercase = userCountry.uppercase(Locale.getDefault())
            documentInformation.country = countryUppercase
        }
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        documentInformation.carrierName = telephonyManager.networkOperatorName
        documentInformation.deviceAngle = appPreferences.deviceAngle
        documentInformation.stitches = appPreferences.stitchedFramesCount
        // Each stored JSON string below is parsed only when present, otherwise an empty array or
        // object is used, so the record never carries null for these fields.
        documentInformation.lcdScores = if (appPreferences.lcdScores != null) JSONArray(
            appPreferences.lcdScores) else JSONArray()
        documentInformation.lcdResults = buildLcdResults(appPreferences.lcdResults)
        documentInformation.detectedObjects = if (appPreferences.detectedObjects != null) JSONArray(
            appPreferences.detectedObjects) else JSONArray()
        documentInformation.imageSize = if (appPreferences.imageSize != null) JSONObject(
            appPreferences.imageSize!!) else JSONObject()
        documentInformation.corners = if (appPreferences.corners != null) JSONArray(
            appPreferences.corners) else JSONArray()
        documentInformation.uploadingSpeed = appPreferences.uploadingSpeed
        documentInformation.uploadingConnection = NetworkUtils2.getNetwork(context)
        // The reset must come after all preference reads above; moving it earlier would send
        // default values instead of this scan's results.
        resetScanState(appPreferences)
        callback.invoke(documentInformation)
    }

    /**
     * Returns null when the upload id has no process data or the process holds no document record.
     */
    fun getDocumentInformation(uploadId: String): DocumentInformation? {
        return TortavikLensHelper.uploadingProcessHelper.getProcessData(uploadId)?.data
    }
}
