package com.tortavik.lens.helpers

/**
 * Extension function to format a Double to a String with a specified number of decimal places.
 *
 * @param digits Number of decimal places to include in the formatted value.
 * @return Formatted String representation of the Double.
 *
 * Example usage:
 * val result = myDoubleValue.format(2) // Formats myDoubleValue to 2 decimal places
 */
fun Double.format(digits: Int) = "%.${digits}f".format(this)
