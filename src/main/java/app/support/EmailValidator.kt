/*
 * Checks that the whole string matches the AndroidX email address pattern.
 */
package app.support

import androidx.core.util.PatternsCompat

object EmailValidator {
    fun isValidEmailFormat(email: String): Boolean {
        return PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }
}
