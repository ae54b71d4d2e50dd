package com.tortavik.lens.helpers.ocr

/**
 * concatenateAllGroups takes precedence over concatenateGroups. With neither set, groups map to
 * fields by position.
 */
internal data class OCRRule(
    val fields: List<String>,
    val regexes: List<Regex>,
    // List of regex group indices to be concatenated into the final fields.
    // Each group in the list of groups will be concatenated, separated by
    // spaces, and assigned to a field respectively.
    val concatenateGroups: List<List<Int>>?,
    // Whether all the groups after the full match should be joined with
    // spaces and used as the value of each field.
    val concatenateAllGroups: Boolean
)
