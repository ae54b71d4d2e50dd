/*
 * Builds a javax.crypto AES/CBC/PKCS5 cipher from a text key and a text IV, set for whichever mode
 * the caller passes, such as Cipher.ENCRYPT_MODE or DECRYPT_MODE. getCipher gets a 32-byte key
 * from toKeyBytes, takes the IV from ivString, then initializes the cipher. Any of the caught
 * crypto exceptions is logged and yields null.
 */
package app.crypto

import app.logging.Logger
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

open class SessionCipher {

    companion object {

        // UTF-8 bytes of the key, zero-padded or truncated to 32 bytes
        private fun toKeyBytes(key: String): ByteArray {
            var keyBytes = ByteArray(32)

            try {
                keyBytes = key.toByteArray(Charset.forName("UTF-8"))
                // For example, a 5-byte key gets 27 trailing zero bytes, which gives a 256-bit AES
                // key.
                keyBytes = Arrays.copyOf(keyBytes, 32)
            } catch (e: UnsupportedEncodingException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            }

            return keyBytes
        }

       fun getCipher(key: String, ivString: String, encryptMode: Int): Cipher? {
            try {
                val secretKey = SecretKeySpec(toKeyBytes(key), "AES")

                // CBC needs a 16-byte IV, so exactly the first 16 characters are used. An ivString
                // shorter than 16 throws StringIndexOutOfBoundsException, which is not caught
                // here.
                val iv = IvParameterSpec(ivString.substring(0, 16).toByteArray(Charset.forName("UTF-8")))

                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(encryptMode,
                       secretKey, iv)
                return cipher
            } catch (e: NoSuchAlgorithmException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            } catch (e: NoSuchPaddingException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            } catch (e: InvalidKeyException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            } catch (e: BadPaddingException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            } catch (e: UnsupportedEncodingException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            } catch (e: InvalidAlgorithmParameterException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            }

            // This is reached only after a caught exception, so callers must handle a null cipher.
            return null

        }
    }
}
