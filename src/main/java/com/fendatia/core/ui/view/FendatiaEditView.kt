package com.fendatia.core.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

/**
 * The collector number field: digits only, up to the 11 digits of a collector number.
 */
class FendatiaEditView(context: Context, attrs: AttributeSet?) : CoreEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(COLLECTOR_NUMBER_LENGTH))
    }

    /** The digits typed, without any other character. */
    val absoluteText: String
        get() = text?.filter { it.isDigit() }?.toString() ?: ""

    val isFull: Boolean
        get() = absoluteText.length == COLLECTOR_NUMBER_LENGTH

    companion object {
        const val COLLECTOR_NUMBER_LENGTH = 11
    }
}
