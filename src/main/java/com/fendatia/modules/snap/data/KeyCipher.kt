/*
 * Pairs a public key string that can be handed out with a decrypt function for string input.
 */
package com.fendatia.modules.snap.data

interface KeyCipher {
    val publicKey: String

    fun decrypt(input: String): String
}
