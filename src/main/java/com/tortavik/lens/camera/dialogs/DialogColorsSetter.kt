/*
 * Applies configurable text and background colors from TortavikLensSettings to the message and
 * buttons of a dialog, choosing the dark or light variant from the isDarkModeActive flag. All
 * coloring happens in the init block, so a dialog only needs to build the object; setMessageColor
 * is public so extra text views can be given the message color afterward. The left-button text and
 * right-button background fall back to the primary color for the current mode. The message and
 * right-button text are left unchanged when no custom color is set. Color strings go through
 * Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
 */
package com.tortavik.lens.camera.dialogs

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import com.tortavik.lens.helpers.TortavikLensSettings

/**
 * UI texts color on Dialogs
 */
internal class DialogColorsSetter(
    private val settings: TortavikLensSettings,
    private val isDarkModeActive: Boolean,
    messageTxtView: TextView,
    private val leftButton: Button? = null,
    private val rightButton: Button
) {
    /**
     * Runs after the constructor properties are stored, so the settings, mode and buttons are
     * available; the message view is used only here and is not kept.
     */
    init {
        setMessageColor(messageTxtView)
        setLeftButtonColor()
        setRightButtonTextColor()
        setRightButtonBackgroundColor()
    }

    private fun setLeftButtonColor() {
        // Only the custom color for the current mode is checked. For example, in dark mode with
        // dialogLeftButtonTextColorDark null, primaryDarkColor is used even if the light-mode
        // dialogLeftButtonTextColor is set.
        val leftButtonTextColor = when {
            isDarkModeActive && settings.dialogLeftButtonTextColorDark != null ->
                Color.parseColor(settings.dialogLeftButtonTextColorDark)

            !isDarkModeActive && settings.dialogLeftButtonTextColor != null ->
                Color.parseColor(settings.dialogLeftButtonTextColor)

            isDarkModeActive -> Color.parseColor(settings.primaryDarkColor)
            else -> Color.parseColor(settings.primaryColor)
        }
        // With no left button, the color is still worked out and parsed, but nothing is applied.
        leftButton?.setTextColor(leftButtonTextColor)

    }

    private fun setRightButtonBackgroundColor() {
        // Follows the same fallback order as the left-button text, ending at primaryDarkColor or
        // primaryColor.
        val rightButtonBackgroundColor = when {
            isDarkModeActive && settings.dialogRightButtonBackgroundColorDark != null ->
                Color.parseColor(settings.dialogRightButtonBackgroundColorDark)

            !isDarkModeActive && settings.dialogRightButtonBackgroundColor != null ->
                Color.parseColor(settings.dialogRightButtonBackgroundColor)

            isDarkModeActive -> Color.parseColor(settings.primaryDarkColor)
            else -> Color.parseColor(settings.primaryColor)
        }
        rightButton.setBackgroundColor(rightButtonBackgroundColor)

    }

    private fun setRightButtonTextColor() {
        // Unlike the other button colors, there is no primary-color fallback, so the button keeps
        // the text color from its layout.
        val rightTextColor = when {
            isDarkModeActive && settings.dialogRightButtonTextColorDark != null ->
                Color.parseColor(settings.dialogRightButtonTextColorDark)

            !isDarkModeActive && settings.dialogRightButtonTextColor != null ->
                Color.parseColor(settings.dialogRightButtonTextColor)

            else -> null
        }

        rightTextColor?.let { rightButton.setTextColor(it) }

    }

    fun setMessageColor(txtView: TextView) {
        // Returns null when the current mode has no custom message color, so the view keeps its
        // existing color.
        val messageColor = when {
            isDarkModeActive && settings.dialogMessageColorDark != null ->
                Color.parseColor(settings.dialogMessageColorDark)

            !isDarkModeActive && settings.dialogMessageColor != null ->
                Color.parseColor(settings.dialogMessageColor)

            else -> null
        }
        messageColor?.let { txtView.setTextColor(it) }

    }

}
