/*
 * Single-method callback whose onHideKeyboard signals that the keyboard is hidden.
 */
package ui.listener

interface KeyboardHideListener {
    fun onHideKeyboard()
}
