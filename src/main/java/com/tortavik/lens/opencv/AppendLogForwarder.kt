/*
 * Implements LogExporter by handing each appended text straight to ExportLogsHelper.appendLog.
 */
package com.tortavik.lens.opencv

import com.tortavik.lens.cpp.interfaces.LogExporter
import com.tortavik.lens.helpers.ExportLogsHelper

internal class AppendLogForwarder : LogExporter {

    override fun appendLog(text: String) = ExportLogsHelper.appendLog(text)

}
