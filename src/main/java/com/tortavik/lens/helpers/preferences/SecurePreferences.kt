/*
 * Opens the app's settings store, moving it into an EncryptedSharedPreferences file when a
 * keystore master key can be obtained, and otherwise keeping the plain file. Reads go through
 * getCachedValue, which answers from a process-wide map and fills it from storage on a miss. Every
 * write empties that map before storing the value.
 */
package com.tortavik.lens.helpers.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import java.util.HashMap

class SecurePreferences(private val context: Context) {

    companion object {
        private const val SECURE_PREFERENCES = "com.tortavik.lens.settings.EncryptedPreferences"
        private const val PREFERENCES = "com.tortavik.lens.settings.Preferences"
        /**
         * Lives in the companion, so all instances share it. A key's first read caches the default
         * too, and later reads return that value until the next write, even if they pass another
         * default.
         */
        private val cache: HashMap<String, Any?> = hashMapOf()
    }

    private var preferences: SharedPreferences

    init {
        val preference = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences = preference.createEncryptedPreferences()
        // On failure createEncryptedPreferences returns the same plain object, and this identity
        // check then skips the copy. Otherwise the plain entries are copied into the encrypted
        // file, which skips values of unsupported types, and the plain file is emptied so later
        // starts skip this step.
        if (preferences !== preference && preference.all.isNotEmpty()) { // Copy from old preferences to encrypted and delete old preferences.
            preference.copyTo(preferences)
            preference.clear()
        }
    }

    private fun getCachedValue(key: String, defaultValue: Any?): Any? {
        if (cache.containsKey(key)) {
            return cache[key]
        } else {
            var value: Any? = defaultValue
            // preferences.all builds the full map on each miss. A key that is absent or maps to
            // null leaves the default in place.
            preferences.all[key]?.let {
                value = it
            }
            cache[key] = value
            return value
        }
    }

    private fun SharedPreferences.createEncryptedPreferences(): SharedPreferences {
        var encryptedPreferences = this
        try {
            val masterKey =
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            encryptedPreferences = EncryptedSharedPreferences.create(
                SECURE_PREFERENCES,
                masterKey,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (exception: Exception) {
            // Falls back to the unencrypted preferences.
        }
        return encryptedPreferences
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // The cast throws ClassCastException if the key holds a value of another type.
        return getCachedValue(key, defaultValue) as Boolean
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return getCachedValue(key, defaultValue) as Float
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return getCachedValue(key, defaultValue) as Int
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return getCachedValue(key, defaultValue) as Long
    }

    fun getString(key: String, defaultValue: String?): String? {
        return getCachedValue(key, defaultValue) as String?
    }

    fun <T> set(key: String, value: T) {
        // The whole cache is dropped, not just this key, and this happens even when the value's
        // type is unsupported and nothing is stored.
        cache.clear()
        preferences.set(key, value)
    }
}
