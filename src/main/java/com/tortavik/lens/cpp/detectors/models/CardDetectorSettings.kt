/*
 * Implements CardDetectorConfig by keeping the constructor values private, so callers read them
 * only through the interface getters.
 */
package com.tortavik.lens.cpp.detectors.models

data class CardDetectorSettings(
    private val secretKey: String?,
    private val gpuEnabled: Boolean,
    private val autoRotateIsOn: Boolean,
    private val autoCaptureIsOn: Boolean,
    private val isCreditCard: Boolean,
    private val creditCardMarginTop: Int,
    private val creditCardMarginBottom: Int,
    private val creditCardAutoCaptureMode: Int
): CardDetectorConfig {

    /**
     * This is not a constructor parameter, so it is left out of the data class's equals, hashCode
     * and copy; nothing in the class assigns it, so getLoadHalfModel always returns false.
     */
    private var loadHalfModel = false

    override fun isCreditCard(): Boolean {
        return isCreditCard
    }

    override fun getCreditCardMarginTop(): Int {
        return creditCardMarginTop
    }

    override fun getCreditCardMarginBottom(): Int {
        return creditCardMarginBottom
    }

    override fun getAutoRotateIsOn(): Boolean {
        return autoRotateIsOn
    }

    override fun getGpuEnabled(): Boolean {
        return gpuEnabled
    }

    override fun getSecretKey(): String? {
        return secretKey
    }

    override fun getLoadHalfModel(): Boolean {
        return loadHalfModel
    }

    override fun getCreditCardAutoCaptureMode(): Int {
        return creditCardAutoCaptureMode
    }

}
