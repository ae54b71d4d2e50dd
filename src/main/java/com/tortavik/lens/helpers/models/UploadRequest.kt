/*
 * Builds the JSON parameter object sent with an upload and picks its shape from the document type.
 * The factory reads settings and preferences, chooses the Other or Receipt variant, and returns
 * that variant's toJson result. Other carries only the package path, the bucket and the
 * auto-delete flag. Receipt adds the document type, the processing flags, categories and an
 * optional tags array.
 */
package com.tortavik.lens.helpers.models

import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.TortavikLensSettings
import com.tortavik.lens.helpers.preferences.AppPreferences
import org.json.JSONArray
import org.json.JSONObject

sealed interface UploadRequest {
    abstract val packagePath: String?
    abstract val bucket: String?
    abstract val autoDelete: Boolean

    companion object RequestFactory {
        /**
         * Returns a JSONObject directly, not a request object. Any document type outside both
         * lists still gets a Receipt, but without user tags.
         */
        fun getParams(
            categories: ArrayList<String>?, packagePath: String, documentType: String,
            bucket: String?, settings: TortavikLensSettings, preferences: AppPreferences
        ):
                JSONObject {
            // Each auto-tag is a key:value string, or null when its setting is off. A null tag is
            // skipped when toJson builds the tags array.
            val tagDeviceId = if (settings.autoTagDeviceId) "device_id:${preferences.uuid}" else null
            val tagDeviceLensVersion = if (settings.autoTagLensVersion) "lens_version:1.7.2.1" else null
            val tagPlatform = if (settings.autoTagPlatform) "platform:android" else null

            // Only these five types get the minimal Other payload, which has no categories, flags
            // or tags.
            return if (
                documentType == DocumentType.BUSINESS_CARD.value ||
                documentType == DocumentType.CHECK.value ||
                documentType == DocumentType.W2.value ||
                documentType == DocumentType.W9.value ||
                documentType == DocumentType.BANK_STATEMENTS.value
            ) {
                Other(
                    packagePath, bucket, settings.autoDeleteAfterProcessing
                ).toJson()
            }
            else if (documentType == DocumentType.RECEIPT.value || documentType == DocumentType.LONG_RECEIPT.value) {
                // The argument after confidence details fills the async slot by position, so the
                // webhook setting becomes async here. User tags come from settings.
                Receipt(
                    packagePath, bucket, settings.autoDeleteAfterProcessing, tags = settings.tags,
                    documentType, categories,
                    settings.boundingBoxesIsOn,
                    settings.boostModeIsOn,
                    settings.parseAddressIsOn,
                    settings.detectBlurResponseIsOn,
                    settings.confidenceDetailsIsOn,
                    settings.webhookIsOn,
                    tagDeviceId, tagDeviceLensVersion, tagPlatform
                ).toJson()
            }
            else {
                // Async keeps its default of false here. The device, version and platform tags
                // still apply when enabled, so a tags array can still appear.
                Receipt(
                    packagePath, bucket, settings.autoDeleteAfterProcessing, tags = null,
                    documentType, categories,
                    settings.boundingBoxesIsOn,
                    settings.boostModeIsOn,
                    settings.parseAddressIsOn,
                    settings.detectBlurResponseIsOn,
                    settings.confidenceDetailsIsOn,
                    tagDeviceId = tagDeviceId, tagDeviceLensVersion = tagDeviceLensVersion, tagPlatform = tagPlatform
                ).toJson()
            }
        }
    }

    data class Receipt(
        override val packagePath: String? = null,
        override val bucket: String? = null,
        override val autoDelete: Boolean = false,
        val tags: ArrayList<String>? = null,
        val documentType: String? = "receipt",
        val categories: ArrayList<String>? = null,
        val boundingBoxesIsOn: Boolean? = false,
        val boostModeIsOn: Boolean? = false,
        val parseAddressIsOn: Boolean? = false,
        val detectBlurResponseIsOn: Boolean? = false,
        val confidenceDetailsIsOn: Boolean? = false,
        var async: Boolean? = false,
        var tagDeviceId: String? = null,
        var tagDeviceLensVersion: String? = null,
        var tagPlatform: String? = null,
    ): UploadRequest {
        /**
         * Nullable values are passed to JSONObject.put. A null value removes the key instead of
         * storing it, so an unset bucket or flag is absent from the output.
         */
        fun toJson(): JSONObject {
            val params = JSONObject()
            params.put("package_path", packagePath)
            params.put("bucket", bucket)
            params.put("auto_delete", autoDelete)
            params.put("document_type", documentType)
            params.put("bounding_boxes", boundingBoxesIsOn)
            params.put("boost_mode", boostModeIsOn)
            params.put("parse_address", parseAddressIsOn)
            params.put("detect_blur", detectBlurResponseIsOn)
            params.put("confidence_details", confidenceDetailsIsOn)

            // Categories is always emitted, as an empty array when the list is null.
            val categoriesArray = JSONArray()
            categories?.forEach { categoriesArray.put(it) }

            // The tags key appears if any source is non-null. The order is user tags, then device
            // id, version and platform. Example: with no user tags and only platform on, the
            // result is tags ["platform:android"].
            if(tags != null || tagDeviceId != null || tagDeviceLensVersion != null || tagPlatform != null) {
                val tagsArray = JSONArray()
                tags?.forEach { tagsArray.put(it) }
                tagDeviceId?.let { tagsArray.put(it) }
                tagDeviceLensVersion?.let { tagsArray.put(it) }
                tagPlatform?.let { tagsArray.put(it) }
                params.put("tags", tagsArray)
            }
            // Async defaults to false, so this key is written unless a caller sets async to null.
            if(async != null)
                params.put("async", async)

            params.put("categories", categoriesArray)
            return params
        }
    }
    data class Other(
        override val packagePath: String? = null,
        override val bucket: String? = null,
        override val autoDelete: Boolean = false,
    ): UploadRequest {
        fun toJson(): JSONObject {
            val params = JSONObject()
            params.put("package_path", packagePath)
            params.put("bucket", bucket)
            params.put("auto_delete", autoDelete)
            return params
        }
    }

}
