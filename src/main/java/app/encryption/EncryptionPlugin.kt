/*
 * A Flutter plugin answers calls on one method channel: a hash of a value, and AES encryption or
 * decryption of strings through CipherProvider, with Base64 for the ciphertext. The channel is
 * created and bound on attach, and its handler is cleared on detach. Cipher failures are caught
 * and returned as ordinary success values, not channel errors.
 */
package app.encryption

import android.util.Base64
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import javax.crypto.Cipher

class EncryptionPlugin : FlutterPlugin, MethodCallHandler {
    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "fendatia_flutter_encryption_android")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "nativeHashCode" -> {
                val value = call.argument<Any>("value")
                // Sends the platform object's hashCode as a decimal string, or "0" when the value
                // is missing or null.
                result.success((value?.hashCode() ?: 0).toString())
            }
            "encrypt" -> {
                // Missing arguments become empty strings, which makes getCipher fail on the IV and
                // leaves the result "".
                val key = call.argument<String>("key") ?: ""
                val iv = call.argument<String>("iv") ?: ""
                val value = call.argument<String>("value") ?: ""
                var encryptedString = ""
                try {
                    val cipher = CipherProvider.getCipher(key, iv, Cipher.ENCRYPT_MODE);
                    val encryptedValue = cipher?.doFinal(value.toByteArray())
                    // Base64.DEFAULT output wraps lines at 76 characters and ends with a newline.
                    encryptedString = Base64.encodeToString(encryptedValue ?: ByteArray(32), Base64.DEFAULT)
                } catch (e: Exception) {
                    print(e)
                }
                result.success(encryptedString)
            }
            "decrypt" -> {
                val key = call.argument<String>("key") ?: ""
                val iv = call.argument<String>("iv") ?: ""
                val value = call.argument<String>("value") ?: ""
                // Decoding runs outside the try, so malformed Base64 throws out of onMethodCall
                // instead of falling back.
                val encodedValue = Base64.decode(value, Base64.DEFAULT)
                var encryptedString = ByteArray(32)
                try {
                    val cipher = CipherProvider.getCipher(key, iv, Cipher.DECRYPT_MODE);
                    encryptedString = cipher?.doFinal(encodedValue) ?: ByteArray(32)
                } catch (e:Exception) {
                    print(e)
                }
                // On failure the 32 zero bytes are decoded, giving 32 NUL characters rather than
                // an error.
                result.success(encryptedString.toString(Charsets.UTF_8))
            }
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }
}
