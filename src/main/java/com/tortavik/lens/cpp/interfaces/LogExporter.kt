/*
 * Declares one method that takes a message string for export.
 */
package com.tortavik.lens.cpp.interfaces

interface LogExporter {
    fun appendLog(message: String)
}
