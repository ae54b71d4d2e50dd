package com.fendatia.core.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The app's text field, inside a TextInputLayout.
 */
open class CoreEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs)
