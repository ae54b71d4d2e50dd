/*
 * Collects log lines in one shared string: appendLog adds a newline and a US-locale timestamp
 * before each line, and cleanLogs empties the string.
 */
package com.tortavik.lens.cpp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ExportLogsCpp {
    var logsCpp: String = ""

    @JvmStatic
    fun appendLog(text: String) {
        logsCpp += '\n' + SimpleDateFormat("yyyy-MM-d H:m:s", Locale.US).format(Calendar.getInstance().time) + ' ' + text
    }

    @JvmStatic
    fun cleanLogs() {
        logsCpp = ""
    }

}
