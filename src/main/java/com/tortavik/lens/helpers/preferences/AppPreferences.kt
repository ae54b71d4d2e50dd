/*
 * Keeps the app's capture, upload and feature settings as typed values in a SecurePreferences
 * store, keyed by the string constants in the companion object. Each property getter asks
 * SecurePreferences for its key with a fixed default, and each setter writes through it. Every
 * write empties the shared read cache, so the next read of any key goes back to storage.
 * fillPreferencesCache reads a long run of keys in a row so that later getters are answered from
 * that cache. A key must be written and read with the same value type, because the typed getters
 * cast what comes back and throw ClassCastException on a mismatch.
 */
package com.tortavik.lens.helpers.preferences

import android.content.Context

/**
 * The context is only handed on to SecurePreferences, and each AppPreferences builds its own
 * SecurePreferences, which opens or migrates the underlying store in its constructor.
 */
class AppPreferences constructor(private val context: Context) {

    companion object {

        /**
         * These strings are the keys on disk. If one is renamed, values stored under the old
         * string are no longer reached and the getter falls back to its default.
         */
        private const val KEY_VIA_VOICE_ANIMATION = "key_via_voice_animation"

        private const val KEY_STITCHED_FRAMES_COUNT = "key_stitched_frames_count"

        private const val KEY_UPLOAD_LOGS = "key_upload_logs"
        private const val KEY_SECRET_LOGS = "key_secret_logs"
        private const val KEY_PASSWORD_ZIP = "key_password_zip"
        private const val KEY_PACKAGE_ENCRYPTION = "key_package_encryption"
        private const val KEY_CORNERS = "key_corners"
        private const val KEY_DOCUMENT_DETECTED = "key_document_detected"
        private const val KEY_GEOMETRIC_APPLIED = "key_geometric_applied"
        private const val KEY_AUTO_CROPPED = "key_is_auto_cropped"
        private const val KEY_IS_FRAUD_DETECTION_ON = "key_is_fraud_detection_on"
        private const val KEY_TORCH_MODE_ENABLE = "key_is_torch_mode_enable"
        private const val KEY_ROTATION_DETECTED = "key_rotation_detected"
        private const val KEY_AFTER_CAPTURE_CLOSE = "key_after_close_view"
        private const val KEY_BLUR_DETECTED = "key_blur_detected"

        private const val KEY_EXTERNAL_ID = "key_collect_external_id"
        private const val KEY_NOTES = "key_collect_notes"
        private const val KEY_COST_CODES = "key_collect_cost_codes"
        private const val KEY_PROJECT_CUSTOMER = "key_collect_project"
        private const val KEY_TAG = "key_collect_tag"
        private const val KEY_CATEGORY = "key_collect_category"

        private const val KEY_HANDS_FREE_DOCUMENT_CAPTURE = "key_hands_free_document_capture"
        private const val KEY_AUTO_LIGHT_DETECTION = "key_auto_light_detection"
        private const val KEY_GLARE_DETECTION = "key_glare_detection"
        private const val KEY_BLUR_DETECTION = "key_blur_detection"
        private const val KEY_ZOOM_LEVEL = "zoom_checked"

        private const val KEY_STITCH_TOAST = "key_stitch_toast"
        private const val KEY_CROP_TOAST = "key_crop_toast"
        private const val KEY_CAMERA_LANDSCAPE_TOAST = "key_camera_landscape_toast"
        private const val KEY_CAMERA_TOAST = "key_camera_toast"
        private const val KEY_UUID = "key_uuid"
        private const val KEY_DEVICE_ANGLE = "key_device_angle"
        private const val KEY_DETECTED_OBJECTS = "key_detected_objects"
        private const val KEY_LCD_RESULTS = "key_lcd_results"
        private const val KEY_LCD_SCORES = "key_lcd_scores"
        private const val KEY_IS_LOG_VIDEO_ON = "key_is_log_video_on"
        private const val KEY_STITCH_MODEL = "key_stitch_model"
        private const val KEY_CROP_CARD_MODEL = "key_crop_card_model"
        private const val KEY_CROP_MODEL = "key_crop_model"
        private const val KEY_BACK_UP_SCAN_PHOTO_GALLERY = "key_back_up_scan_photo_gallery"
        private const val KEY_UPLOADING_SPEED = "key_uploading_speed"
        private const val KEY_UPLOADING_TIME = "key_uploading_time"
        private const val KEY_AUTO_DOCUMENT_DETECT_CROP = "key_auto_document_detect_crop"

        private const val KEY_VALID_PARTNER = "key_valid_partner"
        private const val KEY_MULTIPLE_DOCUMENT = "key_multiple_document"
        private const val KEY_USER_SETTINGS = "key_user_settings"
        private const val KEY_TORTAVIK_LENS_REGION = "key_upload_regions"
        private const val KEY_IMAGE_SIZE = "key_image_size"
        private const val EXPIRATION_DATE = "expiration_date"
        private const val KEY_BARCODES = "barcodes"
        private const val GALLERY_COUNTER = "gallery_counter"
        private const val RESET_COUNTER_STATE = "reset_counter_state"
    }

