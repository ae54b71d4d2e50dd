/*
 * KeyCipher backed by a new 2048-bit RSA key pair, made when each instance is built and kept only
 * in that object. publicKey exports the public half as Base64 inside PEM header and footer lines.
 * decrypt undoes PKCS#1 RSA encryption done with that public key.
 */
package com.fendatia.modules.snap.data

import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.KeyPair
import java.security.KeyPairGenerator
import javax.crypto.Cipher

class RsaKeyCipher : KeyCipher {
    private val keyPair: KeyPair

    init {
        val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
        keyPairGenerator.initialize(2048)
        keyPair = keyPairGenerator.generateKeyPair()
    }

    /**
     * Base64.DEFAULT breaks the body into lines. The header ends with a newline and the footer has
     * none.
     */
    override val publicKey: String
        get() = PUBLIC_KEY_HEADER + Base64.encodeToString(keyPair.public.encoded, Base64.DEFAULT) + PUBLIC_KEY_FOOTER

    override fun decrypt(input: String): String{
        return try {
            val decoded = Base64.decode(input, Base64.DEFAULT)
            val cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
            val result = cipher.doFinal(decoded)
            // The decrypted bytes are read as UTF-8 text.
            String(result, Charsets.UTF_8)
        }catch (e: Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            // On any failure, such as bad Base64 or a key that doesn't match, the exception is
            // reported to Crashlytics and the input is returned unchanged.
            input
        }
    }

    companion object{
        private const val PUBLIC_KEY_HEADER = "-----BEGIN PUBLIC KEY-----\n"
        private const val PUBLIC_KEY_FOOTER = "-----END PUBLIC KEY-----"
    }
}
