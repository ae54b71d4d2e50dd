package app.support

/**
 * Overwrites a secret held in a char array (a PIN) once it is no longer needed.
 */
fun clearChars(chars: CharArray?) {
    chars?.fill('\u0000')
}