    /**
     * All reads and writes in this class go through this instance. Its read cache is a
     * companion-level map, so values cached here are shared with every other SecurePreferences in
     * the process.
     */
    private val preferences = SecurePreferences(context)

    // Reads each stored value once so that it lands in the preferences cache.
    fun fillPreferencesCache() {
        // The results are discarded; evaluating each getter is enough to store its value in the
        // shared cache. A missing key caches the default given on its first read, so the defaults
        // used here must match the getters. Any later set empties the whole cache, and keys then
        // reload one at a time on their next read. Keys not listed here are loaded on first use.
        preferences.getBoolean(KEY_VIA_VOICE_ANIMATION, true)
        stitchedFramesCount
        preferences.getBoolean(KEY_UPLOAD_LOGS, false)
        isSecretLogsOn
        preferences.getBoolean(KEY_PACKAGE_ENCRYPTION, false)
        preferences.getString(KEY_PASSWORD_ZIP, null)
        getStitchModelKey()
        cropCardModelKey
        cropModelKey
        uploadRegionsJson
        documentDetected
        rotationDetected
        isAutoCropped
        isTorchModeEnabled
        blurDetected
        // KEY_GEOMETRIC_APPLIED has only a setter in this class, so it is read directly with
        // default false. The same applies to KEY_VIA_VOICE_ANIMATION with default true and to the
        // encryption and password keys.
        preferences.getBoolean(KEY_GEOMETRIC_APPLIED, false)
        afterCaptureCloseView
        collectExternalId
        collectNotes
        collectCostCodes
        collectProjectCustomer
        collectTag
        collectCategory
        handsFreeDocumentCapture
        autoLightDetection
        blurDetection
        backUpImageInGallery
        isValidClient
        autoDocumentDetectCrop
        stitchToastCount
        cropToastCount
        cameraLandscapeToastCount
        cameraToastCount
        uuid
        deviceAngle
        detectedObjects
        lcdScores
        uploadingSpeed
        uploadingTime
        isFraudDetectionOn
        expirationDate
        barcodes
    }

    /**
     * Write-only here; the value is read back only by fillPreferencesCache, which uses default
     * true.
     */
    fun setViaVoiceAnimation(viaVoiceAnimation: Boolean) {
        preferences.set(KEY_VIA_VOICE_ANIMATION, viaVoiceAnimation)
    }

    /**
     * Counts are stored through putInt because the value is an Int; the getter returns 0 until the
     * first write.
     */
    var stitchedFramesCount: Int
        get() = preferences.getInt(KEY_STITCHED_FRAMES_COUNT, 0)
        set(value) {
            preferences.set(KEY_STITCHED_FRAMES_COUNT, value)
        }

    /**
     * Not warmed by fillPreferencesCache, so its first read after start or after any write loads
     * from storage.
     */
    var isLogVideoOn: Boolean
        get() = preferences.getBoolean(KEY_IS_LOG_VIDEO_ON, false)
        set(isLogVideoOn) {
            preferences.set(KEY_IS_LOG_VIDEO_ON, isLogVideoOn)
        }

    var isSecretLogsOn: Boolean
        get() = preferences.getBoolean(KEY_SECRET_LOGS, false)
        set(isSecretLogsOn) {
            preferences.set(KEY_SECRET_LOGS, isSecretLogsOn)
        }

    /**
     * Returns true when nothing has been stored, so a false must be written explicitly to turn it
     * off.
     */
    var backUpImageInGallery: Boolean
        get() = preferences.getBoolean(KEY_BACK_UP_SCAN_PHOTO_GALLERY, true)
        set(backUpImageInGallery) {
            preferences.set(
                KEY_BACK_UP_SCAN_PHOTO_GALLERY,
                backUpImageInGallery
            )
        }

