/*
 * Builds lens credentials and settings from the query parameters of a launch URI. The secondary
 * constructor fills the fields, and anything missing keeps a zero, empty or default value. A null
 * URI leaves everything at its defaults. isValid then rejects the result unless the campaign,
 * user, username, client id and key are all present.
 */
package com.tortavik.lens.whatsapp

import android.net.Uri
import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.TortavikLensCredentials
import com.tortavik.lens.helpers.TortavikLensSettings
import java.net.URLDecoder

class WhatsAppCampaignCredentials (
    var campaignId: Int = 0,
    var userId: Int = 0,
    var qaLevel: Int = 0,
    var settings: TortavikLensSettings = TortavikLensSettings()
) : TortavikLensCredentials() {

    constructor(data: Uri?): this() {
        data?.let {
            // campaignId
            campaignId = it.getQueryParameter("campaignId")?.toIntOrNull() ?: 0
            // userId
            userId = it.getQueryParameter("userId")?.toIntOrNull() ?: 0
            // stitchIsOn 1 = true, otherwise false
            // autoDocDetectionAndCropIsOn 1 = true, otherwise false
            // qa 0 = Production API
            // documentType comma separated string of values for document type
            username = URLDecoder.decode(it.getQueryParameter("username") ?: "", "UTF-8")
            clientId = decrypt(URLDecoder.decode(it.getQueryParameter("clientId") ?: "", "UTF-8"))
            apiKey = decrypt(URLDecoder.decode(it.getQueryParameter("key") ?: "", "UTF-8"))
            // If documentType is absent this sets null. Entries for which DocumentType.fromValue
            // returns null are dropped, so a two-value string with one unknown value gives a
            // one-item list.
            settings.documentTypes = it.getQueryParameter("documentType")?.split(",")?.mapNotNullTo(ArrayList()) { str -> DocumentType.fromValue(str) }
            // Each flag like this is true only for the exact string 1. Values such as true or yes
            // give false.
            settings.stitchIsOn = it.getQueryParameter("stitchIsOn") == "1"
            settings.autoDocDetectionAndCropIsOn = it.getQueryParameter("autoDocDetectionAndCropIsOn") == "1"
            settings.packageMaxScans = it.getQueryParameter("packageMaxScans")?.toIntOrNull() ?: 5
            settings.production = it.getQueryParameter("qa") == "0"
            settings.shareLogsIsOn = it.getQueryParameter("shareLogsIsOn") == "1"
            settings.blurDetectionIsOn = it.getQueryParameter("blurDetectionIsOn") == "1"
            settings.noCompress = it.getQueryParameter("noCompress") == "1"
            settings.showDocumentTypes = it.getQueryParameter("showDocumentTypes") == "1"
            settings.locationServicesIsOn = it.getQueryParameter("locationServicesIsOn") == "1"
            // The same qa parameter sets production true only when it is exactly 0. qaLevel keeps
            // its numeric value, falling back to 0 when it is absent or not a number.
            qaLevel = it.getQueryParameter("qa") ?.toIntOrNull() ?: 0
            url = BASE_URL
        }
    }

    fun isValid(): Boolean {
        return when {
            campaignId == 0 || userId == 0 || username.isEmpty() || clientId.isEmpty() || apiKey.isEmpty() -> {
                false
            }
            else -> { true }
        }
    }

    companion object {
        private const val BASE_URL = "https://api.tortavik.com/"
    }

    override fun toString(): String {
        return "InstantAppCredentials(campaignId=$campaignId, userId=$userId, clientId=$clientId, username=$username, apiKey=***, documentType=${settings.documentTypes})"
    }

}
