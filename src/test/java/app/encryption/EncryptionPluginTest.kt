/*
 * Checks that a value encrypted over the Flutter method channel decrypts back to the same value
 * when the same key and iv are sent. A new engine is created for each test instance. The private
 * helper sends each call to that engine as if it came from Dart, and it turns any error or
 * unhandled method into a test failure.
 */
package app.encryption

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Dart's encrypt/decrypt calls reach the plugin that every new engine registers. */
@RunWith(RobolectricTestRunner::class)
class EncryptionPluginTest {

    /**
     * The engine is created with the test application, so the plugins it registers are the ones
     * under test.
     */
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())

    /**
     * The reply is read right after delivery. Only a result given during the delivery is seen;
     * otherwise null is returned.
     */
    private fun call(method: String, arguments: Map<String, String>): Any? {
        var reply: Any? = null
        val delivered = engine.dartExecutor.deliverFromDart("fendatia_flutter_encryption_android", MethodCall(method, arguments),
            object : MethodChannel.Result {
                override fun success(result: Any?) {
                    reply = result
                }

                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = fail(errorCode)

                override fun notImplemented() = fail(method)
            })
        // Fails when no handler on the channel took the call.
        assertEquals(true, delivered)
        return reply
    }

    @Test
    fun valueEncryptedForDartDecryptsWithTheSameKeyAndIv() {
        val secret = mapOf("key" to "member-key", "iv" to "0123456789abcdefXYZ")
        // The ciphertext must differ from the plain value, and decrypting it with the same key and
        // iv must give back the original.
        val encrypted = call("encrypt", secret + ("value" to "4000123412341234")) as String
        assertNotEquals("4000123412341234", encrypted)
        assertEquals("4000123412341234", call("decrypt", secret + ("value" to encrypted)))
    }
}
