package app.account.api

import java.util.Date

interface DeviceInfoProvider {

    fun getUserAgent(): String
    fun getDeviceId(): String

    /**
     * The time is a parameter, so a caller can use one instant for both this hash
     * and getFormattedCurrentTime.
     */
    fun getHashHeader(collectorNumber: String, pin: CharArray, requestId: String, currentTime: Date): String

    fun getFormattedCurrentTime(currentTime: Date): String
}
