/*
 * Builds an AES/CBC/PKCS5 Cipher from a text key and IV. deriveKey fits the key to 32 bytes, so
 * AES-256 is used, and getCipher adds the IV and initializes the cipher for the requested mode.
 */
package app.encryption

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CipherProvider {

    companion object {

        // Pads or truncates the key's UTF-8 bytes to 32 bytes.
        private fun deriveKey(key: String): ByteArray {
            var bytes=ByteArray(32)
            try {
                bytes=key.toByteArray(Charset.forName("UTF-8"))
            } catch (e:java.io.UnsupportedEncodingException) {
                print(e)
                return bytes
            }
            try {
                // copyOf fills with zero bytes, so a 10-character ASCII key becomes its 10 bytes
                // plus 22 zeros.
                val derivedKey = bytes.copyOf(32)
                return derivedKey
            } catch (e :java.io.UnsupportedEncodingException) {
                print(e)
                return bytes
            }
        }

        @Throws(Exception::class)
        fun getCipher(key: String, ivString: String, encryptMode: Int): Cipher? {
            var cipher: Cipher? = null
            try {
                val keyBytes = deriveKey(key)
                val keySpec = SecretKeySpec(keyBytes, "AES")
                // The IV is the first 16 characters encoded as UTF-8. Shorter strings, or
                // non-ASCII characters that encode past 16 bytes, fail and are rethrown wrapped in
                // Exception.
                val iv = IvParameterSpec(ivString.substring(0, 16).toByteArray(Charset.forName("UTF-8")))
                cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(encryptMode, keySpec, iv)
            } catch (e: Exception) {
                print(e)
                throw Exception(e)
            }
            return cipher
        }
    }
}