    fun setPackageEncryptionOn(isPackageEncryptionOn: Boolean) {
        preferences.set(KEY_PACKAGE_ENCRYPTION, isPackageEncryptionOn)
    }

    /**
     * A null argument takes the null branch of SharedPreferences.set and is passed to putString.
     */
    fun setPasswordZipKey(passwordZipKey: String?) {
        preferences.set(KEY_PASSWORD_ZIP, passwordZipKey)
    }

    /**
     * Exposed as a getter/setter function pair rather than a property; it reads the same way and
     * returns null until a key is set.
     */
    fun getStitchModelKey(): String? {
        return preferences.getString(KEY_STITCH_MODEL, null)
    }

    fun setStitchModelKey(stitchModelKey: String?) {
        preferences.set(KEY_STITCH_MODEL, stitchModelKey)
    }

    /**
     * Both model keys are nullable strings that stay null until a caller stores one.
     */
    var cropCardModelKey: String?
        get() = preferences.getString(KEY_CROP_CARD_MODEL, null)
        set(cropCardModelKey) {
            preferences.set(KEY_CROP_CARD_MODEL, cropCardModelKey)
        }

    var cropModelKey: String?
        get() = preferences.getString(KEY_CROP_MODEL, null)
        set(cropModelKey) {
            preferences.set(KEY_CROP_MODEL, cropModelKey)
        }

    /**
     * Held as opaque text; this class neither parses nor checks the corner format.
     */
    var corners: String?
        get() = preferences.getString(KEY_CORNERS, null)
        set(corners) {
            preferences.set(KEY_CORNERS, corners)
        }

    /**
     * Read-only view of KEY_AUTO_DOCUMENT_DETECT_CROP with the same default true, so it always
     * equals autoDocumentDetectCrop. Writes go through that property.
     */
    val detect: Boolean
        get() = preferences.getBoolean(KEY_AUTO_DOCUMENT_DETECT_CROP, true)

    /**
     * Stored under the string "key_upload_regions"; the JSON is kept as raw text and is not parsed
     * here.
     */
    var uploadRegionsJson: String?
        get() = preferences.getString(KEY_TORTAVIK_LENS_REGION, null)
        set(value) {
            preferences.set(KEY_TORTAVIK_LENS_REGION, value)
        }

    /**
     * Defaults to true when the key has never been written.
     */
    var documentDetected: Boolean
        get() = preferences.getBoolean(KEY_DOCUMENT_DETECTED, true)
        set(isDocumentDetected) {
            preferences.set(KEY_DOCUMENT_DETECTED, isDocumentDetected)
        }

    /**
     * Write-only here; only fillPreferencesCache reads the key back.
     */
    fun setGeometricCorrectionApplied(geometricCorrectionApplied: Boolean) {
        preferences.set(KEY_GEOMETRIC_APPLIED, geometricCorrectionApplied)
    }

    /**
     * These three flags default to false.
     */
    var isAutoCropped: Boolean
        get() = preferences.getBoolean(KEY_AUTO_CROPPED, false)
        set(isAutoCropped) {
            preferences.set(KEY_AUTO_CROPPED, isAutoCropped)
        }

    var isFraudDetectionOn: Boolean
        get() = preferences.getBoolean(KEY_IS_FRAUD_DETECTION_ON, false)
        set(isFraudDetectionOn) {
            preferences.set(KEY_IS_FRAUD_DETECTION_ON, isFraudDetectionOn)
        }

    var isTorchModeEnabled: Boolean
        get() = preferences.getBoolean(KEY_TORCH_MODE_ENABLE, false)
        set(isTorchModeEnabled) {
            preferences.set(KEY_TORCH_MODE_ENABLE, isTorchModeEnabled)
        }

    /**
     * Stored as an Int with default 0. The property type fixes the setter to putInt, which matches
     * getInt.
     */
    var rotationDetected: Int
        get() = preferences.getInt(KEY_ROTATION_DETECTED, 0)
        set(rotationDetected) {
            preferences.set(KEY_ROTATION_DETECTED, rotationDetected)
        }

    /**
     * Separate from blurDetection: it uses the key "key_blur_detected" with default false, while
     * blurDetection uses "key_blur_detection" with default true.
     */
    var blurDetected: Boolean
        get() = preferences.getBoolean(KEY_BLUR_DETECTED, false)
        set(value) {
            preferences.set(KEY_BLUR_DETECTED, value)
        }

