/*
 * Holds process-wide state for the library in a singleton: the application, preferences, uploading
 * helper, current settings and a few flags and counters, and derives mode decisions from those
 * settings. The lateinit members must be assigned before they are read.
 * isUploadingProcessHelperInitialized and runIfApplicationIsInitialized let callers check first,
 * while getContext throws if application is still unset. Other helpers, such as the location
 * checks, read settings on each call.
 */
package com.tortavik.lens.helpers

import android.app.Application
import android.content.Context
import com.tortavik.lens.helpers.preferences.AppPreferences

object TortavikLensHelper {
    @JvmStatic
    lateinit var preferences: AppPreferences
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    lateinit var uploadingProcessHelper: UploadingProcessHelper

    @JvmStatic
    var isGPUSupported = true
    @JvmStatic
    var sessionScanCount = 0

    @JvmStatic
    var settings: TortavikLensSettings = TortavikLensSettings()

    /**
     * Credit-card mode forces in-app extraction and turns off auto light detection, overriding
     * whatever the settings held.
     */
    @JvmStatic
    fun checkCreditCardSettings() {
        if (isLensCreditCards()) {
            settings.dataExtractionEngine = TortavikLensSettings.ExtractionEngine.TortavikInApp
            settings.autoLightDetectionIsOn = false
        }
    }

    @JvmStatic
    fun isUploadingProcessHelperInitialized(): Boolean {
        return this::uploadingProcessHelper.isInitialized
    }

    /**
     * Only the first entry of documentTypes decides the mode; a null list gives false, and an
     * empty list makes get(0) throw.
     */
    @JvmStatic
    fun isLensOCR() = settings.documentTypes?.get(0) == DocumentType.CODE
    @JvmStatic
    fun isLensCreditCards() =
        settings.documentTypes?.get(0) == DocumentType.CREDIT_CARD

    @JvmStatic
    fun deviceSupportGPU(): Boolean {
        // GPU use needs all three conditions: no apparent emulator, the gpuIsOn setting and
        // isGPUSupported.
        return !EmulatorDetector
            .isProbablyRunningOnEmulator() && settings.gpuIsOn && isGPUSupported
    }

    fun runIfApplicationIsInitialized(block: (Application) -> Unit) {
        if (this::application.isInitialized) {
            block(application)
        } else {
            Logger.e(
                "TortavikLensHelper",
                "application is not initialized yet, check if the TortavikLens.configure() was called first",
            )
        }
    }

    @JvmStatic
    fun getDataExtractionEngineName(): String {
        return when (settings.dataExtractionEngine) {
            TortavikLensSettings.ExtractionEngine.TortavikCloudAPI -> "api"
            TortavikLensSettings.ExtractionEngine.TortavikInApp -> "mobile"
            else -> "none"
        }
    }

    fun getContext(): Context = application.applicationContext

    @JvmStatic
    fun getVersionName() = "1.7.2.1"

    @JvmStatic
    fun getVersionCode() = "658"
}
