/*
 * Supplies the device id, user agent, UTC timestamp and HMAC signature header for outgoing
 * requests. At construction it decrypts two server-info values, keeps the first and last 20
 * characters of one as the outer parts of the HMAC key, and starts an asynchronous Firebase
 * Installations lookup that fills deviceId on success. getHashHeader stores the request id, builds
 * a payload from the decrypted message, device id, request id, collector and PIN numbers, time and
 * cached user agent, then signs it with the key from getSecretHeader. Until the lookup completes,
 * deviceId is empty in both payload and key.
 */
package app.network.headers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import app.account.api.DeviceInfoProvider
import app.resources.AppResources
import app.crypto.SessionCipher
import app.hashing.HmacCalculator
import app.logging.Logger
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import java.util.Date
import javax.crypto.Cipher

class RequestHeaderProvider(private val context: Context) : DeviceInfoProvider {

    /**
     * With the UTC zone used in getFormattedCurrentTime, this formatter prints milliseconds and a
     * "Z" offset.
     */
    private val dateFormatter = ISODateTimeFormat.dateTime()

    /**
     * Filled only by buildUserAgent; buildSigningPayload reads this field directly and never
     * builds it.
     */
    private var userAgent: String? = null

    /**
     * Stays empty until the installation id callback succeeds; a failed lookup leaves it empty.
     */
    private var deviceId: String = ""

    /**
     * getHashHeader sets this before building the payload, which appends it reversed.
     */
    private var lastRequestId: String? = null

    /**
     * Decrypted once per instance; a decoding or cipher failure here propagates out of the
     * constructor.
     */
    private val decryptedRequestInfo: String = decryptValue(AppResources.getServerInfoProvider().requestInfo)

    /**
     * If the decrypted value is shorter than 20 characters, take and takeLast both return the
     * whole string.
     */
    private val requestInfoPrefix: String = decryptedRequestInfo.take(20)

    private val requestInfoSuffix: String = decryptedRequestInfo.takeLast(20)

    private val decryptedRequestInfoMessage: String = decryptValue(AppResources.getServerInfoProvider().requestInfoMessage)

    init {
        // The callback arrives later, so headers built before it fires use the empty deviceId.
        FirebaseInstallations.getInstance().id.addOnCompleteListener(::onInstallationIdFetched)
    }

    private fun onInstallationIdFetched(task: Task<String>) {
        if (task.isSuccessful) {
            deviceId = task.result
        }
    }

    // Base64-decodes the value and decrypts it with the app cipher.
    private fun decryptValue(key: String): String {
        val sessionCipher = SessionCipher.getCipher("fendatia_mobile_app", "fendatia_mobile_app", Cipher.DECRYPT_MODE)
        val bytesBase64 = Base64.decode(key, Base64.DEFAULT) ?: return key

        val bytesBinary = sessionCipher!!.doFinal(bytesBase64)
        return String(bytesBinary, Charsets.UTF_8)
    }

    private fun buildUserAgent(): String {
        if (userAgent == null) {
            var versionName = ""
            try {
                // A null versionName becomes empty; if the lookup throws, the version stays empty,
                // giving "packageName/" in the agent.
                versionName = context.packageManager.getPackageInfo(
                        context.packageName, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.logStackTrace("ApiResponseInterceptor", e)
            }

            val sb = StringBuilder()
            sb.append("Android")
            sb.append('/')
            sb.append(Build.VERSION.RELEASE)
            sb.append(' ')
            sb.append(context.packageName)
            sb.append('/')
            sb.append(versionName)
            sb.append(' ')
            // Spaces in manufacturer and model become underscores so single spaces stay field
            // separators, e.g. release "13", package "app.sample", version "1.2", maker "Foo Bar",
            // model "X 1" gives "Android/13 app.sample/1.2 Foo_Bar/X_1".
            sb.append(Build.MANUFACTURER.replace(' ', '_'))
            sb.append('/')
            sb.append(Build.MODEL.replace(' ', '_'))
            userAgent = sb.toString()
        }

        return userAgent!!
    }

    // Concatenates the values that get signed into the hash header.
    private fun buildSigningPayload(collectorNumber: String, pin: CharArray, currentTime: Date): String {
        // NO_WRAP keeps a trailing newline out of the signed text.
        val encodedDeviceId = Base64.encode(deviceId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // The PIN must be all digits and fit an Int, and the collector number must parse as a
        // Long, or parsing throws.
        val pinValue: Int = String(pin).toInt()
        val collectorValue: Long = collectorNumber.toLong()
        val currentMillis = currentTime.time

        if (null != encodedDeviceId) {
            // Example: collector "500" adds "2488"; PIN "1234" adds "1522756" and, being even,
            // keeps the full millis string, while an odd PIN drops its last digit. The square
            // wraps for PIN values above 46340.
            return decryptedRequestInfoMessage +
                    String(encodedDeviceId, Charsets.UTF_8) +
                    lastRequestId?.reversed() + (collectorValue + 1988) +
                    pinValue * pinValue +
                    currentMillis.toString().dropLast(pinValue % 2) + userAgent
        } else {
            return ""
        }
    }

    /**
     * Example: a Date at epoch 0 prints "1970-01-01T00:00:00.000Z".
     */
    override fun getFormattedCurrentTime(currentTime: Date): String {
        val dateTime = DateTime(currentTime, DateTimeZone.UTC)

        return dateFormatter.print(dateTime)
    }

    override fun getHashHeader(collectorNumber: String, pin: CharArray, requestId: String, currentTime: Date): String {
        // Must run before buildSigningPayload, which reads lastRequestId.
        lastRequestId = requestId

        val payloadHashed = buildSigningPayload(collectorNumber, pin, currentTime)

        val secretKey = getSecretHeader(collectorNumber)

        return HmacCalculator.calculateRFC2104HMAC(payloadHashed, secretKey)
    }

    override fun getDeviceId() = deviceId

    /**
     * Example: collector "1234" yields prefix + deviceId + suffix + "4321".
     */
    fun getSecretHeader(collectorNumber: String) : String =
        requestInfoPrefix + deviceId + requestInfoSuffix + collectorNumber.reversed()

    /**
     * Builds and caches the agent on first call.
     */
    override fun getUserAgent() = buildUserAgent()
}