    /**
     * Defaults to true when unset.
     */
    var afterCaptureCloseView: Boolean
        get() = preferences.getBoolean(KEY_AFTER_CAPTURE_CLOSE, true)
        set(isClosedViewAfterCapture) {
            preferences.set(KEY_AFTER_CAPTURE_CLOSE, isClosedViewAfterCapture)
        }

    /**
     * The six collect flags each have their own key and all default to false, so nothing is
     * collected until a caller enables it.
     */
    var collectExternalId: Boolean
        get() = preferences.getBoolean(KEY_EXTERNAL_ID, false)
        set(isCollectExternalId) {
            preferences.set(KEY_EXTERNAL_ID, isCollectExternalId)
        }

    var collectNotes: Boolean
        get() = preferences.getBoolean(KEY_NOTES, false)
        set(isCollectNotes) {
            preferences.set(KEY_NOTES, isCollectNotes)
        }

    var collectCostCodes: Boolean
        get() = preferences.getBoolean(KEY_COST_CODES, false)
        set(isCollectCostCodes) {
            preferences.set(KEY_COST_CODES, isCollectCostCodes)
        }

    var collectProjectCustomer: Boolean
        get() = preferences.getBoolean(KEY_PROJECT_CUSTOMER, false)
        set(isCollectProjectCustomer) {
            preferences.set(KEY_PROJECT_CUSTOMER, isCollectProjectCustomer)
        }

    var collectTag: Boolean
        get() = preferences.getBoolean(KEY_TAG, false)
        set(isCollectTag) {
            preferences.set(KEY_TAG, isCollectTag)
        }

    var collectCategory: Boolean
        get() = preferences.getBoolean(KEY_CATEGORY, false)
        set(isCollectCategory) {
            preferences.set(KEY_CATEGORY, isCollectCategory)
        }

    /**
     * Hands-free capture, auto light, glare and blur detection all default to true.
     */
    var handsFreeDocumentCapture: Boolean
        get() = preferences.getBoolean(KEY_HANDS_FREE_DOCUMENT_CAPTURE, true)
        set(handsFreeDocumentCapture) {
            preferences.set(KEY_HANDS_FREE_DOCUMENT_CAPTURE, handsFreeDocumentCapture)
        }

    var autoLightDetection: Boolean
        get() = preferences.getBoolean(KEY_AUTO_LIGHT_DETECTION, true)
        set(autoLightDetection) {
            preferences.set(KEY_AUTO_LIGHT_DETECTION, autoLightDetection)
        }

    var glareDetection: Boolean
        get() = preferences.getBoolean(KEY_GLARE_DETECTION, true)
        set(glareDetection) {
            preferences.set(KEY_GLARE_DETECTION, glareDetection)
        }

    var blurDetection: Boolean
        get() = preferences.getBoolean(KEY_BLUR_DETECTION, true)
        set(blurDetection) {
            preferences.set(KEY_BLUR_DETECTION, blurDetection)
        }

    /**
     * Stored under "zoom_checked" through putFloat, with default 1F. It is not warmed by
     * fillPreferencesCache.
     */
    var zoomLevel: Float
        get() = preferences.getFloat(KEY_ZOOM_LEVEL, 1F)
        set(zoomLevel) {
            preferences.set(KEY_ZOOM_LEVEL, zoomLevel)
        }

    /**
     * Callers that write stitchToastCount++ do a get followed by a set. For example, a count of 2
     * is read, 3 is written and the cache is cleared, so the next read loads 3 from storage.
     */
    var stitchToastCount: Int
        get() = preferences.getInt(KEY_STITCH_TOAST, 0)
        set(stitchToastCount) {
            preferences.set(KEY_STITCH_TOAST, stitchToastCount)
        }

    var cropToastCount: Int
        get() = preferences.getInt(KEY_CROP_TOAST, 0)
        set(cropToastCount) {
            preferences.set(KEY_CROP_TOAST, cropToastCount)
        }

    var cameraLandscapeToastCount: Int
        get() = preferences.getInt(KEY_CAMERA_LANDSCAPE_TOAST, 0)
        set(cameraLandscapeToastCount) {
            preferences.set(KEY_CAMERA_LANDSCAPE_TOAST, cameraLandscapeToastCount)
        }

    var cameraToastCount: Int
        get() = preferences.getInt(KEY_CAMERA_TOAST, 0)
        set(cameraToastCount) {
            preferences.set(KEY_CAMERA_TOAST, cameraToastCount)
        }

