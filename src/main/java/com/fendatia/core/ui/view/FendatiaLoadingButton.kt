/*
 * setLoading switches between two states tracked by showingProgress. Entering loading saves the
 * label, blanks the text and shows the spinning drawable as the icon at the text start, tinted
 * with the current text colour. Leaving it stops the drawable, removes the icon and puts the saved
 * label back.
 */
package com.fendatia.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton

/**
 * A button that shows a spinning progress instead of its label, and takes no clicks, while its
 * action runs.
 */
class FendatiaLoadingButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    private var label: CharSequence? = null
    private val progress = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
    }

    private var showingProgress = false

    fun setLoading(loading: Boolean) {
        // Asking for the current state does nothing, so a second setLoading(true) cannot overwrite
        // the saved label with the blank text.
        if (loading == showingProgress) return
        showingProgress = loading
        if (loading) {
            label = text
            text = ""
            progress.setColorSchemeColors(currentTextColor)
            icon = progress
            iconGravity = ICON_GRAVITY_TEXT_START
            progress.start()
            isClickable = false
        } else {
            progress.stop()
            icon = null
            text = label
            isClickable = true
        }
    }
}
