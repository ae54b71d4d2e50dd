/*
 * Provides SHA-256 hashing and AES-GCM decryption. sha256 returns the uppercase hex digest of the
 * UTF-8 input. cipherDecryptString builds a 16-byte key from a string, then Base64-decodes and
 * decrypts the value. parseStringToSecretKey turns a Base64 string into an AES key. decryptData
 * splits a length-prefixed nonce from the ciphertext and decrypts the rest. The two string methods
 * log any exception and return null, while decryptData lets exceptions propagate to its caller.
 */
package com.tortavik.lens.cpp.tensorflow

import android.util.Base64
import com.tortavik.lens.cpp.interfaces.Logger
import java.nio.ByteBuffer
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class EncryptionHelper(
    private val logger: Logger,
) {

    @OptIn(ExperimentalStdlibApi::class)
    private fun hashToHex(input: String): String {
        // A SHA-256 digest is 32 bytes, so the result is 64 hex characters after toHexString and
        // uppercase.
        val hashBytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
        return hashBytes.toHexString().uppercase()
    }

    fun sha256(input: String): String {
        return hashToHex(input)
    }

    fun cipherDecryptString(value: String, encryptionKey: String): String? {
        return try {
            val keySpec = ByteArray(16)
            val keyChars = encryptionKey.toCharArray()
            // only the first 16 characters form the key
            for (i in 0 until 16) {
                keySpec[i] = keyChars[i].code.toByte()
            }
            val secretKey = SecretKeySpec(keySpec, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val gcmParameterSpec = GCMParameterSpec(128, keySpec)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec)
            // doFinal throws when the GCM tag fails to verify. That failure and malformed Base64
            // are both logged and turned into null.
            String(cipher.doFinal(Base64.decode(value, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (ex: Exception) {
            logger.d("EncryptionHelper", ex.message.toString())
            null
        }
    }

    fun parseStringToSecretKey(secretKeyString: String?): SecretKey? {
        return try {
            // The decoded bytes must number at least 16. Longer input uses only the first 16, and
            // shorter input throws, which yields null.
            SecretKeySpec(Base64.decode(secretKeyString, Base64.DEFAULT), 0, 16, "AES")
        } catch (ex: Exception) {
            logger.d("EncryptionHelper", ex.message.toString())
            null
        }
    }

    /**
     * Expects a 4-byte big-endian nonce length, then the nonce, then the ciphertext. For example,
     * 00 00 00 0C is followed by 12 nonce bytes. A null array fails at `!!`, and a negative length
     * fails when the nonce array is allocated.
     */
    fun decryptData(secretKey: SecretKey?, encryptedData: ByteArray?): ByteArray {
        val byteBuffer = ByteBuffer.wrap(encryptedData!!)
        val nonceLength = byteBuffer.int
        val nonce = ByteArray(nonceLength)
        byteBuffer.get(nonce)
        val encryptedBytes = ByteArray(byteBuffer.remaining())
        byteBuffer.get(encryptedBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // A 128-bit tag means the last 16 bytes of encryptedBytes are the tag, so the plaintext is
        // 16 bytes shorter.
        val gcmParameterSpec = GCMParameterSpec(128, nonce)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec)
        return cipher.doFinal(encryptedBytes)
    }
}