    /**
     * Stored under KEY_VALID_PARTNER and defaults to true when unset.
     */
    var isValidClient: Boolean
        get() = preferences.getBoolean(KEY_VALID_PARTNER, true)
        set(isValidPartner) {
            preferences.set(KEY_VALID_PARTNER, isValidPartner)
        }

    fun setMultipleDocuments(shouldBeMultipleDocuments: Boolean) {
        preferences.set(KEY_MULTIPLE_DOCUMENT, shouldBeMultipleDocuments)
    }

    var autoDocumentDetectCrop: Boolean
        get() = preferences.getBoolean(KEY_AUTO_DOCUMENT_DETECT_CROP, true)
        set(autoDocumentDetectCrop) {
            preferences.set(KEY_AUTO_DOCUMENT_DETECT_CROP, autoDocumentDetectCrop)
        }

    /**
     * This class never generates a value; it returns null until a caller stores one.
     */
    var uuid: String?
        get() = preferences.getString(KEY_UUID, null)
        set(uuid) {
            preferences.set(KEY_UUID, uuid)
        }

    /**
     * Int with default 0, like rotationDetected.
     */
    var deviceAngle: Int
        get() = preferences.getInt(KEY_DEVICE_ANGLE, 0)
        set(angle) {
            preferences.set(KEY_DEVICE_ANGLE, angle)
        }

    /**
     * The detected objects, LCD scores and LCD results are kept as plain strings; any structure
     * inside them is left to callers.
     */
    var detectedObjects: String?
        get() = preferences.getString(KEY_DETECTED_OBJECTS, null)
        set(detectedObjects) {
            preferences.set(KEY_DETECTED_OBJECTS, detectedObjects)
        }

    var lcdScores: String?
        get() = preferences.getString(KEY_LCD_SCORES, null)
        set(scores) {
            preferences.set(KEY_LCD_SCORES, scores)
        }

    var lcdResults: String?
        get() = preferences.getString(KEY_LCD_RESULTS, null)
        set(results) {
            preferences.set(KEY_LCD_RESULTS, results)
        }

    /**
     * Upload speed and time are stored as strings, not numbers, so callers format and parse them.
     */
    var uploadingSpeed: String?
        get() = preferences.getString(KEY_UPLOADING_SPEED, null)
        set(uploadingSpeed) {
            preferences.set(KEY_UPLOADING_SPEED, uploadingSpeed)
        }

    var uploadingTime: String?
        get() = preferences.getString(KEY_UPLOADING_TIME, null)
        set(uploadingTime) {
            preferences.set(KEY_UPLOADING_TIME, uploadingTime)
        }

    /**
     * Long with default 0L, stored under a key without the "key_" prefix. The property type sends
     * writes through putLong, which getLong expects.
     */
    var expirationDate: Long
        get() = preferences.getLong(EXPIRATION_DATE, 0L)
        set(eid) {
            preferences.set(EXPIRATION_DATE, eid)
        }

    /**
     * Nullable string; it is null until written.
     */
    var barcodes: String?
        get() = preferences.getString(KEY_BARCODES, null)
        set(barcodes) {
            preferences.set(KEY_BARCODES, barcodes)
        }

    /**
     * Defaults to false and is not warmed by fillPreferencesCache.
     */
    var userSettingsEnabled: Boolean
        get() = preferences.getBoolean(KEY_USER_SETTINGS, false)
        set(enabled) {
            preferences.set(KEY_USER_SETTINGS, enabled)
        }

    var imageSize: String?
        get() = preferences.getString(KEY_IMAGE_SIZE, null)
        set(size) {
            preferences.set(KEY_IMAGE_SIZE, size)
        }
    /**
     * Int counter with default 0; each write clears the whole shared cache.
     */
    var galleryCounter: Int
        get() = preferences.getInt(GALLERY_COUNTER, 0)
        set(value) {
            preferences.set(GALLERY_COUNTER, value)
        }

    /**
     * Defaults to true when the key has never been written.
     */
    var resetCounterState: Boolean
        get() = preferences.getBoolean(RESET_COUNTER_STATE, true)
        set(value) {
            preferences.set(RESET_COUNTER_STATE, value)
        }
    /**
     * Both flags use literal keys and have no setter in this class, so they only reflect values
     * already in the store, or else false and true. "key_geometric_correction" is a different key
     * from KEY_GEOMETRIC_APPLIED.
     */
    val isRunningTest: Boolean get() = preferences.getBoolean("running_test", false)
    val geometricCorrection: Boolean get() = preferences.getBoolean("key_geometric_correction", true)
}
