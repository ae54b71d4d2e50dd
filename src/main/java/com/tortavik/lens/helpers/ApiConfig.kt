/*
 * Holds process-wide API settings and composes endpoint URLs from them. The settings are the
 * credentials, a production and a development base URL, and two mode flags. setCredentials must
 * run before the header getters are used; otherwise clientId, username and the key stay empty.
 * Each URL getter picks the production or development base from settings.isProduction. getUrl,
 * getAttachBaseUrl and getPartnerDocReadyUrl also choose between v8 partner paths and v7 paths
 * using partnerMode. All state is plain mutable vars with no synchronization.
 */
package com.tortavik.lens.helpers

import android.os.Build
import android.webkit.URLUtil

/**
 * Helper class to handle all constats related with the API
 */
object ApiConfig {
    /**
     * Exposed to Java as a static. Only setCredentials writes it.
     */
    @JvmStatic
    var clientId: String = ""
        private set
    @JvmStatic
    var username: String = ""
        private set
    /**
     * Leaves this object only as part of headerForUser.
     */
    private var apiKey: String = ""
    private var baseUrl = "https://api.tortavik.com/"
    private var devBaseUrl = "https://devapi.tortavik.com/"

    private var partnerMode: Boolean = false
    /**
     * Read by AnalyticsHelper2 to decide whether the analytics JSON also goes to notifySlack.
     */
    private var coreAppOrLensDemo: Boolean =  false

    @JvmStatic
    fun setCredentials(tortavikLensCredentials: TortavikLensCredentials) {
        clientId = tortavikLensCredentials.clientId
        username = tortavikLensCredentials.username
        apiKey = tortavikLensCredentials.apiKey
        // A non-empty credentials url replaces both bases, so production and development then use
        // the same host. An empty url keeps the current values.
        devBaseUrl = tortavikLensCredentials.url.ifEmpty { devBaseUrl }
        baseUrl = tortavikLensCredentials.url.ifEmpty { baseUrl }
        // Only baseUrl is checked, but a failed check resets both bases to their defaults.
        checkURL(baseUrl)
    }

    @JvmStatic
    fun getUrl(settings: TortavikLensSettings): String {
        return if (partnerMode) {
            if (settings.isProduction) baseUrl + "api/v8/partner/documents/"
                else devBaseUrl + "api/v8/partner/documents/"
        } else {
            if (settings.isProduction) baseUrl + "api/v7/receipts/"
            else devBaseUrl + "api/v7/receipts/"
        }
    }

    @JvmStatic
    fun checkURL(baseUrl: String) {
        // Rejects strings URLUtil calls invalid and strings not ending in "/", because every
        // getter appends a path with no leading slash. An empty string fails isValidUrl first, so
        // last() is never called on it.
        if (!URLUtil.isValidUrl(baseUrl) || baseUrl.last().toString() != "/") {
            ApiConfig.baseUrl = "https://api.tortavik.com/"
            devBaseUrl = "https://devapi.tortavik.com/"
            Logger.e("HeaderHelper", "TortavikLens wrong URL using default")
        }
    }

    @JvmStatic
    fun getAttachBaseUrl(settings: TortavikLensSettings): String {
        return if (partnerMode) {
            if (settings.isProduction) baseUrl + "api/v8/partner/documents/" + settings.receiptId + "/"
                else devBaseUrl + "api/v8/partner/documents/" + settings.receiptId + "/"
        } else {
            if (settings.isProduction) baseUrl + "api/v7/receipts/" + settings.receiptId + "/"
            else devBaseUrl + "api/v7/receipts/" + settings.receiptId + "/"
        }
    }

    @JvmStatic
    fun getPartnerValidateUrl(settings: TortavikLensSettings): String {
       return if (settings.isProduction) baseUrl + "api/v8/partner/validate-client/"
            else devBaseUrl + "api/v8/partner/validate-client/"
    }

    @JvmStatic
    fun getPartnerDocReadyUrl(settings: TortavikLensSettings): String {
        return if (partnerMode) {
            if (settings.isProduction) baseUrl + "api/v8/partner/document-ready/"
                else devBaseUrl + "api/v8/partner/document-ready/"
        } else {
            if (settings.isProduction) baseUrl + "api/v7/document-ready/"
            else devBaseUrl + "api/v7/document-ready/"
        }
    }

    @JvmStatic
    fun getTortavikValidateUrl(settings: TortavikLensSettings): String {
       return if (settings.isProduction) "https://api.tortavik.com/api/v7/validate-client/"
            else "https://devapi.tortavik.com/api/v7/validate-client/"
    }

    /**
     * Like the getters below, this uses only v8 partner paths and ignores partnerMode.
     */
    @JvmStatic
    fun getBankStatementsURL(settings: TortavikLensSettings): String {
       return if (settings.isProduction) baseUrl + "api/v8/partner/bank-statements/"
            else devBaseUrl + "api/v8/partner/bank-statements/"
    }

    @JvmStatic
    fun getAnalyticsUrl(settings: TortavikLensSettings): String {
       return if (settings.isProduction) baseUrl + "api/v8/partner/analytics/"
            else devBaseUrl + "api/v7/analytics/"
    }

    @JvmStatic
    fun getBusinessCardUrl(settings: TortavikLensSettings): String {
       return if (settings.isProduction) baseUrl + "api/v8/partner/business-cards/"
            else devBaseUrl + "api/v8/partner/business-cards/"
    }

    @JvmStatic
    fun getCheckURL(settings: TortavikLensSettings): String {
       return if (settings.isProduction) baseUrl + "api/v8/partner/checks/"
            else devBaseUrl + "api/v8/partner/checks/"
    }

    @JvmStatic
    fun getW2URL(settings: TortavikLensSettings): String {
       return if (settings.isProduction) baseUrl + "api/v8/partner/w2s/"
            else devBaseUrl + "api/v8/partner/w2s/"
    }

    @JvmStatic
    fun getW9URL(settings: TortavikLensSettings): String {
       return if (settings.isProduction) baseUrl + "api/v8/partner/w9s/"
            else devBaseUrl + "api/v8/partner/w9s/"
    }

    @JvmStatic
    fun isPartner(): Boolean = partnerMode

    @JvmStatic
    fun setIsPartner(isPartner: Boolean) {
        partnerMode = isPartner
    }

    @JvmStatic
    fun isCoreAppOrLensDemo(): Boolean = coreAppOrLensDemo

    /**
     * Writes the same flag that isCoreAppOrLensDemo reads.
     */
    @JvmStatic
    fun setIsTortavikClient(isTortavikClient: Boolean) {
        coreAppOrLensDemo = isTortavikClient
    }

    /**
     * Rebuilt on every read and includes the device's SDK_INT.
     */
    @JvmStatic
    val userAgent: String
        get() = "Tortavik-Lens/1.7.2.1(658) (Android " +
                    Build.VERSION.SDK_INT + ")"

    /**
     * Rebuilt on every read, so it reflects the latest setCredentials. It is the word "apikey", a
     * space, then username and key joined by a colon. Before credentials are set it is "apikey :".
     */
    @JvmStatic
    val headerForUser: String
        get() = "apikey " + username + ":" + apiKey
}
