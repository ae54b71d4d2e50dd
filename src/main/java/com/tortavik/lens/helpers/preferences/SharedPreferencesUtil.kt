package com.tortavik.lens.helpers.preferences

import android.content.SharedPreferences

import androidx.core.content.edit

import com.tortavik.lens.helpers.Logger

/**
 * Set data from [Any] value - [String] or [Boolean] or [Float] or [Int] or [Long] to [SharedPreferences].
 *
 * @param key - Key value [String] data.
 * @param value - Data for save in [SharedPreferences] as [String?] or [Boolean] or [Float] or [Int] or [Long].
 */
fun SharedPreferences.set(key: String, value: Any?) {
    // Only these five types are written. Any other type, such as a string set, is logged and not
    // stored. edit {} applies asynchronously, so memory updates at once and disk later.
    when (value) {
        // Null reaches putString(key, null), which removes the key.
        null, is String -> {
            edit { putString(key, value as String?) }
        }
        is Int -> {
            edit { putInt(key, value) }
        }
        is Boolean -> {
            edit { putBoolean(key, value) }
        }
        is Float -> {
            edit { putFloat(key, value) }
        }
        is Long -> {
            edit { putLong(key, value) }
        }
        else -> Logger.e("SharedPreferencesUtil", "Unsupported Type: $value")
    }
}

/**
 * Delete all data in [SharedPreferences] object.
 */
fun SharedPreferences.clear() {
    edit { clear() }
}

/**
 * Copy all Key values to [dest] [SharedPreferences]
 *
 * @param dest - [SharedPreferences] for copy to
 */
fun SharedPreferences.copyTo(dest: SharedPreferences) {
    // Each entry goes through set(), one apply per key. Entries of unsupported types are not
    // copied.
    for ((key, value) in this.all) {
        dest.set(key, value)
    }
}
