/*
 * Defines the read-only options a card detector is configured by, each exposed as a getter rather
 * than a property.
 */
package com.tortavik.lens.cpp.detectors.models

interface CardDetectorConfig {
    fun isCreditCard(): Boolean
    fun getCreditCardMarginTop(): Int
    fun getCreditCardMarginBottom(): Int
    fun getAutoRotateIsOn(): Boolean
    fun getGpuEnabled(): Boolean
    fun getSecretKey(): String?
    fun getLoadHalfModel(): Boolean
    fun getCreditCardAutoCaptureMode(): Int
}
